/*
 * Drives the listen home into the list of its first music type and checks the screen against the
 * server's data. It checks the song count and the title shown, the queue after a single tap, the
 * like list after each heart tap, and the queue order after play all. Loading, liking and playback
 * finish asynchronously, so each step waits on a condition instead of a fixed delay.
 * MusicKit.setUp runs before the test.
 */
package com.torvavia.soundcollection.view.activity;

import static com.torvavia.soundcollection.MusicKit.liked;
import static com.torvavia.soundcollection.MusicKit.openNext;
import static com.torvavia.soundcollection.MusicKit.queued;
import static com.torvavia.soundcollection.MusicKit.row;
import static com.torvavia.soundcollection.MusicKit.shownRes;
import static com.torvavia.soundcollection.MusicKit.startMain;
import static com.torvavia.soundcollection.MusicKit.tapRow;
import static com.torvavia.soundcollection.MusicKit.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentPagerAdapter;

import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.ActivityMusicListBinding;
import com.torvavia.soundcollection.databinding.FragmentListenMeBinding;
import com.torvavia.soundcollection.databinding.ItemMusic3Binding;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.fragment.ListenMeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {

    @Before
    public void setUp() {
        MusicKit.setUp();
    }

    /**
     * A music type from the listen home lists its songs; a tap plays one, the heart likes
     * and unlikes it, "play all" queues the type's songs and plays the first.
     */
    @Test
    public void typeListPlaysLikesUnlikesAndAddsAll() {
        // The queue and like checks below are looked up by this phone number.
        String phone = "13909000201";
        MainActivity main = startMain(phone, 0);
        // The pager adapter's item 0 is cast to the listen home; the cast fails if the first page
        // is another fragment.
        ListenMeFragment home = (ListenMeFragment) ((FragmentPagerAdapter) main.getViewDataBinding()
                .viewPager.getAdapter()).getItem(0);
        FragmentListenMeBinding homeBinding = home.getViewDataBinding();
        // All four types must be listed before the tap, or tapRow would act on an empty list.
        waitFor("the music types", () -> homeBinding.rvMusicType.getAdapter().getItemCount() == 4);
        tapRow(homeBinding.rvMusicType, 0);
        MusicListActivity list = openNext(main, MusicListActivity.class);
        ActivityMusicListBinding b = list.getViewDataBinding();
        // The first type lists three songs; its title is checked only after they have loaded.
        waitFor("the type's songs", () -> b.rvMusic.getAdapter().getItemCount() == 3);
        assertEquals("助眠", b.tvTitle.getText().toString());

        // Row 2 is the third song: afterwards the queue holds only its id, 103, so one tap queues
        // that song alone and not the whole type.
        tapRow(b.rvMusic, 2);
        waitFor("the song to play", PlayManager::isPlaying);
        assertEquals("雨夜小屋", b.title.getText().toString());
        assertEquals(Collections.singletonList("103"), queued(phone));

        ((ItemMusic3Binding) row(b.rvMusic, 0)).collectionImg.performClick();
        // Row 0 is song 101. The server's like list and the drawn heart are awaited one after the
        // other, since each updates asynchronously.
        waitFor("the like", () -> liked(phone).equals(Collections.singletonList("101")));
        waitFor("a red heart", () -> shownRes(((ItemMusic3Binding) row(b.rvMusic, 0)).collectionImg) == R.drawable.vector_favourite_red_small);
        ((ItemMusic3Binding) row(b.rvMusic, 0)).collectionImg.performClick();
        // The second tap on the same heart must empty the like list again, so the heart toggles.
        waitFor("the unlike", () -> liked(phone).isEmpty());
        waitFor("a white heart", () -> shownRes(((ItemMusic3Binding) row(b.rvMusic, 0)).collectionImg) == R.drawable.vector_favourite_white_small);

        // Play all replaces the single queued song: the play list grows to three, and the queue
        // follows list order 101, 102, 103 with 103 no longer first.
        b.tvPlayAll.performClick();
        waitFor("the type's songs queued", () -> PlayManager.getPlayList().size() == 3);
        assertEquals(Arrays.asList("101", "102", "103"), queued(phone));
        // Playback restarts from the list's first song, not from 103, which was playing before.
        waitFor("the first song", () -> "月光低语".equals(PlayManager.getSongName()) && PlayManager.isPlaying());
    }
}
