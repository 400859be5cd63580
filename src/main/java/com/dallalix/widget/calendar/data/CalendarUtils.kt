/*
 * Provides the date arithmetic, yyyyMMdd integer conversion, style resolution and mark lookup that
 * the calendar data model relies on. Dates become eight-digit integers so that day comparisons are
 * plain integer comparisons. Month counts and month offsets from a start date drive the
 * month-by-month layout. Colour and title-bar settings are read from picker options or theme
 * attributes, with library resource colours as the fallback.
 */
package com.dallalix.widget.calendar.data

import android.content.Context
import android.content.res.TypedArray
import androidx.core.content.ContextCompat
import com.dallalix.util.DatetimeUtil
import com.dallalix.widget.R
import com.dallalix.widget.calendar.CalendarPickerOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object CalendarUtils {
    /**
     * 从当前往后[year]年，输出未来年度的日期
     * 前推为负值，-1为前推1年
     * */
    @JvmStatic
    fun nextYear(year: Int): Date {
        // The offset is applied to the current moment, so the time of day is kept.
        val rightNow = Calendar.getInstance()
        rightNow.time = Date()
        rightNow.add(Calendar.YEAR, year)
        return rightNow.time
    }

    /*计算两个日期的月份的跨度*/
    @JvmStatic
    fun monthDiff(before: Date, after: Date): Int {
        // Only year and month are compared; days are ignored and both end months are counted. For
        // example, November to the following February gives 12 - 11 + 1 + 2 + 0 = 4, and the
        // result is the same whatever month base DatetimeUtil uses.
        val yearDiff = DatetimeUtil.getYear(after) - DatetimeUtil.getYear(before)
        val monthDiff: Int = if (yearDiff == 0) {
            DatetimeUtil.getMonth(after) - DatetimeUtil.getMonth(before) + 1
        } else {
            12 - DatetimeUtil.getMonth(before) + 1 + DatetimeUtil.getMonth(after) + 12 * (yearDiff - 1)
        }
        return monthDiff
    }

    /**
     * Calendar.add keeps the day of month and clamps it to the target month's length, so the 31st
     * plus one month becomes the last day of a shorter month.
     */
    @JvmStatic
    fun getDateByMonthOffset(startDate: Date, monthOffset: Int): Date {
        val nowCalendar = Calendar.getInstance()
        nowCalendar.time = startDate
        nowCalendar.add(Calendar.MONTH, monthOffset)
        val targetDate = nowCalendar.time
        return targetDate
    }

    /*获取某个日期的所在月的日数、首日星期、周数*/
    @JvmStatic
    fun getDaysAndFirstWeekDayOfMonth(date: Date): IntArray {
        // The result holds the day count, the weekday of the 1st (1 = Sunday to 7 = Saturday) and
        // the number of week rows. The row count follows the default locale's first day of week.
        // For example, with Sunday first, a 31-day month starting on Saturday spans 6 rows.
        val c = Calendar.getInstance()
        c.time = date

        var num = c.getActualMaximum(Calendar.DATE)
        c.set(Calendar.DATE, 1)
        /*Calendar.SUNDAY (1) .. Calendar.SATURDAY (7)*/
        val weekday = c.get(Calendar.DAY_OF_WEEK)
        val weekNums = c.getActualMaximum(Calendar.WEEK_OF_MONTH)
        return intArrayOf(num, weekday, weekNums)
    }

    /**
     * Digits are year, month and day in that order, so numeric order matches chronological order.
     * Null yields 0, which sorts below any real date.
     */
    @JvmStatic
    fun formatDateToInt(date: Date?): Int {
        date?.let {
            val formatDateString = SimpleDateFormat("yyyyMMdd").format(it)
            return formatDateString.toInt()
        }
        return 0
    }

    /*十进制时间年月日*/
    @JvmStatic
    fun getToday() : Int = formatDateToInt(Date())

    /**
     * Options.uiOptions wins and is returned with its missing colours filled from library
     * resources. Failing that, options.style is read from the theme. Otherwise the library colours
     * are used unchanged.
     */
    fun getCustomeStyle(context: Context, options: CalendarPickerOptions) : CalendarPickerOptions.UiOptions {
        val libCalendarUiOptions = CalendarPickerOptions.UiOptions().apply {
            colorAccent(ContextCompat.getColor(context, R.color.lib_calendar_highlight_primary))
            colorAccentLight(ContextCompat.getColor(context, R.color.lib_calendar_highlight_light))
        }

        /*优先使用option的颜色配置，无option配置时，使用style文件的自定义配置*/
        options.uiOptions?.let {
            if (it.highLightLightColor == null) it.colorAccentLight(libCalendarUiOptions.highLightLightColor ?: 0)
            if (it.highLightPrimaryColor == null) it.colorAccent(libCalendarUiOptions.highLightPrimaryColor ?: 0)
            return it
        }

        options.style?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.LibCalendar)
            var primary :Int = typedArray.getColor(
                R.styleable.LibCalendar_calendar_highlight_primary_color,
                libCalendarUiOptions.highLightPrimaryColor ?: 0
            )
            var background : Int = typedArray.getColor(
                R.styleable.LibCalendar_calendar_highlight_light_color,
                libCalendarUiOptions.highLightLightColor ?: 0
            )

            // When present, the accent attributes override the highlight attributes read just
            // above.
            primary = typedArray.getColor(R.styleable.LibCalendar_calendar_accent_color, primary)
            background = typedArray.getColor(R.styleable.LibCalendar_calendar_accentLight_color, background)
            val uiOptions = CalendarPickerOptions.UiOptions().apply { colorAccent(primary).colorAccentLight(background) }
            // The colours are already copied into uiOptions, so the array can be recycled before
            // returning.
            typedArray.recycle()
            return uiOptions
        }
        return libCalendarUiOptions
    }

    /**
     * The theme defaults to 2 when the attribute is absent, which matches TitleBarOptions' own
     * default.
     */
    fun getTitleBarStyle(context: Context, titleBarStyle : Int) : TitleBarOptions {
        val typedArray: TypedArray = context.obtainStyledAttributes(titleBarStyle, R.styleable.ImmerseTitleBar)

        val background = typedArray.getDrawable(R.styleable.ImmerseTitleBar_titleBar_background)
        val statusBarTheme = typedArray.getInt(R.styleable.ImmerseTitleBar_titleBar_theme, 2)

        typedArray.recycle()
        return TitleBarOptions(background, statusBarTheme)
    }

    /**
     * The first key list containing dayInt decides the result. HashMap order is unspecified, so a
     * day listed under several colours may get any of them. A null map yields an unmarked result.
     */
    fun getMarkPointData(markMap: HashMap<List<Int>, Int>?, dayInt: Int): MarkPointData {
        var isMark = false
        var color: Int? = null
        run breaking@ {
            markMap?.forEach {
                if (it.key.contains(dayInt)) {
                    isMark = true
                    color = it.value
                    // The labelled return leaves the forEach at the first match.
                    return@breaking
                }
            }
        }
        return MarkPointData(isMark, color)
    }

}
