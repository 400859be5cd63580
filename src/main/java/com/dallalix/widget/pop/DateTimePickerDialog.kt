/*
 * A date and time picker dialog built on OptionsPickerDialog, with up to five wheels for year,
 * month, day, hour and minute. Builder.build creates the dialog, records which fields are shown
 * and installs default weights, styles, a confirm listener and the wheel-select listener. onAttach
 * then builds the option lists and selected indices from the start, end and selected dates, and
 * initView loads the shown lists into the wheels. When a wheel moves, the listener rebuilds every
 * lower field's list and keeps its old value where it can. The confirm button then turns the five
 * selections into a Date.
 */
package com.dallalix.widget.pop

import android.content.Context
import android.view.View
import com.dallalix.util.DatetimeUtil
import com.dallalix.widget.R
import com.dallalix.widget.picker.listener.OnOptionsViewSelectListener
import com.dallalix.widget.pop.bean.DateTime
import com.dallalix.widget.pop.bean.DateTimeOption
import com.dallalix.widget.pop.listener.OnDateTimePickListener
import com.dallalix.widget.pop.util.DatePickerUtil
import java.util.Calendar
import java.util.Date

/**
 * 时间选择dialog
 */
open class DateTimePickerDialog : OptionsPickerDialog() {

    /**
     * Set only by Builder.build; initDataTimeDate dereferences it with !!, so a dialog not created
     * through build fails on attach.
     */
    private var mDateTimeBuilder: Builder? = null
    private var mCurrentDateTime = DateTime()
    private var mSelectedDateTime = DateTime()
    /**
     * Default range start, ten years before the current year; a builder startDate overrides it in
     * initDataTimeDate.
     */
    private var mStartDateTime = DateTime(DatetimeUtil.getYear() - 10)
    /**
     * Default range end, 31 December 23:59 ten years after the current year; a builder endDate
     * overrides it.
     */
    private var mEndDateTime = DateTime(DatetimeUtil.getYear() + 10, 12, 31, 23, 59)

    /**
     * Selected index per date field (0 year to 4 minute), not per wheel; hidden fields keep an
     * index here too, so getPickDate can read all five.
     */
    private var mRealSelectedIndexArray: Array<Int> = arrayOf(0, 0, 0, 0, 0)

    /**
     * Option lists indexed by date field, like mRealSelectedIndexArray.
     */
    private var mOptionsDataArray: Array<MutableList<out DateTimeOption>> = Array(5) { mutableListOf<DateTimeOption>() }

    /**
     * Maps wheel position to date field, e.g. hiding the year gives [1, 2, 3, 4], so wheel 0 shows
     * months.
     */
    private var mOptionsViewIndexMapData: MutableList<Int> = mutableListOf<Int>()

    /**
     * Per-field default weights; build copies the entries for shown fields when no custom weights
     * are set.
     */
    private var mOptionsViewWeight = arrayOf(2.5f, 1.5f, 2.5f, 1.5f, 1f)

    /**
     * Per-field default styles, picked by build the same way as the weights.
     */
    private var mOptionsViewStyle = arrayOf(
        -1,
        -1,
        R.style.LibDatePickerDay,
        -1,
        R.style.LibDatePickerTime
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lists must exist before initView reads them.
        initDataTimeDate()
    }

    override fun initView(view: View) {
        super.initView(view)
        mOptionsViewIndexMapData.forEachIndexed { index, dataIndex ->
            setOptionsData(index, mOptionsDataArray[dataIndex])
            // Only the day field's wheel gets a sample option built from 30 and
            // DatePickerUtil.TODAY.
            if (dataIndex == 2) {
                getPickerViewByIndex(index)?.setFixedWidthStandardData(
                    DateTimeOption("30", 30, DatePickerUtil.TODAY)
                )
            }
            // The selection is read by date field, not by wheel position.
            setOptionsSelectedIndex(index, mRealSelectedIndexArray[dataIndex])
        }
    }

