/*
 * Draws four translucent filled Bézier wave layers that rise and fall like a water level to pace
 * breathing. A ValueAnimator's update listener writes the level (mCurStartY) and the layer spread
 * (mYOffset), and onDraw reads both to rebuild every path on each frame. The caller sets the
 * inhale and exhale durations, then calls start() to run one rising half. Each animation end
 * reports onInhale or onExhale, and the caller must call continueBreath() to run the next half,
 * because the view never chains halves itself. stop() or detaching cancels the animator without
 * callbacks and zeroes all state, durations included.
 */
package com.torvavia.soundcollection.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 呼吸训练的波纹
 */
class BreathingTrainingView : View {

    /**
     * mHeight and mWidth are the view size in pixels, set only in onSizeChanged and 0 until the
     * first layout.
     */
    private var mHeight = 0f

    private var mWidth = 0f

    /**
     * 控制点的高度，值越大波峰和波谷就越大
     * 也可以动态的修改这个值使波动更有立体效果
     */
    private val mControlY = 150f

    /**
     * y轴偏移量最大值
     */
    private val mMaxYOffset = 100f

    /**
     * 取值范围：[0, mMaxYOffset]
     */
    private var mYOffset = 0f

    /**
     * y轴方向的动画
     */
    private var mYAnimator: ValueAnimator? = null

    /**
     * View的背景是水平铺满的，所以只有一个起始点的y轴坐标
     */
    private var mCurStartY = 0f

    // 绿色波浪相关变量
    private var mGreenPath = Path()
    /**
     * At construction mWidth is still 0, so this starts at 100 and gets its real value in
     * onSizeChanged; it is the relative x of the green curve's single control point.
     */
    private var mGreenEndX = mWidth / 2 + 100
    private val mGreenPaint = Paint()

    // 蓝色波浪相关变量
    private var mBluePath = Path()
    /**
     * Half-wavelength of the blue wave: one trough plus one crest spans 2 * mBlueEndX.
     */
    private var mBlueEndX = mWidth / 2
    private val mBluePaint = Paint()

    // 紫色波浪相关变量
    private var mPurplePath = Path()
    private var mPurpleEndX = mWidth / 2
    private val mPurplePaint = Paint()

    // 黄色波浪相关变量
    private var mYellowPath = Path()
    /**
     * A third of the width, so one yellow trough-crest pair spans two thirds of the view.
     */
    private var mYellowEndX = mWidth / 3
    private val mYellowPaint = Paint()

    // 吸气、呼气时长
    private var mInhaleDuration = 0L
    /**
     * Both durations are in milliseconds, are copied into mBreathDuration by start() or
     * exchangeBreathingDirection(), and are zeroed by reset().
     */
    private var mExhaleDuration = 0L

    // 一次吸气、呼气时长
    private var mBreathDuration = 6000L

    // 当前呼吸方向
    private var mCurDirection = Direction.UP
    /**
     * Slot values are Direction.value (UP -1, DOWN 1), read and written by computeRepeatCount and
     * reset to UP by reset().
     */
    private var mTempDirectionArray = intArrayOf(Direction.UP.value, Direction.UP.value)

    // 呼吸训练view当前状态，默认空闲状态
    private var mCurState = ViewState.IDLE

    // 记录重复次数
    private var mBreathingRepeatCount = 0

    /**
     * Receives the inhale, exhale and repeat callbacks from the animator's end listener.
     */
    private var mListener: BreathingTrainingViewListener? = null

    /**
     * UP means mCurStartY is growing, so the level is rising (inhale), and DOWN means it is
     * falling; values of opposite sign cancel when summed in computeRepeatCount.
     */
    enum class Direction(val value: Int) {
        UP(-1),
        DOWN(1)
    }

    /**
     * Only RUNNING lets continueBreath start another half; start() and stop() switch between the
     * two states.
     */
    enum class ViewState {
        RUNNING,
        IDLE
    }

    constructor(context: Context) : this(context, null)

