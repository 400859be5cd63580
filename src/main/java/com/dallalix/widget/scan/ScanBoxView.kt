/*
 * Draws a scan frame inside the view's padding: an optional thin border rectangle, four L-shaped
 * corner marks in the accent color, and optionally an animated scan line image in a child layout.
 * Style values start from defaults, are then overridden by XML attributes or a passed TypedArray,
 * and the paints are built only after that so they pick up the final accent color. onLayout stores
 * the padded rectangle in mOriginRect, and onDraw works on a copy of it from the rect getter
 * before insetting. When the context is a LifecycleOwner, resume starts the scan line animation
 * and pause clears it.
 */
package com.dallalix.widget.scan

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.dallalix.widget.R
import com.dallalix.widget.scan.bean.ScanBoxViewStyleBean
import com.dallalix.widget.scan.utils.AttrUtil
import com.dallalix.widget.scan.utils.Util

/**
 * 扫描边框view
 */
class ScanBoxView : FrameLayout, LifecycleObserver {
    /**
     * Padded content size, recomputed in onLayout only when the layout has changed.
     */
    protected var mThisWidth: Int = 0/* 扫描边界的宽度 */
    protected var mThisHeight: Int = 0/* 扫描边界的高度 */
    /**
     * Scratch rectangle reused by the rect getter, so each draw can inset a copy without
     * allocating and without altering mOriginRect.
     */
    private val mGetEdges = RectF()
    private var mOriginRect = RectF()/* 外边界线的位置 */
    private var mBorderPaint: Paint? = null
    private var mBorderCornerPaint: Paint? = null
    private var mBorderCornerLength: Float = 0.toFloat()
    private var mCornerWidth: Float = 0.toFloat()
    private var nScanline: ImageView? = null

    private var mScanBoxViewStyleBean = ScanBoxViewStyleBean()

    constructor(context: Context) : this(context, null)
    /**
     * Attributes are resolved against the ScanBoxView styleable; init recycles the TypedArray
     * after reading it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            init(context, context.obtainStyledAttributes(attrs, R.styleable.ScanBoxView))
        } else {
            init(context, null)
        }
    }

    /**
     * Takes an already obtained TypedArray instead of an AttributeSet; init recycles it, so the
     * caller must not use it afterwards.
     */
    constructor(context: Context, attrs: AttributeSet?, ta: TypedArray?) : super(context) {
        init(context, ta)
    }

    private fun init(context: Context, ta: TypedArray?) {
        // Registering lets the ON_RESUME and ON_PAUSE handlers below drive the scan line
        // animation; with any other context the animation is not started automatically.
        if (context is LifecycleOwner) {
            context.lifecycle?.addObserver(this)
        }
        // A FrameLayout skips onDraw by default, so without this call the border and corners would
        // never be drawn.
        setWillNotDraw(false)
        mCornerWidth = resources.getDimensionPixelSize(R.dimen.scan_corner_stoke_width).toFloat()
        // Defaults are written first, so any attribute absent from the TypedArray keeps its
        // default value.
        AttrUtil.makeDefaultScanBoxViewStyle(mScanBoxViewStyleBean, context)
        if (ta != null) {
            AttrUtil.obtainAttrsForScanBoxView(ta, mScanBoxViewStyleBean)
            ta.recycle()
        }
        // Must run after the attributes are read, because both paints take the final accentColor.
        initPaint()
        if (mScanBoxViewStyleBean.scanLineVisible)
            addScanLine()
    }

    private fun initPaint() {
        mBorderCornerPaint = Util.getNewPaintOrNull(mCornerWidth, mScanBoxViewStyleBean.accentColor)
        mBorderPaint = Util.getNewPaintOrNull(
            resources.getDimensionPixelSize(R.dimen.crop_default_crop_frame_stoke_width).toFloat(),
            mScanBoxViewStyleBean.accentColor
        )
        // Length of each arm of a corner mark, in pixels.
        mBorderCornerLength =
            resources.getDimensionPixelSize(R.dimen.crop_default_crop_rect_corner_touch_area_line_length)
                .toFloat()
    }

    /**
     * 重叠的元素结构
     */
    internal val overlap: Float
        get() = mCornerWidth

    /**
     * The scan line sits in a full-size wrapper added as this view's first child, which onLayout
     * then sizes to the padded rectangle; margins equal to the corner stroke width keep the image
     * inside the corner marks.
     */
    private fun addScanLine() {
        val fl = addChildFrameLayout()
        val scanLine = ImageView(context)
        scanLine.setImageDrawable(mScanBoxViewStyleBean.scanLineDrawable)
        scanLine.scaleType = ImageView.ScaleType.FIT_CENTER
        scanLine.adjustViewBounds = true
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        layoutParams.setMargins(mCornerWidth.toInt(), mCornerWidth.toInt(), mCornerWidth.toInt(), mCornerWidth.toInt())
        fl.addView(scanLine, layoutParams)
        val colorStateList = ColorStateList.valueOf(mScanBoxViewStyleBean.accentColor)
        // imageTintList is only available from API 21, so on older devices the drawable is shown
        // untinted.
        if (Build.VERSION.SDK_INT >= 21) {
            scanLine.imageTintList = colorStateList
        }
        nScanline = scanLine
    }

