package com.torvavia.soundcollection.view.activity.me;

import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dallalix.widget.mediapicker.MediaFiles;
import com.dallalix.widget.mediapicker.PhotoVideoPickerActivity;
import com.dallalix.widget.mediapicker.TestMediaStore;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.view.activity.MainActivity;
import com.torvavia.soundcollection.view.fragment.MeFragment;

import java.io.File;

/**
 * The Me tab as a user reaches it (a signed-in user starts the app: LaunchActivity, then
 * MainActivity), and the screens it leads to.
 */
final class MeTab {

    private MeTab() {
    }

    /** Signs the phone in on the server and starts the app up to the Me tab. */
    static MeFragment open(String phone) {
        TestMainApplication.signIn(phone, 0);
        Intent main = Screens.launch(Screens.WAIT);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Screens.open(MainActivity.class, main);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) activity.getViewDataBinding().viewPager.getAdapter();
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
        PhotoVideoPickerActivity picker = Screens.open(PhotoVideoPickerActivity.class, pick);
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
}
