package com.torvavia.soundcollection.view.activity;

import static com.torvavia.soundcollection.MusicKit.elapse;
import static com.torvavia.soundcollection.MusicKit.like;
import static com.torvavia.soundcollection.MusicKit.liked;
import static com.torvavia.soundcollection.MusicKit.queued;
import static com.torvavia.soundcollection.MusicKit.row;
import static com.torvavia.soundcollection.MusicKit.startMain;
import static com.torvavia.soundcollection.MusicKit.tapRow;
import static com.torvavia.soundcollection.MusicKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.widget.picker.OptionPickerGroupView;
import com.dallalix.widget.picker.PickerDragKt;
import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.ActivityMainBinding;
import com.torvavia.soundcollection.databinding.FragmentListenMeBinding;
import com.torvavia.soundcollection.databinding.ItemMusic2Binding;
import com.torvavia.soundcollection.databinding.ItemMusicListCardBinding;
import com.torvavia.soundcollection.databinding.LayoutPopMusicListBinding;
import com.torvavia.soundcollection.model.bean.TabInfo;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.activity.audio.AudioCaptureActivity;
import com.torvavia.soundcollection.view.fragment.ListenMeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The music parts of the main screen: the tabs and now-playing bar, the listen home, the queue popup. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMusicTest {

    @Before
    public void setUp() {
        MusicKit.setUp();
    }

    private static ListenMeFragment listenHome(MainActivity main) {
        ViewPager pages = main.getViewDataBinding().viewPager;
        return (ListenMeFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
    }

    /**
     * The server's five tabs, mood diary moved second; the bar shows the server's queue, plays,
     * skips and pauses it, hides on the mood diary tab and opens the now-playing screen.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void tabsFromServerAndNowPlayingBar() {
        MainActivity main = startMain("13909000101", 0, "101", "201");
        ActivityMainBinding b = main.getViewDataBinding();
        LegoBaseRecyclerViewAdapter<TabInfo> tabs = (LegoBaseRecyclerViewAdapter<TabInfo>) b.tabRecyclerView.getAdapter();
        assertEquals(5, tabs.getItemCount());
        assertEquals(5, b.viewPager.getAdapter().getCount());
        assertEquals("心情日记", tabs.getItem(1).getTabName());

        waitFor("the queue in the bar", () -> "月光低语".contentEquals(b.title.getText()));
        assertFalse(PlayManager.isPlaying());
        b.ivPlayOrStop.performClick();
        elapse(300);
        assertTrue(PlayManager.isPlaying());
        b.ivNext.performClick();
        elapse(300);
        assertEquals("林间清风", b.title.getText().toString());
        assertEquals("自然之声", b.artist.getText().toString());
        b.ivPlayOrStop.performClick();
        elapse(300);
        assertFalse(PlayManager.isPlaying());

        tapRow(b.tabRecyclerView, 1);
        assertEquals(1, b.viewPager.getCurrentItem());
        assertEquals(View.GONE, b.musicActionbar.getVisibility());
        tapRow(b.tabRecyclerView, 0);
        assertEquals(View.VISIBLE, b.musicActionbar.getVisibility());
        b.musicActionbar.performClick();
        assertEquals(MusicPlayingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Banners, music types, catalogue and the queue / liked / recommended cards from the
     * server; a recommended song plays from its card and shows on the queue card; a catalogue entry
     * opens its screen, a type its list and the search bar the search screen.
     */
    @Test
    public void listenHomeShowsCatalogueAndCardsAndPlaysFromACard() {
        String phone = "13909000102";
        MainActivity main = startMain(phone, 0);
        like(phone, "202");
        FragmentListenMeBinding home = listenHome(main).getViewDataBinding();
        waitFor("the cards", () -> home.rvColumn.getAdapter().getItemCount() == 3);
        assertEquals(3, ((ViewPager) home.banner.getChildAt(0)).getAdapter().getCount());
        assertEquals(4, home.rvMusicType.getAdapter().getItemCount());
        assertEquals(4, home.rvCatalogue.getAdapter().getItemCount());
        ItemMusicListCardBinding recommended = row(home.rvColumn, 2);
        assertEquals("为你推荐", recommended.tvType.getText().toString());
        assertEquals(4, recommended.rvMusic.getAdapter().getItemCount());

        tapRow(recommended.rvMusic, 0);
        waitFor("the song to play", PlayManager::isPlaying);
        assertEquals("月光低语", PlayManager.getSongName());
        assertEquals(Collections.singletonList("101"), queued(phone));
        waitFor("the queue and liked cards", () ->
                ((ItemMusicListCardBinding) row(home.rvColumn, 0)).rvMusic.getAdapter().getItemCount() == 1
                        && ((ItemMusicListCardBinding) row(home.rvColumn, 1)).rvMusic.getAdapter().getItemCount() == 1);

        tapRow(home.rvCatalogue, 1);
        assertEquals(AudioCaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapRow(home.rvMusicType, 1);
        assertEquals(MusicListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.searchEdit.performClick();
        assertEquals(MusicSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The bar's queue popup picks a song, removes one and clears all; a sleep timer set on
     * the listen home counts down in the popup and pauses the music when it ends.
     */
    @Test
    public void queuePopupPicksRemovesClearsAndSleepTimerPauses() {
        String phone = "13909000103";
        MainActivity main = startMain(phone, 0, "101", "201", "301");
        ActivityMainBinding b = main.getViewDataBinding();
        waitFor("the queue", () -> PlayManager.getPlayList().size() == 3);
        b.ivPlayList.performClick();
        LayoutPopMusicListBinding pop = main.layoutPopMusicListBinding;
        assertEquals(3, pop.rvMusic.getAdapter().getItemCount());

        tapRow(pop.rvMusic, 1);
        waitFor("the picked song", PlayManager::isPlaying);
        assertEquals("林间清风", PlayManager.getSongName());
        ((ItemMusic2Binding) row(pop.rvMusic, 0)).deleteImage.performClick();
        waitFor("the removal", () -> pop.rvMusic.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("201", "301"), queued(phone));
        assertEquals("林间清风", PlayManager.getSongName());
        assertTrue(PlayManager.isPlaying());

        // The clock on the listen home: 3 seconds picked on the wheel.
        FragmentListenMeBinding home = listenHome(main).getViewDataBinding();
        setClock(home, 2, -3);
        elapse(100);
        assertEquals("00:03", pop.tvClockTimeElapse.getText().toString());
        assertEquals("00:03", home.tvClockTimeElapse.getText().toString());
        assertTrue(PlayManager.isPlaying());
        elapse(3000);
        assertFalse(PlayManager.isPlaying());
        assertEquals("00:00:00", pop.tvClockTimeElapse.getText().toString());

        pop.ibDeleteAll.performClick();
        waitFor("the queue to clear", () -> PlayManager.getPlayList().isEmpty());
        assertTrue(queued(phone).isEmpty());
        assertEquals(0, pop.rvMusic.getAdapter().getItemCount());
        assertEquals("", b.title.getText().toString());
    }

    /**
     * The clock on the listen home opened again and confirmed as shown (00:00:00) sets no timer:
     * PopHelper kept the time picked the time before and sent it again.
     */
    @Test
    public void clockConfirmedAsShownDoesNotRepeatTheLastTime() {
        MainActivity main = startMain("13909000104", 0);
        LayoutPopMusicListBinding pop = main.layoutPopMusicListBinding;
        FragmentListenMeBinding home = listenHome(main).getViewDataBinding();
        setClock(home, 0, -1);
        elapse(100);
        assertEquals("01:00:00", home.tvClockTimeElapse.getText().toString());
        pop.tvCloseClock.performClick();
        elapse(100);
        assertEquals("", home.tvClockTimeElapse.getText().toString());

        openClock(home).findViewById(R.id.confirmBtn).performClick();
        elapse(100);
        assertEquals("", home.tvClockTimeElapse.getText().toString());
    }

    /** Opens the clock picker, drags one wheel (0 hours, 2 seconds) by some rows and confirms. */
    private static void setClock(FragmentListenMeBinding home, int wheel, int rows) {
        View picker = openClock(home);
        OptionPickerGroupView wheels = picker.findViewById(R.id.pickerGroupView);
        PickerDragKt.dragWheel(wheels.getPickerViewByIndex(wheel), rows,
                picker.getResources().getDimension(R.dimen.lib_wheelview_item_height));
        picker.findViewById(R.id.confirmBtn).performClick();
    }

    /** Taps the listen home's clock and returns its time picker, settled. */
    private static View openClock(FragmentListenMeBinding home) {
        home.ivClock.performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        PickerDragKt.settle(picker);
        return picker;
    }
}
