/*
 * Builds the columns of a cascading year, month, day, hour and minute picker as lists of
 * DateTimeOption, each pairing a zero-padded display string plus a unit label with its numeric
 * value. getYearList fills the first column. getDateListByTopLevel takes the values already chosen
 * in the higher columns and hands off to the month, day, hour or minute builder for the next
 * column. Each builder clips its range to the start or end DateTime only when every higher field
 * equals that bound; otherwise it returns the unit's full range. The remaining helpers format
 * DateTime values as text and read fields from Calendar in the default time zone.
 */
package com.dallalix.widget.pop.util

import com.dallalix.util.DatetimeUtil
import com.dallalix.widget.pop.bean.DateTime
import com.dallalix.widget.pop.bean.DateTimeOption
import java.util.Calendar
import java.util.Date

object DatePickerUtil {

    /**
     * Shared mutable labels exposed to Java as plain static fields; of these four only TODAY is
     * read by the methods here, since every builder takes its unit label as a parameter.
     */
    @JvmField
    var YEAR = "年"
    @JvmField
    var MONTH = "月"
    @JvmField
    var DAY = "日"
    /**
     * addDay passes this as the extra third DateTimeOption argument for the current day;
     * reassigning it affects only lists built afterwards.
     */
    @JvmField
    var TODAY = "今天"

    /**
     * 月， 1-12
     */
    @JvmStatic
    fun getMonthList(monthLabel: String): MutableList<DateTimeOption> {
        // Always twelve options regardless of year, padded the same way as getNumStr: 3 gives "03"
        // plus the label and 11 gives "11" plus the label.
        val monthList = mutableListOf<DateTimeOption>()
        for (i in 1..12) {
            if (i < 10) {
                monthList.add(DateTimeOption("0$i$monthLabel", i))
            } else {
                monthList.add(DateTimeOption("$i$monthLabel", i))
            }
        }
        return monthList
    }

    /**
     * 根据设置的范围， 年份 -----》
     */
    @JvmStatic
    fun getDateListByTopLevel(startDateTime: DateTime, endDateTime: DateTime, topLevel: MutableList<Int>, dateTimeLabel: Array<String>): MutableList<DateTimeOption> {
        // topLevel holds the values already chosen, in the order year, month, day, hour.
        // dateTimeLabel is indexed by the column being built, so it needs at least topLevel.size +
        // 1 entries. For example, [2024, 3] builds the day list for March 2024 with
        // dateTimeLabel[2].
        when (topLevel.size) {
            1 -> {
                //获取 月
                return getMonthListByYear(topLevel[0], startDateTime, endDateTime, dateTimeLabel[1])
            }
            2 -> {
                //获取 日
                return getDayListByYearMonth(topLevel[0], topLevel[1], startDateTime, endDateTime, dateTimeLabel[2])
            }
            3 -> {
                //获取 小时
                return getHourListByYearMonthDay(topLevel[0], topLevel[1], topLevel[2], startDateTime, endDateTime, dateTimeLabel[3])
            }
            4 -> {
                //获取 分钟
                return getMinuteListByYearMonthDayHour(topLevel[0], topLevel[1], topLevel[2], topLevel[3], startDateTime, endDateTime, dateTimeLabel[4])
            }
            else -> {
                // An empty topLevel, or one with five or more values, has no next column, so an
                // empty list comes back.
                return mutableListOf()
            }
        }
    }

    @JvmStatic
    fun getMonthListByYear(year: Int, startDateTime: DateTime, endDateTime: DateTime, monthLabel: String):MutableList<DateTimeOption>{
        // With start 2023-10 and end 2025-03, year 2023 gives months 10..12, 2025 gives 1..3, and
        // 2024 falls to the last branch with all twelve. If both bounds share a year but the start
        // month exceeds the end month, the range and the list are empty.
        if (year == startDateTime.year && year == endDateTime.year){
            //当前年份 等于 开始年份，也等于 结束年份
            var monthList = mutableListOf<DateTimeOption>()
            for (i in startDateTime.month..endDateTime.month){
                val dateTime = DateTimeOption(getNumStr(i)+ monthLabel, i)
                monthList.add(dateTime)
            }
            return monthList
        }else if (year == startDateTime.year) {
            //当前年份 等于 开始年份
            var monthList = mutableListOf<DateTimeOption>()
            for (i in startDateTime.month..12){
                val dateTime = DateTimeOption(getNumStr(i)+ monthLabel, i)
                monthList.add(dateTime)
            }
            return monthList
        }else if(year == endDateTime.year){
            //当前年份 等于 结束年份
            var monthList = mutableListOf<DateTimeOption>()
            for (i in 1..endDateTime.month){
                val dateTime = DateTimeOption(getNumStr(i)+ monthLabel, i)
                monthList.add(dateTime)
            }
            return monthList
        }else{
            //默认情况 年份 一定在startDateTime 和 endDateTime 中间， 月 随意
            return getMonthList(monthLabel)
        }
    }


