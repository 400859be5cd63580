package com.torvavia.soundcollection.view.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dallalix.lego.fast.R;
import com.dallalix.widget.mediapicker.MediaFiles;
import com.dallalix.widget.mediapicker.PhotoVideoPickerActivity;
import com.dallalix.widget.mediapicker.TestMediaStore;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityMainBinding;
import com.torvavia.soundcollection.view.activity.LaunchActivity;
import com.torvavia.soundcollection.view.activity.MainActivity;
import com.torvavia.soundcollection.view.fragment.MeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The Me tab as a user reaches it (a signed-in user starts the app: LaunchActivity, then
 * MainActivity), and the screens it leads to.
 */
final class MeTab {

    private MeTab() {
    }

    /** Starts a screen and brings it to the front. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Signs the phone in on the server and starts the app up to the Me tab. BLUETOOTH is granted
     * as a device grants it on install (the main screen looks for a connected headset).
     */
    static MeFragment open(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH);
        TestMainApplication.signIn(phone, 0);
        LaunchActivity launch = start(LaunchActivity.class, null);
        Intent[] main = new Intent[1];
        waitUntil("MainActivity", () -> (main[0] = shadowOf(launch).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        MainActivity activity = start(MainActivity.class, main[0]);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ActivityMainBinding) activity.getViewDataBinding()).viewPager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            Object page = pages.getItem(i);
            if (page instanceof MeFragment) {
                MeFragment me = (MeFragment) page;
                waitUntil("the Me tab", () -> me.getView() != null);
                return me;
            }
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Starts the screen the activity has asked for and brings it to the front (system screens
     * asked for meanwhile, such as the permission dialog, are passed over).
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            do {
                intent[0] = shadowOf(from).getNextStartedActivity();
            } while (intent[0] != null && intent[0].getComponent() == null);
            return intent[0] != null;
        });
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return start(type, intent[0]);
    }

    /** Hands a screen's result back to the activity that started it for a result. */
    static void returnResult(Activity from, Activity screen) {
        Intent started = screen.getIntent();
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Goes through the media picker the screen has just opened: the device holds pictures (a
     * media store under the app's cache), the user ticks the first {@code count} and sends them,
     * and the picker's result comes back to the screen.
     */
    static void pickPictures(Activity screen, int count) {
        File root = new File(screen.getCacheDir(), "sdcard");
        TestMediaStore store = TestMediaStore.Companion.install(root);
        for (int i = 0; i < count; i++) {
            store.add(MediaFiles.INSTANCE.png(new File(root, "DCIM/Camera/shot" + i + ".png"), 40 + i, 30), 1, 100 + i, 0);
        }
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoVideoPickerActivity.class.getName(), pick.getComponent().getClassName());
        PhotoVideoPickerActivity picker = start(PhotoVideoPickerActivity.class, pick);
        RecyclerView grid = picker.findViewById(com.dallalix.widget.R.id.rv_photo);
        waitUntil("the pictures", () -> grid.getAdapter().getItemCount() == count + 1);
        for (int i = 1; i <= count; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(com.dallalix.widget.R.id.iv_select).performClick();
        }
        picker.findViewById(com.dallalix.widget.R.id.tv_send).performClick();
        waitUntil("the picker", picker::isFinishing);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The activity comes back to the front (the screen it opened has closed). */
    static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /**
     * Runs the main looper (server answers arrive there), its clock going on with the time, until
     * the condition holds.
     */
    static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the toasts shown so far. */
    static List<String> toasts() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView();
            TextView text = view == null ? null : view.findViewById(R.id.tv_toast_msg);
            texts.add(text == null ? "" : text.getText().toString());
        }
        return texts;
    }
}
