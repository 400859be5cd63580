/*
 * Checks FragmentViewPagerTabLayout, which pairs a sliding tab strip with a view pager of
 * fragments created from registered classes. setUp registers two tabs through the builder chain,
 * the second with arguments, and idles the main looper so fragment transactions finish. The tests
 * then switch tabs by tapping, and replace, insert and delete tabs. After each step they check the
 * titles, the current page, and which fragment sits at each index.
 */
package com.dallalix.widget

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Three empty fragment types, so each tab's page can be told apart by its class.
 */
class ListenPage : Fragment()
class MoodPage : Fragment()
class MePage : Fragment()

@RunWith(RobolectricTestRunner::class)
class FragmentViewPagerTabLayoutTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var tabs: FragmentViewPagerTabLayout

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        tabs = FragmentViewPagerTabLayout(activity)
        activity.setContentView(tabs)
        tabs.setFragmentManager(activity.supportFragmentManager)
            .addTabItem("听", ListenPage::class.java)
            .addTabItem("心情", MoodPage::class.java, Bundle().apply { putString("day", "today") })
            .build()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Tab views are the children of the strip's first child.
     */
    private fun tabView(index: Int) = (tabs.slidingTabLayout.getChildAt(0) as ViewGroup).getChildAt(index)

    private fun title(index: Int) = tabView(index).findViewById<TextView>(R.id.tv_tab_title).text.toString()

    @Test
    fun tappingATabSwitchesToItsFragment() {
        // The first tab's page is already created and resumed right after setup.
        assertTrue(tabs.getFragmentByIndex(0) is ListenPage && tabs.getFragmentByIndex(0).isResumed)
        tabView(1).performClick()
        idle()
        assertEquals(1, tabs.viewPager.currentItem)
        val mood = tabs.getFragmentByIndex(1)
        assertTrue(mood is MoodPage && mood.isAdded)
        // The Bundle given in setUp is passed to the fragment as its arguments.
        assertEquals("today", mood.requireArguments().getString("day"))
        assertEquals(1, tabs.slidingTabLayout.currentTab)
        assertTrue(tabView(1).isSelected && !tabView(0).isSelected)
    }

    @Test
    fun tabsCanBeReplacedInsertedAndDeleted() {
        tabs.setCurrentTab(1)
        idle()
        val oldMood = tabs.getFragmentByIndex(1)
        tabs.replaceTabByIndex(1, "我", MePage::class.java, null)
        idle()
        assertEquals("我", title(1))
        assertTrue(tabs.getFragmentByIndex(1) is MePage)
        assertNotSame(oldMood, tabs.getFragmentByIndex(1))
        // The fragment of the replaced page is removed rather than kept alongside the new one.
        assertTrue(!oldMood.isAdded)

        // inserting before the current tab keeps the same page selected
        tabs.addTabItemDynamic(FragmentViewPagerTabLayout.TabFragmentInfo("新", MoodPage::class.java), 0)
        idle()
        assertEquals(listOf("新", "听", "我"), (0..2).map { title(it) })
        assertEquals(2, tabs.viewPager.currentItem)
        assertTrue(tabs.getFragmentByIndex(2) is MePage)

        // deleting the current tab falls back to the first
        tabs.deleteTabByIndex(2)
        idle()
        assertEquals(0, tabs.viewPager.currentItem)
        assertEquals(2, tabs.viewPager.adapter!!.count)
        assertEquals(listOf("新", "听"), (0..1).map { title(it) })
    }
}
