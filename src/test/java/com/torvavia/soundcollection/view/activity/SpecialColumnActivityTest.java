/*
 * Follows the queue card on the listen home, with songs 201, 301 and 401 queued, into the list
 * screen its "more" opens. The list's adapter is held once as songs and its data is re-read after
 * the delete. The removal is then checked in three places: the adapter, the server's queue and
 * PlayManager's play list. Multi-select is checked only as far as the intent Robolectric records.
 */
package com.torvavia.soundcollection.view.activity;

import static com.torvavia.soundcollection.MusicKit.openNext;
import static com.torvavia.soundcollection.MusicKit.queued;
import static com.torvavia.soundcollection.MusicKit.row;
import static com.torvavia.soundcollection.MusicKit.startMain;
import static com.torvavia.soundcollection.MusicKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentPagerAdapter;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.databinding.ActivitySpecialColumnBinding;
import com.torvavia.soundcollection.databinding.FragmentListenMeBinding;
import com.torvavia.soundcollection.databinding.ItemCollectionForMusicBinding;
import com.torvavia.soundcollection.databinding.ItemMusicListCardBinding;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.activity.me.CollectionsDeleteActivity;
import com.torvavia.soundcollection.view.fragment.ListenMeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpecialColumnActivityTest {

    @Before
    public void setUp() {
        MusicKit.setUp();
    }

    /**
     * The queue card's "more" lists the queue; "play all" plays it from its first song, a
     * song deleted leaves the list and the server's queue, multi-select opens the batch screen.
     */
    @Test
    public void queueCardListPlaysAllDeletesAndMultiSelects() {
        String phone = "13909000601";
        MainActivity main = startMain(phone, 0, "201", "301", "401");
        ListenMeFragment home = (ListenMeFragment) ((FragmentPagerAdapter) main.getViewDataBinding()
                .viewPager.getAdapter()).getItem(0);
        FragmentListenMeBinding homeBinding = home.getViewDataBinding();
        // rvColumn must have three rows, and its row 0 must be the queue card with all three
        // songs, before "more" is tapped.
        waitFor("the queue card", () -> homeBinding.rvColumn.getAdapter().getItemCount() == 3
                && ((ItemMusicListCardBinding) row(homeBinding.rvColumn, 0)).rvMusic.getAdapter().getItemCount() == 3);
        ((ItemMusicListCardBinding) row(homeBinding.rvColumn, 0)).tvMore.performClick();
        SpecialColumnActivity column = openNext(main, SpecialColumnActivity.class);
        ActivitySpecialColumnBinding b = column.getViewDataBinding();
        // The cast to the library adapter type gives access to getData; another adapter type would
        // fail here.
        LegoBaseRecyclerViewAdapter<?> songs = (LegoBaseRecyclerViewAdapter<?>) b.recyclerView.getAdapter();
        assertEquals(3, songs.getData().size());
        assertEquals("播放列表", b.titleInclude.actionbarTitle.getText().toString());

        // Play all starts from the list's first song, 201, whose title is asserted once it plays.
        b.tvPlayAll.performClick();
        waitFor("the queue to play", () -> PlayManager.isPlaying());
        assertEquals("林间清风", PlayManager.getSongName());

        ((ItemCollectionForMusicBinding) row(b.recyclerView, 1)).deleteImage.performClick();
        // Deleting row 1, song 301, leaves 201 and 401 in that order on the server and two songs
        // in the play list.
        waitFor("the removal", () -> songs.getData().size() == 2);
        assertEquals(Arrays.asList("201", "401"), queued(phone));
        assertEquals(2, PlayManager.getPlayList().size());

        // Only the started intent is checked; the batch screen itself is not built.
        b.multiSelectText.performClick();
        assertEquals(CollectionsDeleteActivity.class.getName(),
                shadowOf(column).getNextStartedActivity().getComponent().getClassName());
    }
}
