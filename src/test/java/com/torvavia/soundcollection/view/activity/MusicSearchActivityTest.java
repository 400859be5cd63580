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

import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentPagerAdapter;

import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.ActivityMainBinding;
import com.torvavia.soundcollection.databinding.ActivityMusicSearchBinding;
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
public class MusicSearchActivityTest {

    @Before
    public void setUp() {
        MusicKit.setUp();
    }

    /**
     * A11: the listen home's search bar opens the search; a title finds its songs, whose heart
     * turns red once liked; a tap plays one and "play all" queues the results.
     */
    @Test
    public void searchByTitlePlaysLikesAndAddsAll() {
        String phone = "13909000301";
        MainActivity main = startMain(phone, 0);
        ListenMeFragment home = (ListenMeFragment) ((FragmentPagerAdapter) ((ActivityMainBinding) main.getViewDataBinding())
                .viewPager.getAdapter()).getItem(0);
        ((FragmentListenMeBinding) home.getViewDataBinding()).searchEdit.performClick();
        MusicSearchActivity search = openNext(main, MusicSearchActivity.class);
        ActivityMusicSearchBinding b = (ActivityMusicSearchBinding) search.getViewDataBinding();
        b.searchEdit.setText("光");
        b.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        elapse(1000);
        waitFor("the results", () -> b.recyclerView.getAdapter().getItemCount() == 2);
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
}
