/*
 * A SeekBar that marks an audition limit with a dot and ignores touches to the right of it. onDraw
 * places the dot at auditionDuration / max of the measured width, clamps it so the whole dot fits
 * inside the view, and stores its x for dispatchTouchEvent. The dot is drawn before the seek bar
 * itself, so the track and thumb paint over it.
 */
package com.torvavia.soundcollection.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.torvavia.soundcollection.R

class VipSeekBar(context: Context, attributeSet: AttributeSet?) :
        AppCompatSeekBar(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    /**
     * Uses the same units as max; a value of 0 or less hides the dot and leaves mAuditionDotX at
     * 0, so no touches are filtered.
     */
    private var mAuditionDuration = -1
    private var mAuditionDotColor = Color.WHITE
    private var mAuditionDotRadius = dp2px(2.0f)
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * x of the dot from the last draw; 0 turns touch filtering off.
     */
    private var mAuditionDotX = 0f

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.VipSeekBar)
        mAuditionDuration = attributes.getInteger(R.styleable.VipSeekBar_auditionDuration, mAuditionDuration)
        mAuditionDotColor = attributes.getColor(R.styleable.VipSeekBar_auditionDotColor, mAuditionDotColor)
        mAuditionDotRadius = attributes.getDimensionPixelSize(R.styleable.VipSeekBar_auditionDotRadius, mAuditionDotRadius)
        attributes.recycle()
        initPaint()
    }

    private fun initPaint() {
        mPaint.style = Paint.Style.FILL
        mPaint.color = mAuditionDotColor
    }

    override fun onDraw(canvas: Canvas) {
        if (mAuditionDuration > 0) {
            // With max 100, duration 30 and width 500, the dot sits at x 150.
            var startX = (mAuditionDuration.toFloat() / max) * measuredWidth
            // Keeps the whole dot visible. With radius 6, a computed x of 0.5 becomes 6, and with
            // width 500, an x of 497 becomes 494.
            startX = when {
                startX - mAuditionDotRadius < 0 -> mAuditionDotRadius.toFloat()
                mAuditionDotRadius + startX > measuredWidth -> (measuredWidth - mAuditionDotRadius).toFloat()
                else -> startX
            }
            mAuditionDotX = startX
            canvas.drawCircle(startX, measuredHeight / 2.0f, mAuditionDotRadius.toFloat(), mPaint)
        }
        super.onDraw(canvas)
    }

    // Touches beyond the audition dot are swallowed
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val touchX = it.x
            // Uses the position stored by the last onDraw; returning true consumes the event so
            // the seek bar never receives it.
            if (mAuditionDotX > 0 && touchX > mAuditionDotX) {
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun setAuditionDuration(duration: Int) {
        mAuditionDuration = duration
        // Cleared so that filtering waits until the next draw places the dot again.
        mAuditionDotX = 0.0f
        invalidate()
    }

    fun setAuditionDotColor(color: Int) {
        mAuditionDotColor = color
        mPaint.color = color
        invalidate()
    }

    fun setAuditionDotRadius(radius: Int) {
        mAuditionDotRadius = radius
        invalidate()
    }

    private fun dp2px(dpVal: Float): Int {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal,
                resources.displayMetrics
        ).toInt()
    }

}
