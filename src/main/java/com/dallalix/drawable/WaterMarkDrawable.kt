/*
 * A Drawable that fills its bounds with a background color and tiles text labels over it as a
 * rotated watermark. Every constructor first stores the context, then the longer ones pass the
 * labels and heading style to the shared init lambda. The eight-argument form also sets the
 * subheading size and color and turns on mHasSubheading, so labels after the first are drawn with
 * the second paint. draw reads the public style fields and the alpha from setAlpha on every call,
 * so changes show on the next draw.
 */
package com.dallalix.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.Log
import com.dallalix.WidgetConst.TAG_WIDGET
import com.dallalix.util.SystemUtil
import kotlin.math.max

/**
 * 水印
 */
class WaterMarkDrawable : Drawable {

    companion object {

        /**
         * 默认水印字体颜色
         */
        @JvmStatic
        @get:JvmName("getDefaultColor")
        val MARK_DEFAULT_COLOR = Color.parseColor("#F2F2F2")

        /**
         * 默认背景白色
         */
        const val MARK_BACKGROUND_COLOR = Color.WHITE

        /**
         * 水印默认角度
         */
        const val MARK_ANGLE_DEGREE = 45
        const val MARK_SUBHEADING_FONT_SIZE = 16
        const val MARK_HEADING_FONT_SIZE = 19
    }

    /**
     * 绘制文本
     */
    private val mPaint = Paint()

    /**
     * 副标题
     */
    private val mPaintSub = Paint()

    /**
     * DrawText上下文信息
     */
    private lateinit var context: Context

    /**
     * 背景
     */
    var backgroundColor = MARK_BACKGROUND_COLOR

    /**
     * 水印文本
     */
    val labels = ArrayList<String>()

    /**
     * 字体大小
     */
    var headingSize = MARK_HEADING_FONT_SIZE

    /**
     * 字体颜色
     */
    var headingColor = MARK_DEFAULT_COLOR


    /**
     * 副标题字体大小
     */
    var subheadingSize = Companion.MARK_SUBHEADING_FONT_SIZE


    /**
     * 副标题字体颜色
     */
    var subheadingColor = MARK_DEFAULT_COLOR

    /**
     * 水印角度
     */
    var degree = MARK_ANGLE_DEGREE


    /**
     * 加副标题与主标题不同大小、颜色等，特殊处理
     */
    private var mHasSubheading = false

    /**
     * setAlpha设置的透明度，绘制时作用于主标题和副标题
     */
    private var mAlpha = 255

    /**
     * Being a property, this lambda is assigned during object initialization, before any secondary
     * constructor body runs, so the constructors can call it.
     */
    private val init : (
            context: Context,
            labels: List<String>,
            size: Int,
            color: Int,
            background: Int,
            degree: Int) -> Unit =
            {
                context: Context,
                labels: List<String>,
                size: Int,
                color: Int,
                background: Int,
                degree: Int ->
                this.context = context
                if (labels.isNotEmpty()) {
                    // Clearing first makes the call replace the labels rather than append to them;
                    // an empty input list leaves the current labels as they are.
                    this.labels.clear()
                    this.labels.addAll(labels)
                }
                headingSize = size
                headingColor = color
                backgroundColor = background
                this.degree = degree
            }

    /**
     * @param[context] 上下文
     * @param[labels] 待显示的文字
     * @param[size] 字体大小
     * @param[color] 字体颜色
     * @param[background] 背景颜色
     * @param[degree] 旋转角度， Android里正数表示顺时针，负数表示逆时针
     */
    constructor(context: Context) {
        // Labels start empty here, so draw paints only the background until entries are added to
        // the public labels list.
        this.context = context
    }

    constructor(
        context: Context,
        labels: List<String>,
        size: Int = MARK_HEADING_FONT_SIZE,
        color: Int = MARK_DEFAULT_COLOR,
        background: Int = MARK_BACKGROUND_COLOR,
        degree: Int = MARK_ANGLE_DEGREE) : this(context) {
        Log.d(TAG_WIDGET,
            "labels=$labels, headingSize=$size, headingColor=$color, background=$background, degree=$degree")
        this.init(context, labels, size, color, background, degree)
    }


