/*
 * Drives LevelPickerDialog over a two-level fixture of three provinces, two of which have cities,
 * through an adapter that requires every level to be picked. open shows the dialog with a listener
 * that stores the picked list in picked, which stays null until the pick is complete. tap measures
 * and lays out the list at 480x800 by hand so view holders exist, clicks a data row past the
 * header row, then drains the looper. The result list shows one row per level so far, and clicking
 * a row there goes back to that level.
 */
package com.dallalix.widget.levelpicker

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LevelPickerTest {

    /**
     * A Place with no children is a leaf at its level.
     */
    private class Place(override val showName: String, override val pinYin: String?,
                        val children: List<Place> = emptyList()) : IData

    private val places = listOf(
        Place("浙江", "Z", listOf(Place("杭州", "H"), Place("宁波", "N"))),
        Place("江苏", "J", listOf(Place("南京", "N"))),
        Place("上海", "S"))

    private val adapter = object : LevelPickerAdapter() {
        override fun getLevelList() = listOf("省", "市")
        override fun getRootDataList(): List<IData> = places
        override fun getChildDataList(parentLevel: Int, parent: IData): List<IData> = (parent as Place).children
        // Every level is required, so OK before the last level only warns. A leaf can still end
        // the pick early, as the second test shows.
        override fun mustPickAllLevel() = true
    }

    private lateinit var activity: AppCompatActivity
    private var picked: List<PickedData>? = null

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): LevelPickerDialog {
        val dialog = LevelPickerDialog.Builder().title("地区").levelPickerAdapter(adapter).dialogHeightPx(400)
            .onLevelPickedListener(object : OnLevelPickedListener {
                override fun onLevelPicked(pickedDataList: List<PickedData>) {
                    picked = pickedDataList
                }
            }).build()
        dialog.show(activity)
        idle()
        return dialog
    }

    private fun LevelPickerDialog.list() = requireDialog().findViewById<RecyclerView>(R.id.rv)

    /** taps the data row at index (row 0 of the list is the "please pick" header) */
    private fun LevelPickerDialog.tap(index: Int) {
        val rv = list()
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        rv.findViewHolderForAdapterPosition(index + 1)!!.itemView.performClick()
        idle()
    }

    @Test
    fun walksFromProvinceToCityAndReportsBoth() {
        val dialog = open()
        dialog.tap(0)
        val rows = dialog.requireDialog().findViewById<LinearLayout>(R.id.ll_result_list)
        assertEquals("浙江", rows.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        // After the first pick, the second result row holds the prompt for the next level.
        assertEquals("请选择市", rows.getChildAt(1).findViewById<TextView>(R.id.tv_name).text.toString())
        dialog.tap(1)
        assertEquals(listOf("浙江", "宁波"), picked!!.map { it.data.showName })
        // position is the row's index in its own level's list: 浙江 is 0 among the provinces and 宁波
        // is 1 among its cities.
        assertEquals(listOf(0, 1), picked!!.map { it.position })
        // Picking at the last level closes the dialog by itself.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun okBeforeTheLastLevelOnlyWarnsButALeafFinishesEarly() {
        val dialog = open()
        // Index 1 is 江苏, which has cities, so pressing OK now is rejected with a toast.
        dialog.tap(1)
        dialog.requireDialog().findViewById<View>(R.id.tv_right).performClick()
        idle()
        assertEquals("请选择完所有层级", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded && picked == null)
        // back to the provinces through the picked row; one without cities is complete by itself
        dialog.requireDialog().findViewById<LinearLayout>(R.id.ll_result_list).getChildAt(0).performClick()
        // Index 2 is 上海, which has no children, so the pick completes with a single entry.
        dialog.tap(2)
        assertEquals(listOf("上海"), picked!!.map { it.data.showName })
    }
}
