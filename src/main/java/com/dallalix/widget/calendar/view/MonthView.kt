/*
 * Draws one month of a calendar as a grid of day cells and turns taps on those cells into Date
 * callbacks. setMonthItem must run before the view is measured or drawn, because onMeasure, onDraw
 * and touch handling all read the month data through non-null assertions. onMeasure fixes the row
 * height, and onDraw paints the optional year-month title bar and then walks every day of the
 * month. For each day it builds a bit-flag state from today, the selectable range and the
 * selection, and that state picks the colours and marks. getDayFromLocation reverses the same grid
 * layout and reads mLastWeekDay, left behind by the last drawDays pass, to reject taps past the
 * month's last day.
 */
package com.dallalix.widget.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.dallalix.util.DatetimeUtil
import com.dallalix.widget.R
import com.dallalix.widget.calendar.CalendarPickerOptions
import com.dallalix.widget.calendar.data.CalendarUtils
import com.dallalix.widget.calendar.data.MonthItemData
import com.dallalix.widget.util.Utils

import java.util.Date

/**
 * MonthView  月份日历
 */
class MonthView : View {
    protected lateinit var mDayBgPaint: Paint
    protected lateinit var mLinePaint: Paint
    protected lateinit var mMonthTitleTextPaint: Paint
    protected lateinit var mMonthTitleBgPaint: Paint
    protected lateinit var mDayTextPaint: Paint
    protected lateinit var mDayMarkTextPaint: Paint
    protected lateinit var mPointPaint: Paint
    /**
     * Month to render; set only by setMonthItem.
     */
    private var nMonthItemData: MonthItemData? = null
    protected var mRowHeight = 0f
    private var mWidth = 0
    private var mOnClickDateListener: OnClickDateListener? = null
    /**
     * Integer form of the month's first day; day i of the month is handled as mFirstDayInt + i -
     * 1, both when drawing and when mapping a tap.
     */
    private var mFirstDayInt = 0
    private var mTodayInt = 0
    private var mStartMarkStr: String? = null
    private var mEndMarkStr: String? = null
    /**
     * In horizontal mode the view is sized to this many default rows, however many weeks the month
     * has.
     */
    val STANDARD_WEEKNUM = 5 //每个月显示最理想周数
    private var mTextNormalColor = 0
    private var mTextDisableColor = 0
    private var mHighlightColor = 0
    private var mHighlightLightColor = 0
    private var mMonthTitleBarHeight = 54
    private var mMonthTitleBarTextSize = 0
    private var mMonthTitleBarBgColor = 0 // 标题背景色
    private var mDividerLineColor = 0 // 分割线颜色
    private var mDayTextSelectedColor = 0
    private var mDaySpaceBgColor = 0
    private var mDayBgColor = 0
    /**
     * In horizontal mode onMeasure sets this to 0, so from then on no divider gaps are drawn or
     * counted.
     */
    private var mLineHight = 2
    protected var mDefaultRowHeight = 70
    private var mDayTextSize = 0
    private var mDayTodayMarkTextSize = 0
    private var mDayStartMarkTextSize = 0
    private var mMarkPointRadius = 0f
    private var mTodayMarkStr: String? = null
    private var mDayRect = RectF()
    private var mIsHorizon = false
    private var showMothYearString = true
    /**
     * Bit flags from the companion constants, rebuilt for each day inside drawDays and read by
     * drawMark.
     */
    var mDayState = DAY_STATE_INIT
    var mTempRect = Rect() // 用于文本尺寸测量
    /**
     * Column value of the most recently drawn day: 1 to 6 for the first six columns and 0 for the
     * seventh. After drawDays ends it holds the month's last day, which getDayFromLocation uses to
     * reject empty trailing cells.
     */
    var mLastWeekDay = 0

    //在月份控件渲染的时候给只给定一次颜色，用这个变量记住
    private var mCustomUiOption: CalendarPickerOptions.UiOptions? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Stores the custom options before init so that initStyle can override the two highlight
     * colours; the other constructors leave them null and use only resource colours.
     */
    constructor(context: Context, customUiOption: CalendarPickerOptions.UiOptions) : super(context) {
        mCustomUiOption = customUiOption
        init(context, null)
    }

