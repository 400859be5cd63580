/*
 * Exercises the login screen's flows against the test server's store. Covered are the consent gate
 * and agreement pages, password login and its refusals, SMS login with its countdown,
 * registration, password reset, QQ login, return to login on an invalid session, and login after
 * the screen is recreated. Screens helpers open activities, fill text fields in order, tap views
 * by their text and collect toasts. waitUntil polls because server replies arrive asynchronously.
 * The store is shared with the server's thread, so each read or write of it here holds its lock.
 * Users stay in the store for the whole run, so each test uses its own phone number.
 */
package com.torvavia.soundcollection.view.activity;

import static com.torvavia.soundcollection.Screens.open;
import static com.torvavia.soundcollection.Screens.started;
import static com.torvavia.soundcollection.Screens.tap;
import static com.torvavia.soundcollection.Screens.toasts;
import static com.torvavia.soundcollection.Screens.type;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.tauth.LocalQQAccount;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityLoginBinding;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.view.activity.me.PrivacyAgreementActivity;
import com.torvavia.soundcollection.view.activity.me.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Must equal the app's consent toast character for character; the first toast of the consent
     * test is compared with it.
     */
    private static final String CONSENT = "请先阅读并同意隐私政策和用户协议";

    /**
     * The same store the server answers from, so users created here can log in and sent codes can
     * be read back.
     */
    private final Store store = TestMainApplication.server().store();

    /**
     * SPHelper keeps the first test's preferences for the whole run: each test starts signed out
     * and without consent, as after a fresh install.
     */
    @Before
    public void freshInstall() {
        // Without this reset, a user or consent left by an earlier test would skip the login
        // checks below.
        MainApplication.getInstance().setUserInfo(null);
        SPHelper.setAgree(false);
    }

    private Model.User user(String phone, String password) {
        // The server thread reads the store while handling requests, so creation holds the same
        // lock.
        synchronized (store) {
            return store.createUser(phone, password);
        }
    }

    private static View page(ActivityLoginBinding binding, int index) {
        // A page not yet created has no view, which is why the SMS test switches pages before
        // reading page 1.
        return ((FragmentPagerAdapter) binding.viewPager.getAdapter()).getItem(index).getView();
    }

    /** Ticks the consent box unless a consent given earlier already ticks it. */
    private static void agree(ActivityLoginBinding binding) {
        // The first CheckBox in the tree is taken as the consent box; another check box placed
        // earlier in the layout would be ticked instead.
        CheckBox consent = Screens.views(binding.getRoot(), CheckBox.class).get(0);
        // performClick toggles, so clicking a box that is already ticked would withdraw consent.
        if (!consent.isChecked()) {
            consent.performClick();
        }
    }

    private static String patientPhone() {
        return MainApplication.getInstance().getUserInfo().getPatientInfo().getPatientPhone();
    }

    /** Without consent nothing is sent; both agreements show the server's text; consent is kept. */
    @Test
    public void consentIsNeededAndTheAgreementsShowTheServersText() throws Exception {
        user("13808000001", "pw123456");
        LoginActivity login = open(LoginActivity.class, null);
        ActivityLoginBinding binding = login.getViewDataBinding();
        View screen = binding.getRoot();
        type(page(binding, 0), "13808000001", "pw123456");
        binding.loginBtn.performClick();
        binding.qqImage.performClick();
        binding.wechatImage.performClick();
        // Leaves time for any request that was wrongly sent to start, before the asserts below
        // check that nothing opened and no one is signed in.
        Thread.sleep(300);
        waitUntil("the consent toast", () -> !toasts().isEmpty());
        // All three blocked attempts must show the consent toast first; a login error toast there
        // would mean a request went out.
        assertEquals(CONSENT, toasts().get(0));
        assertNull("nothing opened", shadowOf(login).getNextStartedActivity());
        assertNull("not signed in", MainApplication.getInstance().getUserInfo());

        tap(screen, "Privacy policy");
        assertAgreementShown(open(PrivacyAgreementActivity.class, started(PrivacyAgreementActivity.class)),
                "隐私政策", store.catalogue.protocol.articleContent);
        tap(screen, "User agreement");
        assertAgreementShown(open(UserAgreementActivity.class, started(UserAgreementActivity.class)),
                "用户协议", store.catalogue.userAgreement.articleContent);

        // The button is pressed with consent but empty fields, so nothing logs in; the next login
        // screen must still show the box ticked.
        agree(binding);
        type(page(binding, 0), "", "");
        binding.loginBtn.performClick();
        LoginActivity again = open(LoginActivity.class, null);
        assertTrue("consent kept for the next login screen",
                Screens.views(again.getWindow().getDecorView(), CheckBox.class).get(0).isChecked());
    }

    private static void assertAgreementShown(BaseActivity<?, ?> page, String title, String html) throws Exception {
        TextView content = page.findViewById(R.id.contentView);
        // The expected text is the server's HTML rendered in the same legacy mode, so plain
        // strings are compared; polling covers the content loading from the server.
        String text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        waitUntil(title, () -> content.getText().toString().equals(text));
        assertEquals(title, page.titleView.getText().toString());
    }

    /** A wrong password and empty fields are refused; the right one opens the main screen. */
    @Test
    public void passwordLoginRefusesWrongPasswordAndEmptyFields() throws Exception {
        user("13808000002", "right-pw");
        LoginActivity login = open(LoginActivity.class, null);
        ActivityLoginBinding binding = login.getViewDataBinding();
        View account = page(binding, 0);
        agree(binding);

        type(account, "13808000002", "wrong-pw");
        binding.loginBtn.performClick();
        waitUntil("the refusal", () -> toasts().contains("账号或密码错误"));
        type(account, "", "");
        binding.loginBtn.performClick();
        type(account, "13808000002", "");
        binding.loginBtn.performClick();
        // Toasts accumulate through the test, so three means the refusal plus one message for the
        // missing phone and one for the missing password, in that order.
        waitUntil("the empty field toasts", () -> toasts().size() == 3);
        assertEquals(List.of("账号或密码错误", "请输入手机号", "请输入密码"), toasts());
        assertNull(MainApplication.getInstance().getUserInfo());

        type(account, "13808000002", "right-pw");
        binding.loginBtn.performClick();
        started(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("13808000002", patientPhone());
        assertEquals("13808000002", SPHelper.getAccountInfo().getAccount());
        // The account is remembered by phone only, with no password saved.
        assertNull(SPHelper.getAccountInfo().getPassword());
        // Tabs are fetched as part of a successful login.
        assertFalse(SPHelper.getTabInfo().isEmpty());
    }

    /** The SMS page sends a code, counts down, and logs in with the code the server sent. */
    @Test
    public void smsLoginSendsCodeCountsDownAndLogsIn() throws Exception {
        // A null password leaves this user with only the SMS route.
        user("13808000003", null);
        LoginActivity login = open(LoginActivity.class, null);
        ActivityLoginBinding binding = login.getViewDataBinding();
        agree(binding);
        // Switching first creates the SMS page, so page(binding, 1) below has a view.
        login.onCaptchaClick(binding.captchaText);
        View sms = page(binding, 1);
        TextView sendCode = sms.findViewById(R.id.captcha);

        type(sms, "13808000003");
        sendCode.performClick();
        // The countdown starts at 60s once the code request succeeds, and the button stays
        // disabled meanwhile.
        waitUntil("the countdown", () -> "60s".contentEquals(sendCode.getText()));
        assertFalse(sendCode.isEnabled());
        // Advancing the main looper's clock 1 s gives 59s; another 60 s runs past zero, restoring
        // the resend text and enabling the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", sendCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", sendCode.getText().toString());
        assertTrue(sendCode.isEnabled());

        // The code the server recorded for this phone, typed after the phone in field order.
        type(sms, "13808000003", TestMainApplication.server().lastSmsCode("13808000003"));
        binding.loginBtn.performClick();
        started(MainActivity.class);
        assertEquals("13808000003", patientPhone());
    }

    /** Registering takes the code sent to the phone and the password twice, alike. */
    @Test
    public void registerWithSmsCodeAndPasswordTwice() throws Exception {
        // No user is created, so 13808000021 is new to the store.
        LoginActivity login = open(LoginActivity.class, null);
        tap(page(login.getViewDataBinding(), 0), "Register");
        RegisterActivity register = open(RegisterActivity.class, started(RegisterActivity.class));
        View screen = register.getWindow().getDecorView();
        type(screen, "13808000021");
        tap(screen, "获取验证码");
        // The disabled button shows the code request went through, so the server has a code to
        // read.
        waitUntil("the countdown", () -> !register.findViewById(R.id.captchaTextView).isEnabled());
        String code = TestMainApplication.server().lastSmsCode("13808000021");

        // Fields in order: phone, code, password, repeated password; here the two passwords
        // differ.
        type(screen, "13808000021", code, "new-pw-1", "new-pw-2");
        tap(screen, "Register");
        waitUntil("the refusal", () -> toasts().contains("两次密码不一致"));
        type(screen, "13808000021", code, "new-pw-1", "new-pw-1");
        tap(screen, "Register");
        waitUntil("the screen to close", register::isFinishing);
        synchronized (store) {
            assertTrue(store.passwordMatches(store.userByPhone("13808000021"), "new-pw-1"));
        }
    }

    /** A forgotten password is set anew with the code sent to the phone; a wrong code is refused. */
    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        Model.User user = user("13808000031", "old-pw");
        LoginActivity login = open(LoginActivity.class, null);
        tap(page(login.getViewDataBinding(), 0), "Forgot password?");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, started(ForgetPasswordActivity.class));
        View screen = forget.getWindow().getDecorView();
        type(screen, "13808000031");
        tap(screen, "获取验证码");
        // Here the wait is on the server having recorded a code, not on the button state.
        waitUntil("the code", () -> TestMainApplication.server().lastSmsCode("13808000031") != null);
        String code = TestMainApplication.server().lastSmsCode("13808000031");
        // Only the first digit changes, so the code always differs: 123456 becomes 223456 and
        // 523456 becomes 123456.
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);

        type(screen, "13808000031", wrong, "new-pw", "new-pw");
        tap(screen, "Confirm");
        waitUntil("the refusal", () -> toasts().contains("验证码错误"));
        type(screen, "13808000031", code, "new-pw", "new-pw");
        tap(screen, "Confirm");
        waitUntil("the screen to close", forget::isFinishing);
        assertTrue(toasts().contains("密码设置成功"));
        synchronized (store) {
            assertTrue(store.passwordMatches(user, "new-pw"));
        }
    }

    /** QQ sign-in of an identity bound to a phone logs that account in. */
    @Test
    public void qqLoginOfABoundIdentityOpensMain() throws Exception {
        Model.User user = user("13808000004", null);
        synchronized (store) {
            // Other users may still hold this QQ identity from earlier tests; clearing it keeps
            // the login resolving to this user alone.
            for (Model.User other : store.users.values()) {
                if (LocalQQAccount.OPEN_ID.equals(other.qqOpenId)) {
                    other.qqOpenId = null;
                }
            }
            user.qqOpenId = LocalQQAccount.OPEN_ID;
        }
        LoginActivity login = open(LoginActivity.class, null);
        ActivityLoginBinding binding = login.getViewDataBinding();
        agree(binding);
        binding.qqImage.performClick();
        started(MainActivity.class);
        assertEquals("13808000004", patientPhone());
    }

    /**
     * Rule: a session-invalid reply on a screen signs the user out and opens a fresh login
     * screen, which closes the screens behind it.
     */
    @Test
    public void invalidSessionOnAScreenReturnsToLogin() throws Exception {
        TestMainApplication.signIn("13808000005", 0);
        LaunchActivity launch = open(LaunchActivity.class, null);
        Intent toMain = started(MainActivity.class);
        // Changing the password in the store invalidates the saved session, so the main screen's
        // next request is refused as a session-invalid reply.
        synchronized (store) {
            // the password is changed on another phone
            store.changePassword(store.userByPhone("13808000005"), "changed-pw", null);
        }
        MainActivity main = open(MainActivity.class, toMain);

        Intent toLogin = started(LoginActivity.class);
        // The extra tells the login screen it was opened because the session ended.
        assertTrue(toLogin.getBooleanExtra(LoginActivity.EXTRA_NEED_LOGIN_AGAIN, false));
        assertTrue(toasts().contains("请重新登录"));
        assertNull(MainApplication.getInstance().getUserInfo());
        assertNull(SPHelper.getUserInfo());
        // Opening the login screen from that intent is what closes the main and launch screens
        // behind it.
        open(LoginActivity.class, toLogin);
        assertTrue(main.isFinishing());
        assertTrue(launch.isFinishing());
    }

    /**
     * After the login screen is recreated (a rotation), a password login typed into the account
     * page it shows opens the main screen (login used to go to a never-shown page and crash).
     */
    @Test
    public void passwordLoginWorksAfterTheScreenIsRecreated() throws Exception {
        user("13808000006", "right-pw");
        // recreate() destroys and rebuilds the activity as a rotation would, restoring its pager's
        // pages.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().recreate().get();
        ActivityLoginBinding binding = login.getViewDataBinding();
        agree(binding);
        // Typing under the pager fills the first text fields found, which belong to the account
        // page.
        type(binding.viewPager, "13808000006", "right-pw"); // the account page comes first
        binding.loginBtn.performClick();
        started(MainActivity.class);
        assertEquals("13808000006", patientPhone());
    }
}
