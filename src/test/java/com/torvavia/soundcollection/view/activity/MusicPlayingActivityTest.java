/*
 * Checks the now-playing screen reached by tapping the main screen's mini player bar, with a queue
 * of three songs. elapse moves the clock by set amounts, so the elapsed-time text, seek, skip and
 * pause are asserted at fixed moments. The like goes through the server and is awaited instead.
 * The play mode and its icon are read right after the tap, from PlayQueueManager's shared
 * instance.
 */
package com.torvavia.soundcollection.view.activity;

import static com.torvavia.soundcollection.MusicKit.elapse;
import static com.torvavia.soundcollection.MusicKit.liked;
import static com.torvavia.soundcollection.MusicKit.openNext;
import static com.torvavia.soundcollection.MusicKit.shownRes;
import static com.torvavia.soundcollection.MusicKit.startMain;
import static com.torvavia.soundcollection.MusicKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.ActivityMainBinding;
import com.torvavia.soundcollection.databinding.ActivityMusicPlayingBinding;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.player.playqueue.PlayQueueManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayingActivityTest {

    @Before
    public void setUp() {
        MusicKit.setUp();
    }

    /**
     * The now-playing screen opened from the bar plays and pauses, shows progress, seeks,
     * skips both ways, switches the play mode and likes the song.
     */
    @Test
    public void nowPlayingPlaysSeeksSkipsSwitchesModeAndLikes() {
        String phone = "13909000401";
        MainActivity main = startMain(phone, 0, "101", "201", "301");
        ActivityMainBinding bar = main.getViewDataBinding();
        // The bar is tapped only once all three songs are in the play list.
        waitFor("the queue", () -> PlayManager.getPlayList().size() == 3);
        bar.musicActionbar.performClick();
        MusicPlayingActivity playing = openNext(main, MusicPlayingActivity.class);
        ActivityMusicPlayingBinding b = playing.getViewDataBinding();
        assertEquals("月光低语", b.tvTitle.getText().toString());

        b.ibMusicPlayOrStop.performClick();
        elapse(5500);
        assertTrue(PlayManager.isPlaying());
        // After 5 500 ms the label shows 0:05, so the part of a second is dropped.
        assertEquals("0:05", b.songElapsedTime.getText().toString());
        // The seek bar's maximum is the song length in milliseconds.
        assertEquals(MusicKit.SONG_MS, b.songProgress.getMax());
        // Calls the seek listener directly with fromUser true, as a drag would. A seek to 30 000
        // ms followed by 600 ms of play is 30.6 s, which shows as 0:30.
        shadowOf(b.songProgress).getOnSeekBarChangeListener().onProgressChanged(b.songProgress, 30_000, true);
        elapse(600);
        assertEquals("0:30", b.songElapsedTime.getText().toString());

        // Next moves from the first queued song to the second, and previous moves back; 300 ms
        // lets each change reach the title.
        b.ibMusicNext.performClick();
        elapse(300);
        assertEquals("林间清风", b.tvTitle.getText().toString());
        b.ibMusicPrevious.performClick();
        elapse(300);
        assertEquals("月光低语", b.tvTitle.getText().toString());

        // One tap switches the mode to repeat, shown by the single-loop icon; the mode before the
        // tap is not asserted.
        b.ibMusicPlayType.performClick();
        assertEquals(PlayQueueManager.PLAY_MODE_REPEAT, PlayQueueManager.INSTANCE.getPlayModeId());
        assertEquals(R.drawable.vector_loop_one_white, shownRes(b.ibMusicPlayType));

        b.cbFavourite.performClick();
        waitFor("the like", () -> liked(phone).equals(Collections.singletonList("101")));
        // The server's like list and the view model's collected flag are awaited separately.
        waitFor("the liked state", () -> Boolean.TRUE.equals(playing.getViewModel().isCollected.get()));

        // The same button that started playback now pauses it.
        b.ibMusicPlayOrStop.performClick();
        elapse(300);
        assertFalse(PlayManager.isPlaying());
    }
}
