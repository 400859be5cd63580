/*
 * Robolectric tests that check BaseTabActivity and BaseTabFragment build the same two-tab pager
 * from one TabStyleAndItems description. Both must switch pages on a tab tap. Both hosts take
 * their tabs from items(), and each tab opens a PageFragment that shows the title passed in its
 * arguments. Both tests end in the shared assertTabsSwitchPages check. setUp sets up the library
 * and adds this module's data binding mapper before any base layout is inflated through its
 * generated binding class.
 */
package com.dallalix.lego.fast.view.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.fragment.app.Fragment;

import com.dallalix.lego.fast.DataBinderMapperImpl;
import com.dallalix.lego.fast.LegoFastApplication;
import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.databinding.LibLegoBaseTabFragmentLayoutBinding;
import com.dallalix.lego.fast.databinding.LibLegoBaseTabLayoutBinding;
import com.dallalix.lego.fast.view.LegoFastViewModel;
import com.dallalix.lego.fast.widget.FragmentViewPagerTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseTabPagesTest {

    /**
     * Shows the "page" argument as plain text. getArguments() is read without a null check, so
     * every instance must be created with arguments, as items() does.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(getContext());
            text.setText(getArguments().getString("page"));
            return text;
        }
    }

    /**
     * Builds two tabs, Music then Diary, each with its own Bundle so the two pages show different
     * text; tab icons are turned off.
     */
    private static ITabView.TabStyleAndItems items() {
        List<ITabView.TabItem> tabs = new ArrayList<>();
        for (String page : new String[]{"Music", "Diary"}) {
            Bundle args = new Bundle();
            args.putString("page", page);
            tabs.add(new ITabView.TabItem().setTitle(page).setFragmentClass(PageFragment.class).setToFragmentArgs(args));
        }
        return new ITabView.TabStyleAndItems().setIconVisible(false).setTabItems(tabs);
    }

    public static class TabsActivity extends BaseTabActivity<LibLegoBaseTabLayoutBinding, LegoFastViewModel> {
        @Override
        public TabStyleAndItems getTabStyleAndItems() {
            return items();
        }

        /**
         * The activity returns false and the fragment true, so the two tests cover both values of
         * isCallScroll.
         */
        @Override
        public boolean isCallScroll() {
            return false;
        }
    }

    public static class TabsFragment extends BaseTabFragment<LibLegoBaseTabFragmentLayoutBinding, LegoFastViewModel> {
        @Override
        public TabStyleAndItems getTabStyleAndItems() {
            return items();
        }

        @Override
        public boolean isCallScroll() {
            return true;
        }
    }

    @Before
    public void setUp() throws Exception {
        LegoFastApplication.onCreate(RuntimeEnvironment.getApplication(), true);
        // The app's mapper names this module's mapper among its dependencies; the app is not in
        // the build yet, so the module's mapper is added to the chain here.
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        // sMapper is a private static field, so it is opened with setAccessible and read with a
        // null instance.
        mapper.setAccessible(true);
        ((MergedDataBinderMapper) mapper.get(null)).addMapper(new DataBinderMapperImpl());
    }

    /** Checks the two tab titles, then taps the second tab and reads the page it shows. */
    private static void assertTabsSwitchPages(FragmentViewPagerTabLayout tabLayout) {
        // The sliding tab strip's first child holds one view per tab, in the order of the tab
        // items.
        ViewGroup tabs = (ViewGroup) tabLayout.getSlidingTabLayout().getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Diary", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_tab_title)).getText().toString());
        // At start the first page is current, and its fragment view is the TextView made by
        // PageFragment.
        assertEquals("Music", ((TextView) tabLayout.getFragmentByIndex(0).getView()).getText().toString());

        tabs.getChildAt(1).performClick();
        // The idle lets the pager move and create the second page's fragment before its view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabLayout.getViewPager().getCurrentItem());
        assertEquals("Diary", ((TextView) tabLayout.getFragmentByIndex(1).getView()).getText().toString());
    }

    @Test
    public void tabActivityShowsTabsAndSwitchesPages() {
        TabsActivity activity = Robolectric.buildActivity(TabsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The binding's fragmentViewpager view and the layout returned by the getter must be the
        // same object. This shows the activity takes its tab layout from the binding.
        assertSame(activity.getViewDataBinding().fragmentViewpager, activity.getFrgmentViewPagerTabLayout());
        assertTabsSwitchPages(activity.getFrgmentViewPagerTabLayout());
    }

    @Test
    public void tabFragmentShowsTabsAndSwitchesPages() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabsFragment fragment = new TabsFragment();
        // commitNow attaches the fragment synchronously into the host's content frame, so its view
        // and binding exist by the time the idle finishes.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment.getViewDataBinding().fragmentViewpager, fragment.getFrgmentViewPagerTabLayout());
        assertTabsSwitchPages(fragment.getFrgmentViewPagerTabLayout());
    }
}
