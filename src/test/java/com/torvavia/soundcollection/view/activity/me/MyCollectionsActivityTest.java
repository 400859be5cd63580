/*
 * Exercises the favourites list reached from the Me tab, using MusicKit helpers. Songs are liked
 * on the server for a phone, and the list is opened and played in full. One song is removed by a
 * single delete, and the rest are emptied through the batch-delete screen, whose OK result is fed
 * back so the list reloads. elapse moves the clock so the list's pull-to-refresh completes. rows
 * reads the adapter's data rather than laid-out children.
 */
package com.torvavia.soundcollection.view.activity.me;

import static com.torvavia.soundcollection.MusicKit.elapse;
import static com.torvavia.soundcollection.MusicKit.like;
import static com.torvavia.soundcollection.MusicKit.liked;
import static com.torvavia.soundcollection.MusicKit.openNext;
import static com.torvavia.soundcollection.MusicKit.queued;
import static com.torvavia.soundcollection.MusicKit.row;
import static com.torvavia.soundcollection.MusicKit.startMain;
import static com.torvavia.soundcollection.MusicKit.tapRow;
import static com.torvavia.soundcollection.MusicKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.databinding.ActivityCollectionsDeleteBinding;
import com.torvavia.soundcollection.databinding.ActivityMyCollectionsBinding;
import com.torvavia.soundcollection.databinding.ItemCollectionBinding;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.activity.MainActivity;
import com.torvavia.soundcollection.view.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionsActivityTest {

    @Before
    public void setUp() {
        MusicKit.setUp();
    }

    /**
     * Counts the adapter's data list, so the number holds even for rows not yet bound to views.
     */
    private static int rows(androidx.recyclerview.widget.RecyclerView list) {
        return ((LegoBaseRecyclerViewAdapter<?>) list.getAdapter()).getData().size();
    }

    /**
     * Favourites from the Me tab: the liked songs play all, one is deleted, the rest go in a
     * batch delete, after which the list is empty.
     */
    @Test
    public void favouritesPlayAllDeleteOneAndBatchDelete() {
        String phone = "13909000501";
        MainActivity main = startMain(phone, 0);
        // The songs are liked after the main screen has started, so they are fetched only when the
        // favourites screen refreshes.
        like(phone, "101", "201", "301");
        // Pager page 4 is taken as the Me tab.
        MeFragment me = (MeFragment) ((FragmentPagerAdapter) main.getViewDataBinding()
                .viewPager.getAdapter()).getItem(4);
        me.onMyCollectionsClick.onClick(null);
        MyCollectionsActivity favourites = openNext(main, MyCollectionsActivity.class);
        ActivityMyCollectionsBinding b = favourites.getViewDataBinding();
        elapse(1000); // the list's pull-to-refresh runs
        waitFor("the liked songs", () -> rows(b.recyclerView) == 3);

        b.tvPlayAll.performClick();
        waitFor("all of them to play", () -> PlayManager.getPlayList().size() == 3 && PlayManager.isPlaying());
        // Compared as sets, so only which songs were queued is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList("101", "201", "301")), new HashSet<>(queued(phone)));

        // The first row's name is kept so a later check can show that a different song moved into
        // position 0.
        String first = ((ItemCollectionBinding) row(b.recyclerView, 0)).nameText.getText().toString();
        ((ItemCollectionBinding) row(b.recyclerView, 0)).deleteImage.performClick();
        waitFor("the removal", () -> rows(b.recyclerView) == 2);
        // liked(phone) reads the server side, so the removal must have reached the server, not
        // just the list.
        assertEquals(2, liked(phone).size());
        assertTrue(!first.equals(((ItemCollectionBinding) row(b.recyclerView, 0)).nameText.getText().toString()));

        b.multiSelectText.performClick();
        // The start request is peeked before openNext consumes it, because receiveResult later
        // needs the exact intent the batch screen was started with.
        Intent request = shadowOf(favourites).peekNextStartedActivity();
        CollectionsDeleteActivity batch = openNext(favourites, CollectionsDeleteActivity.class);
        ActivityCollectionsDeleteBinding d = batch.getViewDataBinding();
        elapse(1000);
        waitFor("the songs to pick", () -> rows(d.recyclerView) == 2);
        tapRow(d.recyclerView, 0);
        // After one row is tapped, the select-all text marks the rows, so the delete covers both
        // remaining songs, as the empty liked list confirms.
        batch.rightText.performClick(); // all
        d.deleteBtn.performClick();
        waitFor("the batch delete", () -> batch.isFinishing());
        assertTrue(liked(phone).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(batch).getResultCode());

        // Robolectric does not deliver an activity result to its caller by itself, so the batch
        // screen's OK is handed back by hand; the list then refreshes once the clock moves.
        shadowOf(favourites).receiveResult(request, Activity.RESULT_OK, null);
        elapse(1000);
        waitFor("an empty list", () -> rows(b.recyclerView) == 0);
    }
}
