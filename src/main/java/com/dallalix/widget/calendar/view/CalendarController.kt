/*
 * Turns date clicks from a MonthView into selection events for an OnDateSelectedListener.
 * onClickDate routes by PICK_MODE. Mode 1 reports each click at once as a single pick. Modes 2 and
 * 3 share a range state machine held in mStartDate and mEndDate, which reports a new start through
 * onSelectStartDate and a finished range through onRangeSelect. Any other PICK_MODE value makes
 * clicks do nothing.
 */
package com.dallalix.widget.calendar.view

import java.util.Date

class CalendarController(
    pickMode: Int,
    showStartDate: Date,
    onDateSelectedListener: OnDateSelectedListener
) : MonthView.OnClickDateListener {
    /**
     * 选择模式
     */
    var PICK_MODE: Int = 1

    var mOnDateSelectedListener: OnDateSelectedListener? = null

    /**
     * 日期范围选择 开始日期
     */
    var mStartDate: Date? = null

    /**
     * 日期范围选择 结束日期
     */
    var mEndDate: Date? = null

    private lateinit var mShowStartDate: Date

    init {
        PICK_MODE = pickMode
        mOnDateSelectedListener = onDateSelectedListener
        mShowStartDate = showStartDate
    }

    override fun onClickDate(clickDate: Date) {
        when (PICK_MODE) {
            1 -> onClickDateForSingle(clickDate)
            2 -> onClickDateForRange(clickDate)
            3 -> onClickDateForRange(clickDate)
        }
    }

    /**
     * 日期范围选择中 处理日期点击事件
     *
     * @param clickDate 点击的日期
     */
    fun onClickDateForRange(clickDate: Date) {
        // The range selection has three states: no start yet, a start without an end, and a full
        // range. For example, with the start on day 5, clicking day 3 moves the start to day 3.
        // Clicking day 8 then sets the end and reports 3 to 8, and the next click starts over.
        if (mStartDate == null) {
            mStartDate = clickDate
            onSelectStartDate(clickDate)
        } else if (mEndDate == null) {
            // The start must be strictly earlier than the click, so clicking the start day again
            // just reselects it as the start.
            if (mStartDate!!.compareTo(clickDate) < 0) {
                mEndDate = clickDate
                onRangeSelect()
            } else {
                mStartDate = clickDate
                onSelectStartDate(clickDate)
            }
        } else {
            mStartDate = clickDate
            mEndDate = null
            onSelectStartDate(clickDate)
        }
    }

    /**
     * 日期单选下 点击后触发
     */
    fun onClickDateForSingle(clickDate: Date) {
        if (mOnDateSelectedListener != null) {
            mOnDateSelectedListener!!.OnSingleSelected(clickDate)
        }
    }

    /**
     * @描述:	选择开始日期 回调
     * @param startDate
     */
    fun onSelectStartDate(startDate: Date) {
        if (mOnDateSelectedListener != null) {
            mOnDateSelectedListener!!.OnStartDateSelected(startDate)
        }
    }

    /**
     * @描述:	范围选择 回调
     */
    fun onRangeSelect() {
        if (mOnDateSelectedListener != null) {
            // mShowStartDate stands in for a missing bound, so the listener always gets two
            // non-null dates.
            val start = if (mStartDate != null) mStartDate else mShowStartDate
            val end = if (mEndDate != null) mEndDate else mShowStartDate
            mOnDateSelectedListener!!.OnRangeSelected(start!!, end!!)
        }
    }

    interface OnDateSelectedListener {
        /*
		 日期单选模式 回调
		 */
        fun OnSingleSelected(startDate: Date)

        /*
         日期范围选择 选择开始日期回调
		 */
        fun OnStartDateSelected(startDate: Date)

        /*
		 日期范围选择 全选回调
		 */
        fun OnRangeSelected(startDate: Date, endDate: Date)
    }
}
