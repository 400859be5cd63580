package com.torvavia.soundcollection.view.activity.listenme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityBreathingTrainingBinding;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.utils.vip.VipManager;
import com.torvavia.soundcollection.view.activity.vip.OpenMemberActivity;
import com.torvavia.soundcollection.view.fragment.listenme.VipDialog;
import com.torvavia.soundcollection.view.widget.ScrollDigitView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BreathingTrainingActivityTest {

    /**
     * With free quota left (a new user, not VIP): inhale, hold, exhale and hold set to a second
     * each; one breath runs through both holds and is counted; stopping resets the count.
     */
    @Test
    public void setSecondsRunsBreathsAndCountsRepetitions() throws Exception {
        TestMainApplication.signIn("13100000021", 0);
        BreathingTrainingActivity activity = open();
        ActivityBreathingTrainingBinding b = activity.getViewDataBinding();
        tap(b.ivInhaleUp, b.sdvInhale);
        tap(b.ivHoldBreatheUp, b.sdvHoldBreathe);
        tap(b.ivExhaleUp, b.sdvExhale);
        tap(b.ivHoldBreatheUp2, b.sdvHoldBreathe2);
        assertEquals(1, b.sdvInhale.getValue());
        assertEquals(1, b.sdvHoldBreathe2.getValue());

        // The breath runs without end: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        b.btnStart.performClick();
        assertEquals("Stop", b.btnStart.getText().toString());
        // inhale, hold, exhale, hold: one breath in a little over four seconds
        for (int step = 0; step < 50; step++) {
            idle(Duration.ofMillis(100));
        }
        assertEquals("1", b.tvRepeatCount.getText().toString());

        b.btnStart.performClick();
        assertEquals("Start", b.btnStart.getText().toString());
        assertEquals("0", b.tvRepeatCount.getText().toString());
    }

    /** A member whose free days are over may train, and sees the VIP days left. */
    @Test
    public void memberTrainsAfterFreeDays() throws Exception {
        TestMainApplication.signIn("13100000022", 30);
        endFreeDays("13100000022");
        BreathingTrainingActivity activity = open();
        ActivityBreathingTrainingBinding b = activity.getViewDataBinding();
        idle(Duration.ZERO);
        assertEquals(0, VipManager.getVipInfo().getBreathTraining());
        ViewGroup vipRow = (ViewGroup) ((ViewGroup) b.layoutVip.getRoot()).getChildAt(0);
        TextView days = (TextView) vipRow.getChildAt(1);
        assertEquals("VIP: 30 days left", days.getText().toString());

        tap(b.ivInhaleUp, b.sdvInhale);
        ShadowChoreographer.setPaused(true);
        b.btnStart.performClick();
        assertTrue(b.btnStart.isSelected());

        // The inhale lowered to nought while training still lets the session stop.
        tap(b.ivInhaleDown, b.sdvInhale);
        assertEquals(0, b.sdvInhale.getValue());
        b.btnStart.performClick();
        assertFalse(b.btnStart.isSelected());
    }

    /** No VIP and no free days: start offers the VIP dialog, which leads to OpenMemberActivity. */
    @Test
    public void nonMemberWithoutFreeDaysIsOfferedVip() throws Exception {
        TestMainApplication.signIn("13100000023", 0);
        endFreeDays("13100000023");
        BreathingTrainingActivity activity = open();
        ActivityBreathingTrainingBinding b = activity.getViewDataBinding();
        tap(b.ivInhaleUp, b.sdvInhale);
        b.btnStart.performClick();
        idle(Duration.ZERO);
        assertFalse(b.btnStart.isSelected());

        VipDialog dialog = (VipDialog) activity.getSupportFragmentManager().getFragments().get(0);
        Screens.assertShownWhole(dialog.requireDialog());
        dialog.requireView().findViewById(R.id.tv_open_vip).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenMemberActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the screen and waits until it has read the VIP state from the server. */
    private static BreathingTrainingActivity open() {
        BreathingTrainingActivity activity = Robolectric.buildActivity(BreathingTrainingActivity.class).setup().get();
        MusicKit.waitFor("the VIP state", () -> VipManager.getVipInfo() != null);
        return activity;
    }

    /** The free breathing days run from sign-up: moves the server user's sign-up back past them. */
    private static void endFreeDays(String phone) {
        Store store = TestMainApplication.server().store();
        synchronized (store) {
            store.userByPhone(phone).registeredAt -= (store.catalogue.breathTrialDays + 1) * Store.DAY;
        }
    }

    /**
     * Taps an up or down arrow. The digit slides to the next number over the frames it draws,
     * which Robolectric doesn't draw by itself: the frames are drawn here.
     */
    private static void tap(View arrow, ScrollDigitView digits) {
        arrow.performClick();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            digits.draw(canvas);
            idle(Duration.ofMillis(5));
        }
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
