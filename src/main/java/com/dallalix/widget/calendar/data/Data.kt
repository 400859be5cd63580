/*
 * Holds a calendar picker's state: the displayed date span, the selectable span, the pick mode,
 * the current single or range selection, and date marks. Setters record these values. GetMonthNum
 * and getMonthItem then let a caller build one MonthItemData per displayed month, each carrying a
 * snapshot of the current selection and marks. Dates are also cached as yyyyMMdd integers, so
 * per-day comparisons need no reformatting.
 */
package com.dallalix.widget.calendar.data

import com.dallalix.util.DatetimeUtil
import java.util.Calendar
import java.util.Date

class Data {
    /**
     * 展示区间
     * */
    private var nStartDate: Date = CalendarUtils.nextYear(-10)
    /**
     * Both defaults are computed once at construction, ten years before and after that moment.
     */
    private var nEndDate: Date = CalendarUtils.nextYear(10)
    /**
     * 可选择范围
     * */
    private var nSelectableStartDate: Date = nStartDate
    /**
     * These start equal to the display span, but setShowDateRange does not change them afterwards.
     */
    private var nSelectableEndDate: Date = nEndDate
    private var nSelectableStartDateInt: Int = CalendarUtils.formatDateToInt(nSelectableStartDate)
    private var nSelectableEndDateInt: Int = CalendarUtils.formatDateToInt(nSelectableEndDate)
    private var PICK_MODE = 1
    /**
     * 选择
     * */
    private var mSingleDate: Date? = null
    private var mStartDateForRange: Date? = null
    private var mEndDateForRange: Date? = null

    /**
     * 标记
     * */
    private var mMarkDatesColorMap : HashMap<List<Int>, Int>? = null

    /**
     * A null argument leaves that end unchanged.
     */
    fun setShowDateRange(startDate: Date?, endDate: Date?) {
        startDate?.let { nStartDate = it }
        endDate?.let { nEndDate = it }
    }

    /**
     * Each integer form is refreshed together with its Date, so the two stay in step.
     */
    fun setSelectableRange(startDate: Date?, endDate: Date?) {
        startDate?.let {
            nSelectableStartDate = it
            nSelectableStartDateInt = CalendarUtils.formatDateToInt(it)
        }
        endDate?.let {
            nSelectableEndDate = it
            nSelectableEndDateInt = CalendarUtils.formatDateToInt(it)
        }
    }

    fun setPickMode(picKMode: Int) {
        PICK_MODE = picKMode
    }

    fun getPickMode() = PICK_MODE

    fun getShowStartDate() = nStartDate

    /**
     * 选择、标记
     * */
    fun setSingleSelectDate(singleDate: Date) {
        mSingleDate = singleDate
    }

    fun getSingleDate() = mSingleDate

    /**
     * Clearing the end means a range selection restarts from a single start day.
     */
    fun setSelectStartDate(startDateForRange: Date) {
        mStartDateForRange = startDateForRange
        mEndDateForRange = null
    }

    fun setSelectRangeDate(startDateForRange: Date, endDateForRange: Date) {
        mStartDateForRange = startDateForRange
        mEndDateForRange = endDateForRange
    }

    fun getStartDateForRange() : Date? = mStartDateForRange

    fun getEndDateForRange() :Date? = mEndDateForRange

    /**
     * Each Date list is turned into a yyyyMMdd integer list for getMarkPointData. A null argument
     * keeps the previous map.
     */
    fun setMarkDatesColorMap(markDatesColorMap: HashMap<List<Date>, Int>?) {
        markDatesColorMap?.let {
            val markMap: HashMap<List<Int>, Int> = HashMap<List<Int>, Int>(it.size)
            it.forEach {
                val dateInts: MutableList<Int> = mutableListOf()
                it.key.forEach {
                    dateInts.add(CalendarUtils.formatDateToInt(it))
                }
                markMap[dateInts] = it.value
            }
            mMarkDatesColorMap = markMap
        }
    }

    /**
     * 日历绘制条件
     * */
    fun getMonthNum() = CalendarUtils.monthDiff(nStartDate, nEndDate)

    /**
     * Index 0 is the month of nStartDate. Each later index adds one month, so indices run from 0
     * to getMonthNum() - 1.
     */
    fun getMonthItem(index: Int): MonthItemData {
        val firstDayDate = CalendarUtils.getDateByMonthOffset(nStartDate, index)
        val yearMonthString = DatetimeUtil.dateToString(firstDayDate, FORMAT_YEAR_MONTH) /*"20**-**"*/

        /*由于获取的是月数据，于是第一天恒为[1]*/
        val daysAndFirst = CalendarUtils.getDaysAndFirstWeekDayOfMonth(firstDayDate)
        val dayNum = daysAndFirst[0]
        val firstWeekday = daysAndFirst[1]

        val calendar = Calendar.getInstance()
        calendar.time = firstDayDate
        // The offset date keeps nStartDate's day of month, so it is reset to the 1st here.
        calendar.set(Calendar.DATE, 1)
        val weekNums = daysAndFirst[2]
        var firstDay = calendar.time

        val pickMode = getPickMode()

        return MonthItemData(dayNum, firstWeekday, yearMonthString, weekNums, firstDay, pickMode).apply {
            /*传入日历选择条件*/
            singleDate = mSingleDate
            startDateForRange = mStartDateForRange
            endDateForRange = mEndDateForRange

            // A null selection becomes 0 here, which never equals a real day.
            singleDateInt = CalendarUtils.formatDateToInt(mSingleDate)
            startDateIntForRange = CalendarUtils.formatDateToInt(mStartDateForRange)
            endDateIntForRange = CalendarUtils.formatDateToInt(mEndDateForRange)

            selectableStartDateInt = nSelectableStartDateInt
            selectableEndDateInt = nSelectableEndDateInt

            markDatesColorMap = mMarkDatesColorMap
        }
    }

    companion object{
        const val FORMAT_YEAR_MONTH = "yyyy-MM"
    }
}
