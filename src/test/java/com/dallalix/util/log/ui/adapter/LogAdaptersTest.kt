/*
 * Builds view holders from the two log screen adapters and binds them directly, without a
 * RecyclerView. The file list adapter shows a file's name and size and reports checkbox clicks
 * together with the item. The watch adapter keeps a bounded tail of the lines added to it.
 */
package com.dallalix.util.log.ui.adapter

import android.view.View
import android.widget.FrameLayout
import com.dallalix.util.log.ui.LogFileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogAdaptersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)

    @Test
    fun fileListShowsFilesAndReportsChecks() {
        val adapter = LogFileListAdapter(context)
        val info = LogFileInfo("2026-12-01.log", "12.5KB")
        adapter.setData(listOf(info))
        var checked: Pair<LogFileInfo, Boolean>? = null
        adapter.setOnCheckedChangeListener(object : LogFileListAdapter.OnRecyclerViewCheckedChangeListener {
            override fun onItemClick(view: View?, data: LogFileInfo, isChecked: Boolean) {
                checked = data to isChecked
            }
        })

        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("2026-12-01.log", holder.fileName.text.toString())
        assertEquals("12.5KB", holder.fileSize.text.toString())
        // A click turns the unchecked box on, so the listener receives the bound item and true.
        holder.checkBox.performClick()
        assertSame(info, checked!!.first)
        assertTrue(checked!!.second)
    }

    @Test
    fun watchKeepsTheNewestLinesPastTheLimit() {
        val adapter = LogWatchAdapter(context)
        for (i in 1..201) adapter.addData("line $i")
        assertEquals(100, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 99)
        assertEquals("line 201", holder.tvLog.text.toString())
        adapter.onBindViewHolder(holder, 0)
        assertEquals("line 102", holder.tvLog.text.toString())
    }
}