    /**
     * Paints are configured once here; the four paths are reset and rebuilt in every onDraw.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGreenPaint() // 初始化绿色画笔
        initBluePaint() // 初始化蓝色画笔
        initPurplePaint() // 初始化紫色画笔
        initYellowPaint() // 初始化黄色画笔
    }

    /**
     * Cancelling here with listeners removed stops the update listener from posting redraws for a
     * detached view and from firing end callbacks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * The wave widths follow the view width, e.g. width 1080 gives green 640, blue and purple 540,
     * yellow 360.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
        mGreenEndX = mWidth / 2 + 100
        mBlueEndX = mWidth / 2f
        mPurpleEndX = mWidth / 2f
        mYellowEndX = mWidth / 3f
    }

    /**
     * Layers are painted back to front, so yellow, the highest wave (3 * mYOffset above the base
     * level), sits behind and green, the lowest, covers the rest.
     */
    override fun onDraw(canvas: Canvas) {
        // 绘制贝塞尔波浪
        drawYellowBezier(canvas)
        drawPurpleBezier(canvas)
        drawBlueBezier(canvas)
        drawGreenBezier(canvas)
    }

    /**
     * 初始化绿色画笔
     */
    private fun initGreenPaint() {
        mGreenPaint.style = Paint.Style.FILL
        mGreenPaint.isAntiAlias = true
        mGreenPaint.color = Color.parseColor("#55FEBF")
        // Alpha is applied after the colour because setting the colour also replaces alpha; green
        // uses 180 of 255 and the other three layers 80.
        mGreenPaint.alpha = 180
    }

    /**
     * 初始化蓝色画笔
     */
    private fun initBluePaint() {
        mBluePaint.style = Paint.Style.FILL
        mBluePaint.isAntiAlias = true
        mBluePaint.color = Color.parseColor("#57EEFF")
        mBluePaint.alpha = 80
    }

    /**
     * 初始化紫色画笔
     */
    private fun initPurplePaint() {
        mPurplePaint.style = Paint.Style.FILL
        mPurplePaint.isAntiAlias = true
        mPurplePaint.color = Color.parseColor("#72ABFF")
        mPurplePaint.alpha = 80
    }

    /**
     * 初始化黄色画笔
     */
    private fun initYellowPaint() {
        mYellowPaint.style = Paint.Style.FILL
        mYellowPaint.isAntiAlias = true
        mYellowPaint.color = Color.parseColor("#F3FDB2")
        mYellowPaint.alpha = 80
    }

    /**
     * 绘制绿色波浪
     */
    private fun drawGreenBezier(canvas: Canvas) {
        // 动态修改控制点的y轴坐标，做出波动的立体效果
        val yOffsetTemp = if (mCurStartY < mControlY) mCurStartY else mControlY
        // The result is the smallest of mCurStartY, mControlY and the distance to the top. With
        // mHeight 600: level 50 gives 50, level 300 gives 150 and level 560 gives 40, so the bulge
        // flattens near both edges.
        val yOffset = if (mHeight - mCurStartY < mControlY) mHeight - mCurStartY else yOffsetTemp
        mGreenPath.reset()
        mGreenPath.moveTo(0f, mHeight - mCurStartY)
        // The coordinates are relative to the start point: a negative y lifts the control point,
        // and the end lands on the right edge at the same height, giving one off-centre hump
        // across the whole width.
        mGreenPath.rQuadTo(mGreenEndX, -yOffset, mWidth, 0f)
        // Dropping to the bottom corners before close() makes the fill cover everything below the
        // curve.
        mGreenPath.lineTo(mWidth, mHeight)
        mGreenPath.lineTo(0f, mHeight) // 添加一组封闭路径
        mGreenPath.close() // 内部会将起点和终点相连形成闭合曲线

        canvas.drawPath(mGreenPath, mGreenPaint) // 绘制贝塞尔曲线
    }

