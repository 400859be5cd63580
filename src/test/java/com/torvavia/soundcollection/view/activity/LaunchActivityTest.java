/*
 * Drives the launch screen's routing. Without a saved user it starts the login screen and finishes
 * itself; that screen's pager holds an account page and an SMS page and switches to SMS on
 * request. With a saved user, Screens.launch goes to the main screen once tabs come from the test
 * server, and the main screen shows the same tab names. With the server stopped, launching signs
 * the user out and opens login instead.
 */
package com.torvavia.soundcollection.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityLoginBinding;
import com.torvavia.soundcollection.databinding.ActivityMainBinding;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.view.fragment.AccountLoginFragment;
import com.torvavia.soundcollection.view.fragment.CaptchaLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** No saved user → LoginActivity, which shows the account page and switches to the SMS page. */
    @Test
    public void withoutSavedUserOpensLoginWithAccountAndSmsPages() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Pops the intent the shadow recorded from startActivity, so it can be checked and then
        // reused.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // Building login from the started intent carries over any extras the launch screen set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ActivityLoginBinding binding = login.getViewDataBinding();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) binding.viewPager.getAdapter();
        assertEquals(2, pages.getCount());
        // The view checks below rely on getItem returning the fragments the pager actually shows.
        Fragment account = pages.getItem(0);
        Fragment sms = pages.getItem(1);
        assertTrue(account instanceof AccountLoginFragment);
        assertTrue(sms instanceof CaptchaLoginFragment);
        assertEquals(0, binding.viewPager.getCurrentItem());
        assertNotNull(account.getView());

        // The click handler is called with a null view, which it must tolerate.
        login.onCaptchaClick(null);
        // Runs the queued page change and fragment attach before the pager and the SMS view are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertNotNull(sms.getView());
    }

    /**
     * A saved user goes to MainActivity once the tabs are fetched; when the server cannot be
     * reached the user is signed out and LoginActivity opens.
     */
    @Test
    public void savedUserOpensMainWithServerAndFallsBackToLoginWithout() throws Exception {
        TestMainApplication.signIn("13800000001", 0);

        Intent main = Screens.launch(Screens.WAIT);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Tabs saved by the launch step; checking they are present keeps the count equalities
        // below from passing trivially at zero.
        int tabs = SPHelper.getTabInfo().size();
        assertTrue(tabs > 0);
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityMainBinding mainBinding = mainActivity.getViewDataBinding();
        assertEquals(tabs, mainBinding.viewPager.getAdapter().getCount());
        assertEquals(tabs, mainBinding.tabRecyclerView.getAdapter().getItemCount());
        // Names are compared as sets, so order and duplicate names on either side do not matter.
        Set<String> serverTabs = new HashSet<>();
        for (Model.Tab tab : TestMainApplication.server().store().catalogue.tabs) {
            serverTabs.add(tab.tabName);
        }
        Set<String> shownTabs = new HashSet<>();
        for (TextView name : Screens.views(mainBinding.tabRecyclerView, TextView.class)) {
            shownTabs.add(name.getText().toString());
        }
        assertEquals(serverTabs, shownTabs);
        assertNotNull("the player is bound", PlayManager.mService);

        // The finally block calls server() again, so a server is available to later tests even if
        // this launch throws.
        TestMainApplication.stopServer();
        Intent next;
        try {
            next = Screens.launch(Screens.WAIT);
        } finally {
            TestMainApplication.server();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both the in-memory user and the saved one must be cleared; clearing only one would leave
        // a later launch signed in.
        assertNull(MainApplication.getInstance().getUserInfo());
        assertNull(SPHelper.getUserInfo());
    }
}