    @JvmStatic
    fun getDayListByYearMonth(year: Int, month: Int, startDateTime: DateTime, endDateTime: DateTime, dayLabel: String):MutableList<DateTimeOption>{
        // The month length comes from DatetimeUtil and caps the start-month and middle-month
        // ranges; the end-month range stops at endDateTime.day instead.
        val daysOfMonth = DatetimeUtil.getDaysOfMonth(year, month)
        var dayList = mutableListOf<DateTimeOption>()
        // The both-bounds test must come before the single-bound tests, or a range inside one
        // month would run to the month's last day or start at 1. With start 2024-03-10 and end
        // 2024-03-20, March 2024 yields days 10..20.
        if (year == startDateTime.year && month == startDateTime.month && year == endDateTime.year && month == endDateTime.month){
           //当前的年， 月 等于 开始的年月， 也等于 结束的年月
            for (i in startDateTime.day..endDateTime.day){
                addDay(year, month, i, dayList, dayLabel)
            }
        }else if (year == startDateTime.year && month == startDateTime.month){
            //当前的年， 月 等于 开始的年月
            for (i in startDateTime.day..daysOfMonth){
                addDay(year, month, i, dayList, dayLabel)
            }
        }else if(year == endDateTime.year && month == endDateTime.month){
            //当前的年， 月 等于 结束的年月
            for (i in 1..endDateTime.day){
                addDay(year, month, i, dayList, dayLabel)
            }
        }else{
            //默认情况 年月一定在开始和结束的中间， 天 随意
            for (i in 1..daysOfMonth){
                addDay(year, month, i, dayList, dayLabel)
            }
        }
        return dayList
    }

    /**
     * Appends one day option whose value is the day number and whose text is its padded form plus
     * the label, adding TODAY when isToday holds.
     */
    @JvmStatic
    fun addDay(year: Int, month: Int, day: Int, dayList: MutableList<DateTimeOption>, dayLabel: String) {
        if (isToday(year, month, day)){
            //当前是 今天， 需要显示一个字段  今天
            val dateTime = DateTimeOption(getNumStr(day) + dayLabel, day, TODAY)
            dayList.add(dateTime)
        }else{
            val dateTime = DateTimeOption(getNumStr(day) + dayLabel, day)
            dayList.add(dateTime)
        }
    }

    @JvmStatic
    fun isToday(year: Int, month: Int, day: Int):Boolean{
        // Compares against the date at call time, so a list built just before midnight keeps the
        // old day marked. Year and month come from DatetimeUtil, while the day comes from getDay
        // below.
        if (year == DatetimeUtil.getYear() && month == DatetimeUtil.getMonth() && day == getDay()){
            return true
        }
        return false
    }

    @JvmStatic
    fun getHourListByYearMonthDay(year: Int, month: Int, day: Int, startDateTime: DateTime, endDateTime: DateTime, hourLabel: String):MutableList<DateTimeOption>{
        var hourList = mutableListOf<DateTimeOption>()
        // The start-day branch is tested first. When the start and end share a day, this branch
        // applies and hours run from the start hour to the end hour.
        if (year == startDateTime.year && month == startDateTime.month && day == startDateTime.day){
            //当前的年， 月, 日 等于 开始的年， 月, 日
            val lastHour = if (year == endDateTime.year && month == endDateTime.month && day == endDateTime.day) endDateTime.hour else 23
            for (i in startDateTime.hour..lastHour){
                val dateTime = DateTimeOption(getNumStr(i)+ hourLabel, i)
                hourList.add(dateTime)
            }
        }else if (year == endDateTime.year && month == endDateTime.month && day == endDateTime.day){
            //当前的年， 月 日 等于 结束的年， 月 日
            for (i in 0..endDateTime.hour){
                val dateTime = DateTimeOption(getNumStr(i) + hourLabel, i)
                hourList.add(dateTime)
            }
        }else{
            //默认情况 年份 一定在startDateTime 和 endDateTime 中间， 月 一定在startDateTime 和 endDateTime 中间 日 随意
            for (i in 0..23){
                // A day strictly inside the range offers all 24 hours, 00 through 23.
                val dateTime = DateTimeOption(getNumStr(i) + hourLabel, i)
                hourList.add(dateTime)
            }
        }
        return hourList
    }