    constructor(
        context: Context,
        labels: List<String>,
        headingSize: Int = MARK_HEADING_FONT_SIZE,
        headingColor: Int = MARK_DEFAULT_COLOR,
        subheadingSize: Int = MARK_SUBHEADING_FONT_SIZE,
        subheadingColor: Int = MARK_DEFAULT_COLOR,
        background: Int = MARK_BACKGROUND_COLOR,
        degree: Int = MARK_ANGLE_DEGREE) : this(context) {
        Log.d(TAG_WIDGET,
            "labels=$labels, headingSize=$headingSize, headingColor=$headingColor, subheadingSize=${subheadingSize}, subheadingColor=$subheadingColor, background=$background, degree=$degree")
        // The shared init leaves subheadingSize and subheadingColor alone, so they are set
        // afterwards.
        init(context, labels, headingSize, headingColor,  background, degree)
        this.subheadingSize = subheadingSize
        this.subheadingColor = subheadingColor
        // Only this constructor enables the flag; without it every label uses the heading paint
        // and heading size.
        mHasSubheading = true
    }

    override fun draw(canvas: Canvas) {
        // 背景色需第一个处理，否则后面绘制内容会被覆盖
        canvas.drawColor(backgroundColor)
        // Returning before save() means no restore() is needed on this path, and only the
        // background is drawn.
        if (labels.isEmpty()) return

        // 以bounds为准
        val width = bounds.right
        // right and bottom serve as width and height, which match the drawable's size only when
        // bounds start at zero.
        val height = bounds.bottom

        mPaint.color = headingColor
        // The color's own alpha is scaled by setAlpha's value, multiplying before dividing to keep
        // integer precision; for example 255 * 128 / 255 = 128.
        mPaint.alpha = Color.alpha(headingColor) * mAlpha / 255
        mPaint.isAntiAlias = true
        mPaint.textSize = SystemUtil.sp2px(headingSize).toFloat()

        mPaintSub.color = subheadingColor
        mPaintSub.alpha = Color.alpha(subheadingColor) * mAlpha / 255
        mPaintSub.isAntiAlias = true
        mPaintSub.textSize = SystemUtil.sp2px(subheadingSize).toFloat()

        // The save and restore pair keeps the rotation from leaking into the caller's canvas.
        canvas.save()
        //水印开始旋转
        canvas.rotate(-degree.toFloat())

        var maxWidth = 0f
        // Column spacing uses the widest label measured with the heading paint, subheading lines
        // included.
        labels.forEach { maxWidth = max(maxWidth, mPaint.measureText(it)) }

        val offset = height / 10
        // Rows start at a tenth of the height and step by that plus 80 px; for a height of 1000
        // the rows fall at 100, 280, 460, 640, 820 and 1000.
        var count = 0

        // 逐行绘制，奇数行水平错开一个文本宽度
        for (i in offset..height step offset + 80) {
            var xOffset = 0f
            if (count % 2 != 0) xOffset = (maxWidth)
            // Each row runs from one width left of the origin up to width, so it spans twice the
            // bounds' width in the rotated space.
            var x = -width + xOffset
            while (x < width) {
                var y = i
                labels.forEachIndexed { index, label ->
                    canvas.drawText(
                        label,
                        x,
                        y.toFloat(), if(!mHasSubheading || index == 0) mPaint else mPaintSub
                    )
                    // The next line moves down by the pixel size of the label just drawn: the
                    // heading size when it used mPaint, the subheading size otherwise.
                    y += SystemUtil.sp2px(if(!mHasSubheading || index == 0) headingSize else subheadingSize)
                }
                // Columns sit two widest-label widths apart, and odd rows are shifted by one
                // width, so the blocks alternate in a checkerboard.
                x += maxWidth * 2
            }
            count++
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // The value is stored unchecked; the Drawable contract expects 0 to 255.
        mAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // 不支持颜色过滤
    }

    /**
     * Translucent is reported whatever the background color is.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
