package com.torvavia.soundcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.view.activity.LaunchActivity;
import com.torvavia.soundcollection.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the music tests share: a player device that loads every song as a minute of sound on
 * Wi-Fi with a Bluetooth permission granted, bounded waits for the server's answers, a
 * signed-in user's main screen reached through the launch screen, and the user's server state.
 */
public final class MusicKit {

    public static final int SONG_MS = 60_000;

    private MusicKit() {
    }

    /** Call before each test. */
    public static void setUp() {
        // MainActivity asks for the connected headset five seconds after it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT);
        setNetwork(ConnectivityManager.TYPE_WIFI);
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
    }

    /** Makes the device's active network Wi-Fi or mobile data. */
    public static void setNetwork(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the device's clock run on, as time passes while music plays. */
    public static void elapse(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + 5_000_000_000L;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Opens a screen (set up and shown). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the last one started, which must be of the given class. */
    public static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /**
     * Signs a new user in (a VIP for vipDays), puts the songs given in the user's server play
     * queue and opens the main screen through the launch screen.
     */
    public static MainActivity startMain(String phone, int vipDays, String... queued) {
        TestMainApplication.signIn(phone, vipDays);
        Store store = TestMainApplication.server().store();
        synchronized (store) {
            for (String musicId : queued) {
                Model.Play play = new Model.Play();
                play.playId = store.nextId();
                play.musicId = musicId;
                store.userByPhone(phone).queue.add(play);
            }
        }
        // Screens opened before (and their permission requests) are no longer the next ones.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
        Activity launch = open(LaunchActivity.class, null);
        waitFor("the main screen", () -> shadowOf(launch).peekNextStartedActivity() != null);
        return openNext(launch, MainActivity.class);
    }

    /** The music ids of the user's server play queue, in order. */
    public static List<String> queued(String phone) {
        Store store = TestMainApplication.server().store();
        List<String> ids = new ArrayList<>();
        synchronized (store) {
            for (Model.Play play : store.userByPhone(phone).queue) {
                ids.add(play.musicId);
            }
        }
        return ids;
    }

    /** The music ids the user likes on the server. */
    public static List<String> liked(String phone) {
        Store store = TestMainApplication.server().store();
        List<String> ids = new ArrayList<>();
        synchronized (store) {
            for (Model.Like like : store.userByPhone(phone).likes) {
                ids.add(like.musicId);
            }
        }
        return ids;
    }

    /** Likes the songs on the server, as the user did before. */
    public static void like(String phone, String... musicIds) {
        Store store = TestMainApplication.server().store();
        synchronized (store) {
            for (String musicId : musicIds) {
                Model.Like like = new Model.Like();
                like.likeId = store.nextId();
                like.musicId = musicId;
                like.createdAt = store.now();
                store.userByPhone(phone).likes.add(like);
            }
        }
    }

    /** The binding of a list's row (the list must have laid it out). */
    @SuppressWarnings("unchecked")
    public static <B> B row(RecyclerView list, int position) {
        elapse(20); // a frame: the list lays out changed rows
        LegoBaseRecyclerViewBindingHolder holder = (LegoBaseRecyclerViewBindingHolder) list.findViewHolderForAdapterPosition(position);
        return (B) holder.getBinding();
    }

    /** Taps a list's row. */
    public static void tapRow(RecyclerView list, int position) {
        elapse(20);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The resource an image view shows. */
    public static int shownRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
