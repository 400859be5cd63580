package com.dallalix.widget.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms: pinch or double tap to zoom between 1 and maximumScale, drag while
 * zoomed. The drawable is fitted to the centre of the view and the user's zoom is applied on top.
 * A single tap on the drawable reaches the OnPhotoTapListener with the tap position as a fraction
 * of the drawable's width and height.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AppCompatImageView(context, attrs, defStyle) {

    /**
     * Largest zoom, relative to the fitted image. A double tap zooms halfway to it.
     */
    var maximumScale = 3.0f

    private val mBaseMatrix = Matrix()
    private val mSuppMatrix = Matrix()
    private val mDrawMatrix = Matrix()
    private val mDisplayRect = RectF()
    private val mMatrixValues = FloatArray(9)
    private var mPhotoTapListener: OnPhotoTapListener? = null
    /**
     * False while the ImageView constructor runs (it may set a drawable from the layout before
     * these fields exist); the first layout fits that drawable.
     */
    private var mReady = false

    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val rect = getDisplayRect() ?: return false
            // Taps beside the drawable are not reported.
            if (rect.contains(e.x, e.y)) {
                mPhotoTapListener?.onPhotoTap(this@PhotoView,
                        (e.x - rect.left) / rect.width(), (e.y - rect.top) / rect.height())
                return true
            }
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val target = if (getScale() < (MIN_SCALE + maximumScale) / 2 - 0.01f) {
                (MIN_SCALE + maximumScale) / 2
            } else {
                MIN_SCALE
            }
            Compat.postOnAnimation(this@PhotoView, AnimatedZoom(getScale(), target, e.x, e.y))
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (getScale() <= MIN_SCALE) {
                return false
            }
            mSuppMatrix.postTranslate(-distanceX, -distanceY)
            checkAndDisplayMatrix()
            // While zoomed the drag belongs to the image, not to a scrolling parent.
            parent?.requestDisallowInterceptTouchEvent(true)
            return true
        }
    })

    private val mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = detector.scaleFactor
            if (factor.isNaN() || factor.isInfinite()) {
                return false
            }
            val scale = getScale()
            if ((scale < maximumScale || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                val bounded = (scale * factor).coerceIn(MIN_SCALE, maximumScale) / scale
                mSuppMatrix.postScale(bounded, bounded, detector.focusX, detector.focusY)
                checkAndDisplayMatrix()
            }
            return true
        }
    })

    init {
        super.setScaleType(ScaleType.MATRIX)
        mReady = true
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        mPhotoTapListener = listener
    }

    /**
     * The view always draws through its own matrix; a requested scale type is ignored.
     */
    override fun setScaleType(scaleType: ScaleType?) {
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (mReady) {
            resetMatrix()
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (changed && mReady) {
            resetMatrix()
        }
        return changed
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) {
            return super.onTouchEvent(event)
        }
        mScaleDetector.onTouchEvent(event)
        mGestureDetector.onTouchEvent(event)
        return true
    }

    private fun getScale(): Float {
        mSuppMatrix.getValues(mMatrixValues)
        return mMatrixValues[Matrix.MSCALE_X]
    }

    private fun getDisplayRect(): RectF? {
        val d = drawable ?: return null
        mDisplayRect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        mDrawMatrix.set(mBaseMatrix)
        mDrawMatrix.postConcat(mSuppMatrix)
        mDrawMatrix.mapRect(mDisplayRect)
        return mDisplayRect
    }

    /**
     * Fits the drawable to the centre of the view and drops the user's zoom.
     */
    private fun resetMatrix() {
        mBaseMatrix.reset()
        mSuppMatrix.reset()
        val d = drawable
        val viewW = (width - paddingLeft - paddingRight).toFloat()
        val viewH = (height - paddingTop - paddingBottom).toFloat()
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && viewW > 0 && viewH > 0) {
            mBaseMatrix.setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                    RectF(0f, 0f, viewW, viewH), Matrix.ScaleToFit.CENTER)
        }
        checkAndDisplayMatrix()
    }

    /**
     * Keeps a zoomed image covering the view (or centred along a side that is smaller than the
     * view) and shows the result.
     */
    private fun checkAndDisplayMatrix() {
        val rect = getDisplayRect()
        if (rect != null) {
            val viewW = (width - paddingLeft - paddingRight).toFloat()
            val viewH = (height - paddingTop - paddingBottom).toFloat()
            val dx = when {
                rect.width() <= viewW -> (viewW - rect.width()) / 2 - rect.left
                rect.left > 0 -> -rect.left
                rect.right < viewW -> viewW - rect.right
                else -> 0f
            }
            val dy = when {
                rect.height() <= viewH -> (viewH - rect.height()) / 2 - rect.top
                rect.top > 0 -> -rect.top
                rect.bottom < viewH -> viewH - rect.bottom
                else -> 0f
            }
            mSuppMatrix.postTranslate(dx, dy)
            getDisplayRect()
        }
        imageMatrix = mDrawMatrix
    }

    /**
     * Zooms from one scale to another around a focus point, one step per animation frame.
     */
    private inner class AnimatedZoom(private val mFrom: Float, private val mTo: Float,
                                     private val mFocusX: Float, private val mFocusY: Float) : Runnable {
        private val mStartTime = SystemClock.uptimeMillis()
        private val mInterpolator = AccelerateDecelerateInterpolator()

        override fun run() {
            val t = ((SystemClock.uptimeMillis() - mStartTime).toFloat() / ZOOM_DURATION).coerceAtMost(1f)
            val scale = mFrom + (mTo - mFrom) * mInterpolator.getInterpolation(t)
            val delta = scale / getScale()
            mSuppMatrix.postScale(delta, delta, mFocusX, mFocusY)
            checkAndDisplayMatrix()
            if (t < 1f) {
                Compat.postOnAnimation(this@PhotoView, this)
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 1.0f
        private const val ZOOM_DURATION = 200
    }
}
