/*
 * Shows each BaseDialogFragment subclass, plus WaitingCircleDialog, in a bare AppCompatActivity
 * and checks its text, button callbacks and dismissal. open calls show, drains the main looper so
 * the dialog exists before requireDialog is used, and asserts the fragment was added. The click
 * helper drains the looper again so dismissal and its callbacks have run before the assertions.
 * clicks records callback labels in order, which is how the tests pin that the dismiss listener
 * runs before the OK listener.
 */
package com.dallalix.widget.dialog

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.dallalix.util.AppUtil
import com.dallalix.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    private lateinit var activity: AppCompatActivity
    /**
     * Shared and ordered across one test, so each assertion checks the whole sequence of callbacks
     * so far.
     */
    private val clicks = ArrayList<String>()

    @Before
    fun setUp() {
        AppUtil.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : BaseDialogFragment> open(dialog: T): T {
        dialog.show(activity)
        idle()
        assertTrue(dialog.isAdded)
        return dialog
    }

    private fun DialogFragment.view(id: Int): View = requireDialog().findViewById(id)

    private fun DialogFragment.text(id: Int) = (view(id) as TextView).text.toString()

    private fun DialogFragment.click(id: Int) {
        view(id).performClick()
        idle()
    }

    @Test
    fun alertDialogShowsItsTextAndReportsOkAndDismiss() {
        val dialog = open(AlertDialog.Builder().title("标题").msg("内容")
            .onOkBtnClickListener { clicks.add("ok") }
            .onDismissListener { clicks.add("dismissed") }
            .build())
        assertEquals("标题", dialog.text(R.id.tv_title))
        assertEquals("内容", dialog.text(R.id.tv_msg))
        assertEquals("确定", dialog.text(R.id.btn_ok))
        dialog.click(R.id.btn_ok)
        // Dismissal is reported before the OK listener.
        assertEquals(listOf("dismissed", "ok"), clicks)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun confirmDialogReportsEachButton() {
        // The builder is reused for two dialogs, and its listeners apply to both.
        val builder = ConfirmDialog.Builder().msg("删除吗").negativeBtnText("不").positiveBtnText("删")
            .onNegativeClickListener { clicks.add("negative") }
            .onPositiveClickListener { clicks.add("positive") }
        val first = open(builder.build())
        // With no title set, the title view is hidden.
        assertEquals(View.GONE, first.view(R.id.tv_title).visibility)
        assertEquals("删", first.text(R.id.btn_positive))
        first.click(R.id.btn_positive)
        // btnAlignRight is the only change, and the negative button still reaches its listener.
        val second = open(builder.btnAlignRight(true).build())
        second.click(R.id.btn_negative)
        assertEquals(listOf("positive", "negative"), clicks)
        assertFalse(second.isAdded)
    }

    @Test
    fun tipsAndImageAlertDialogsReportTheirButtons() {
        val tips = open(TipsDialog.WarningBuilder(activity).explainText("原因").build())
        // The warning builder supplies its tip text without being given one, and setting
        // explainText makes the explain view visible.
        assertEquals("操作失败", tips.text(R.id.tv_tip))
        assertEquals(View.VISIBLE, tips.view(R.id.tv_explain).visibility)
        tips.click(R.id.tv_ok)
        assertFalse(tips.isAdded)

        val image = open(AlertImageDialog.Builder().title("图片").imageResourceId(R.drawable.lib_circle_solid)
            .onOkBtnClickListener { clicks.add("image ok") }
            .onDismissListener { clicks.add("image dismissed") }.build())
        assertNotNull((image.view(R.id.imageView) as ImageView).drawable)
        image.click(R.id.btn_ok)
        assertEquals(listOf("image dismissed", "image ok"), clicks)
    }

    @Test
    fun customDialogsShowTheGivenContent() {
        val custom = open(CustomDialog().setLayoutId(R.layout.lib_dialog_alert).setWindowWidthPx(300))
        // The pixel width set on the builder reaches the dialog window's layout attributes.
        assertEquals(300, custom.requireDialog().window!!.attributes.width)
        val content = LayoutInflater.from(activity).inflate(R.layout.lib_widget_dialog_tips, null)
        content.findViewById<View>(R.id.tv_ok).setOnClickListener { clicks.add("custom ok") }
        // The cast is needed because setCustomView's return type is not BottomPopCustomDialog; the
        // click reaching the content's own listener shows that this view is the one displayed.
        val bottom = open(BottomPopCustomDialog().setCustomView(content) as BottomPopCustomDialog)
        bottom.click(R.id.tv_ok)
        assertEquals(listOf("custom ok"), clicks)

        val waiting = WaitingCircleDialog.Builder().setContext(activity).setMessage("正在上传").build()
        // This dialog is shown directly rather than through the activity.
        waiting.show()
        idle()
        assertEquals("正在上传", waiting.findViewById<TextView>(R.id.tv_msg)!!.text.toString())
    }
}
