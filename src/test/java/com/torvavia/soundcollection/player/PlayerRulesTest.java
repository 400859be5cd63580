package com.torvavia.soundcollection.player;

import static com.torvavia.soundcollection.MusicKit.SONG_MS;
import static com.torvavia.soundcollection.MusicKit.elapse;
import static com.torvavia.soundcollection.MusicKit.startMain;
import static com.torvavia.soundcollection.MusicKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.ActivityMainBinding;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.playqueue.PlayQueueManager;
import com.torvavia.soundcollection.utils.vip.VipManager;
import com.torvavia.soundcollection.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules of the music player that the music screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    private static final PlayQueueManager MODES = PlayQueueManager.INSTANCE;

    @Before
    public void setUp() {
        MusicKit.setUp();
    }

    /** The signed-in user's server queue, loaded into the player by the main screen. */
    private static void startWithQueue(String phone, int vipDays, String... songs) {
        startMain(phone, vipDays, songs);
        waitFor("the queue", () -> PlayManager.getPlayList().size() == songs.length);
    }

    /**
     * The mode goes loop all, repeat one, random and round again, and is kept; repeat one repeats
     * only at a song's end, random never picks the song playing, loop all wraps both ways.
     */
    @Test
    public void playModesOrderTheQueue() {
        assertEquals(PlayQueueManager.PLAY_MODE_LOOP, MODES.getPlayModeId());
        assertEquals(0, MODES.getNextPosition(true, 3, 2));
        assertEquals(2, MODES.getPreviousPosition(3, 0));

        assertEquals(PlayQueueManager.PLAY_MODE_REPEAT, MODES.updatePlayMode());
        assertEquals(PlayQueueManager.PLAY_MODE_REPEAT, MODES.getPlayModeId());
        assertEquals(1, MODES.getNextPosition(true, 3, 1));
        assertEquals(2, MODES.getNextPosition(false, 3, 1));

        assertEquals(PlayQueueManager.PLAY_MODE_RANDOM, MODES.updatePlayMode());
        Set<Integer> picked = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            picked.add(MODES.getNextPosition(true, 3, 1));
            picked.add(MODES.getPreviousPosition(3, 1));
        }
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), picked);
        assertEquals(0, MODES.getNextPosition(false, 1, 0));

        assertEquals(PlayQueueManager.PLAY_MODE_LOOP, MODES.updatePlayMode());
    }

    /** At a song's end the player goes on as the mode says: to the first after the last, or the same song again. */
    @Test
    public void songEndFollowsThePlayMode() {
        startWithQueue("13909000701", 0, "101", "201", "301");
        PlayManager.play(2);
        elapse(SONG_MS + 1000);
        assertEquals("月光低语", PlayManager.getSongName());
        assertTrue(PlayManager.isPlaying());

        MODES.updatePlayMode(); // repeat one
        elapse(SONG_MS);
        assertEquals("月光低语", PlayManager.getSongName());
        assertTrue(PlayManager.isPlaying());
        assertTrue(PlayManager.position() < 2000);

        MODES.updatePlayMode(); // random
        elapse(SONG_MS);
        assertNotEquals("月光低语", PlayManager.getSongName());
    }

    /**
     * A VIP-only song stops for a non-member at its 15 s audition and goes no further, by play or
     * by seek; a member hears it on.
     */
    @Test
    public void auditionStopsNonMembersAtItsLength() {
        startWithQueue("13909000702", 0, "202");
        PlayManager.playPause();
        elapse(20_000);
        assertFalse(PlayManager.isPlaying());
        assertTrue(PlayManager.position() < 15_100);
        assertTrue(PlayManager.isTheAuditionOver());
        PlayManager.playPause();
        PlayManager.seekTo(40_000);
        elapse(1000);
        assertFalse(PlayManager.isPlaying());
        assertEquals(15_000, PlayManager.position());

        startWithQueue("13909000703", 30, "302");
        waitFor("the membership", VipManager::isVip);
        PlayManager.playPause();
        elapse(20_000);
        assertTrue(PlayManager.isPlaying());
        assertFalse(PlayManager.checkIsAudition());
        assertEquals("白噪心流", PlayManager.getSongName());
        assertTrue(PlayManager.position() >= 19_000);
    }

    /**
     * Removing a song before the current one keeps the current song playing; removing the current
     * one plays the next; a new song joins the end and plays; a new list that holds the current
     * song keeps it.
     */
    @Test
    public void queueChangesKeepTheCurrentSong() {
        startWithQueue("13909000704", 0, "101", "201", "301");
        List<Music> queue = PlayManager.getPlayList();
        PlayManager.play(1);
        PlayManager.removeFromQueue(queue.get(0));
        assertEquals("林间清风", PlayManager.getSongName());
        assertTrue(PlayManager.isPlaying());
        assertEquals(2, PlayManager.getPlayList().size());

        PlayManager.removeFromQueue(queue.get(1));
        assertEquals("专注一刻", PlayManager.getSongName());
        assertTrue(PlayManager.isPlaying());

        PlayManager.playOnline(queue.get(0));
        assertEquals(2, PlayManager.getPlayList().size());
        assertEquals("月光低语", PlayManager.getSongName());
        PlayManager.prev();
        assertEquals("专注一刻", PlayManager.getSongName());

        List<Music> reordered = new ArrayList<>(PlayManager.getPlayList());
        reordered.add(0, queue.get(1));
        PlayManager.setPlayList(reordered);
        assertEquals("专注一刻", PlayManager.getSongName());
        assertTrue(PlayManager.isPlaying());
        PlayManager.next();
        assertEquals("月光低语", PlayManager.getSongName());
    }

    /**
     * On mobile data, with playing on mobile data off, the main screen asks first and nothing
     * plays; once the user allows it, the song plays.
     */
    @Test
    public void mobileDataAsksBeforePlaying() {
        MusicKit.setNetwork(ConnectivityManager.TYPE_MOBILE);
        MainActivity main = startMain("13909000705", 0, "101");
        ActivityMainBinding bar = main.getViewDataBinding();
        waitFor("the queue", () -> PlayManager.getPlayList().size() == 1);
        bar.ivPlayOrStop.performClick();
        elapse(300);
        assertFalse(PlayManager.isPlaying());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前网络为非Wifi，是否播放音乐", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        ask.findViewById(R.id.btn_positive).performClick();
        bar.ivPlayOrStop.performClick();
        elapse(300);
        assertTrue(PlayManager.isPlaying());
    }
}