    /**
     * Style must be read before the paints are created, because initPain copies the colours and
     * sizes into the paints once.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        initStyle(context, attrs)
        initPain()
        setBackgroundColor(mDaySpaceBgColor)
    }

    /**
     * 初始化style
     * @param context
     * @param attrs
     */
    private fun initStyle(context: Context, attrs: AttributeSet?) {
        mTextNormalColor = ContextCompat.getColor(context, R.color.lib_calendar_text_normal)
        mTextDisableColor = ContextCompat.getColor(context, R.color.lib_calendar_text_disable)
        mHighlightColor = ContextCompat.getColor(context, R.color.lib_calendar_highlight_primary)
        mMonthTitleBarBgColor = ContextCompat.getColor(context, R.color.lib_calendar_month_titleBg)
        mDayTextSelectedColor = ContextCompat.getColor(context, R.color.lib_calendar_day_text_selected)
        mDaySpaceBgColor = ContextCompat.getColor(context, R.color.lib_calendar_day_space_bg)
        mDayBgColor = ContextCompat.getColor(context, R.color.lib_calendar_day_bg_n)
        mHighlightLightColor = ContextCompat.getColor(context, R.color.lib_calendar_highlight_light)
        mDividerLineColor = ContextCompat.getColor(context, R.color.lib_calendar_divider_line)
        mMonthTitleBarHeight = context.resources.getDimensionPixelSize(R.dimen.lib_calendar_month_titlebar_height)
        mMonthTitleBarTextSize = context.resources.getDimensionPixelSize(R.dimen.lib_calendar_month_title_text_size)
        mDefaultRowHeight = context.resources.getDimensionPixelSize(R.dimen.lib_calendar_day_height)
        mDayTextSize = context.resources.getDimensionPixelSize(R.dimen.lib_calendar_day_text_size)
        mDayTodayMarkTextSize = context.resources.getDimensionPixelSize(R.dimen.lib_calendar_day_today_mark)
        mDayStartMarkTextSize = context.resources.getDimensionPixelSize(R.dimen.lib_calendar_day_start_mark)
        mLineHight = context.resources.getDimensionPixelSize(R.dimen.lib_calendar_divider_line_height)
        mMarkPointRadius = context.resources.getDimension(R.dimen.lib_calendar_markpoint_radius)
        // 颜色自定义
        if (mCustomUiOption != null) {
            // Only non-null custom colours replace the resource values. The point paint and the
            // weekend text later use mHighlightColor, so the override reaches them too.
            mHighlightColor = if (mCustomUiOption!!.highLightPrimaryColor != null) mCustomUiOption!!.highLightPrimaryColor!! else mHighlightColor
            mHighlightLightColor = if (mCustomUiOption!!.highLightLightColor != null) mCustomUiOption!!.highLightLightColor!! else mHighlightLightColor
        }
        mTodayMarkStr = resources.getString(R.string.lib_calendar_today)
        mStartMarkStr = resources.getString(R.string.lib_calendar_start)
        mEndMarkStr = resources.getString(R.string.lib_calendar_end)
    }

    /**
     * 初始化paint
     */
    private fun initPain() {
        mMonthTitleTextPaint = Paint()
        mMonthTitleTextPaint.isAntiAlias = true
        mMonthTitleTextPaint.textSize = mMonthTitleBarTextSize.toFloat()
        mMonthTitleTextPaint.color = mTextNormalColor
        mMonthTitleTextPaint.textAlign = Paint.Align.CENTER
        mMonthTitleTextPaint.style = Paint.Style.FILL
        mMonthTitleBgPaint = Paint()
        mMonthTitleBgPaint.color = mMonthTitleBarBgColor
        mLinePaint = Paint()
        mLinePaint.color = mDividerLineColor
        mPointPaint = Paint()
        mPointPaint.color = mHighlightColor
        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL_AND_STROKE
        mDayBgPaint = Paint()
        mDayBgPaint.color = mDayBgColor
        mDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDayTextPaint.isAntiAlias = true
        mDayTextPaint.color = mTextNormalColor
        mDayTextPaint.textSize = mDayTextSize.toFloat()
        mDayTextPaint.isFakeBoldText = true
        mDayTextPaint.textAlign = Paint.Align.CENTER
        mDayTextPaint.style = Paint.Style.FILL
        mDayMarkTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDayMarkTextPaint.textAlign = Paint.Align.CENTER
        mDayMarkTextPaint.style = Paint.Style.FILL
    }

