/*
 * Drives the pop-up option and date-time picker dialogs. Each test builds a dialog, opens it with
 * the open extension, drags wheels with dragWheel and taps tv_right to confirm. It then checks
 * what the finish listener received.
 */
package com.dallalix.widget.pop

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dallalix.widget.R
import com.dallalix.widget.picker.dragWheel
import com.dallalix.widget.picker.settle
import com.dallalix.widget.pop.listener.OnDateTimePickListener
import com.dallalix.widget.pop.listener.OnFinishOptionsViewSelectListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PopPickersTest {

    private lateinit var activity: AppCompatActivity
    /**
     * This is a getter because activity is only assigned in setUp.
     */
    private val rowHeight get() = activity.resources.getDimension(R.dimen.lib_wheelview_item_height)

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * show commits the fragment asynchronously, so idle() must run before requireDialog has a
     * dialog to return. settle then draws the content, so the wheels are laid out before they are
     * dragged.
     */
    private fun BottomPopDialog.open(): View {
        show(this@PopPickersTest.activity.supportFragmentManager, "pop")
        idle()
        val content = requireDialog().findViewById<View>(R.id.fl_content)
        settle(content)
        return content
    }

    @Test
    fun optionsPickerReturnsTheSelectedIndicesOnConfirm() {
        var picked: IntArray? = null
        val dialog = OptionsPickerDialog.Builder().optionsViewCount(2).title("选择")
            .onFinishOptionsViewSelectListener(object : OnFinishOptionsViewSelectListener {
                override fun onOptionsViewSelect(optionsSelectedIndices: IntArray?) {
                    picked = optionsSelectedIndices
                }
            })
            .build()
        dialog.setOptionsData(listOf("a", "b", "c"), listOf("x", "y", "z"))
        // The starting selection is [0, 2]. Dragging the first wheel by -1 row makes it [1, 2],
        // which the confirm listener must receive.
        dialog.setAllOptionsSelectedIndex(0, 2)
        dialog.open()
        dragWheel(dialog.getPickerViewByIndex(0)!!, -1, rowHeight)
        dialog.requireDialog().findViewById<View>(R.id.tv_right).performClick()
        idle()
        assertArrayEquals(intArrayOf(1, 2), picked)
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun dateTimePickerReturnsThePickedDateAndTime() {
        var picked: Date? = null
        // set leaves the milliseconds of the current time in place. The assertions only compare
        // fields down to minutes, so this does not matter.
        val start = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 10, 8, 30, 0) }
        val dialog = DateTimePickerDialog.Builder().selectedDate(start.time)
            .onDateTimePickListener(object : OnDateTimePickListener {
                override fun onDateTimePick(date: Date) {
                    picked = date
                }
            }).build()
        dialog.open()
        // columns: year, month, day, hour, minute; one day later and two hours earlier
        dragWheel(dialog.getPickerViewByIndex(2)!!, -1, rowHeight)
        dragWheel(dialog.getPickerViewByIndex(3)!!, 2, rowHeight)
        dialog.requireDialog().findViewById<View>(R.id.tv_right).performClick()
        idle()
        val result = Calendar.getInstance().apply { time = picked!! }
        // Only the day (10 to 11) and the hour (8 to 6) change; the year, month and minute stay as
        // selected.
        assertEquals(listOf(2024, Calendar.MARCH, 11, 6, 30),
            listOf(result.get(Calendar.YEAR), result.get(Calendar.MONTH), result.get(Calendar.DAY_OF_MONTH),
                result.get(Calendar.HOUR_OF_DAY), result.get(Calendar.MINUTE)))
    }

    @Test
    fun changingTheMonthKeepsTheDayWithinThatMonth() {
        var picked: Date? = null
        // The start is 31 January 2023, and only the year, month and day columns are shown.
        val start = Calendar.getInstance().apply { set(2023, Calendar.JANUARY, 31, 12, 0, 0) }
        val dialog = DateTimePickerDialog.Builder().selectedDate(start.time)
            .optionsViewShowConfig(true, true, true, false, false)
            .onDateTimePickListener(object : OnDateTimePickListener {
                override fun onDateTimePick(date: Date) {
                    picked = date
                }
            }).build()
        dialog.open()
        // Walks down from fl_content to the wheel group and expects three columns, so the two
        // false flags hid hour and minute.
        assertEquals(3, (dialog.requireDialog().findViewById<View>(R.id.fl_content) as android.view.ViewGroup)
            .let { (it.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup }.childCount)
        // Moving the month from January to February leaves day 31 out of range. February 2023 has
        // 28 days, which the assertion below expects.
        dragWheel(dialog.getPickerViewByIndex(1)!!, -1, rowHeight)
        dialog.requireDialog().findViewById<View>(R.id.tv_right).performClick()
        idle()
        val result = Calendar.getInstance().apply { time = picked!! }
        assertEquals(listOf(2023, Calendar.FEBRUARY, 28),
            listOf(result.get(Calendar.YEAR), result.get(Calendar.MONTH), result.get(Calendar.DAY_OF_MONTH)))
    }
}
