/*
 * Checks the clock-in reminder against an in-memory calendar provider registered for the calendar
 * authority. Setting a time stores today's date at that hour and minute. It also writes a single
 * daily event with a zero-minute reminder. Switching the notification off removes the event, and
 * switching it on writes the event again. The events helper reads every event and its reminder
 * back as one string each, so one assertion compares the whole calendar.
 */
package com.torvavia.soundcollection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.torvavia.soundcollection.utils.calendar.TestCalendarProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockUtilTest {

    /**
     * Robolectric's application, whose content resolver reaches the provider that install()
     * registers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The clock-in reminder: today's date at the picked hour and minute, one event, switched off and on again. */
    @Test
    public void reminderKeepsThePickedTimeAndIsSwitchedOffAndOn() {
        // Must run before any AlarmClockUtil call, so that calendar reads and writes land in the
        // test tables rather than failing for lack of a provider.
        TestCalendarProvider.install();
        assertNull(AlarmClockUtil.getAlarmClockTime());
        // With no time picked yet, switching has nothing to turn on, so the notification stays
        // off.
        AlarmClockUtil.switchAlarmClockNotification(app);
        assertFalse("no time, nothing to switch on", AlarmClockUtil.isAlarmClockNotificationOpened());

        AlarmClockUtil.setAlarmClockTime(app, 21, 40);
        // A second time replaces the first: the events list below must hold one entry at 8:05, not
        // one at 21:40 as well.
        AlarmClockUtil.setAlarmClockTime(app, 8, 5);
        Calendar now = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        at.setTime(AlarmClockUtil.getAlarmClockTime());
        // Only the day of the year is compared, so the stored date must be today's and not
        // tomorrow's, even when 8:05 has already passed.
        assertEquals(now.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertTrue(AlarmClockUtil.isAlarmClockNotificationOpened());
        // The expected string is the start in milliseconds, the rule FREQ=DAILY and 0 reminder
        // minutes, in the order events() builds it.
        assertEquals("one event, at the new time, alerting at its start",
                List.of(at.getTimeInMillis() + " FREQ=DAILY 0"), events());

        AlarmClockUtil.switchAlarmClockNotification(app);
        assertFalse(AlarmClockUtil.isAlarmClockNotificationOpened());
        assertEquals(List.of(), events());
        AlarmClockUtil.switchAlarmClockNotification(app);
        assertTrue(AlarmClockUtil.isAlarmClockNotificationOpened());
        assertEquals(List.of(at.getTimeInMillis() + " FREQ=DAILY 0"), events());
    }

    /** Each event as "start rule reminder-minutes". */
    private List<String> events() {
        List<String> events = new ArrayList<>();
        // The Events URI's first path segment is "events", which the provider maps straight to its
        // table of that name.
        try (Cursor cursor = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID, CalendarContract.Events.DTSTART, CalendarContract.Events.RRULE}, null, null, null)) {
            while (cursor.moveToNext()) {
                try (Cursor reminder = app.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                        new String[]{CalendarContract.Reminders.MINUTES}, CalendarContract.Reminders.EVENT_ID + " = ?",
                        new String[]{cursor.getString(0)}, null)) {
                    // Only the first reminder row is read, so each event is expected to carry at
                    // least one reminder; an event without one would fail at getInt.
                    reminder.moveToFirst();
                    events.add(cursor.getLong(1) + " " + cursor.getString(2) + " " + reminder.getInt(0));
                }
            }
        }
        return events;
    }
}