    fun initDataTimeDate() {
        //初始化当前时间，开始时间，结束时间及选中时间
        mCurrentDateTime.setDate(Date())
        // Without a builder, the range defaults and a default DateTime selection are kept, but the
        // !! below then throws.
        mDateTimeBuilder?.let {
            it.startDate?.let { date -> mStartDateTime.setDate(date) }
            it.endDate?.let { date -> mEndDateTime.setDate(date) }
            it.selectedDate?.let { date -> mSelectedDateTime.setDate(date) }
            if (it.selectedDate == null) {
                // Makes the selection the same object as the current time rather than a copy.
                mSelectedDateTime = mCurrentDateTime
            }
        }
        // Years always run from the start year to the end year, whatever the selection.
        mOptionsDataArray[0] = DatePickerUtil.getYearList(
            mStartDateTime.year,
            mEndDateTime.year,
            mDateTimeBuilder!!.dateTimeLabel[0]
        )
        // Compares dateTimeStr values as strings. Inside the range, each lower list is built from
        // the selected parent values and the selection's index is looked up. Otherwise the lists
        // follow the start date and the indices are left as they were, all zeros on a fresh
        // dialog.
        if (mSelectedDateTime.dateTimeStr <= mEndDateTime.dateTimeStr && mSelectedDateTime.dateTimeStr >= mStartDateTime.dateTimeStr) {
            // Matches by DateTimeOption equality against a number-only option; indexOf gives -1 if
            // nothing is equal.
            mRealSelectedIndexArray[0] = mOptionsDataArray[0].indexOf(DateTimeOption(mSelectedDateTime.year))
            mOptionsDataArray[1] = DatePickerUtil.getMonthListByYear(
                mSelectedDateTime.year,
                mStartDateTime,
                mEndDateTime,
                mDateTimeBuilder!!.dateTimeLabel[1]
            )

            mRealSelectedIndexArray[1] = mOptionsDataArray[1].indexOf(
                DateTimeOption(mSelectedDateTime.month)
            )
            mOptionsDataArray[2] = DatePickerUtil.getDayListByYearMonth(
                mSelectedDateTime.year,
                mSelectedDateTime.month,
                mStartDateTime,
                mEndDateTime,
                mDateTimeBuilder!!.dateTimeLabel[2]
            )
            mRealSelectedIndexArray[2] = mOptionsDataArray[2].indexOf(
                DateTimeOption(mSelectedDateTime.day)
            )
            mOptionsDataArray[3] = DatePickerUtil.getHourListByYearMonthDay(
                mSelectedDateTime.year,
                mSelectedDateTime.month,
                mSelectedDateTime.day,
                mStartDateTime,
                mEndDateTime,
                mDateTimeBuilder!!.dateTimeLabel[3]
            )
            mRealSelectedIndexArray[3] = mOptionsDataArray[3].indexOf(DateTimeOption(mSelectedDateTime.hour))

            mOptionsDataArray[4] = DatePickerUtil.getMinuteListByYearMonthDayHour(
                mSelectedDateTime.year,
                mSelectedDateTime.month,
                mSelectedDateTime.day,
                mSelectedDateTime.hour,
                mStartDateTime,
                mEndDateTime,
                mDateTimeBuilder!!.dateTimeLabel[4]
            )
            mRealSelectedIndexArray[4] = mOptionsDataArray[4].indexOf(DateTimeOption(mSelectedDateTime.minute))
        } else {
            // Out-of-range selection: lists follow the start date's year, month, day and hour.
            mOptionsDataArray[1] = DatePickerUtil.getMonthListByYear(
                mStartDateTime.year,
                mStartDateTime,
                mEndDateTime,
                mDateTimeBuilder!!.dateTimeLabel[1]
            )
            mOptionsDataArray[2] = DatePickerUtil.getDayListByYearMonth(
                mStartDateTime.year,
                mStartDateTime.month,
                mStartDateTime,
                mEndDateTime,
                mDateTimeBuilder!!.dateTimeLabel[2]
            )

            mOptionsDataArray[3] = DatePickerUtil.getHourListByYearMonthDay(
                mStartDateTime.year,
                mStartDateTime.month,
                mStartDateTime.day,
                mStartDateTime,
                mEndDateTime,
                mDateTimeBuilder!!.dateTimeLabel[3]
            )
            mOptionsDataArray[4] = DatePickerUtil.getMinuteListByYearMonthDayHour(
                mStartDateTime.year,
                mStartDateTime.month,
                mStartDateTime.day,
                mStartDateTime.hour,
                mStartDateTime,
                mEndDateTime,
                mDateTimeBuilder!!.dateTimeLabel[4]
            )
        }
    }

