package com.torvavia.soundcollection.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.databinding.ActivityLoginBinding;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.view.fragment.AccountLoginFragment;
import com.torvavia.soundcollection.view.fragment.CaptchaLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** A1: no saved user → LoginActivity, which shows the account page and switches to the SMS page. */
    @Test
    public void withoutSavedUserOpensLoginWithAccountAndSmsPages() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getViewDataBinding();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) binding.viewPager.getAdapter();
        assertEquals(2, pages.getCount());
        Fragment account = pages.getItem(0);
        Fragment sms = pages.getItem(1);
        assertTrue(account instanceof AccountLoginFragment);
        assertTrue(sms instanceof CaptchaLoginFragment);
        assertEquals(0, binding.viewPager.getCurrentItem());
        assertNotNull(account.getView());

        login.onCaptchaClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertNotNull(sms.getView());
    }

    /** A1: a saved user whose tab query cannot reach the server is signed out and sent to LoginActivity. */
    @Test
    public void savedUserWithoutServerFallsBackToLogin() throws Exception {
        int deadPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty("soundcollection.baseUrl", "http://127.0.0.1:" + deadPort + "/");
        UserInfo user = new UserInfo();
        user.setToken("saved-token");
        MainApplication.getInstance().setUserInfo(user);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = null;
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (next == null && System.nanoTime() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launch).getNextStartedActivity();
        }
        assertNotNull("no screen opened after the failed tab query", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(MainApplication.getInstance().getUserInfo());
        assertNull(SPHelper.getUserInfo());
    }
}
