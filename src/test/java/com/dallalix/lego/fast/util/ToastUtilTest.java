/*
 * ToastUtil shows toasts with a custom view: the message goes in tv_toast_msg and the background
 * is a GradientDrawable. Typed toasts are expected to take the colour for their type.
 * showCommonToast is expected to skip identical consecutive text and to accept a callback that
 * adjusts the view. Each test idles the main looper before reading the shown toasts.
 */
package com.dallalix.lego.fast.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallalix.lego.fast.LegoFastApplication;
import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.view.notice.INotice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LegoFastApplication.onCreate(app, true);
    }

    private static String text(Toast toast) {
        return ((TextView) toast.getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    private static int colour(Toast toast) {
        // Reads the default colour of the background drawable's colour state list.
        return ((GradientDrawable) toast.getView().getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void typedToastsShowTheirTextOnTheirColour() {
        ToastUtil.showToast(app, "Saved", INotice.TOAST_SUCCESS);
        ToastUtil.showToast(app, "Lost", INotice.TOAST_ERROR);
        shadowOf(Looper.getMainLooper()).idle();

        // The earliest shown toast is the success toast. The latest is the error toast.
        Toast success = shadowOf(app).getShownToasts().get(0);
        Toast error = ShadowToast.getLatestToast();
        assertEquals("Saved", text(success));
        assertEquals(app.getColor(R.color.lib_lego_toast_success), colour(success));
        assertEquals("Lost", text(error));
        assertEquals(app.getColor(R.color.lib_lego_toast_error), colour(error));
    }

    @Test
    public void commonToastSkipsARepeatAndTakesCustomUi() {
        ToastUtil.showCommonToast("Played");
        // Identical text is skipped, so only two toasts are shown in all.
        ToastUtil.showCommonToast("Played");
        // The callback receives the toast view and its message view. It runs after the text is
        // set, since "Paused!" wins.
        ToastUtil.showCommonToast("Paused", (View toastView, TextView messageView) -> messageView.setText("Paused!"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Played", text(shadowOf(app).getShownToasts().get(0)));
        assertEquals("Paused!", text(ShadowToast.getLatestToast()));
        // The common toast with custom UI is shown with LENGTH_LONG.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
