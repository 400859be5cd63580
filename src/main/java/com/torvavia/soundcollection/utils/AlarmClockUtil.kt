/*
 * Schedules a daily check-in reminder as a calendar event. The chosen hour and minute are saved to
 * preferences as a timestamp. startAlarmClock reads that timestamp back, inserts a repeating event
 * under the default calendar account and sets an enabled flag. switchAlarmClockNotification picks
 * start or cancel from that flag and from whether a time was saved. notificationName is rebuilt
 * from string resources at each entry point before it is used.
 */
package com.torvavia.soundcollection.utils

import android.content.Context
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.utils.calendar.CalendarBean
import com.torvavia.soundcollection.utils.calendar.CalendarManager
import com.torvavia.soundcollection.utils.calendar.Event
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.JvmStatic

/**
 * 打卡闹钟通知工具类
 *
 */
object AlarmClockUtil {

    /**
     * Preference key for the enabled flag. startAlarmClock sets it to true at its end, and
     * cancelAlarmClock sets it to false.
     */
    private const val KEY_ALARM_CLOCK = "key_alarm_clock"
    /**
     * Preference key for the alarm time in epoch milliseconds.
     */
    private const val KEY_ALARM_CLOCK_TIME = "key_alarm_clock_time"

    /**
     * Assigned at the start of each path that reaches addCalendar, so it is set before it is read.
     */
    private lateinit var notificationName: String

    /**
     * 设置闹钟
     *
     * @param hour      闹钟小时
     * @param minute    闹钟分钟
     */
    @JvmStatic
    fun setAlarmClockTime(context: Context, hour: Int, minute: Int) {
        notificationName = context.getString(R.string.app_name) + context.getString(R.string.punch_in_notification)
        // Only the hour and minute are replaced, so the date, seconds and milliseconds stay those
        // of now. For example, hour 7 and minute 30 give today at 07:30 plus the current seconds.
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, hour)
        c.set(Calendar.MINUTE, minute)
        SPUtils.putAnyCommit(KEY_ALARM_CLOCK_TIME, c.timeInMillis)
        startAlarmClock(context)
    }

    /**
     * 获取闹钟时间
     *
     * @return  闹钟时间
     */
    @JvmStatic
    fun getAlarmClockTime(): Date? {
        // -1 is the default when the key is missing, so it also marks that no time was saved.
        val timeMills = SPUtils.getAnyByKey(KEY_ALARM_CLOCK_TIME, -1L)
        val c = Calendar.getInstance()
        c.timeInMillis = timeMills
        return if (timeMills == -1L) null else c.time
    }

    /**
     * 开启闹钟通知
     */
    @JvmStatic
    private fun startAlarmClock(context: Context) {
        notificationName = context.getString(R.string.app_name) + context.getString(R.string.punch_in_notification)
        // With no saved time, nothing is added and the enabled flag is left as it was.
        val date = getAlarmClockTime() ?: return
        val c = Calendar.getInstance()
        c.time = date
        addCalendar(context, notificationName, c.timeInMillis)
        SPUtils.putAnyCommit(KEY_ALARM_CLOCK, true)
    }

    /**
     * 取消闹钟通知
     */
    @JvmStatic
    private fun cancelAlarmClock(context: Context) {
        notificationName = context.getString(R.string.app_name) + context.getString(R.string.punch_in_notification)
        deleteCalendar(context)
        SPUtils.putAnyCommit(KEY_ALARM_CLOCK, false)
    }

    /**
     * 切换闹钟通知
     */
    @JvmStatic
    fun switchAlarmClockNotification(context: Context) {
        // Starts only when the flag is off and a time is saved. Every other case cancels,
        // including when no time was ever saved, which writes the flag as false.
        if (!isAlarmClockNotificationOpened() && getAlarmClockTime() != null) {
            startAlarmClock(context)
        } else {
            cancelAlarmClock(context)
        }
    }

    /**
     * 是否开启闹钟通知
     */
    @JvmStatic
    fun isAlarmClockNotificationOpened(): Boolean {
        return SPUtils.getAnyByKey(KEY_ALARM_CLOCK, false)
    }

    /**
     * 插入日历事件
     *
     * @param context       上下文
     * @param title         事件名称
     * @param timeMills     指定时间
     */
    private fun addCalendar(context: Context, title: String, timeMills: Long) {
        // Runs the same removal that cancel uses before the new event is inserted.
        deleteCalendar(context)
        val mDescriptionStr = ""
        val localTimeZone = TimeZone.getDefault()
        val event = Event.Build(title, mDescriptionStr, timeMills, timeMills, localTimeZone.id)
        event.ACCESS_LEVEL = 0
        event.STATUS = 0
        event.HAS_ALARM = 1
        // Start and end are the same instant, and the daily rule repeats with no end.
        event.RRULE = "FREQ=DAILY"
        event.AVAILABILITY = 0//忙
        CalendarManager.addDefaultCalendarEventAndReminder(event.build(), context)
    }

    /**
     * 删除默认账户下的日历
     */
    private fun deleteCalendar(context: Context) {
        val bean = CalendarBean.DefaultBuilder(context).build()
        // Uses the default builder's account name and type to pick what to remove. This runs on
        // every start and every cancel.
        CalendarManager.deleteCalendarByAccount(bean.ACCOUNT_NAME ?: "", bean.ACCOUNT_TYPE ?: "", context)
    }

}
