/*
 * Lays out a single ScanBoxView child inside a rectangle of a configured aspect ratio and paints a
 * dimmed color over everything outside it. Each measure pass recomputes the content size from
 * padding, derives mOriginRect from the ratio and gravity, and measures the child to exactly that
 * size. Layout places the child at the same rectangle, and drawing fills the area outside
 * mClipRect. Ratio, gravity and border visibility are read once from XML attributes at
 * construction, and onResume and onPause forward to the child's scan line animation.
 */
package com.dallalix.widget.scan

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import com.dallalix.widget.R

class ScanBoxMaskView : ViewGroup {
    /**
     * The rectangle the child occupies, in this view's coordinates; it is written during onMeasure
     * and read by onLayout.
     */
    private var mOriginRect = RectF()
    /**
     * The undimmed hole: it equals mOriginRect, shrunk by the child's overlap when the border is
     * visible.
     */
    private var mClipRect = RectF()
    protected var mThisWidth: Int = 0
    protected var mThisHeight: Int = 0

    private lateinit var mScanBoxView: ScanBoxView
    // 裁剪框的宽高比
    private var mTargetAspectRatio = 1f
    private var scvScanBoxViewGravity: Int = SCANBOXVIEW_GRAVITY_CENTER

    private var mBorderVisible = true

    // 遮盖层颜色
    private var mDimmedColor: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // A ViewGroup skips onDraw by default, so without this call the dimmed layer would never
        // be painted.
        setWillNotDraw(false)
        mDimmedColor = context.resources.getColor(R.color.crop_color_default_dimmed)
        var scanboxstyleArray: TypedArray? = null
        if(attrs!=null){
            // The ScanBoxView attribute array is handed to the child so the same XML tag can style
            // it; without attrs it stays null.
            scanboxstyleArray = context.obtainStyledAttributes(attrs, R.styleable.ScanBoxView)
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.ScanBoxMaskView
            )
            scvScanBoxViewGravity =
                array.getInt(
                    R.styleable.ScanBoxMaskView_scvScanBoxViewGravity,
                    scvScanBoxViewGravity
                )
            // crop size
            // 裁剪框的宽高比
            mTargetAspectRatio =
                array.getFloat(
                    R.styleable.ScanBoxMaskView_scvScanBoxViewAspectRatio,
                    mTargetAspectRatio
                )
            mBorderVisible =
                    array.getBoolean(
                    R.styleable.ScanBoxMaskView_scvBorderVisible, mBorderVisible
                )
            array.recycle()
        }
        // The child is added here, before any measure pass, so getChildAt(0) in onMeasure and
        // onLayout always refers to it.
        mScanBoxView = ScanBoxView(context, null, scanboxstyleArray)
        addView(mScanBoxView)
        // In portrait with centered gravity, top and bottom padding are cleared, leaving only
        // horizontal padding in the bounds computation.
        if (scvScanBoxViewGravity == SCANBOXVIEW_GRAVITY_CENTER) {
            if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                setPadding(
                    paddingLeft,
                    0,
                    paddingRight, 0
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure must run first, because setUpBounds reads measuredWidth and
        // measuredHeight.
        setUpBounds()
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            mOriginRect.width().toInt(),
            MeasureSpec.EXACTLY
        )
        val childHeightSpec = MeasureSpec.makeMeasureSpec(
            mOriginRect.height().toInt(),
            MeasureSpec.EXACTLY
        )
        getChildAt(0).measure(childWidthSpec, childHeightSpec)
    }

    // 设置有效的绘画区域并计算裁剪框的位置
    private fun setUpBounds() {
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        // Despite their names, these locals hold the right and bottom content edges, so the
        // differences below give the content width and height.
        val paddingRight = measuredWidth - paddingRight
        val paddingBottom = measuredHeight - paddingBottom
        mThisWidth = paddingRight - paddingLeft
        mThisHeight = paddingBottom - paddingTop
        setupOriginCropBounds()
    }

    /**
     * The child is repositioned only when this view's bounds changed, using the rectangle from the
     * preceding measure.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 单一的子View：ScanBoxView
        if (changed) getChildAt(0).layout(
            mOriginRect.left.toInt(),
            mOriginRect.top.toInt(),
            mOriginRect.right.toInt(),
            mOriginRect.bottom.toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 画周围区域
        drawDimmedLayer(canvas)
    }

    /**
     * 遮盖层，镂空表示有效裁剪区域（裁剪框位置）
     */
    protected fun drawDimmedLayer(canvas: Canvas) {
        // Save and restore keep the clip from leaking into later drawing; both clip calls remove
        // mClipRect from the drawable area, so drawColor covers only the surround.
        canvas.save()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(mClipRect)
        } else {
            canvas.clipRect(mClipRect, Region.Op.DIFFERENCE)
        }
        canvas.drawColor(mDimmedColor)
        canvas.restore()
    }


    private fun setupOriginCropBounds() {
        mOriginRect.set(
            computeRectFromRatio(mTargetAspectRatio)
        )
        mClipRect.set(mOriginRect)
        if (mBorderVisible) {
            // Shrinking the hole by the overlap on each side lets the dim extend under the part of
            // the border that overlaps the box.
            val rectOverlapWidth = mScanBoxView.overlap
            mClipRect.inset(rectOverlapWidth, rectOverlapWidth)
        }
    }

    private fun computeRectFromRatio(ratio: Float): RectF {
        val origRect =
            RectF()
        // 先以宽度去进行拉伸||压缩
        val newHeight =
            (mThisWidth.toFloat() / ratio).toInt()
        // The box is too tall when fitted to the width, so it is fitted to the height instead. A
        // 1600x900 content area with ratio 1 gives newHeight 1600, then newWidth 900 and halfDiff
        // 350, centering a 900x900 box horizontally.
        if (newHeight > mThisHeight) {
            val newWidth = (mThisHeight * ratio).toInt()
            val halfDiff =
                (mThisWidth - newWidth) / 2
            origRect.set(
                paddingLeft.toFloat() + halfDiff,
                paddingTop.toFloat(),
                paddingLeft + newWidth + halfDiff.toFloat(),
                paddingTop + mThisHeight.toFloat()
            )
        } else {
            // The box fits by width. A 1000x1600 content area with ratio 1 gives newHeight 1000
            // and halfDiff 300; centered gravity places the top at 300, measured from the view's
            // top edge, while any other gravity places it at paddingTop.
            val halfDiff =
                (mThisHeight - newHeight) / 2
            if (scvScanBoxViewGravity == SCANBOXVIEW_GRAVITY_CENTER) {
                origRect.set(
                    paddingLeft.toFloat(),
                    halfDiff.toFloat(),
                    paddingLeft + mThisWidth.toFloat(),
                    newHeight + halfDiff.toFloat()
                )
            } else {
                origRect.set(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    paddingLeft + mThisWidth.toFloat(),
                    paddingTop + newHeight.toFloat()
                )
            }
        }
        return origRect
    }


    ///////////////////////////public api

    /**
     * 启动扫描线扫描动画
     */
    fun onResume(){
        mScanBoxView.startScanLineAnimation()
    }

    /**
     * 移除扫描线扫描动画
     */
    fun onPause(){
        mScanBoxView.clearScanLineAnimation()
    }

    /**
     * These are compared with scvScanBoxViewGravity; only CENTER is tested, so any other value
     * takes the top-aligned path.
     */
    companion object {
        const val SCANBOXVIEW_GRAVITY_TOP = 0
        const val SCANBOXVIEW_GRAVITY_CENTER = 1
    }
}