    /**
     * mDayMarkTextPaint is shared by all marks, so each mark reconfigures it before drawing: bold
     * text in the highlight colour for today, and the start/end size in the selected-text colour
     * for range ends.
     */
    private fun setTodayMarkPaint() {
        mDayMarkTextPaint.isFakeBoldText = true
        mDayMarkTextPaint.textSize = mDayTodayMarkTextSize.toFloat()
        mDayMarkTextPaint.color = mHighlightColor
    }

    private fun setStartDateMarkPaint() {
        mDayMarkTextPaint.isFakeBoldText = false
        mDayMarkTextPaint.textSize = mDayStartMarkTextSize.toFloat()
        mDayMarkTextPaint.color = mDayTextSelectedColor
    }

    /**
     * Must run before measure and draw. Today is read here once, so the marked day only changes
     * when this is called again.
     */
    fun setMonthItem(monthItemData: MonthItemData) {
        nMonthItemData = monthItemData
        mFirstDayInt = CalendarUtils.formatDateToInt(monthItemData.firstDayDate)
        mTodayInt = CalendarUtils.getToday()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Horizontal: the height is STANDARD_WEEKNUM default rows, shrunk to an exact parent
        // height when that is smaller, then shared evenly across the month's weeks. For example,
        // 70 px rows give 350, and a 6-week month gets rows of about 58.3 px.
        if (mIsHorizon) {
            mLineHight = 0

            var heightSize: Int = STANDARD_WEEKNUM * mDefaultRowHeight
            if (heightMode == MeasureSpec.EXACTLY) {
                val height = MeasureSpec.getSize(heightMeasureSpec)
                if (height <= heightSize) {
                    heightSize = height
                }
            }
            mRowHeight = heightSize.toFloat() / nMonthItemData!!.weekNums
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSize)

        } else {
            // Vertical: each week takes one default row plus a divider, placed under the title bar
            // and its divider. With 70 px rows, 2 px lines, a 54 px title and 5 weeks, the height
            // is 72 * 5 + 54 + 2 = 416.
            mRowHeight = mDefaultRowHeight.toFloat()
            val widthSize = MeasureSpec.getSize(widthMeasureSpec).toFloat().toInt()
            val height  = mRowHeight.toInt() + mLineHight
            setMeasuredDimension(widthSize, height * nMonthItemData!!.weekNums + mMonthTitleBarHeight + mLineHight)
        }

    }

    /**
     * Width is cached here for drawing and for turning a tap's x into a column; it stays 0 until
     * the first layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showMothYearString) {
            //画 年和月
            drawYearMonthText(canvas)
        }
        drawDays(canvas)
    }

    /**
     * 设置控件是否为水平方向，水平方向时年月标题将不会被画出来
     */
    fun setIsHorizon(isHorizon: Boolean) {
        // Should be called before the first measure, since onMeasure reads mIsHorizon and the
        // title height. It zeroes the title height whichever value is passed.
        mIsHorizon = isHorizon
        showMothYearString = !isHorizon
        mMonthTitleBarHeight = 0
    }

    /**
     * Fills the title bar, centres the month label on the bar's vertical middle, then draws the
     * divider directly beneath it.
     */
    private fun drawYearMonthText(canvas: Canvas) {
        canvas.drawRect(0f, 0f, mWidth.toFloat(), mMonthTitleBarHeight.toFloat(), mMonthTitleBgPaint)
        canvas.drawText(nMonthItemData!!.yearMonthString, mWidth.toFloat() / 2, Utils.getTextBaseY(mMonthTitleBarHeight / 2f, mMonthTitleTextPaint), mMonthTitleTextPaint)
        canvas.drawRect(0f, mMonthTitleBarHeight.toFloat(), mWidth.toFloat(), (mMonthTitleBarHeight + mLineHight).toFloat(), mLinePaint)
    }

    /**
     * draw days state.
     *
     * @param canvas
     */
    private fun drawDays(canvas: Canvas) {
        // Cells are laid out left to right, starting at the first day's column. Each cell is a
        // seventh of the width wide and mRowHeight tall, with a divider underneath.
        var startX = 0f
        // The vertical offset skips the title bar and its divider only when the title is shown.
        var startY = if (showMothYearString) (mMonthTitleBarHeight + mLineHight).toFloat() else 0f
        val headSpaceWidth: Float = mWidth.toFloat() / 7
        startX = drawHeadSpaceRect(canvas, startY, headSpaceWidth)
        mDayBgPaint.color = mDayBgColor
        val dayNumber = nMonthItemData!!.dayNum
        var i = 1
        mLastWeekDay = 0
        while (i <= dayNumber) {
            // With firstWeekday 3, day 1 gets 3 and sits in the third column. Day 5 gets 7 % 7 =
            // 0, the seventh column, so the row wraps after it.
            mLastWeekDay = (nMonthItemData!!.firstWeekday + i - 1) % 7
            mDayRect[startX, startY, startX + headSpaceWidth] = startY + mRowHeight
            // Colours are reset for every day because the previous day may have switched them to
            // selected or in-range colours.
            mDayTextPaint.color = mTextNormalColor
            mDayBgPaint.color = mDayBgColor
            mLinePaint.color = mDividerLineColor

            //绘制日期背景底色和文字颜色, 分割线颜色 -start ----------------------------------
            // 设置天的状态**********
            mDayState = DAY_STATE_INIT
            //周末文字加亮
            if (mLastWeekDay == 1 || mLastWeekDay == 0) {
                // Values 1 and 0 are the first and seventh columns, which get the highlight
                // colour.
                mDayTextPaint.color = mHighlightColor
            }
            val dayInt = mFirstDayInt + i - 1
            if (dayInt == mTodayInt) {
                mDayState = mDayState or DAY_STATE_TODAY
            }

            // A day is disabled when it lies outside selectableStartDateInt..selectableEndDateInt;
            // both ends are inclusive.
            if (dayInt <= nMonthItemData!!.selectableEndDateInt) {
                if (dayInt < nMonthItemData!!.selectableStartDateInt) {
                    mDayState = mDayState or DAY_STATE_DISABLE
                }
            } else {
                mDayState = mDayState or DAY_STATE_DISABLE
            }

            // 单选模式
            if (nMonthItemData!!.pickMode == 1) {
                if (nMonthItemData!!.singleDate != null) {
                    if (nMonthItemData!!.singleDateInt == dayInt) {
                        mDayTextPaint.color = mDayTextSelectedColor
                        mDayBgPaint.color = mHighlightColor
                        mDayState = mDayState or DAY_STATE_SINGLE_SELECT
                    }
                }
            } else {
                if (nMonthItemData!!.startDateForRange != null) {
                    if (nMonthItemData!!.startDateIntForRange == dayInt) {
                        //选中的开始日期背景颜色
                        mDayTextPaint.color = mDayTextSelectedColor
                        mDayBgPaint.color = mHighlightColor
                        // Range start and end assign the state outright instead of OR-ing it, so
                        // today and disabled flags on those days are dropped. drawMark then tests
                        // for equality to draw the start or end label.
                        mDayState = DAY_STATE_RANGE_START
                    } else if (nMonthItemData!!.endDateForRange != null && nMonthItemData!!.endDateIntForRange == dayInt) {
                        //选中的结束日期背景颜色
                        mDayTextPaint.color = mDayTextSelectedColor
                        mDayBgPaint.color = mHighlightColor
                        mDayState = DAY_STATE_RANGE_END
                    } else if (nMonthItemData!!.endDateForRange != null && nMonthItemData!!.startDateIntForRange < dayInt && nMonthItemData!!.endDateIntForRange > dayInt) {
                        //中间选中的背景颜色
                        mDayBgPaint.color = mHighlightLightColor
                        mDayTextPaint.color = mTextNormalColor
                        // Days strictly between start and end get their divider in the same light
                        // colour as their background, so the range reads as one band.
                        mLinePaint.color = mHighlightLightColor
                    }
                }

                // Outside pickMode 1, a single date still shows as selected while no range start
                // is set.
                if (nMonthItemData!!.startDateForRange == null && nMonthItemData!!.singleDate != null) {
                    if (nMonthItemData!!.singleDateInt == dayInt) {
                        mDayTextPaint.color = mDayTextSelectedColor
                        mDayBgPaint.color = mHighlightColor
                        mDayState = mDayState or DAY_STATE_SINGLE_SELECT
                    }
                }

            }
            //不可被选的日期在set过以上状态之后被设置
            if ((mDayState and DAY_STATE_DISABLE) == DAY_STATE_DISABLE) {
                // Applied last, so the disabled text colour overrides weekend and selection
                // colours, while the background keeps any selection colour.
                mDayTextPaint.color = mTextDisableColor
            }
            //----------------------------------------------------end ---------------------------
            canvas.drawRect(mDayRect, mDayBgPaint)
            //画“今天”和“开始”或“结束”的标志 ---------------------------------------
            canvas.drawText(i.toString(), mDayRect.centerX(), Utils.getTextBaseY(mDayRect.centerY(), mDayTextPaint), mDayTextPaint)
            // The day number's text bounds place the marks. The label sits a quarter of the free
            // height below the row top, and the point sits the same distance above the row bottom.
            // With a 70 px row and 30 px text, both are 10 px from their edges.
            mDayTextPaint.getTextBounds(i.toString(), 0, i.toString().length, mTempRect)
            val markRectCenterY = startY + (mRowHeight - mTempRect.height()) / 4
            drawMark(markRectCenterY, canvas)
            //=== 画标记点====
            val bean = CalendarUtils.getMarkPointData(nMonthItemData!!.markDatesColorMap, dayInt)
            if (bean.isMark) {
                if (bean.color != null) {
                    mPointPaint.color = bean.color!!
                } else {
                    mPointPaint.color = mHighlightColor
                }
                // When the point colour matches the cell background, as on a marked selected day
                // drawn in the highlight colour, white keeps the point visible.
                if (mDayBgPaint.color == mPointPaint.color) {
                    mPointPaint.color = Color.WHITE
                }
                val pointRectCenterY = startY + mRowHeight - (mRowHeight - mTempRect.height()) / 4
                drawMarkPoint(pointRectCenterY, canvas)
            }
            //----end---------------------------------

            //画分割线
            canvas.drawRect(startX, startY + mRowHeight, startX + headSpaceWidth, startY + mRowHeight + mLineHight, mLinePaint)
            //换新行
            if (mLastWeekDay == 0) {
                // After the seventh column, the next day starts a new row at x 0, one row plus one
                // divider lower.
                startY += mRowHeight + mLineHight
                startX = 0f
            } else {
                startX += headSpaceWidth
            }
            i++
        }
    }

    /**
     * 画mark point点
     * @param pointRectCenterY
     * @param canvas
     */
    private fun drawMarkPoint(pointRectCenterY: Float, canvas: Canvas) {
        // Centred horizontally in the current mDayRect, so it must be called while that cell is
        // the current one.
        val pointRectCenterX = mDayRect.centerX()
        canvas.drawCircle(pointRectCenterX, pointRectCenterY, mMarkPointRadius, mPointPaint)
    }

    private fun drawMark(markRectCenterY: Float, canvas: Canvas) {
        // The today label never appears together with start or end, since those states replace the
        // whole flag set.
        if ((mDayState and DAY_STATE_TODAY) == DAY_STATE_TODAY) {
            setTodayMarkPaint()
            canvas.drawText(mTodayMarkStr!!, mDayRect.centerX(), Utils.getTextBaseY(markRectCenterY, mDayMarkTextPaint), mDayMarkTextPaint)
        }
        if (mDayState == DAY_STATE_RANGE_START) {
            setStartDateMarkPaint()
            canvas.drawText(mStartMarkStr!!, mDayRect.centerX(), Utils.getTextBaseY(markRectCenterY, mDayMarkTextPaint), mDayMarkTextPaint)
        }

        if (mDayState == DAY_STATE_RANGE_END) {
            setStartDateMarkPaint()
            canvas.drawText(mEndMarkStr!!, mDayRect.centerX(), Utils.getTextBaseY(markRectCenterY, mDayMarkTextPaint), mDayMarkTextPaint)
        }
    }

    /**
     * 绘制头部空格区域
     * @param canvas
     * @param startY
     * @param headSpaceWidth
     * @return
     */
    private fun drawHeadSpaceRect(canvas: Canvas, startY: Float, headSpaceWidth: Float): Float {
        // Draws only the divider under the empty leading cells of the first row and returns day
        // 1's x. With firstWeekday 1 the result is 0 and the divider has zero width.
        val startX = headSpaceWidth * (nMonthItemData!!.firstWeekday - 1)
        canvas.drawRect(0f, startY + mRowHeight, startX, startY + mRowHeight + mLineHight, mLinePaint)
        return startX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val date = getDayFromLocation(event.x, event.y)
            if (date != null) {
                onDayClick(date)
            }
        }
        // Returning true for every event keeps the view receiving the gesture, so ACTION_UP
        // reaches it.
        return true
    }

    private fun onDayClick(clickDate: Date) {
        if (mOnClickDateListener != null) {
            mOnClickDateListener!!.onClickDate(clickDate)
        }
    }

    /**
     * Reverses drawDays' layout. Returns null for the title bar, for empty leading or trailing
     * cells, and for days outside the selectable range.
     */
    private fun getDayFromLocation(x: Float, y: Float): Date? {
        var dayOffset = 0
        if (y < mMonthTitleBarHeight + mLineHight) {
            return null
        }
        // Row and column come from the cell pitch; x * 7 / mWidth picks one of seven equal
        // columns.
        val row = ((y - (mMonthTitleBarHeight + mLineHight)) / (mRowHeight + mLineHight)).toInt()
        val column = (x * 7 / mWidth).toInt()
        if (row == 0 && column + 1 < nMonthItemData!!.firstWeekday) {
            return null
        }
        // A nonzero mLastWeekDay means the last row ends before the seventh column, so any column
        // past it is empty.
        if (row == nMonthItemData!!.weekNums - 1 && mLastWeekDay > 0 && (column + 1 > mLastWeekDay)) {
            return null
        }
        if (row == 0) {
            dayOffset = column + 1 - nMonthItemData!!.firstWeekday
        } else {
            // Rows after the first add the 8 - firstWeekday days of the first row, then whole
            // weeks. With firstWeekday 3, row 1 column 0 gives 0 + 4 + 0 + 1 = 5, which is day 6.
            dayOffset = (row - 1) * 7 + (7 - nMonthItemData!!.firstWeekday) + column + 1
        }
        val date = mFirstDayInt + dayOffset
        if (date <= nMonthItemData!!.selectableEndDateInt && date >= nMonthItemData!!.selectableStartDateInt) {
            // The returned Date is built from firstDayDate plus the offset, while the range check
            // above uses the integer sum mFirstDayInt + dayOffset.
            return DatetimeUtil.nextDay(nMonthItemData!!.firstDayDate, dayOffset)
        }
        return null
    }

    /**
     * 设置天物理点击事件
     */
    fun setOnClickDateListener(onClickDateListener: OnClickDateListener?) {
        // Passing null stops clicks from being reported; taps are still consumed by onTouchEvent.
        mOnClickDateListener = onClickDateListener
    }

    /**
     * 日期可被点击监听器
     */
    interface OnClickDateListener {
        /**
         * Receives only days that passed getDayFromLocation's checks.
         */
        fun onClickDate(clickDate: Date)
    }

    /**
     * TODAY, DISABLE and SINGLE_SELECT are combined with OR. RANGE_START and RANGE_END replace the
     * whole state and are tested by equality.
     */
    companion object {

        //######  公开变量
        //day state
        const val DAY_STATE_INIT = 0x00
        const val DAY_STATE_TODAY = 0x01
        const val DAY_STATE_DISABLE = 0x02
        const val DAY_STATE_SINGLE_SELECT = 0x04
        const val DAY_STATE_RANGE_START = 0x08
        const val DAY_STATE_RANGE_END = 0x10
    }


}
