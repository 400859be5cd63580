package com.torvavia.soundcollection.view.activity;

import static com.torvavia.soundcollection.MusicKit.elapse;
import static com.torvavia.soundcollection.MusicKit.liked;
import static com.torvavia.soundcollection.MusicKit.openNext;
import static com.torvavia.soundcollection.MusicKit.queued;
import static com.torvavia.soundcollection.MusicKit.row;
import static com.torvavia.soundcollection.MusicKit.shownRes;
import static com.torvavia.soundcollection.MusicKit.startMain;
import static com.torvavia.soundcollection.MusicKit.tapRow;
import static com.torvavia.soundcollection.MusicKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentPagerAdapter;

import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.ActivityMusicSearchBinding;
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
public class MusicSearchActivityTest {

    @Before
    public void setUp() {
        MusicKit.setUp();
    }

    /**
     * The listen home's search bar opens the search; a title finds its songs, whose heart
     * turns red once liked; a tap plays one and "play all" queues the results.
     */
    @Test
    public void searchByTitlePlaysLikesAndAddsAll() {
        String phone = "13909000301";
        MusicSearchActivity search = searchLight(phone);
        ActivityMusicSearchBinding b = search.getViewDataBinding();
        assertEquals("午后阳光", ((ItemMusic3Binding) row(b.recyclerView, 1)).nameText.getText().toString());

        ((ItemMusic3Binding) row(b.recyclerView, 1)).collectionImg.performClick();
        waitFor("the like", () -> liked(phone).equals(Collections.singletonList("203")));
        waitFor("a red heart", () -> shownRes(((ItemMusic3Binding) row(b.recyclerView, 1)).collectionImg) == R.drawable.vector_favourite_red_small);

        tapRow(b.recyclerView, 0);
        waitFor("the song to play", PlayManager::isPlaying);
        assertEquals("月光低语", b.title.getText().toString());

        search.findViewById(R.id.tv_play_all).performClick();
        waitFor("the results queued", () -> PlayManager.getPlayList().size() == 2);
        assertEquals(Arrays.asList("101", "203"), queued(phone));
    }

    /**
     * "Play all" tapped while a search that finds nothing is under way: the songs shown when it
     * was tapped are queued and play, and the screen stays (the empty result list used to crash
     * the app when the play list came back).
     */
    @Test
    public void playAllDuringASearchThatFindsNothing() {
        String phone = "13909000302";
        MusicSearchActivity search = searchLight(phone);
        ActivityMusicSearchBinding b = search.getViewDataBinding();
        elapse(1000); // the spinner closes

        b.searchEdit.setText("没有这首歌");
        b.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the user taps "play all" just as the search is sent, before its answer comes back
        for (int i = 0; i < 1000 && !search.getViewModel().isRefresh.getValue(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        search.findViewById(R.id.tv_play_all).performClick();
        waitFor("the results queued and playing", PlayManager::isPlaying);
        waitFor("the empty result", () -> b.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(Arrays.asList("101", "203"), queued(phone));
        assertEquals("月光低语", b.title.getText().toString());
        assertFalse(search.isFinishing());
    }

    /** Opens the search from the listen home's search bar and searches "光", which finds two songs. */
    private static MusicSearchActivity searchLight(String phone) {
        MainActivity main = startMain(phone, 0);
        ListenMeFragment home = (ListenMeFragment) ((FragmentPagerAdapter) main.getViewDataBinding()
                .viewPager.getAdapter()).getItem(0);
        home.getViewDataBinding().searchEdit.performClick();
        MusicSearchActivity search = openNext(main, MusicSearchActivity.class);
        ActivityMusicSearchBinding b = search.getViewDataBinding();
        b.searchEdit.setText("光");
        b.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        elapse(1000);
        waitFor("the results", () -> b.recyclerView.getAdapter().getItemCount() == 2);
        return search;
    }
}
