/*
 * Checks that option wheels, whether built by the builder or inflated from a layout, report the
 * option a drag leaves in the selection band. The option is reported both to the select listener
 * and through getAllOptionsSelect. Each test passes its group through show, which attaches it to
 * the activity, drains the main looper and draws frames, so the wheels are laid out and at rest
 * before dragWheel moves them. The listener records every callback in picks as a (wheel index,
 * option index) pair.
 */
package com.dallalix.widget.picker

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dallalix.widget.R
import com.dallalix.widget.picker.listener.OnOptionsViewSelectListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickersTest {

    private lateinit var activity: AppCompatActivity
    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private val picks = ArrayList<Pair<Int, Int>>()
    private val listener = OnOptionsViewSelectListener { view, option -> picks.add(view to option) }
    /**
     * This is a getter because activity is lateinit and only set in setUp. An initializer would
     * read it too early and throw.
     */
    private val rowHeight get() = activity.resources.getDimension(R.dimen.lib_wheelview_item_height)
    private val options = listOf("a", "b", "c", "d", "e")

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun show(group: OptionPickerGroupView): OptionPickerGroupView {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the group fills the width and wraps its
        // height.
        activity.setContentView(group, FrameLayout.LayoutParams(-1, -2))
        shadowOf(Looper.getMainLooper()).idle()
        // Draws 60 frames 16 ms apart, so that any scrolling started by setting the data has
        // finished before a drag.
        settle(group)
        return group
    }

    @Test
    fun singleWheelReportsTheOptionDraggedIntoTheBand() {
        val group = show(OptionPickerGroupView.Builder(activity).optionsViewCount(1)
            .onOptionsViewSelectListener(listener).build().setOptionsData(options))
        // The wheel starts at option 0, and a drag of -2 rows moves two later options into the
        // band. So the listener is called once with (0, 2), and the group reports [2].
        dragWheel(group.getPickerViewByIndex(0), -2, rowHeight)
        assertEquals(listOf(0 to 2), picks)
        assertArrayEquals(intArrayOf(2), group.getAllOptionsSelect())
    }

    @Test
    fun groupFromLayoutHasOneWheelPerColumnAndReportsTheDraggedOne() {
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_date_picker, null)
        val group = root.findViewById<OptionPickerGroupView>(R.id.pickerGroupView)
        assertEquals(3, group.childCount)
        (group.parent as android.view.ViewGroup).removeView(group)
        show(group.setOptionsData(options, options, options).setOnOptionsViewSelectListener(listener))
        // The assertion below expects only the drag's pick, so this programmatic selection must
        // not reach the listener.
        group.setAllOptionsSelectedIndex(1, 1, 1)
        // From option 1, a drag of -3 rows lands on option 4, the last of five; the other two
        // columns stay at 1.
        dragWheel(group.getPickerViewByIndex(2), -3, rowHeight)
        assertEquals(listOf(2 to 4), picks)
        assertArrayEquals(intArrayOf(1, 1, 4), group.getAllOptionsSelect())
    }

    @Test
    fun loopingWheelWrapsFromTheFirstOptionToTheLast() {
        val group = show(OptionPickerGroupView.Builder(activity).optionsViewCount(1).optionsViewLoop(true)
            .onOptionsViewSelectListener(listener).build().setOptionsData(options))
        // A drag of +1 row moves towards earlier options. From option 0 a looping wheel wraps
        // round to index 4.
        dragWheel(group.getPickerViewByIndex(0), 1, rowHeight)
        assertEquals(listOf(0 to 4), picks)
    }
}
