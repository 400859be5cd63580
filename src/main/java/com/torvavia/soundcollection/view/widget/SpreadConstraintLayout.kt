/*
 * Draws a circle in a chosen colour that grows from the centre of a given child view, with a
 * translucent ring twice its size behind the children. When the circle reaches half the layout's
 * diagonal, the layout's background becomes that colour. startSpread resets the radii, maps the
 * child's bounds into this layout's coordinates, restores the default background and schedules a
 * draw. onDraw then grows the radius each frame and schedules itself again until the maximum is
 * reached.
 */
package com.torvavia.soundcollection.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torvavia.soundcollection.R
import kotlin.math.pow
import kotlin.math.sqrt

class SpreadConstraintLayout(
    context: Context,
    attributes: AttributeSet?
) : ConstraintLayout(context, attributes) {


    private val DEFAULT_RADIUS = 30
    private var mWidth = 0
    private var mHeight = 0
    private var mTargetRect = Rect()
    private var mMaxRadius = 0
    private var mRadius = DEFAULT_RADIUS
    /**
     * Radius of the translucent ring: twice mRadius as it stood on the previous frame.
     */
    private var mSecondRadius = mRadius * 2
    private var mColor = 0
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mSecondPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Pixels added to mRadius on each frame.
     */
    private val mSpeed: Int = 30
    /**
     * Milliseconds between frames.
     */
    private val mInvalidateInterval: Long = 5
    private var mCanDrawWave = false
    private var mDefaultBackgroundColor = Color.WHITE

    init {
        mDefaultBackgroundColor = ContextCompat.getColor(context, R.color.bg_mood_default)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        // Half the diagonal: a 1080 × 1920 layout gives sqrt(1080² + 1920²) / 2 ≈ 1101.
        mMaxRadius = (sqrt(mWidth.toDouble().pow(2.0) + mHeight.toDouble().pow(2.0)) / 2).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        if (mCanDrawWave) {
            mPaint.color = mColor
            mSecondPaint.color = mColor
            // Alpha is applied after the colour because setting the colour replaces the alpha as
            // well.
            mSecondPaint.alpha = 100
            if (mRadius < mMaxRadius) {
                canvas.drawCircle(mTargetRect.exactCenterX(), mTargetRect.exactCenterY(),
                        mRadius.toFloat(), mPaint)
                mRadius += mSpeed
                canvas.drawCircle(mTargetRect.exactCenterX(), mTargetRect.exactCenterY(),
                        mSecondRadius.toFloat(), mSecondPaint)
                // Updated after the ring is drawn, so on the first frame the circles are 30 and
                // 60, and on the next frame 60 and 120.
                mSecondRadius = mRadius * 2
                if (mRadius >= mMaxRadius) {
                    // Once the radius reaches the maximum, the colour becomes the background and
                    // mRadius < mMaxRadius stops the redraw loop.
                    setBackgroundColor(mColor)
                }
                postInvalidateDelayed(mInvalidateInterval)
            }
        }
        // The circles are painted over the background; children are drawn later in dispatchDraw
        // and stay on top.
        super.onDraw(canvas)
    }

    fun startSpread(view: View, color: Int) {
        mCanDrawWave = true
        mRadius = DEFAULT_RADIUS
        mSecondRadius = mRadius * 2
        val location = intArrayOf(0, 0)
        val origin = intArrayOf(0, 0)
        // The centre is taken in screen coordinates and shifted into this layout's own coordinates.
        view.getLocationOnScreen(location)
        getLocationOnScreen(origin)
        val left = location[0] - origin[0]
        val top = location[1] - origin[1]
        val right = view.width + left
        val bottom = view.height + top
        mTargetRect.set(left, top, right, bottom)
        mColor = color
        // Resets the background so the new colour spreads over the default one rather than over
        // the last spread.
        setBackgroundColor(mDefaultBackgroundColor)
        postInvalidate()
    }

}