    @JvmStatic
    fun getMinuteListByYearMonthDayHour(year: Int, month: Int, day: Int, hour:Int, startDateTime: DateTime, endDateTime: DateTime, minuteLabel: String):MutableList<DateTimeOption>{
        var minuteList = mutableListOf<DateTimeOption>()
        // The start-hour branch is tested first. When start and end share an hour, minutes run
        // from the start minute to the end minute.
        if (year == startDateTime.year && month == startDateTime.month && day == startDateTime.day && hour == startDateTime.hour){
            //当前的年， 月，日， 小时 等于 开始的年，月，日， 小时
            val lastMinute = if (year == endDateTime.year && month == endDateTime.month && day == endDateTime.day && hour == endDateTime.hour) endDateTime.minute else 59
            for (i in startDateTime.minute..lastMinute){
                val dateTime = DateTimeOption(getNumStr(i) + minuteLabel, i)
                minuteList.add(dateTime)
            }
        }else if (year == endDateTime.year && month == endDateTime.month && day == endDateTime.day && hour == endDateTime.hour){
            //当前的年， 月， 日， 小时 等于 结束的年，月，日，小时
            for (i in 0..endDateTime.minute){
                // Only the end hour matches, so minutes run 0..endDateTime.minute inclusive; an
                // end minute of 30 gives 31 options.
                val dateTime = DateTimeOption(getNumStr(i) + minuteLabel, i)
                minuteList.add(dateTime)
            }
        }else{
            //默认情况 年份 一定在startDateTime 和 endDateTime 中间， 月 一定在startDateTime 和 endDateTime 中间 日 一定在startDateTime 和 endDateTime 中间 小时 随意
            for (i in 0..59){
                // An hour strictly inside the range offers all 60 minutes, 00 through 59.
                val dateTime = DateTimeOption(getNumStr(i) + minuteLabel, i)
                minuteList.add(dateTime)
            }
        }
        return minuteList
    }

    /**
     * 获取起止年份之间的年份
     */
    @JvmStatic
    fun getYearList(startYear:Int, endYear: Int, yearLabel: String):MutableList<DateTimeOption>{
        // Both ends are inclusive and years are not padded, so 2023..2025 gives three options; a
        // startYear above endYear yields an empty list.
        val yearList = mutableListOf<DateTimeOption>()
        for (i in startYear..endYear){
            val dateTime = DateTimeOption(i.toString() + yearLabel, i)
            yearList.add(dateTime)
        }
        return yearList
    }

    @JvmStatic
    fun getNumStr(num: Int):String{
        // Pads single digits to two characters so column entries line up: 5 becomes "05", while 10
        // stays "10".
        if (num < 10){
            return "0$num"
        }
        return "$num"
    }

    @JvmStatic
    fun getHour(date: Date?): Int {
        // Calendar.getInstance uses the default time zone and locale, so the result is the 0..23
        // hour in that zone.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    @JvmStatic
    fun getMinute(date: Date?): Int {
        // Read the same way as getHour, in the default time zone; the range is 0..59.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.MINUTE)
    }

    @JvmStatic
    fun getDateStr(datetime: DateTime): String {
        // The year is not padded; year 2024, month 3, day 5 gives "2024-03-05".
        return "${datetime.year}-${getNumStr(datetime.month)}-${getNumStr(datetime.day)}"
    }

    @JvmStatic
    fun getDateTimeStr(datetime: DateTime): String {
        // Appends " HH:mm" to the getDateStr form; hour 9 and minute 7 give "2024-03-05 09:07".
        return "${datetime.year}-${getNumStr(datetime.month)}-${getNumStr(datetime.day)} ${getNumStr(datetime.hour)}:${getNumStr(datetime.minute)}"
    }

    @JvmStatic
    fun getTimeStr(datetime: DateTime): String {
        // The same padded hour and minute as getDateTimeStr, without the date; hour 14 and minute
        // 5 give "14:05".
        return "${getNumStr(datetime.hour)}:${getNumStr(datetime.minute)}"
    }

    @JvmStatic
    fun getDay(): Int {
        // The day of month in the default time zone at the moment of the call; isToday relies on
        // it.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

}
