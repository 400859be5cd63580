/*
 * Shows one integer between a minimum and a maximum, centred in the view, and animates one-step
 * scrolls without an Animator. scrollUp and scrollDown only set a direction and invalidate. While
 * a direction is set, each onDraw posts a runnable that shifts mFraction by 0.05 after mSpeed
 * milliseconds, and the current number and its neighbour are drawn offset by that fraction. When
 * the fraction reaches -1 or +1, the number steps, the fraction resets and the view returns to
 * IDLE.
 */
package com.torvavia.soundcollection.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.torvavia.soundcollection.R

class ScrollDigitView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    constructor(context: Context) : this(context, null)

    private val DEFAULT_MIN_VALUE = 0
    private val DEFAULT_MAX_VALUE = 99
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mTextSize = 32
    private var mTextColor = Color.GREEN
    private var mTextBounds = Rect()
    /**
     * Scroll offset in units of mCenterTextPoint.y: 0 at rest, moving toward -1 for UP and toward
     * +1 for DOWN.
     */
    private var mFraction = 0f
    /**
     * x is the horizontal centre, which matches the CENTER text alignment. y is the baseline that
     * centres the text bounds vertically.
     */
    private val mCenterTextPoint: Point = Point()
    private var mMinValue = DEFAULT_MIN_VALUE
    /**
     * Measured once in init from the starting number; onMeasure and drawNext both use it.
     */
    private var mTextHeight = 0
    private var mTextWidth = 0
    private var mPreNum = 0
    private var mMaxValue = DEFAULT_MAX_VALUE
    private var mCurNum = 0
    private var mNextNum = 0
    /**
     * Delay in milliseconds between 0.05 steps of mFraction.
     */
    private val mSpeed: Long = 3
    private var mDirection = ScrollDirection.IDLE
    private var mBoldText = false

    enum class ScrollDirection {
        DOWN, UP, IDLE
    }

    init {

        val array = context.obtainStyledAttributes(attrs, R.styleable.ScrollDigitView)
        mTextSize = array.getDimensionPixelSize(R.styleable.ScrollDigitView_textSize, sp2px(32f))
        mTextColor = array.getColor(R.styleable.ScrollDigitView_textColor, Color.GREEN)
        mMaxValue = array.getInteger(R.styleable.ScrollDigitView_maxValue, DEFAULT_MAX_VALUE)
        mMinValue = array.getInteger(R.styleable.ScrollDigitView_minValue, DEFAULT_MIN_VALUE)
        mBoldText = array.getBoolean(R.styleable.ScrollDigitView_boldText, false)
        array.recycle()
        mCurNum = mMinValue
        initPaint()
        measureTextSize()

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
        mCenterTextPoint.x = measuredWidth / 2
        // Integer maths: a height of 100 with text 40 high puts the baseline at 50 + 20 = 70.
        mCenterTextPoint.y = measuredHeight / 2 + mTextHeight / 2
    }

    private fun initPaint() {
        mPaint.color = mTextColor
        mPaint.textSize = mTextSize.toFloat()
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.isFakeBoldText = mBoldText
    }


    private fun measureTextSize() {
        mPaint.getTextBounds(mCurNum.toString(), 0, mCurNum.toString().length, mTextBounds)
        mTextHeight = mTextBounds.height()
        mTextWidth = mTextBounds.width()
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        mPaint.getTextBounds(mCurNum.toString(), 0, mCurNum.toString().length, mTextBounds)
        return resolveSize(paddingLeft + mTextBounds.width() + paddingRight, widthMeasureSpec)
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        mPaint.getTextBounds(mCurNum.toString(), 0, mCurNum.toString().length, mTextBounds)
        return resolveSize(paddingTop + mTextBounds.height() + paddingBottom, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every draw during a scroll posts the next step, so drawing drives the animation. At 0.05
        // per step it takes about 20 steps to reach ±1.
        when (mDirection) {
            ScrollDirection.UP -> {
                if (mFraction <= -1.0f) {
                    mFraction = 0f
                    // setCurNum runs before resetDirection because it only changes mCurNum while
                    // the direction is UP or DOWN.
                    setCurNum(mCurNum + 1)
                    resetDirection()
                } else {
                    postDelayed(mUpRunnable, mSpeed)
                    if (mCurNum + 1 <= mMaxValue) {
                        mNextNum = mCurNum + 1
                        drawNext(canvas)
                    }
                }
            }
            ScrollDirection.DOWN -> {
                if (mFraction >= 1.0f) {
                    mFraction = 0f
                    setCurNum(mCurNum - 1)
                    resetDirection()
                } else {
                    postDelayed(mDownRunnable, mSpeed)
                    if (mCurNum - 1 >= mMinValue) {
                        mPreNum = mCurNum - 1
                        drawPre(canvas)
                    }
                }
            }
            ScrollDirection.IDLE -> {

            }
        }
        drawCur(canvas)
    }

    private fun setCurNum(num: Int) {
        if (mDirection == ScrollDirection.UP) {
            // Clamps the new value to mMaxValue when scrolling up and to mMinValue when scrolling
            // down.
            mCurNum = if (num > mMaxValue) mMaxValue else num
        } else if (mDirection == ScrollDirection.DOWN) {
            mCurNum = if (num < mMinValue) mMinValue else num
        }
    }

    private fun resetDirection() {
        mDirection = ScrollDirection.IDLE
    }

    fun setMaxValue(maxValue: Int) {
        mMaxValue = maxValue
    }

    fun setMinValue(minValue: Int) {
        mMinValue = minValue
    }

    fun setDirection(direction: ScrollDirection) {
        this.mDirection = direction
    }

    /**
     * Throws for values outside mMinValue..mMaxValue. requestLayout lets the measured size follow
     * the width of the new number.
     */
    fun setValue(value: Int) {
        if (value < mMinValue) throw RuntimeException("当前值不能小于最小值")
        if (value > mMaxValue) throw RuntimeException("当前值不能大于最大值")
        mCurNum = value
        requestLayout()
        invalidate()
    }

    fun getValue() = mCurNum

    fun scrollUp() {
        // Does nothing at the maximum, so no scroll starts past it; scrollDown does the same at
        // the minimum.
        if (mCurNum + 1 <= mMaxValue) {
            setDirection(ScrollDirection.UP)
            invalidate()
        }
    }

    fun scrollDown() {
        if (mCurNum - 1 >= mMinValue) {
            setDirection(ScrollDirection.DOWN)
            invalidate()
        }
    }

    private fun drawCur(canvas: Canvas) {
        // Moves by mFraction times the centre baseline, so the number leaves through the top at -1
        // (y 0) or falls to twice the centre at +1.
        val startY = mCenterTextPoint.y + mFraction * mCenterTextPoint.y
        canvas.drawText(mCurNum.toString(), mCenterTextPoint.x.toFloat(), startY, mPaint)
    }

    private fun drawPre(canvas: Canvas) {
        // Enters from the top: y equals mFraction times the centre baseline and reaches it exactly
        // at +1.
        val startY = 0f + mFraction * mCenterTextPoint.y
        canvas.drawText(mPreNum.toString(), mCenterTextPoint.x.toFloat(), startY, mPaint)
    }

    private fun drawNext(canvas: Canvas) {
        val bottom = measuredHeight + mTextHeight
        // Starts below the view and rises to the centre. With height 100 and text 40, the centre
        // is 70 and bottom is 140: y is 105 at -0.5 and 70 at -1.
        val startY = bottom + mFraction * (bottom - mCenterTextPoint.y)
        canvas.drawText(mNextNum.toString(), mCenterTextPoint.x.toFloat(), startY, mPaint)
    }

    private fun dp2px(dpVal: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                resources.displayMetrics).toInt()
    }

    private fun sp2px(spVal: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                resources.displayMetrics).toInt()
    }

    /**
     * Each step moves the fraction and redraws; onDraw then posts the next step until the limit is
     * reached.
     */
    private val mUpRunnable = Runnable {
        mFraction -= 0.05f
        invalidate()

    }
    private val mDownRunnable = Runnable {
        mFraction += 0.05f
        invalidate()
    }

}
