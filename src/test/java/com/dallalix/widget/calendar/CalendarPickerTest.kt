/*
 * Runs CalendarPickerActivity under Robolectric, taps day cells of March 2024 with synthetic touch
 * events, and reads the result the activity finishes with. launch passes the options in the
 * intent, builds the activity and drains the main looper, so the month list is laid out before
 * tapMarch looks up its view holders. tapMarch works out the cell's pixel centre from the layout
 * dimensions and drains the looper again, so selection changes and any finish have happened before
 * the assertions run. result can only be used after the activity has finished: it asserts
 * RESULT_OK and finishing before reading the CalendarPickerResult.
 */
package com.dallalix.widget.calendar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.widget.R
import com.dallalix.widget.calendar.view.MonthView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CalendarPickerTest {

    /**
     * clear() drops the time-of-day fields, so two dates built for the same day compare equal
     * inside the result assertions; month is a zero-based Calendar constant.
     */
    private fun date(month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(2024, month, day) }.time

    private fun launch(options: CalendarPickerOptions): CalendarPickerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CalendarPickerActivity::class.java)
            .putExtra(CalendarPickerActivity.EXTRA_NAME_OPTIONS, options)
        val activity = Robolectric.buildActivity(CalendarPickerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** taps a day of March 2024 (the 1st is a Friday, so day d sits at offset d - 1 from column 5) */
    private fun tapMarch(activity: Activity, day: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_calendar)
        // Position 2 is March because both tests start the shown range on January 1, with one
        // month per adapter item.
        val month = list.findViewHolderForAdapterPosition(2)!!.itemView as MonthView
        val res = activity.resources
        // Worked example: day 15 gives offset 19, which is row 2, column 5.
        val offset = day - 1 + 5
        val row = offset / 7
        val column = offset % 7
        val line = res.getDimensionPixelSize(R.dimen.lib_calendar_divider_line_height)
        val rowHeight = res.getDimensionPixelSize(R.dimen.lib_calendar_day_height)
        val x = (column + 0.5f) * month.width / 7
        // Skips the title bar and the first divider, then whole rows of day height plus one
        // divider each, then half a row to land on the cell's centre.
        val y = res.getDimensionPixelSize(R.dimen.lib_calendar_month_titlebar_height) + line +
                row * (rowHeight + line) + rowHeight / 2f
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point 50 ms apart make a single tap.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun result(activity: Activity): CalendarPickerResult {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        return shadowOf(activity).resultIntent
            .getSerializableExtra(CalendarPickerActivity.EXTRA_NAME_RESULT) as CalendarPickerResult
    }

    @Test
    fun singleModeReturnsTheTappedDay() {
        val activity = launch(CalendarPickerOptions().pickMode(1)
            .showDateRange(date(Calendar.JANUARY, 1), date(Calendar.DECEMBER, 31))
            .selectedSingleDate(date(Calendar.MARCH, 10)))
        // No confirm click is needed: in this mode a single tap finishes the activity, which
        // result checks through isFinishing.
        tapMarch(activity, 15)
        assertEquals(CalendarPickerResult(singlePickDate = date(Calendar.MARCH, 15)), result(activity))
    }

    @Test
    fun rangeModeReturnsStartAndEndAfterConfirm() {
        val activity = launch(CalendarPickerOptions().pickMode(2)
            .showDateRange(date(Calendar.JANUARY, 1), date(Calendar.DECEMBER, 31))
            .selectedDateRange(date(Calendar.MARCH, 2), null))
        val confirm = activity.findViewById<View>(R.id.btnConfirm)
        tapMarch(activity, 20)
        // With the March 2 start preset and the 20th tapped, confirm must still be disabled, so
        // this tap alone does not complete a range.
        assertFalse(confirm.isEnabled)
        // an earlier day restarts the range
        tapMarch(activity, 12)
        tapMarch(activity, 15)
        assertTrue(confirm.isEnabled)
        // Even with a full range, the activity only finishes on the confirm click.
        assertFalse(activity.isFinishing)
        confirm.performClick()
        assertEquals(CalendarPickerResult(startDate = date(Calendar.MARCH, 12), endDate = date(Calendar.MARCH, 15)),
            result(activity))
    }
}
