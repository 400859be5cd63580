/*
 * Checks the pull gestures and busy-state gating of SmartRefreshLayout. setUp wraps a three-row
 * RecyclerView in the layout, fills the activity with it and counts refresh and load-more
 * callbacks. drag sends a synthetic touch sequence and then lets the main looper run 400 ms, so
 * callbacks and release animations finish before each assertion.
 */
package com.dallalix.widget.refreshlayout

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.widget.refreshlayout.listener.OnLoadMoreListener
import com.dallalix.widget.refreshlayout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartRefreshLayoutTest {

    private lateinit var layout: SmartRefreshLayout
    /**
     * These counters are per instance, so each test starts from zero.
     */
    private var refreshes = 0
    private var loads = 0

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        layout = SmartRefreshLayout(activity)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 40 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "row $position"
            }
            override fun getItemCount() = 3
        }
        layout.addView(list)
        activity.setContentView(layout, FrameLayout.LayoutParams(-1, -1))
        layout.setOnRefreshListener(OnRefreshListener { refreshes++ })
        layout.setOnLoadMoreListener(OnLoadMoreListener { loads++ })
        // Lets the first layout pass run, so that width and height are set before drag reads them.
        idle(100)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** drags from the middle of the layout by dy pixels and lets go */
    private fun drag(dy: Int) {
        // Every event of one gesture shares this down time.
        val down = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        val y = layout.height / 2f
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves 10 ms apart spread dy evenly. For dy = 400 the finger passes 40, 80, … 400 px
        // from the start.
        for (step in 1..10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y + dy, 0))
        idle(400)
    }

    @Test
    fun pullingDownRefreshesAndPullingUpLoadsMore() {
        drag(400)
        assertEquals(1, refreshes)
        // Each busy state is finished and given a second to settle before the next gesture starts.
        layout.finishRefresh()
        idle(1000)

        drag(-400)
        assertEquals(1, loads)
        layout.finishLoadMore()
        idle(1000)

        // a short pull springs back without refreshing
        drag(60)
        // 60 px is too short a pull, so the count stays at 1.
        assertEquals(1, refreshes)
    }

    @Test
    fun busyAndNoMoreDataStatesHoldBackNewWork() {
        // autoRefresh returns true when it starts a refresh. The callback only comes after the
        // looper has run.
        assertTrue(layout.autoRefresh())
        idle(400)
        assertEquals(1, refreshes)
        // still refreshing: neither a second refresh nor a load starts
        assertFalse(layout.autoRefresh())
        // An upward drag during a refresh starts no load.
        drag(-400)
        assertEquals(0, loads)
        layout.finishRefresh()
        idle(1000)
        // Once the refresh has finished and settled, autoRefresh works again.
        assertTrue(layout.autoRefresh())
        idle(400)
        layout.finishRefresh()
        idle(1000)

        // With no more data, an upward pull loads nothing. With refresh disabled, autoRefresh
        // refuses.
        layout.setNoMoreData(true)
        drag(-400)
        assertEquals(0, loads)
        layout.setEnableRefresh(false)
        assertFalse(layout.autoRefresh())
    }
}