    /**
     * 绘制蓝色波浪
     */
    private fun drawBlueBezier(canvas: Canvas) {
        // The blue level sits mYOffset above green, so up to 100 px higher at the animation peak.
        val startY = mHeight - mCurStartY - mYOffset
        val endY = mHeight - (mCurStartY + mYOffset)
        val baseLineY = mHeight - mControlY
        // 动态修改控制点的y轴坐标，做出波动的立体效果
        var yOffset = mControlY
        // Control height tracks the distance from the nearer edge. With mHeight 600, level 0 and
        // offset 0, endY is 600 > 450, giving yOffset 0 (flat); level 200 and offset 33 give endY
        // 367 and keep 150; level 480 and offset 80 give endY 40, so yOffset becomes 40.
        if (endY > baseLineY) { // 当endY 低于baseLineY时，yControl 取mCurStartY + mYOffset值
            yOffset = mCurStartY + mYOffset
        } else if (endY <= baseLineY && endY >= yOffset) { // 当endY 位于两条基线之间时，yControl 保持mControlY
        } else { // 其他情况下，yControl 取 endY值
            yOffset = mHeight - (mCurStartY + mYOffset)
        }

        mBluePath.reset()
        // The path starts 2 * mBlueEndX to the left of the view, so the first trough-crest pair
        // begins off-screen.
        mBluePath.moveTo(-2 * mBlueEndX, startY)
        // 贝塞尔波峰个数
        val quadN = ((mWidth + abs(2 * mBlueEndX)) / (2 * mBlueEndX)).roundToInt()
        for (i in 0 until quadN) {
            // Each iteration adds a trough (positive y is downward) and then a crest, each
            // mBlueEndX wide and ending at the starting height.
            mBluePath.rQuadTo(mBlueEndX / 2f, yOffset, mBlueEndX, 0f)
            mBluePath.rQuadTo(mBlueEndX / 2f, -yOffset, mBlueEndX, 0f)
        }
        mBluePath.lineTo(mWidth, mHeight)
        mBluePath.lineTo(0f, mHeight) // 添加一组封闭路径
        mBluePath.close() // 内部会将起点和终点相连形成封闭曲线

        canvas.drawPath(mBluePath, mBluePaint) // 绘制贝塞尔曲线
    }

    /**
     * 绘制紫色波浪
     */
    private fun drawPurpleBezier(canvas: Canvas) {
        // The purple level sits 2 * mYOffset above green, up to 200 px at the peak.
        val startY = mHeight - mCurStartY - mYOffset * 2
        val endY = mHeight - (mCurStartY + mYOffset * 2)
        val baseLineY = mHeight - mControlY
        // 动态修改控制点的y轴坐标，做出波动的立体效果
        var yOffset = mControlY
        if (endY > baseLineY) { // 当endY 低于baseLineY时，yControl 取mCurStartY + mYOffset * 2值
            yOffset = mCurStartY + mYOffset * 2
        } else if (endY <= baseLineY && endY >= yOffset) { // 当endY 位于两条基线之间时，yControl 保持mControlY
        } else { // 其他情况下，yControl 取 endY值
            yOffset = mHeight - (mCurStartY + mYOffset * 2)
        }

        mPurplePath.reset()
        // Purple starts half a wavelength left of the view, which shifts its phase against the
        // blue layer.
        mPurplePath.moveTo(-mPurpleEndX, startY)
        // 贝塞尔波峰个数
        val quadN = ((mWidth + abs(mPurpleEndX)) / (2 * mPurpleEndX)).roundToInt()
        for (i in 0 until quadN) {
            mPurplePath.rQuadTo(mPurpleEndX / 2f, yOffset, mPurpleEndX, 0f)
            mPurplePath.rQuadTo(mPurpleEndX / 2f, -yOffset, mPurpleEndX, 0f)
        }
        mPurplePath.lineTo(mWidth, mHeight)
        mPurplePath.lineTo(0f, mHeight) // 添加一组封闭路径
        mPurplePath.close() // 内部会将起点和终点相连形成闭合曲线

        canvas.drawPath(mPurplePath, mPurplePaint) // 绘制贝塞尔曲线
    }

