/*
 * Shows a scrolling list of month pages backed by a Data model, built by setCalendarPickerOptions.
 * That call must come before any getter, selection callback or page event, because mData, mOptions
 * and mMonthListAdapter are lateinit and only set there. Date taps return through a
 * CalendarController that has this view as its listener. Each callback writes the selection into
 * Data, rebinds every month and then forwards the event to the outside listener. In horizontal
 * mode a ViewPagerLayoutManager reports page changes, which are turned into the month's year-month
 * string for the month-switch listener.
 */
package com.dallalix.widget.calendar.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.widget.calendar.CalendarPickerOptions
import com.dallalix.widget.calendar.data.CalendarUtils
import com.dallalix.widget.calendar.data.Data
import com.dallalix.widget.common.OnViewPagerListener
import com.dallalix.widget.common.ViewPagerLayoutManager

import java.util.Date

class CalendarRecyclerView : RecyclerView, CalendarController.OnDateSelectedListener,
    OnViewPagerListener {
    private lateinit var mContext: Context
    private lateinit var mMonthListAdapter: MonthListAdapter
    private var mOnDateSelectedListener: CalendarController.OnDateSelectedListener? = null
    private var mOnMonthSwitchListener: OnMonthSwitchListener? = null

    private lateinit var mData: Data
    private lateinit var mOptions: CalendarPickerOptions
    var mViewPagerLayoutManager: ViewPagerLayoutManager? = null

    private var mOrientation = RecyclerView.VERTICAL

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // The default is a vertical list. setOrientation replaces it only for HORIZONTAL, so any
        // other value keeps this manager but is still stored in mOrientation.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setOrientation(orientation: Int) {
        mOrientation = orientation
        if (orientation == RecyclerView.HORIZONTAL) {
            val layoutManager =
                ViewPagerLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager.setOnViewPagerListener(this)
            this.layoutManager = layoutManager
            layoutManager.currentPosition
            // Kept so gotoNextMonth and gotoPreMonth can read currentPosition; it stays null in
            // vertical mode, so those two calls do nothing there.
            mViewPagerLayoutManager = layoutManager
        }
    }

    fun setCalendarPickerOptions(
        calendarPickerOptions: CalendarPickerOptions?,
        orientation: Int
    ): CalendarPickerOptions.UiOptions {
        // Runs first so mOrientation is already set when setDataToUi passes it to the adapter.
        setOrientation(orientation)
        // A null options argument falls back to a default CalendarPickerOptions.
        mOptions = calendarPickerOptions ?: CalendarPickerOptions()

        mData = Data()
        mData.setPickMode(mOptions.pickMode)
        mOptions.selectedSingleDate?.let {
            mData.setSingleSelectDate(it)
        }
        mData.setShowDateRange(mOptions.showStartDate, mOptions.showEndDate)
        mData.setSelectableRange(mOptions.selectableStartDate, mOptions.selectableEndDate)
        mData.setMarkDatesColorMap(mOptions.markDatesColorMap)
        // The range is applied only when start is strictly before end, so an equal or reversed
        // pair is dropped. In pick mode 3 the start date is also stored as the single date, even
        // when no end date is given.
        mOptions.selectedStartDate?.let { date1 ->
            mOptions.selectedEndDate?.let { date2 ->
                if (date1 < date2) {
                    mData.setSelectRangeDate(date1, date2)
                }
            }
            if (mData.getPickMode() == 3) {
                mData.setSingleSelectDate(date1)
            }
        }
        mOptions.selectedSingleDate?.let {
            if (mData.getPickMode() == 1) {
                mData.setSingleSelectDate(it)
            }
        }

        val customeUiOptions = CalendarUtils.getCustomeStyle(mContext, mOptions)
        setDataToUi(customeUiOptions)
        return customeUiOptions
    }

    private fun setDataToUi(customeUiOptions: CalendarPickerOptions.UiOptions) {
        // The scroll target is the monthDiff result minus one. For example, a diff of 3 gives
        // position 2, and a negative result is clamped to 0 further down.
        var scroll2Position: Int = CalendarUtils.monthDiff(mData.getShowStartDate(), Date()) - 1
        // A preset selection overrides today as the target: mode 1 uses the single date, and modes
        // 2 and 3 use the range start.
        if (mOptions.pickMode == 1) {
            mOptions.selectedSingleDate?.let {
                scroll2Position = CalendarUtils.monthDiff(mData.getShowStartDate(), it) - 1
            }
        } else if (mOptions.pickMode == 2) {
            mOptions.selectedStartDate?.let {
                scroll2Position = CalendarUtils.monthDiff(mData.getShowStartDate(), it) - 1
            }
        } else if (mOptions.pickMode == 3) {
            mOptions.selectedStartDate?.let {
                scroll2Position = CalendarUtils.monthDiff(mData.getShowStartDate(), it) - 1
            }
        }

        mMonthListAdapter =
            MonthListAdapter(
                mContext,
                mData,
                customeUiOptions,
                mOrientation
            )
        // The controller receives the pick mode, the first shown date and this view as its
        // listener. The adapter hands it to each MonthView as the click listener, so taps come
        // back to the On* methods below.
        mMonthListAdapter.setCalendarController(
            CalendarController(
                mData.getPickMode(),
                mData.getShowStartDate(),
                this
            )
        )
        adapter = mMonthListAdapter

        // Only the lower bound is clamped; no check is made against the item count.
        scrollToPosition(if (scroll2Position < 0) 0 else scroll2Position)
    }

    /**
     * 日期选中的监听
     */
    fun setOnDateSelectedListener(onDateSelectedListener: CalendarController.OnDateSelectedListener?) {
        mOnDateSelectedListener = onDateSelectedListener
    }

    fun getStartDateForRange(): Date? {
        return mData.getStartDateForRange()
    }

    fun getEndDateForRange(): Date? {
        return mData.getEndDateForRange()
    }

    /**
     * Mode 1 returns the single date and mode 2 returns null. Any other mode returns the range
     * start.
     */
    fun getSelectedDateForSingle(): Date? {
        return mData.run {
            this@CalendarRecyclerView.let {
                when (it.mOptions.pickMode) {
                    1 -> {
                        mData.getSingleDate()
                    }
                    2 -> {
                        null
                    }
                    else -> mData.getStartDateForRange()
                }
            }
        }
    }

    /**
     * Data is updated before the outside listener runs, so getters called inside that callback
     * already see the new range. notifyDataSetChanged rebinds all months so the highlights redraw.
     */
    override fun OnRangeSelected(startDate: Date, endDate: Date) {
        mData.setSelectRangeDate(startDate, endDate)
        mMonthListAdapter.notifyDataSetChanged()

        mOnDateSelectedListener?.OnRangeSelected(startDate, endDate)
    }

    override fun OnStartDateSelected(startDate: Date) {
        mData.setSelectStartDate(startDate)
        mMonthListAdapter.notifyDataSetChanged()

        mOnDateSelectedListener?.OnStartDateSelected(startDate)
    }

    override fun OnSingleSelected(startDate: Date) {
        mData.setSingleSelectDate(startDate)
        mMonthListAdapter.notifyDataSetChanged()

        mOnDateSelectedListener?.OnSingleSelected(startDate)
    }

    override fun onInitComplete() {

    }

    override fun onPageRelease(isNext: Boolean, position: Int) {

    }

    /**
     * The page index is used directly as a month index in Data. Dragging reports the same way, so
     * the listener may receive the same string several times.
     */
    override fun onPageSelected(position: Int, isBottom: Boolean) {
        mData.getMonthItem(position).also {
            mOnMonthSwitchListener?.onMonthSwitch(it.yearMonthString)
        }
    }

    override fun onPageDragging(position: Int) {
        mData.getMonthItem(position).also {
            mOnMonthSwitchListener?.onMonthSwitch(it.yearMonthString)
        }
    }

    /**
     * This acts only in horizontal mode and stops at the last page. For example, with 12 items and
     * currentPosition 11 nothing happens.
     */
    fun gotoNextMonth() {
        mViewPagerLayoutManager?.run {
            currentPosition.takeIf {
                it < itemCount - 1
            }?.let {
                this@CalendarRecyclerView.scrollToPosition(it + 1)
            }
        }
    }

    /**
     * Stops at the first page, so at position 0 nothing happens.
     */
    fun gotoPreMonth() {
        mViewPagerLayoutManager?.run {
            currentPosition.takeIf {
                it > 0
            }?.let {
                this@CalendarRecyclerView.scrollToPosition(it - 1)
            }

        }
    }

    fun setOnMonthSwitchListener(onMonthSwitchListener: OnMonthSwitchListener?) {
        mOnMonthSwitchListener = onMonthSwitchListener
    }

    interface OnMonthSwitchListener {
        fun onMonthSwitch(yearMonthString: String)
    }
}
