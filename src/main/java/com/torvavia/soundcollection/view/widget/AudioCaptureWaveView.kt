/*
 * Draws a recording waveform as a row of vertical rounded bars that scroll left past a fixed
 * centre line. resetWaveItems builds the bars whenever the view is measured or stopped, and onDraw
 * paints them around the vertical middle. While the state is START, onDraw schedules
 * mTranslateXRunnable and the runnable calls postInvalidate, so each pass schedules the next. Each
 * tick moves every bar left, moves any bar that has scrolled off the left edge to the end of the
 * row, and sizes the bar now at the centre from AudioRecordManager's maximum amplitude. PAUSE
 * stops that loop without clearing the bars, and STOP also rebuilds them at minimum height.
 */
package com.torvavia.soundcollection.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.utils.audio.AudioRecordManager

/**
 * 声音波形View
 */
class AudioCaptureWaveView : View {

    private val TAG = AudioCaptureWaveView::class.java.simpleName

    private val mViewMinWidth = dp2px(200f) // View的最小宽度

    private val WAVE_MIN_HEIGHT = dp2px(6f) // 默认Wave的最小高度
    private val WAVE_MAX_HEIGHT = dp2px(124f) // 默认Wave的最大高度
    private val WAVE_WIDTH = dp2px(1.5f) // 默认的每个Wave的宽度

    private var mWaveMinHeight = WAVE_MIN_HEIGHT // Wave的最小高度
    private var mWaveMaxHeight = WAVE_MAX_HEIGHT // Wave的最大高度
    private var mWaveWidth = WAVE_WIDTH // 每个Wave的宽度

    private var mWaveDefaultColor = Color.GRAY // 默认状态的Wave颜色
    private var mWaveActiveColor = Color.BLACK // 激活状态的Wave颜色

    private var mCapHeight = 0f // (对称的)上下两个半圆的高度，即半径

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mWaveItems = mutableListOf<WaveLineItem>()

    private val UPDATE_INTERVAL_TIME = 20L // View刷新的时间间隔，单位ms。数字越小，Wave移动的速度(View刷新的频率)越快

    // 定义View当前的状态
    private var mCurrentState = State.STOP

    constructor(context: Context) : this(context, null)

