/*
 * Reads calendar fields from Date values, shifts dates by days and converts them to and from text,
 * each call building a fresh Calendar or SimpleDateFormat in the default time zone and locale.
 */
package com.dallalix.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 描述 ：日期工具, 月份从1开始, 使用默认时区
 */
object DatetimeUtil {

    private fun calendarOf(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    @JvmStatic
    fun getYear(): Int = getYear(Date())

    @JvmStatic
    fun getYear(date: Date): Int = calendarOf(date).get(Calendar.YEAR)

    @JvmStatic
    fun getMonth(): Int = getMonth(Date())

    /**
     * Calendar counts months from 0, so January gives 0 and is returned as 1.
     */
    @JvmStatic
    fun getMonth(date: Date): Int = calendarOf(date).get(Calendar.MONTH) + 1

    @JvmStatic
    fun getDay(date: Date): Int = calendarOf(date).get(Calendar.DAY_OF_MONTH)

    /**
     * 某年某月的天数, month从1开始
     */
    @JvmStatic
    fun getDaysOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // clear removes the current time so only the given year, month and day 1 count; month - 1
        // maps to Calendar's 0-based months.
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * 按pattern解析日期, 解析失败返回null
     */
    @JvmStatic
    fun stringToDate(dateString: String, pattern: String): Date? {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(dateString)
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    fun dateToString(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * date之后第days天(负数为之前), 时分秒不变
     */
    @JvmStatic
    fun nextDay(date: Date, days: Int): Date {
        val calendar = calendarOf(date)
        // add carries into month and year: 1 day after the 31st of a 31-day month is the 1st of
        // the next.
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.time
    }
}
