/*
 * Exercises the library's views, toasts and default UI hook inside a live AppCompatActivity under
 * Robolectric. Each test builds one widget, drives it as a user or caller would, and checks what
 * ends up on screen. The checks cover the round clip of CircleImageView, the clear mark and
 * listener of SearchEditTextBar, how many toasts are shown, and the loading dialog and toast of
 * the default hook.
 */
package com.dallalix.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dallalix.util.AppUtil
import com.dallalix.widget.dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        AppUtil.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun circleImageViewDrawsRound() {
        val view = CircleImageView(activity)
        view.setImageDrawable(ColorDrawable(Color.RED))
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The 100px square gives a circle of radius 50 centred at (50, 50). The point (50, 3) lies
        // 47px from the centre and is red, while (2, 2) and (97, 97) lie about 66 to 68px out and
        // are transparent.
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(Color.RED, bitmap.getPixel(50, 3))
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)))
        assertEquals(0, Color.alpha(bitmap.getPixel(97, 97)))
    }

    @Test
    fun searchBarShowsClearMarkOnlyWithTextAndReportsChanges() {
        val bar = SearchEditTextBar(activity)
        val changes = ArrayList<String>()
        // The listener gets each text change: first the typed text, then the empty text left by
        // the clear mark.
        bar.setOnEditTextChangeListener { changes.add(it) }
        val clear = bar.findViewById<ImageView>(R.id.iv_clear)
        assertEquals(View.GONE, clear.visibility)
        bar.editText.setText("abc")
        assertEquals(View.VISIBLE, clear.visibility)
        clear.performClick()
        assertEquals("", bar.editText.text.toString())
        assertEquals(View.GONE, clear.visibility)
        assertEquals(listOf("abc", ""), changes)
        // setStyle applies the hint from the given style to the edit text.
        bar.setStyle(R.style.LibPickerSearchBar)
        assertEquals("搜索", bar.editText.hint.toString())
    }

    @Test
    fun filteredToastsDropRepeatsButPlainToastsDoNot() {
        ToastUtil.showFilteredDefaultToast("same")
        ToastUtil.showCommonToast("same")
        ToastUtil.showDefaultToast("same")
        ToastUtil.showCommonToast("other")
        idle()
        // Four calls show three toasts, so one of the three identical messages is dropped; the
        // last toast shown is "other".
        assertEquals(3, ShadowToast.shownToastCount())
        assertEquals("other", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun defaultUiHookShowsLoadingDialogWithMessageAndToasts() {
        val hook = WidgetLibSetting.widgetLibUiUnified
        val dialog = hook.getLoadingDialog(activity)
        // The dialog is added as a fragment, so its views exist only after the looper runs.
        hook.showLoadingDialog(activity, dialog, "请稍候")
        idle()
        assertTrue(dialog is LoadingDialog && dialog.isAdded)
        assertEquals("请稍候", dialog.requireDialog().findViewById<TextView>(R.id.tv_msg).text.toString())
        assertTrue(dialog.requireDialog().findViewById<View>(R.id.loadingView) is LoadingView)
        dialog.dismiss()
        idle()
        // showToast shows the toast at once, so the latest toast is read without idling.
        hook.showToast(activity, "hello")
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }
}