    private fun addChildFrameLayout(): FrameLayout {
        val fl = FrameLayout(context)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(fl, layoutParams)
        return fl
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mScanBoxViewStyleBean.borderVisible) drawBorders(canvas)
        drawCorners(canvas)
    }

    /**
     * Children are not laid out through the superclass; only child 0 is placed, filling
     * mOriginRect. Example: a 400 by 400 view with 20 px padding on each side gives mOriginRect
     * (20, 20, 380, 380) and mThisWidth 360.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed) {
            val paddingLeft = paddingLeft
            val paddingTop = paddingTop
            val paddingRight = width - paddingRight
            val paddingBottom = height - paddingBottom
            mThisWidth = paddingRight - paddingLeft
            mThisHeight = paddingBottom - paddingTop

            mOriginRect.set(paddingLeft.toFloat(), paddingTop.toFloat(), paddingRight.toFloat(), paddingBottom.toFloat())

            getChildAt(0)?.layout(mOriginRect.left.toInt(), mOriginRect.top.toInt(), mOriginRect.right.toInt(), mOriginRect.bottom.toInt())
        }
    }

    /**
     * 绘制边框
     *
     * @param canvas the [Canvas] object to draw to.
     */
    private fun drawBorders(canvas: Canvas) {
        if (mBorderPaint == null) {
            return
        }
        val w = mBorderPaint!!.strokeWidth
        val boundsEdges = rect
        // Adjusts bounds to fit inside the corner lines
        val halfW = w / 2 + overlap / 2
        // A stroke is centered on the rectangle's edge. Moving the edge in by half the stroke plus
        // half the corner width gives, for stroke 2 and corner width 6, halfW 4. That turns (20,
        // 20, 380, 380) into (24, 24, 376, 376).
        boundsEdges.inset(halfW, halfW)

        canvas.drawRect(boundsEdges, mBorderPaint!!)
    }

    /**
     * 绘制边角
     *
     * @param canvas the [Canvas] object to draw to.
     */
    private fun drawCorners(canvas: Canvas) {

        if (mBorderCornerPaint == null) {
            return
        }

        // Each arm is centered half a stroke in from the outer edge, so the stroke lies flush
        // inside mOriginRect. Example: lineWidth 6 and left 20 give an inset left of 26 and a
        // top-left vertical arm at x 23. That arm covers 20 to 26 and runs from y 20 down by
        // mBorderCornerLength.
        val lineWidth = mBorderCornerPaint!!.getStrokeWidth()

        val cornerOffset = lineWidth

        val boundsEdges = rect
        // Shrink the rect by the line width; the corner lines are drawn back out at its edges.
        boundsEdges.inset(cornerOffset, cornerOffset)

        // Top left
        var x = boundsEdges.left - lineWidth / 2
        var y = boundsEdges.top - lineWidth

        canvas.drawLine(x, y, boundsEdges.left - lineWidth / 2, boundsEdges.top - lineWidth + mBorderCornerLength, mBorderCornerPaint!!)
        x = boundsEdges.left - lineWidth
        y = boundsEdges.top - lineWidth / 2

        canvas.drawLine(x, y, boundsEdges.left - lineWidth + mBorderCornerLength, boundsEdges.top - lineWidth / 2, mBorderCornerPaint!!)

        // Top right
        x = boundsEdges.right + lineWidth / 2
        y = boundsEdges.top - lineWidth

        canvas.drawLine(x, y, boundsEdges.right + lineWidth / 2, boundsEdges.top - lineWidth + mBorderCornerLength, mBorderCornerPaint!!)
        x = boundsEdges.right + lineWidth
        y = boundsEdges.top - lineWidth / 2
        // On the right side the horizontal arm runs leftward from the outer corner, so the arm
        // length is subtracted.
        canvas.drawLine(x, y, boundsEdges.right + lineWidth - mBorderCornerLength, boundsEdges.top - lineWidth / 2, mBorderCornerPaint!!)

        // Bottom left
        x = boundsEdges.left - lineWidth / 2
        y = boundsEdges.bottom + lineWidth
        // Bottom arms start at the outer bottom edge and extend upward, so the arm length is
        // subtracted from y.
        canvas.drawLine(x, y, boundsEdges.left - lineWidth / 2, boundsEdges.bottom + lineWidth - mBorderCornerLength, mBorderCornerPaint!!)
        x = boundsEdges.left - lineWidth
        y = boundsEdges.bottom + lineWidth / 2

        canvas.drawLine(x, y, boundsEdges.left - lineWidth + mBorderCornerLength, boundsEdges.bottom + lineWidth / 2, mBorderCornerPaint!!)

        // Bottom right
        x = boundsEdges.right + lineWidth / 2
        y = boundsEdges.bottom + lineWidth
        canvas.drawLine(x, y, boundsEdges.right + lineWidth / 2, boundsEdges.bottom + lineWidth - mBorderCornerLength, mBorderCornerPaint!!)
        x = boundsEdges.right + lineWidth
        y = boundsEdges.bottom + lineWidth / 2

        canvas.drawLine(x, y, boundsEdges.right + lineWidth - mBorderCornerLength, boundsEdges.bottom + lineWidth / 2, mBorderCornerPaint!!)
    }

    /**
     * Returns the shared mGetEdges reset to mOriginRect; a caller may inset it freely, but the
     * next call resets that same object.
     */
    private val rect: RectF
        get() {
            mGetEdges.set(mOriginRect)
            return mGetEdges
        }

    /**
     * Builds a fresh animation with the configured duration on every resume; does nothing when no
     * scan line was added.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startScanLineAnimation() {
        nScanline?.let { it.startAnimation(Util.getScanLineAnimation(it, mScanBoxViewStyleBean.scanLineAnimDuration)) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun clearScanLineAnimation() {
        nScanline?.clearAnimation()
    }
}
