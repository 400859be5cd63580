/*
 * Draws a scrolling bar waveform of recording amplitude. startRecord posts mRunnable, which pushes
 * the latest AudioRecordManager amplitude onto the front of mItemList, drops the last entry and
 * invalidates; onDraw draws the list and reposts the runnable while mIsStart holds, giving one
 * sample per 50 ms plus draw time. onMeasure sizes the list and the gradient, and stopRecord
 * refills it with zeros, which are drawn as dots.
 */
package com.torvavia.soundcollection.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.utils.audio.AudioRecordManager

/**
 *
 * 录制声音的波形图
 */
class VoiceInputWaveView : View {

     constructor(context: Context) : this(context,null)
     /**
      * Property initializers run before this body, so the attribute values overwrite the defaults
      * declared below.
      */
     constructor(context: Context?, attrs: AttributeSet?): super(context,attrs) {
         context?.let {
             val array = it.obtainStyledAttributes(attrs, R.styleable.VoiceInputWaveView)
             // styleable indices: 3 item width, 2 start color, 1 middle color, 0 end color
             mItemWidth = array.getDimensionPixelSize(3, DEFAULT_ITEM_WIDTH)
             mStartColor = array.getColor(2, mStartColor)
             mMiddleColor = array.getColor(1, mMiddleColor)
             mEndColor = array.getColor(0, mEndColor)
             array.recycle()
         }
     }


    private val DEFUALT_MIN_HEIGHT = dp2px(200F)
    private val DEFAULT_ITEM_WIDTH = dp2px(2F)

    private val UPDATE_INTERVAL = 50L

    private var mItemWidth: Int = DEFAULT_ITEM_WIDTH

    private val mRadius: Float
        get() = mItemWidth / 2f

    private var mStartColor = Color.parseColor("#53ECFF")
    private var mMiddleColor = Color.parseColor("#D68DFF")
    private var mEndColor = Color.parseColor("#FFDB7A")

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mItemList = mutableListOf<Float>()
    private val mPath = Path()

    private var mIsStart = false

    private fun initPaint() {
        val colors = intArrayOf(mStartColor, mMiddleColor, mEndColor)
        val positions = floatArrayOf(0.3f, 0.6f, 0.9f)
        // Across the width the shader holds the start color up to 30%, reaches the middle color at
        // 60%, and holds the end color from 90% to the right edge.
        val shader = LinearGradient(0f, measuredHeight / 2f, measuredWidth.toFloat(), measuredHeight / 2f, colors, positions, Shader.TileMode.CLAMP)
        mPaint.style = Paint.Style.FILL
        mPaint.shader = shader
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
        initPaint();

        // Each remeasure refills the list with zeros for the new width, discarding any bars
        // already drawn.
        resetItemList()
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        // Takes the offered size even when the spec is UNSPECIFIED.
        return View.MeasureSpec.getSize(widthMeasureSpec)
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        // Under AT_MOST the height is the smaller of 200dp plus padding and the offered size;
        // under UNSPECIFIED it is 200dp plus padding.
        return View.resolveSize(DEFUALT_MIN_HEIGHT + paddingTop + paddingBottom, heightMeasureSpec)
    }


    private val mRunnable = Runnable {
        if (mIsStart) {
            // shift the newest amplitude in at the front and drop the oldest one
            var maxAmplitude = AudioRecordManager.instance.getMaxAmplitude()
            mItemList.add(0, maxAmplitude)
            mItemList.removeLast()
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save();
        canvas.translate(0f, measuredHeight / 2f)

        mPath.reset()
        // Each bar is one item width wide and followed by a gap of two item widths; an item width
        // of 4 px puts the centers at 2, 14, 26 and so on.
        mItemList.forEachIndexed { index, f ->
            var centerX = mItemWidth / 2f + index * 3 * mItemWidth

            mPath.moveTo(centerX, 0f)
            if (f == 0f) {
                mPath.addCircle(centerX, 0f, mRadius, Path.Direction.CCW)
            } else {
                // The rounded caps add one item width to the bar, so f = 1 spans the full height;
                // a height of 400, an item width of 4 and f = 0.5 give a rectHeight of 198 and a
                // bar from -101 to 101.
                val rectHeight = (measuredHeight - 2 * mRadius) * f
                mPath.addRoundRect(
                    centerX - mItemWidth / 2f,
                    -rectHeight / 2f - mRadius,
                    centerX + mItemWidth / 2f,
                    rectHeight / 2f + mRadius,
                    mRadius,
                    mRadius, Path.Direction.CCW
                )
            }
        }

        canvas.drawPath(mPath, mPaint)

        canvas.restore()
        // Chains the next sample after this frame; the chain stops once mIsStart is false.
        if (mIsStart) postDelayed(mRunnable, UPDATE_INTERVAL)
    }


    private fun resetItemList() {
        mItemList.clear()
        for (i in 0 until computeItemCount()) {
            mItemList.add(0f)
        }
    }


    private fun computeItemCount(): Int {
        // A width of 1080 and an item width of 4 give 1080 / 12 + 1 = 91 bars, the last one
        // centered at 1082, past the right edge.
        return measuredWidth / (mItemWidth * 3) + 1
    }


    private fun dp2px(dpVal: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal,
            resources.displayMetrics
        ).toInt()
    }

    fun startRecord() {
        // This guard keeps a second call from starting a second post chain.
        if (!mIsStart) {
            mIsStart = true
            post(mRunnable)
        }
    }

    fun stopRecord() {
        // mIsStart is cleared before the redraw, so the frame shows dots and does not repost the
        // runnable.
        resetItemList()
        mIsStart = false
        postInvalidate()
    }

}
