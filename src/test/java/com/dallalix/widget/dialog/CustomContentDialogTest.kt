/*
 * Checks that CustomContentDialog's OK button applies the validation rules registered against
 * views in its content. A value failing the regex keeps the dialog added and shows the rule's
 * message as a toast. A matching value dismisses the dialog and passes the content view to the
 * dismiss listener.
 */
package com.dallalix.widget.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.dallalix.util.AppUtil
import com.dallalix.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomContentDialogTest {

    @Test
    fun okClosesTheDialogOnlyWhenTheFormIsValid() {
        AppUtil.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The generated id is the key the validation rule is registered under.
        val phone = EditText(activity).apply { id = View.generateViewId() }
        val dismissed = ArrayList<View>()
        val dialog = CustomContentDialog.Builder().title("手机号").contentView(phone)
            .onDismissListener { dismissed.add(it) }.build()
        // The pattern is a 1 followed by ten digits, eleven in all. "123" fails it and
        // "13800000000" matches.
        dialog.validation.add(phone.id, "1\\d{10}", "请输入手机号")
        dialog.show(activity)
        // Draining the looper commits the fragment transaction so requireDialog has a dialog to
        // return.
        shadowOf(Looper.getMainLooper()).idle()

        val ok = dialog.requireDialog().findViewById<View>(R.id.btn_ok)
        phone.setText("123")
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        phone.setText("13800000000")
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertEquals(listOf<View>(phone), dismissed)
    }
}
