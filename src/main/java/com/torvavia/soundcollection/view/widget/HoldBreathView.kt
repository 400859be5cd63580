/*
 * Draws one line of text centred in the view twice: first in the start colour, then in the end
 * colour clipped to a band that rises from the bottom of the text box as a linear ValueAnimator
 * runs. The constructor reads the attributes, sets up the paint, measures the text from the font
 * metrics and then configures the animator. Each frame converts the animated value from 0 to 1
 * into a pixel height and redraws. start(isInhale) restarts the animation and stores the flag, and
 * the listener gets that flag back in onEnd.
 */
package com.torvavia.soundcollection.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import com.torvavia.soundcollection.R

class HoldBreathView : View {


    /*默认颜色*/
    private val mDefaultStartColor = Color.parseColor("#71FFEC")
    private val mDefaultEndColor = Color.parseColor("#6AFFB4")

    /*默认文字大小*/
    private val mDefaultTextSize = 32
    /**
     * Animation length in milliseconds: 4 * 1000L is four seconds.
     */
    private val mDefaultDuration = 4 * 1000L

    private var mText = ""
    private var mStartColor = mDefaultStartColor
    private var mEndColor = mDefaultEndColor
    private var mTextSize = mDefaultTextSize
    private var mHoldBreathDuration = mDefaultDuration

    /*文本尺寸*/
    private var mTextWidth = 0f
    private var mTextHeight = 0f
    private var mBaseline = 0f
    /**
     * Holds the revealed height in pixels rather than a fraction: the animated value (0 to 1)
     * times mTextHeight. It is reset to 0 when the animation ends.
     */
    private var mFraction = 0f

    private val mPaint = Paint()
    private val mYAnimator = ValueAnimator.ofFloat(0f, 1f)
    private var mListener: HoldBreathViewListener? = null

    /**
     * Flag from the latest start call, handed back unchanged to the listener's onEnd.
     */
    private var mIsInhale = false

    @JvmOverloads
    constructor(
        context: Context?, attrs: AttributeSet? = null
    ) : super(context, attrs) {
        if (context != null) {
            // Attributes are read by index into the R.styleable.HoldBreathView array, so each
            // index depends on the attribute order in that declaration.
            val array = context.obtainStyledAttributes(attrs, R.styleable.HoldBreathView)
            mText = array.getString(1) ?: ""
            mStartColor = array.getColor(4, mDefaultStartColor)
            mEndColor = array.getColor(2, mDefaultEndColor)
            mTextSize =
                array.getDimensionPixelSize(3, sp2px(32f))
            mBoldTextStyle = array.getBoolean(0, false)
            array.recycle()
        }
        // Order matters: measureTextSize reads the font metrics of mPaint, so the text size must
        // already be on the paint.
        initPaint()
        measureTextSize()
        initAnimator()

    }

    /**
     * Kotlin runs this initializer before the secondary constructor's body, so the value read from
     * the attributes there is not overwritten.
     */
    private var mBoldTextStyle = false

    private fun initPaint() {
        mPaint.color = mStartColor
        mPaint.textSize = mTextSize.toFloat()
        mPaint.isFakeBoldText = mBoldTextStyle
    }

    private fun initAnimator() {
        mYAnimator.duration = mHoldBreathDuration
        mYAnimator.interpolator = LinearInterpolator()
        mYAnimator.addUpdateListener { animation ->
            mFraction = animation.animatedValue as Float
            // Scales the fraction to pixels: halfway through with a 40 px text height, the top 20
            // px band is shown.
            mFraction *= mTextHeight
            invalidate()
        }
        mYAnimator.addListener(object : AnimatorListenerAdapter() {
            // Android also calls onAnimationEnd after cancel, so stop() and a restart through
            // start() report onEnd as well.
            override fun onAnimationEnd(animation: Animator) {
                mFraction = 0f
                // Only the field is cleared; mYAnimator keeps its own duration until setDuration
                // is called.
                mHoldBreathDuration = 0L
                mListener?.onEnd(mIsInhale)
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    private fun measureTextSize() {
        val metrics = mPaint.fontMetrics
        mTextWidth = mPaint.measureText(mText)
        // The height is the whole font box from ascent to descent, whatever glyphs mText holds.
        // Descent is kept as the distance from the bottom of the box up to the baseline.
        mTextHeight = metrics.descent - metrics.ascent
        mBaseline = metrics.descent
    }

    private fun measureWidth(measureSpec: Int): Int {
        // Padding is added before the cap against the spec size.
        return resolveSize(paddingLeft + paddingRight + mTextWidth.toInt(), measureSpec)
    }

    private fun measureHeight(measureSpec: Int): Int {
        return resolveSize(paddingTop + paddingBottom + mTextHeight.toInt(), measureSpec)
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            drawBottomText(canvas)
            drawTopText(canvas)
        }
    }

    private fun drawBottomText(canvas: Canvas) {
        mPaint.color = mStartColor
        val textX = measuredWidth / 2f - mTextWidth / 2
        // Centres the font box vertically and raises the baseline by the descent. With view height
        // 100, ascent -30 and descent 8, the box is 38 high, its bottom is at 69 and the baseline
        // at 61.
        val textY = measuredHeight / 2f + mTextHeight / 2 - mBaseline
        canvas.drawText(mText, textX, textY, mPaint)
    }

    private fun drawTopText(canvas: Canvas) {
        canvas.save()
        mPaint.color = mEndColor

        val startX = measuredWidth / 2f - mTextWidth / 2
        val endX = measuredWidth / 2f + mTextWidth / 2
        val clipBottom = measuredHeight / 2f + mTextHeight / 2
        val startY = clipBottom - mFraction
        // The clip spans the text width and mFraction pixels upward from the box bottom, so the
        // end-colour copy covers the start-colour copy from below as the animation runs.
        canvas.clipRect(startX, startY, endX, clipBottom)
        val textY = clipBottom - mBaseline
        canvas.drawText(mText, startX, textY, mPaint)
        canvas.restore()
    }

    fun start(isInhale: Boolean) {
        if (mYAnimator.isRunning) {
            mYAnimator.cancel()
        }
        mYAnimator.start()
        // Assigned after start, so an onEnd fired by the cancel above still reports the previous
        // flag.
        mIsInhale = isInhale
    }

    fun stop() {
        if (mYAnimator.isRunning) {
            mYAnimator.cancel()
        }
    }

    fun setDuration(duration: Long = mDefaultDuration) {
        mHoldBreathDuration = duration
        // Both the stored value and the animator are updated; with no argument the four-second
        // default is restored.
        mYAnimator.duration = mHoldBreathDuration
    }

    private fun sp2px(spVal: Float): Int {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spVal,
                resources.displayMetrics
        ).toInt()
    }

    fun setHolderBreathViewListener(listener: HoldBreathViewListener) {
        mListener = listener
    }


    interface HoldBreathViewListener {
        fun onEnd(isInhale: Boolean)
    }
}