    /**
     * With a null context no attributes are read, so the dp defaults and the gray and black
     * colours stay in effect.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        context?.let {
            val typedArray = it.obtainStyledAttributes(attrs, R.styleable.AudioCaptureWaveView)
            mWaveMinHeight =
                typedArray.getDimensionPixelSize(R.styleable.AudioCaptureWaveView_wave_minHeight, WAVE_MIN_HEIGHT)
            mWaveMaxHeight =
                typedArray.getDimensionPixelSize(R.styleable.AudioCaptureWaveView_wave_maxHeight, WAVE_MAX_HEIGHT)
            mWaveWidth = typedArray.getDimensionPixelSize(R.styleable.AudioCaptureWaveView_wave_width, WAVE_WIDTH)
            mWaveDefaultColor =
                typedArray.getColor(R.styleable.AudioCaptureWaveView_wave_defaultColor, mWaveDefaultColor)
            mWaveActiveColor = typedArray.getColor(R.styleable.AudioCaptureWaveView_wave_activeColor, mWaveActiveColor)
            typedArray.recycle()
        }
        initPaint()
    }

    private fun initPaint() {
        with(mPaint) {
            style = Paint.Style.FILL_AND_STROKE
            strokeCap = Paint.Cap.ROUND // 设置画笔形状
            strokeWidth = mWaveWidth.toFloat() // 设置画笔宽度
        }
        // A round cap reaches half the stroke width past each end point, so bar end points are
        // pulled in by this amount to keep the drawn height on target: a 12px bar with a 4px
        // stroke is drawn from -4 to 4, and its caps extend it to -6 and 6.
        mCapHeight = mWaveWidth / 2f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
        // Every measure pass rebuilds the bars, so any bar heights that were already recorded are
        // discarded.
        resetWaveItems()
    }

    /**
     * 测量View的宽度
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        // Padding is added on top of the content size before clamping.
        return View.resolveSize(mViewMinWidth + paddingLeft + paddingRight, widthMeasureSpec)
    }

    /**
     * 测量View的高度
     */
    private fun measureHeight(heightMeasureSpec: Int): Int {
        return View.resolveSize(mWaveMaxHeight + paddingTop + paddingBottom, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Moving the origin to the vertical middle lets every bar use a negative startY and a
        // matching positive endY.
        canvas.translate(0f, measuredHeight / 2f)
        drawCentralLine(canvas)
        for (item in mWaveItems) {
            mPaint.color = if (item.actived) mWaveActiveColor else mWaveDefaultColor
            canvas.drawLine(item.x, item.startY, item.x, item.endY, mPaint)
        }
        canvas.restore()
        // 判断当前的状态，如果是start状态则继续刷新View
        if (mCurrentState == State.START) {
            // The runnable calls postInvalidate, which triggers this method again, so a 20ms loop
            // keeps going while START lasts.
            postDelayed(mTranslateXRunnable, UPDATE_INTERVAL_TIME)
        }
    }

    /**
     * 填充Wave列表
     */
    private fun resetWaveItems() {
        mWaveItems.clear()
        // Bars repeat every three stroke widths, and integer division drops any leftover width: at
        // 600px wide with a 3px stroke that gives 66 bars at x = 1.5, 10.5, 19.5, and so on.
        val totalCount = measuredWidth / (mWaveWidth * 3)
        for (i in 0 until totalCount) {
            val item = WaveLineItem(
                x = (i * mWaveWidth * 3 + mWaveWidth / 2f),
                startY = -mWaveMinHeight / 2f + mCapHeight,
                endY = mWaveMinHeight / 2f - mCapHeight,
                actived = false
            )
            mWaveItems.add(item)
        }
    }

    /**
     * 绘制中心线
     */
    private fun drawCentralLine(canvas: Canvas) {
        mPaint.color = mWaveDefaultColor
        canvas.drawLine(
            measuredWidth / 2f, -mWaveMaxHeight / 2f + mCapHeight,
            measuredWidth / 2f, mWaveMaxHeight / 2f - mCapHeight, mPaint
        )
    }

    // 控制波形移动的Runnable
    private val mTranslateXRunnable = Runnable {
        // Guards against a tick that was already queued when pause or stop ran.
        if (mCurrentState != State.START) return@Runnable

        // 当第一个Item移出左边界时，删除它并在末尾重新添加一个Item
        if (mWaveItems.isNotEmpty() && mWaveItems[0].x + mWaveWidth / 2f <= 0) {
            val removed = mWaveItems.removeAt(0)
            // Falls back to the removed bar when it was the only one, so the new bar still sits
            // one spacing to the right.
            val lastX = (mWaveItems.lastOrNull() ?: removed).x + mWaveWidth * 3
            mWaveItems.add(
                WaveLineItem(
                    x = lastX,
                    startY = -mWaveMinHeight / 2f + mCapHeight,
                    endY = mWaveMinHeight / 2f - mCapHeight,
                    actived = false
                )
            )
        }

        // 根据当前录音的最大振幅计算Wave的长度(范围在mWaveMinHeight和mWaveMaxHeight之间)，并赋值startY和endY
        val maxAmplitude = AudioRecordManager.instance.getMaxAmplitude()
        // The amplitude scales the gap between the minimum and maximum height, added on top of the
        // minimum.
        val offsetY = mWaveMinHeight + maxAmplitude * (mWaveMaxHeight - mWaveMinHeight)
        for (bean in mWaveItems) {
            // The shift is one stroke width, while bars are three widths apart.
            bean.x = bean.x - mWaveWidth // 在上一个位置的基础上向左移动一个Wave的位置
            // 移动到中心线位置的Item被激活
            val centerX = measuredWidth / 2f - mWaveWidth / 2f
            // The window is half-open and exactly one stroke width wide, matching the shift per
            // tick, so each bar lands in it on only one tick and keeps the height it gets there.
            if (bean.x <= centerX && bean.x > centerX - mWaveWidth) {
                bean.actived = true
                bean.startY = -offsetY / 2f + mCapHeight
                bean.endY = offsetY / 2f - mCapHeight
            }
        }
        postInvalidate() // 重新绘制
    }

    public fun start() {
        // Only a start from STOP posts the runnable; calling start while already START changes
        // nothing.
        if (mCurrentState == State.STOP) {
            mCurrentState = State.START
            post(mTranslateXRunnable)
        } else if (mCurrentState == State.PAUSE) {
            mCurrentState = State.START
            // Redrawing is enough to resume, because onDraw posts the next tick again.
            postInvalidate()
        }
    }

    public fun pause() {
        mCurrentState = State.PAUSE
    }

    public fun stop() {
        mCurrentState = State.STOP
        resetWaveItems()
        postInvalidate()
    }

    /**
     * 返回View是否在运行
     *
     * @return View的状态不是STOP时返回true
     */
    public val isRunning: Boolean
        get() = mCurrentState != State.STOP

    /**
     * 控制View状态的枚举
     */
    enum class State {
        START, PAUSE, STOP
    }

    /**
     * 将dp转为像素
     */
    private fun dp2px(dpVal: Float): Int {
        // The pixel result is truncated toward zero by toInt.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal, resources.displayMetrics
        ).toInt()
    }

    data class WaveLineItem(
        var x: Float,
        var startY: Float,
        var endY: Float,
        var actived: Boolean = false
    )
}
