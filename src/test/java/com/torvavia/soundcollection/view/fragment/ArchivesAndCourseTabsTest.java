/*
 * Robolectric tests that drive MainActivity's archives and course tabs against the in-process
 * server from TestMainApplication.server(). Each test signs in a user and seeds the server through
 * the app's own HTTP API. It then opens MainActivity at a tab with openMainAt and polls with
 * waitFor while the main looper's clock advances. Finally it checks both the screen and the
 * server's Store. setUp fixes the network type and a 30-second media length before every test, and
 * playFirstReplyFor measures playback by moving the looper clock forward.
 */
package com.torvavia.soundcollection.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.torvavia.soundcollection.MusicKit;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityCourseDetailsBinding;
import com.torvavia.soundcollection.databinding.ActivityMainBinding;
import com.torvavia.soundcollection.databinding.FragmentMusicArchivesBinding;
import com.torvavia.soundcollection.databinding.FragmentMusicCourseBinding;
import com.torvavia.soundcollection.databinding.ItemUploadBinding;
import com.torvavia.soundcollection.model.bean.AudioCaptureReq;
import com.torvavia.soundcollection.model.net.HttpServiceApi;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.view.activity.MainActivity;
import com.torvavia.soundcollection.view.activity.course.CourseDetailsActivity;
import com.torvavia.soundcollection.viewmodel.MusicCourseViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A fixed screen size keeps the layout the same between runs, and so which list rows have view
 * holders for findViewHolderForAdapterPosition.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ArchivesAndCourseTabsTest {

    /** MainActivity's pages after it moves the last tab (mood diary) to the second place. */
    private static final int ARCHIVES_TAB = 2;
    /**
     * Index 3 follows the same reordered tab list as ARCHIVES_TAB.
     */
    private static final int COURSE_TAB = 3;

    /**
     * Both settings are static, so they hold for every test in the class; vipHearsTheWholeReply
     * needs the 30-second length to tell a full reply from one cut at 20 s.
     */
    @Before
    public void setUp() {
        // On Wi-Fi, so the player needs no leave to play over mobile data.
        MusicKit.setNetwork(ConnectivityManager.TYPE_WIFI);
        // The replies are 30-second WAVs; the shadow player needs their length to load them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
    }

    /**
     * The reply list shows the user's captures; search by title; a non-VIP hears 20 s of a
     * reply; delete one.
     */
    @Test
    public void archivesTabListsSearchesPlaysAndDeletesReplies() throws Exception {
        // The second argument is 0 here and 30 in vipHearsTheWholeReply; by the tests' doc
        // comments, 0 gives a non-VIP user.
        TestMainApplication.signIn("13120000101", 0);
        // Both captures are uploaded before the tab opens, so its first fetch already sees them;
        // the later one is expected at row 0.
        capture("朗读一");
        capture("朗读二");
        MusicArchivesFragment archives = (MusicArchivesFragment) openMainAt(ARCHIVES_TAB);
        FragmentMusicArchivesBinding binding = archives.getViewDataBinding();
        // With a single page, the upload tab's container must be hidden.
        assertEquals("one page, the replies", 1, binding.viewPager.getAdapter().getCount());
        assertEquals("no tab offers a page the pager lacks", View.GONE,
                ((View) binding.uploadTab.getParent().getParent()).getVisibility());
        // The replies list is the archives fragment's only child, at index 0.
        MyFeedbackFragment replies = (MyFeedbackFragment) archives.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = replies.getViewDataBinding().recyclerView;
        // The list fills after an asynchronous fetch, so the test polls instead of asserting at
        // once.
        waitFor(() -> rows(list) == 2);
        assertEquals("朗读二", row(list, 0).titleText.getText().toString());

        binding.searchEdit.setText("一");
        // Setting the text alone does not search; the IME search action starts the filtered fetch.
        binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The title check keeps a stale one-row state from passing before the filtered result
        // arrives.
        waitFor(() -> rows(list) == 1 && "朗读一".equals(row(list, 0).titleText.getText().toString()));

        assertEquals(20_000, playFirstReplyFor(list, 40));
        assertEquals("朗读一", PlayManager.getSongName());
        assertFalse(PlayManager.isPlaying());

        // The id is read before the click because the delete removes the row from dataList.
        String id = replies.getViewModel().dataList.get(0).getCaptureId();
        row(list, 0).deleteImage.performClick();
        waitFor(() -> replies.getViewModel().dataList.isEmpty());
        Store store = TestMainApplication.server().store();
        // Reads the captures under the store's monitor, the same lock the tests take when they
        // touch the store.
        synchronized (store) {
            assertFalse(store.captures.containsKey(id));
        }
    }

    /** Rule: the 20-second audition of a reply is for non-VIP users only. */
    @Test
    public void vipHearsTheWholeReply() throws Exception {
        TestMainApplication.signIn("13120000102", 30);
        capture("朗读一");
        MusicArchivesFragment archives = (MusicArchivesFragment) openMainAt(ARCHIVES_TAB);
        MyFeedbackFragment replies = (MyFeedbackFragment) archives.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = replies.getViewDataBinding().recyclerView;
        waitFor(() -> rows(list) == 1);
        // After 25 s of a 30-second reply, a position above 24_000 ms shows there was no cut at 20
        // s, and the end is not yet reached, so it is still playing.
        assertTrue("plays past the 20 s audition", playFirstReplyFor(list, 25) > 24_000);
        assertTrue(PlayManager.isPlaying());
    }

    /** Courses page by page over the server's background, a course's detail, the mall link. */
    @Test
    public void courseTabPagesCoursesOpensDetailAndMallLink() throws Exception {
        TestMainApplication.signIn("13120000104", 0);
        MusicCourseFragment course = (MusicCourseFragment) openMainAt(COURSE_TAB);
        MainActivity main = (MainActivity) course.getActivity();
        FragmentMusicCourseBinding binding = course.getViewDataBinding();
        MusicCourseViewModel vm = course.getViewModel();
        Store store = TestMainApplication.server().store();
        // Waits for the first page of 20 courses together with the link info and the background,
        // so later asserts do not race any of them.
        waitFor(() -> vm.dataList.size() == 20 && vm.linkInfo != null && vm.courseBg.get() != null);
        assertEquals(store.catalogue.courseBg.articleCoverImg, vm.courseBg.get());
        assertFalse(vm.isNoMoreData.get());
        // One load-more call is expected to bring the rest of the catalogue and set isNoMoreData.
        vm.onLoadMore.execute(binding.refreshLayout);
        waitFor(() -> vm.dataList.size() == store.catalogue.courses.size());
        assertTrue(vm.isNoMoreData.get());

        binding.advertisementImage.performClick();
        // The shadow records the intent the click started; the link shown is not fixed by the
        // test, so the URL is checked against every mall link.
        Intent mall = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mall.getAction());
        boolean known = false;
        for (Model.MallLink link : store.catalogue.mallLinks) {
            known |= link.linkUrl.equals(mall.getDataString());
        }
        assertTrue(mall.getDataString(), known);

        RecyclerView list = binding.recyclerView;
        // Position 1 is the second course, checked against courses.get(1) below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The shadow only records the detail intent, so the test builds the activity itself from
        // that intent.
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class, detail).setup().get();
        ActivityCourseDetailsBinding detailBinding = details.getViewDataBinding();
        Model.Article second = store.catalogue.courses.get(1);
        assertEquals(second.articleTitle, details.titleView.getText().toString());
        assertTrue(detailBinding.contentText.getText().toString().contains(second.articleContentTxt));
    }

    /** Plays the first reply shown and lets it run; gives where playback is then. */
    private static long playFirstReplyFor(RecyclerView list, int seconds) throws Exception {
        // Clicks play, waits until playback starts, advances the main looper by the given seconds
        // and returns the position; for example, 40 s for a non-VIP gives 20_000.
        row(list, 0).playImage.performClick();
        waitFor(PlayManager::isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return PlayManager.position();
    }

    /** A capture uploaded as the app uploads one; the server answers it with a reply. */
    private static void capture(String title) {
        // Uploads a four-byte file and takes the file URL from the response data, then posts the
        // capture info with that URL. blockingFirst waits for each response, so the capture exists
        // before any screen opens.
        HttpServiceApi api = HttpServicesFactory.getHttpServiceApi();
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "voice.mp4",
                RequestBody.create(MediaType.parse("multipart/form-data"), new byte[]{1, 2, 3, 4}));
        String url = api.uploadAudioCaptureFile(file).blockingFirst().getData();
        api.uploadAudioCaptureInfo(new AudioCaptureReq(title, url, "2026-01-01 10:00:00", "00:00:31",
                "00:00:30", "2026-01-01 10:00:31")).blockingFirst();
    }

    /** Signed in, the app opens MainActivity once the tabs are fetched; then the tab is tapped. */
    private static BaseFragment<?, ?> openMainAt(int tab) throws Exception {
        // Pending main-thread work is run after the open, so the tab list is laid out and the
        // tab's view holder exists before the click.
        MainActivity main = Screens.open(MainActivity.class, Screens.launch(Screens.WAIT));
        shadowOf(Looper.getMainLooper()).idle();
        ActivityMainBinding binding = main.getViewDataBinding();
        binding.tabRecyclerView.findViewHolderForAdapterPosition(tab).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must have moved the pager to the tapped page before the fragment is returned.
        assertEquals(tab, binding.viewPager.getCurrentItem());
        return (BaseFragment<?, ?>) ((FragmentPagerAdapter) binding.viewPager.getAdapter()).getItem(tab);
    }

    /**
     * Reports the adapter's count only once row 0 has a view holder with a titleText view, and 0
     * otherwise. This way waitFor conditions wait for rendered rows, not just for loaded data.
     */
    private static int rows(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleText) != null
                ? list.getAdapter().getItemCount() : 0;
    }

    /**
     * The row must be laid out, or the holder is null; its binding is cast to the upload-item
     * layout.
     */
    private static ItemUploadBinding row(RecyclerView list, int position) {
        return (ItemUploadBinding) ((LegoBaseRecyclerViewBindingHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /** Waits as the screens' delayed work runs: the looper's clock moves on 20 ms a round. */
    private static void waitFor(BooleanSupplier shown) {
        // The label, the limit Screens.WAIT and the 20 ms step go to Screens.waitUntil, which
        // fails the test if the condition never holds.
        Screens.waitUntil("the tab", Screens.WAIT, Duration.ofMillis(20), shown);
    }
}
