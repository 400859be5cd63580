/*
 * Walks through each row of the settings screen reached from the Me tab, in one test whose steps
 * share the same SettingActivity. Calendar permissions and TestCalendarProvider are set up before
 * the screen opens. This lets the clock-in reminder be written as a CalendarContract event and
 * read back through reminderStart. The reminder is switched on through ClockTimeActivity's result
 * and then off. Logout comes last because it clears the user info and leaves for LoginActivity.
 */
package com.torvavia.soundcollection.view.activity.me;

import static com.torvavia.soundcollection.Screens.next;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivitySettingBinding;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.utils.calendar.TestCalendarProvider;
import com.torvavia.soundcollection.view.activity.LoginActivity;
import com.torvavia.soundcollection.view.fragment.MeFragment;
import com.torvavia.soundcollection.viewmodel.SettingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Play on mobile data, the clock-in reminder at the time picked on ClockTimeActivity,
     * customer service, privacy, agreement, update, about us and log out.
     */
    @Test
    public void settingsWork() throws InterruptedException {
        // Both calendar permissions are granted before anything opens, since switching the
        // reminder writes and removes calendar events.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Installed before the screen opens so the calendar reads and writes in this test reach
        // it.
        TestCalendarProvider.install();
        MeFragment me = MeTab.open("13130000051");
        me.onMySettingClick.onClick(null);
        SettingActivity settings = next(me.requireActivity(), SettingActivity.class);
        SettingViewModel vm = settings.getViewModel();
        ActivitySettingBinding binding = settings.getViewDataBinding();

        Screens.shown(binding.getRoot(), "1.0.0"); // the app's version
        // One tap turns data play on in both places: the view model's value and the SPHelper
        // preference.
        settings.dataPlayOnSingleClick.onClick(null);
        assertTrue(vm.isAllowDataPlay.getValue());
        assertTrue(SPHelper.getIsAllowDataPlay());

        // the reminder switch, with no time saved yet, opens the time screen
        ViewGroup reminder = (ViewGroup) Screens.shown(binding.getRoot(), "Clock-in reminder").getParent();
        // The click goes to the row, the parent of the label found on screen, not to the label
        // itself.
        reminder.performClick();
        ClockTimeActivity clock = next(settings, ClockTimeActivity.class);
        // the hour and minute the picker reports once turned to 8:30
        clock.setMHour(8);
        clock.setMMinute(30);
        clock.getViewDataBinding().btnConfirm.performClick();
        assertTrue(clock.isFinishing());
        // The picker's result is handed back to settings by hand. Idling the main looper lets the
        // result handling and the calendar write run before the checks.
        MeTab.returnResult(settings, clock);
        shadowOf(Looper.getMainLooper()).idle();
        // Hour 8 and minute 30 show as "08:30", with the hour zero-padded.
        assertEquals("08:30", binding.tvClockTime.getText().toString());
        // The row's child at index 1 is read as the switch, whose selected state shows on or off.
        assertTrue(reminder.getChildAt(1).isSelected());
        // DTSTART is in epoch millis. Calendar.getInstance reads it in the default time zone, so
        // 8:30 local comes back as hour 8, minute 30.
        long start = reminderStart(settings);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(start);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        Thread.sleep(1000); // the row takes one tap a second (ClickProxy reads the wall clock)
        reminder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reminder.getChildAt(1).isSelected());
        // -1 means no event with the reminder's title is left, so switching off removed it.
        assertEquals(-1, reminderStart(settings));

        // supportInfo arrives asynchronously; the dialog is opened only once it is set.
        waitUntil("the customer service", () -> vm.supportInfo != null);
        settings.customerServiceCenterOnSingleClick.onClick(null);
        Dialog support = ShadowDialog.getLatestDialog();
        Screens.assertShownWhole(support);
        assertEquals("联系客服", ((TextView) support.findViewById(R.id.tv_title)).getText().toString());
        // The support dialog is answered before the update check opens its own dialog.
        support.findViewById(R.id.tv_confirm).performClick();
        settings.checkUpdateOnSingleClick.onClick(null);
        Dialog update = ShadowDialog.getLatestDialog();
        Screens.assertShownWhole(update);
        // The expected text is built from the same new_version resource with the server's "2.0".
        // The check therefore holds whatever the resource's wording is.
        assertEquals(settings.getString(R.string.new_version, "2.0"), ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        update.findViewById(R.id.tv_cancel).performClick();
        assertFalse(update.isShowing());

        settings.privacyAgreementOnSingleClick.onClick(null);
        TextView privacy = next(settings, PrivacyAgreementActivity.class).getViewDataBinding().contentView;
        // The text loads asynchronously, so the wait checks only how it starts.
        waitUntil("the privacy policy", () -> privacy.getText().toString().startsWith("隐私政策"));
        settings.userAgreementOnSingleClick.onClick(null);
        TextView agreement = next(settings, UserAgreementActivity.class).getViewDataBinding().contentView;
        waitUntil("the user agreement", () -> agreement.getText().toString().startsWith("用户协议"));
        settings.aboutUsOnSingleClick.onClick(null);
        TextView about = next(settings, AboutUsActivity.class).getViewDataBinding().contentView;
        waitUntil("about us", () -> about.getText().toString().startsWith("关于我们"));

        // Logging out must pass extra_need_login_again as true. It must also clear both the
        // application's in-memory user info and the SPHelper copy.
        settings.onLogoutClick(null);
        Activity login = next(settings, LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("extra_need_login_again", false));
        assertNull(TestMainApplication.getInstance().getUserInfo());
        assertNull(SPHelper.getUserInfo());
    }

    /** The start of the app's clock-in event in the calendar, -1 if there is none. */
    private static long reminderStart(Activity activity) {
        // Matches events whose TITLE is app_name and punch_in_notification joined with no
        // separator, and reads DTSTART from the first row only. A null cursor or an empty result
        // gives -1. Try-with-resources closes the cursor and skips closing when it is null.
        try (Cursor events = activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.DTSTART}, CalendarContract.Events.TITLE + " = ?",
                new String[]{activity.getString(R.string.app_name) + activity.getString(R.string.punch_in_notification)}, null)) {
            return events != null && events.moveToFirst() ? events.getLong(0) : -1;
        }
    }
}