    /**
     * Reads every field, shown or hidden, from its list at its selected index.
     */
    fun getPickDate(): Date {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based: a selection of 2024/3/5 10:07 becomes set(2024, 2, 5,
        // 10, 7). Seconds and milliseconds stay those of the current time.
        calendar.set(
            mOptionsDataArray[0][mRealSelectedIndexArray[0]].num,
            mOptionsDataArray[1][mRealSelectedIndexArray[1]].num - 1,
            mOptionsDataArray[2][mRealSelectedIndexArray[2]].num,
            mOptionsDataArray[3][mRealSelectedIndexArray[3]].num,
            mOptionsDataArray[4][mRealSelectedIndexArray[4]].num
        )
        return calendar.time
    }

    /**
     * 刷新选项列表
     * @param newList 新的列表数据
     * @param oldList 原来的列表数据
     * @param oldSelectedIndex 刷新之前原来选中的index
     * @param refreshResult 刷新结果 保存是否变化和新的选中index
     * @param forceRefresh 强制刷新
     */
    fun refreshOptionList(
        newList: MutableList<out DateTimeOption>,
        oldList: MutableList<out DateTimeOption>,
        oldSelectedIndex: Int,
        refreshResult: RefreshResult,
        forceRefresh: Boolean = false
    ) {

        // Two empty lists leave refreshResult untouched. Otherwise lists count as changed only by
        // size or first and last numbers, unless forceRefresh is set.
        if (oldList.size == newList.size && newList.size == 0) {
            return
        }
        //原列表和新列表长度，开头，结尾时间不一致
        if (oldList.size != newList.size ||
            oldList[0].num != newList[0].num ||
            oldList[oldList.size - 1].num != newList[newList.size - 1].num ||
            forceRefresh
        ) {
            //原来选中的数字在新列表中的index
            val oldSelectedNum = oldList[oldSelectedIndex].num
            // Stays 0 when the old value is below the new range.
            var newSelectedIndex = 0
            if (oldSelectedNum <= newList[newList.size - 1].num && oldSelectedNum >= newList[0].num) {
                // An old value of 15 in a new list running 1 to 28 gives index 14.
                newSelectedIndex = newList.indexOf(DateTimeOption(oldSelectedNum))
            } else if (oldSelectedNum >= newList[0].num) {
                // Above the range, the last entry is taken: day 31 moving into a month ending at
                // 30 selects 30.
                newSelectedIndex = newList.size - 1
            }
            // Set whenever the outer condition holds, so forceRefresh always reports a change.
            refreshResult.changed = true
            refreshResult.newSelectedIndex = newSelectedIndex
        }
    }

    /**
     * 刷新结果
     * changed是否改变了
     * newSelectedIndex新的选中的index
     */
    class RefreshResult {
        /**
         * Read by the select listener to decide whether to replace a field's list.
         */
        var changed: Boolean = false
        var newSelectedIndex: Int = 0
    }

    /**
     * Registered on the builder by build; runs for each wheel selection.
     */
    var onOptionsSelectListener = object : OnOptionsViewSelectListener {
        override fun onOptionSelect(optionsViewIndex: Int, optionsSelectedIndex: Int) {

            // Wheel position is turned into a date field; the loop below works in date fields.
            var datumIndex = mOptionsViewIndexMapData[optionsViewIndex]
            var mRealSelectedIndex = optionsSelectedIndex
            mRealSelectedIndexArray[datumIndex] = mRealSelectedIndex

            // Cascades from the changed field down to minute; each pass rebuilds field datumIndex
            // + 1 from the fields above it.
            while (datumIndex < 4) {
                var list = run {

                    // Selected numbers of fields 0 to datumIndex, e.g. [2024] after a year change,
                    // then [2024, 2] on the next pass.
                    val optionList = mutableListOf<Int>()
                    for (i in 0..datumIndex) {
                        optionList.add(mOptionsDataArray[i][mRealSelectedIndexArray[i]].num)
                    }
                    return@run optionList
                }

                // The list for the next field is derived from the selected prefix and clamped by
                // passing the range bounds and labels.
                val newList = DatePickerUtil.getDateListByTopLevel(
                    mStartDateTime,
                    mEndDateTime,
                    list,
                    mDateTimeBuilder!!.dateTimeLabel
                )
                val refreshResult = RefreshResult()
                //刷新日期列表时需要强制刷新
                if (list.size == 2) {
                    // A two-value prefix rebuilds the day list, which is replaced even when size
                    // and ends match, e.g. between two 31-day months.
                    refreshOptionList(newList, mOptionsDataArray[datumIndex + 1], mRealSelectedIndexArray[datumIndex + 1], refreshResult, true)
                } else {
                    refreshOptionList(newList, mOptionsDataArray[datumIndex + 1], mRealSelectedIndexArray[datumIndex + 1], refreshResult)
                }
                //如果刷新了，更新数据和选中index
                if (refreshResult.changed) {
                    // Stored even for hidden fields, so later passes and getPickDate see the new
                    // values.
                    mOptionsDataArray[datumIndex + 1] = newList
                    mRealSelectedIndexArray[datumIndex + 1] = refreshResult.newSelectedIndex

                    // indexOf gives -1 for a hidden field; its data was still updated above.
                    val viewIndex = mOptionsViewIndexMapData.indexOf(datumIndex + 1)
                    if (viewIndex > -1) {
                        setOptionsData(viewIndex, mOptionsDataArray[datumIndex + 1])
                        setOptionsSelectedIndex(viewIndex, mRealSelectedIndexArray[datumIndex + 1])

                    }
                }
                // Each pass reads the index just written, so a clamped month flows into the day
                // list.
                datumIndex++
            }
        }
    }

    /**
     * 1.构建者
     * 2.自定义页面样式
     */
    open class Builder : DateTimePickerBuilder<Builder>() {
        /**
         * The listener build installed last time. A rebuild replaces it with one bound to the new
         * dialog but keeps any user-set listener.
         */
        private var defaultConfirmListener: View.OnClickListener? = null

        open fun build(): DateTimePickerDialog {

            val dialog = DateTimePickerDialog()

            // Counts the 1 entries in dateTimeShowConfig, which is the number of wheels.
            var showCount = 0
            for (index in dateTimeShowConfig.indices) {
                showCount += dateTimeShowConfig[index]
                if (dateTimeShowConfig[index] == 1) {
                    dialog.mOptionsViewIndexMapData.add(index)
                }
            }
            optionsViewCount(showCount)
            //如果没有自定义修改了权重，则使用默认的
            if (optionsViewWeight == null) {
                // For map [0, 1, 2] this gives weights [2.5, 1.5, 2.5].
                optionsViewWeights(dialog.mOptionsViewIndexMapData.map { index -> dialog.mOptionsViewWeight[index] }.toFloatArray())
            }
            //如果没有自定义修改了Style，则使用默认的
            if (optionsViewStyle == null) {
                optionsViewStyles(dialog.mOptionsViewIndexMapData.map { index -> dialog.mOptionsViewStyle[index] }.toIntArray())
            }
            if (rightTitleOnClickListener == null || rightTitleOnClickListener === defaultConfirmListener) {
                val confirmListener = object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Uses the dialog created by this build call.
                        val pickDate = dialog.getPickDate()
                        onDateTimePickListener?.onDateTimePick(pickDate)
                        dialog.dismiss()
                    }
                }
                defaultConfirmListener = confirmListener
                rightTitleOnClickListener(confirmListener)
            }
            // Every build sets at most 4 visible items per wheel.
            maxOptionVisibleItemCount(4)
            // Unchecked cast; build then keeps this builder for the date fields.
            dialog.setBuilder(this as BaseBuilder<BottomPopDialog.Builder?>)
            dialog.mDateTimeBuilder = this
            // Replaces any select listener set earlier, so wheel changes always cascade through
            // this dialog.
            onOptionsViewSelectListener(dialog.onOptionsSelectListener)
            return dialog
        }
    }

    /**
     * Changes only the builder. The dialog's lists use it at the next initDataTimeDate (on
     * attach), and do nothing if there is no builder.
     */
    fun setStartDate(startDate: Date?): DateTimePickerDialog {
        mDateTimeBuilder?.startDate(startDate)
        return this
    }

    fun setEndDate(endDate: Date?): DateTimePickerDialog {
        mDateTimeBuilder?.endDate(endDate)
        return this
    }

    fun setSelectedDate(selectedDate: Date): DateTimePickerDialog {
        mDateTimeBuilder?.selectedDate(selectedDate)
        return this
    }

    fun setOnDateTimePickListener(onDateTimePickListener: OnDateTimePickListener): DateTimePickerDialog {
        mDateTimeBuilder?.onDateTimePickListener(onDateTimePickListener)
        return this
    }

    /**
     * 构建者
     * 页面样式
     */
    abstract class DateTimePickerBuilder<T : DateTimePickerBuilder<T>> : OptionsPickerBuilder<T>() {

        var startDate: Date? = null
            //获取时间范围的开始时间
            private set
        var endDate: Date? = null
            //获取时间范围的结束时间
            private set
        //显示时间选择控件配置
        val dateTimeShowConfig: IntArray = run {
            // All five fields are shown by default.
            var showConfig = IntArray(5) { 1 }
            showConfig
        }
        //时间单位的label
        val dateTimeLabel: Array<String> = arrayOf(
            DatePickerUtil.YEAR,
            DatePickerUtil.MONTH,
            DatePickerUtil.DAY, "", ""
        )
        //选中的时间
        var selectedDate: Date? = null
        /**
         * Called by the default confirm listener with the result of getPickDate.
         */
        var onDateTimePickListener: OnDateTimePickListener? = null
            private set

        //设置时间范围的开始时间
        open fun startDate(startDate: Date?): T {
            this.startDate = startDate
            return this as T
        }

        //设置时间范围的结束时间
        open fun endDate(endDate: Date?): T {
            this.endDate = endDate
            return this as T
        }

        //展示选项
        open fun optionsViewShowConfig(showYear: Boolean, showMonth: Boolean, showDay: Boolean, showHour: Boolean, showMinute: Boolean): T {
            // Any mix of fields can be hidden; build maps only the 1 entries to wheels.
            dateTimeShowConfig[0] = if (showYear) 1 else 0
            dateTimeShowConfig[1] = if (showMonth) 1 else 0
            dateTimeShowConfig[2] = if (showDay) 1 else 0
            dateTimeShowConfig[3] = if (showHour) 1 else 0
            dateTimeShowConfig[4] = if (showMinute) 1 else 0
            return this as T
        }

        //设置单位的label
        open fun dateTimeLabel(labelYear: String, labelMonth: String, labelDay: String, labelHours: String, labelMins: String): T {
            // Each label goes to the DatePickerUtil call for the field at the same index.
            dateTimeLabel[0] = labelYear
            dateTimeLabel[1] = labelMonth
            dateTimeLabel[2] = labelDay
            dateTimeLabel[3] = labelHours
            dateTimeLabel[4] = labelMins
            return this as T
        }

        //设置选中的时间
        open fun selectedDate(selectedDate: Date): T {
            this.selectedDate = selectedDate
            return this as T
        }

        //选中的事件
        open fun onDateTimePickListener(onDateTimePickListener: OnDateTimePickListener): T {
            this.onDateTimePickListener = onDateTimePickListener
            return this as T
        }
    }


}
