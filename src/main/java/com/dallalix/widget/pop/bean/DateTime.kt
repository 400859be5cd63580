/*
 * Holds a date and time as separate fields, plus strings that DatePickerUtil formats from them.
 * Every constructor except the empty one, and setDate, sets the fields first and builds the
 * strings afterwards, so at those points the strings match the fields. The fields have private
 * setters, so outside code changes them only through setDate.
 */
package com.dallalix.widget.pop.bean

import com.dallalix.util.DatetimeUtil
import com.dallalix.widget.pop.util.DatePickerUtil
import java.util.Calendar
import java.util.Date

class DateTime {
    var year = 0
        private set
    /**
     * 月份 1 - 12
     */
    var month = 1
        private set
    var day = 1
        private set
    var hour = 0
        private set
    var minute = 0
        private set
    var dateStr = ""
        private set
    var timeStr = ""
    var dateTimeStr = ""

    constructor(date: Date) {
        setDate(date)
    }

    /**
     * Only the year is set, so month and day stay at 1 and hour and minute at 0 when the strings
     * are built.
     */
    constructor(year: Int) {
        this.year = year
        dateStr = DatePickerUtil.getDateStr(this)
        timeStr = DatePickerUtil.getTimeStr(this)
        dateTimeStr = DatePickerUtil.getDateTimeStr(this)
    }

    /**
     * @param month 月份 1 - 12
     */
    constructor(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        this.year = year
        this.month = month
        this.day = day
        this.hour = hour
        this.minute = minute
        dateStr = DatePickerUtil.getDateStr(this)
        timeStr = DatePickerUtil.getTimeStr(this)
        dateTimeStr = DatePickerUtil.getDateTimeStr(this)
    }

    /**
     * Leaves all three strings empty until setDate is called.
     */
    constructor() {}

    fun setDate(date: Date) {
        day = DatetimeUtil.getDay(date)
        month = DatetimeUtil.getMonth(date)
        year = DatetimeUtil.getYear(date)
        hour = DatePickerUtil.getHour(date)
        minute = DatePickerUtil.getMinute(date)
        dateStr = DatePickerUtil.getDateStr(this)
        timeStr = DatePickerUtil.getTimeStr(this)
        dateTimeStr = DatePickerUtil.getDateTimeStr(this)
        val calendar = Calendar.getInstance()
        calendar.time = date
    }

    val monthStr: String
        get() = DatePickerUtil.getNumStr(month)
    val dayStr: String
        get() = DatePickerUtil.getNumStr(day)
}