    /**
     * 绘制黄色波浪
     */
    private fun drawYellowBezier(canvas: Canvas) {
        // The yellow level sits 3 * mYOffset above green, up to 300 px at the peak.
        val startY = mHeight - mCurStartY - mYOffset * 3
        val endY = mHeight - (mCurStartY + mYOffset * 3)
        val baseLineY = mHeight - mControlY
        // 动态修改控制点的y轴坐标，做出波动的立体效果
        var yOffset = mControlY
        if (endY > baseLineY) { // 当endY 低于baseLineY时，yControl 取mCurStartY + mYOffset * 3值
            yOffset = mCurStartY + mYOffset * 3
        } else if (endY <= baseLineY && endY >= yOffset) { // 当endY 位于两条基线之间时，yControl 保持mControlY
        } else { // 其他情况下，yControl 取 endY值
            yOffset = mHeight - (mCurStartY + mYOffset * 3)
        }

        mYellowPath.reset()
        mYellowPath.moveTo(0f, startY)
        // 贝塞尔波峰个数
        val quadN = (mWidth / (2 * mYellowEndX)).roundToInt()
        for (i in 0 until quadN) {
            mYellowPath.rQuadTo(mYellowEndX / 2f, yOffset, mYellowEndX, 0f)
            mYellowPath.rQuadTo(mYellowEndX / 2f, -yOffset, mYellowEndX, 0f)
        }
        mYellowPath.lineTo(mWidth, mHeight)
        mYellowPath.lineTo(0f, mHeight) // 添加一组封闭路径
        mYellowPath.close() // 内部会将起点和终点相连形成闭合曲线

        canvas.drawPath(mYellowPath, mYellowPaint) // 绘制贝塞尔曲线
    }

