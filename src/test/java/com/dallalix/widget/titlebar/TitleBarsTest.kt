/*
 * Checks ImmerseTitleBar: the title and capsule set up from attributes, click routing for
 * right-hand items, and default and replaced back and close actions. It also checks that setTheme
 * recolours the title and background.
 */
package com.dallalix.widget.titlebar

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dallalix.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleBarsTest {

    private lateinit var activity: AppCompatActivity
    private val clicks = ArrayList<String>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * The "micro" mode builds the bar with a capsule (MicroBar).
     */
    private fun capsuleBar(): ImmerseTitleBar {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.tlb_title, "设置")
            .addAttribute(R.attr.tlb_mode, "micro")
            .build()
        return ImmerseTitleBar(activity, attrs).also { activity.setContentView(it) }
    }

    @Test
    fun immersiveBarShowsTitleAndCapsuleAndReportsClicks() {
        val bar = capsuleBar()
        assertEquals("设置", bar.findViewById<TextView>(R.id.tv_title).text.toString())
        // The capsule takes index 0 of the right-hand items, and the added text item takes index
        // 1.
        bar.addRightViewItems(ImmerseTitleBar.SimpleRightViewItem("保存", View.OnClickListener { clicks.add("save") }))
        bar.setMicroMoreOnClickListener(View.OnClickListener { clicks.add("more") })
        (bar.getRightViewItem(0) as MicroBar).findViewById<View>(R.id.more_mask).performClick()
        (bar.getRightViewItem(1) as TextView).performClick()
        // Clicks are recorded in tap order.
        assertEquals(listOf("more", "save"), clicks)
        assertFalse(activity.isFinishing)
        // the capsule's close finishes the page by default
        bar.findViewById<View>(R.id.close_mask).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFinishesUnlessReplacedAndThemeSwitchRecoloursTheBar() {
        val bar = ImmerseTitleBar(activity).also { activity.setContentView(it) }
        // Replacing the back listener takes away the default finish, as the check below shows.
        bar.setBackImageOnClickListener(View.OnClickListener { clicks.add("back") })
        bar.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(listOf("back"), clicks)
        assertFalse(activity.isFinishing)

        val title = bar.findViewById<TextView>(R.id.tv_title)
        // A bar built without attributes starts with the dark title colour.
        assertEquals(ContextCompat.getColor(activity, R.color.lib_titlebar_dark_title_textColor), title.currentTextColor)
        bar.setTheme(2)
        // setTheme(2) switches both the title colour and the background to their light variants.
        assertEquals(ContextCompat.getColor(activity, R.color.lib_titlebar_light_title_textColor), title.currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.lib_tb_light_background), (bar.background as ColorDrawable).color)
    }
}
