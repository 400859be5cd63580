/*
 * Writes reminder events into the system calendar provider, under a local calendar owned by the
 * app. addDefaultCalendarEventAndReminder first finds the calendar by account name and type, or
 * inserts one through a sync-adapter Uri. It then inserts the event and, when it has an alarm, a
 * reminder for it. SecurityException and IllegalArgumentException from any of these steps are
 * logged and reported as -1, or as 0 deleted rows.
 */
package com.torvavia.soundcollection.utils.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.dallalix.util.LegoLog;

/**
 * 通过系统日历提供者写入提醒事件；需要日历读写权限，没有权限或没有日历提供者时不做任何事并返回失败
 */
public class CalendarManager {

    /**
     * This selection is used both to look up the default calendar and to delete calendars by
     * account; each '?' is filled with the account name and then the account type.
     */
    private static final String ACCOUNT_SELECTION =
            CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?";

    /**
     * 在应用的默认日历账户下（没有时先创建）插入事件，有提醒时在开始时刻提醒
     *
     * @return 事件 id，失败为 -1
     */
    public static long addDefaultCalendarEventAndReminder(Event event, Context context) {
        try {
            // Calling this inside the try means permission errors during lookup or creation are
            // also caught below.
            long calendarId = getOrCreateDefaultCalendar(context);
            if (calendarId < 0) {
                return -1;
            }
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, event.TITLE);
            values.put(CalendarContract.Events.DESCRIPTION, event.DESCRIPTION);
            values.put(CalendarContract.Events.DTSTART, event.DTSTART);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, event.EVENT_TIMEZONE);
            values.put(CalendarContract.Events.ACCESS_LEVEL, event.ACCESS_LEVEL);
            values.put(CalendarContract.Events.STATUS, event.STATUS);
            values.put(CalendarContract.Events.HAS_ALARM, event.HAS_ALARM);
            values.put(CalendarContract.Events.AVAILABILITY, event.AVAILABILITY);
            if (event.RRULE != null) {
                // a repeating event takes a duration instead of an end time
                values.put(CalendarContract.Events.RRULE, event.RRULE);
                // Example: a DTSTART of 0 and a DTEND of 3,600,000 ms give "PT3600S"; an end
                // before the start becomes "PT0S".
                values.put(CalendarContract.Events.DURATION, "PT" + Math.max(0, (event.DTEND - event.DTSTART) / 1000) + "S");
            } else {
                values.put(CalendarContract.Events.DTEND, event.DTEND);
            }
            ContentResolver resolver = context.getContentResolver();
            // A null Uri means the provider refused the insert, so no event id exists.
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (eventUri == null) {
                return -1;
            }
            long eventId = ContentUris.parseId(eventUri);
            // A reminder is added only when HAS_ALARM is 1.
            if (event.HAS_ALARM == 1) {
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                // A lead time of 0 minutes makes the alert fire at the event's start time.
                reminder.put(CalendarContract.Reminders.MINUTES, 0);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
            return eventId;
        } catch (SecurityException | IllegalArgumentException e) {
            LegoLog.e("添加日历事件失败", e);
            return -1;
        }
    }

    /**
     * 删除该账户的日历，其下的事件与提醒随之删除
     *
     * @return 删除的日历数
     */
    public static int deleteCalendarByAccount(String accountName, String accountType, Context context) {
        try {
            // The sync-adapter Uri is used for the delete as well; the selection still limits it
            // to rows with this account name and type.
            return context.getContentResolver().delete(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI, accountName, accountType),
                    ACCOUNT_SELECTION,
                    new String[]{accountName, accountType});
        } catch (SecurityException | IllegalArgumentException e) {
            LegoLog.e("删除日历失败", e);
            return 0;
        }
    }

    /**
     * Returns the id of the first calendar matching the app's account, creating one when none
     * exists; -1 if the insert fails.
     */
    private static long getOrCreateDefaultCalendar(Context context) {
        CalendarBean bean = new CalendarBean.DefaultBuilder(context).build();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                ACCOUNT_SELECTION,
                new String[]{bean.ACCOUNT_NAME, bean.ACCOUNT_TYPE}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is _ID, the only column requested.
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, bean.ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, bean.ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.NAME, bean.NAME);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, bean.CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, bean.CALENDAR_COLOR);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, bean.CALENDAR_ACCESS_LEVEL);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, bean.OWNER_ACCOUNT);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, bean.CALENDAR_TIME_ZONE);
        // VISIBLE and SYNC_EVENTS set to 1 let the calendar and its events show in calendar apps.
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The provider only accepts new Calendars rows from a sync adapter, so the insert uses a
        // Uri built by asSyncAdapter.
        Uri uri = resolver.insert(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI, bean.ACCOUNT_NAME, bean.ACCOUNT_TYPE), values);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /**
     * Marks the request as coming from this account's sync adapter by adding the caller flag, the
     * account name and the account type as query parameters.
     */
    private static Uri asSyncAdapter(Uri uri, String accountName, String accountType) {
        return uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();
    }
}