    /**
     * 开始动画
     */
    private fun startAnimation() {
        // Removing listeners before cancel() keeps the replaced run from firing its end callback.
        mYAnimator?.removeAllListeners()
        mYAnimator?.cancel()
        // 起始值、结束值、当前值取值范围：[0f, 1f]
        mYAnimator = (if (mCurDirection == Direction.UP) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            // 呼气时为了做出从水位高到低的效果，所以起始值、结束值、当前值，要前后对调
            ValueAnimator.ofFloat(1f, 0f)
        }).apply {
            // mBreathDuration is the inhale or exhale length chosen by start() or
            // exchangeBreathingDirection(); if it is 0, the run completes with no visible
            // movement.
            duration = mBreathDuration
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                // At value 0.5 with mHeight 600, mYOffset becomes 50 and mCurStartY becomes 300.
                mYOffset = mMaxYOffset * (it.animatedValue as Float)
                val oldStartY = mCurStartY
                // View的背景是水平铺满的，所以只有一个起始点的y轴坐标
                mCurStartY = mHeight * (it.animatedValue as Float)
                // Direction comes from the frame-to-frame change in level, not from the requested
                // direction.
                computeCurrentDirection(oldStartY, mCurStartY)

                // postInvalidate() schedules onDraw, which rebuilds all four paths from the new
                // values.
                postInvalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // mCurDirection is the direction of the run that just ended, so each finished
                    // exhale counts as one full breath before onExhale fires.
                    if (mCurDirection == Direction.DOWN) {
                        mBreathingRepeatCount++
                        mListener?.onRepeat(mBreathingRepeatCount)
                        mListener?.onExhale()
                    } else {
                        mListener?.onInhale()
                    }
                }
            })
            start()
        }
    }

    /**
     * 停止动画，恢复成初始状态
     */
    private fun stopAnimation() {
        // 为了避免remove动画的时候，同时执行了动画结束事件，故先remove动画监听，再执行cancel
        mYAnimator?.removeAllListeners()
        // Dropping the animator means a later startAnimation always builds a fresh one.
        mYAnimator?.cancel()
        mYAnimator = null

        reset()

        // Redrawing with the zeroed level shows every wave flat at the bottom.
        invalidate()
    }

    /**
     * 暂停动画
     */
    private fun pauseAnimation() {
        // Pause and resume keep the animator's current fraction, so the level continues from where
        // it stopped.
        mYAnimator?.pause()
    }

    /**
     * 暂停之后恢复动画
     */
    private fun resumeAnimation() {
        mYAnimator?.resume()
    }

    /**
     * 初始化部分参数
     */
    private fun reset() {
        // Durations are zeroed as well, so the setters must be called again before the next
        // start().
        mYOffset = 0f
        mCurStartY = 0f
        mBreathingRepeatCount = 0
        mInhaleDuration = 0L
        mExhaleDuration = 0L
        mBreathDuration = 0L
        mCurDirection = Direction.UP
        // mapIndexed is used only for its side effect of writing UP into both slots.
        mTempDirectionArray.mapIndexed { index, _ -> // 当前波峰波谷的方向
            mTempDirectionArray[index] = Direction.UP.value
        }
    }

    /**
     * 计算呼吸重复次数，并通知吸气、呼气
     */
    private fun computeRepeatCount() {
        // Slot 0 becomes DOWN (1), so the sum is 0 only when slot 1 holds UP (-1); in that case
        // the count rises and onRepeat fires before onExhale.
        if (mCurDirection == Direction.DOWN) { // 当前为呼气方向
            mTempDirectionArray[0] = Direction.DOWN.value
            if (mTempDirectionArray[0] + mTempDirectionArray[1] == 0) {
                // 上次的方向为UP，本次的方向为DOWN，说明从波峰动画转为了波谷动画
                mBreathingRepeatCount++
                mListener?.onRepeat(mBreathingRepeatCount)
            }
            mListener?.onExhale()
        } else {
            mTempDirectionArray[1] = Direction.UP.value
            mListener?.onInhale()
        }
    }

    /**
     * 计算当前的方向，即吸气和呼气
     */
    private fun computeCurrentDirection(oldValue: Float, newValue: Float) {
        // For example, moving from 300 to 310 gives +10 (UP), and from 300 to 290 gives -10
        // (DOWN).
        val deltaY = newValue - oldValue

        // An unchanged level, as on a first frame at the same position or when the height is 0,
        // keeps the previous direction.
        mCurDirection = when {
            deltaY > 0F -> Direction.UP
            deltaY < 0F -> Direction.DOWN
            else -> mCurDirection
        }
    }

    /**
     * 切换吸气和呼气方向
     */
    private fun exchangeBreathingDirection() {
        // The duration is chosen for the half that comes next: after an inhale (UP) the exhale
        // length applies, and the reverse.
        if (mCurDirection == Direction.UP) {
            mBreathDuration = mExhaleDuration
            mCurDirection = Direction.DOWN
        } else {
            mBreathDuration = mInhaleDuration
            mCurDirection = Direction.UP
        }
    }

    /**
     * Runs the inhale half in mCurDirection, which is UP after construction or stop(); set the
     * inhale duration first.
     */
    fun start() {
        mBreathDuration = mInhaleDuration
        mCurState = ViewState.RUNNING
        startAnimation()
    }

    /**
     * Resets the repeat count and both durations through stopAnimation().
     */
    fun stop() {
        mCurState = ViewState.IDLE
        stopAnimation()
    }

    /**
     * Calls made after stop() are ignored because the state is IDLE.
     */
    fun continueBreath() {
        if (mCurState == ViewState.RUNNING) {
            // 切换方向
            exchangeBreathingDirection()
            // 启动动画
            startAnimation()
        }
    }

    /**
     * Takes effect the next time start() or continueBreath() picks a duration.
     */
    fun setInhaleDuration(duration: Long) {
        mInhaleDuration = duration
    }

    fun setExhaleDuration(duration: Long) {
        mExhaleDuration = duration
    }

    fun setBreathingTrainingViewListener(listener: BreathingTrainingViewListener) {
        mListener = listener
    }

    /**
     * Only onRepeat must be implemented; onExhale and onInhale default to doing nothing.
     */
    interface BreathingTrainingViewListener {

        /**
         * repeatCount counts completed exhales since the last start after stop(), beginning at 1.
         */
        fun onRepeat(repeatCount: Int)

        fun onExhale() {}

        fun onInhale() {}

    }
}
