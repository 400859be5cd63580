package com.torvavia.soundcollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import com.torvavia.soundcollection.view.activity.MainActivity;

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
 * Wi-Fi, bounded waits for the server's answers, a signed-in user's main screen reached through
 * the launch screen, and the user's server state.
 */
public final class MusicKit {

    public static final int SONG_MS = 60_000;
    /** How long a music test waits at most. */
    private static final Duration WAIT = Duration.ofSeconds(5);

    private MusicKit() {
    }

    /** Call before each test. */
    public static void setUp() {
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
        Screens.waitUntil(what, WAIT, Duration.ZERO, condition);
    }

    /** Opens a screen (set up and shown) and lets it run what it posted. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Screens.open(screen, intent);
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
        Intent main = Screens.launch(WAIT);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return open(MainActivity.class, main);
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
