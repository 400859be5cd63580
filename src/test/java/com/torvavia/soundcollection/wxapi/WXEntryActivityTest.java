/*
 * Robolectric test of first-time WeChat sign-in, from LoginActivity through WXEntryActivity and
 * BindPhoneActivity to MainActivity, against the in-process server. freshInstall clears saved
 * preferences before each test. weChatAnswers delivers an authorisation response through the
 * WeChat SDK's message channel, carrying a code the server issued for an openId. The test then
 * checks the phone binding in the server's Store and the tab count on the main screen.
 */
package com.torvavia.soundcollection.wxapi;

import static com.torvavia.soundcollection.Screens.open;
import static com.torvavia.soundcollection.Screens.started;
import static com.torvavia.soundcollection.Screens.tap;
import static com.torvavia.soundcollection.Screens.toasts;
import static com.torvavia.soundcollection.Screens.type;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityLoginBinding;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.SoundServer;
import com.torvavia.soundcollection.view.activity.BindPhoneActivity;
import com.torvavia.soundcollection.view.activity.LoginActivity;
import com.torvavia.soundcollection.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * The server comes from the test application, so every test here shares its store.
     */
    private final SoundServer server = TestMainApplication.server();

    /** SPHelper keeps the first test's preferences for the whole run: start as a fresh install. */
    @Before
    public void freshInstall() {
        MainApplication.getInstance().setUserInfo(null);
        SPHelper.setAgree(false);
        SPHelper.setTabInfo(new ArrayList<>());
    }

    /**
     * The WeChat app's answer to the sign-in request: the user agreed, and WeChat hands over a
     * one-time code through the SDK's message channel, sent from WeChat's package.
     */
    private static void weChatAnswers(String code) {
        // A successful SendAuth response carrying the given code and the "music_req" state,
        // written into the bundle the SDK sends.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "music_req";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Context app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // The sending context reports WeChat's package name, so the message appears to come from
        // the WeChat app.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }

    /**
     * WeChat sign-in of an identity the server does not know goes through BindPhoneActivity
     * (code sent to the phone) and opens the main screen with the server's tabs, the identity now
     * bound to that phone.
     */
    @Test
    public void firstWeChatLoginBindsAPhoneAndOpensMain() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        ActivityLoginBinding binding = login.getViewDataBinding();
        // The first checkbox is ticked before the WeChat button is tapped.
        Screens.views(binding.getRoot(), CheckBox.class).get(0).performClick();
        binding.wechatImage.performClick();
        // No WeChat app is installed under Robolectric, so the test waits for the toast and then
        // supplies the answer itself.
        waitUntil("the WeChat app to be missing", () -> toasts().contains("您还未安装微信客户端"));

        String openId = "oWx13808000011";
        // The server issues a code for this openId, and it later binds the user to that openId.
        weChatAnswers(server.weixinCode(openId));
        open(WXEntryActivity.class, started(WXEntryActivity.class));
        BindPhoneActivity bindPhone = open(BindPhoneActivity.class, started(BindPhoneActivity.class));
        View screen = bindPhone.getWindow().getDecorView();
        type(screen, "13808000011");
        tap(screen, "获取验证码");
        // The SMS code exists only after the request reaches the server, so the test polls for it
        // before typing it.
        waitUntil("the code", () -> server.lastSmsCode("13808000011") != null);
        type(screen, "13808000011", server.lastSmsCode("13808000011"));
        tap(screen, "Bind and log in");

        MainActivity main = open(MainActivity.class, started(MainActivity.class));
        assertEquals("13808000011", MainApplication.getInstance().getUserInfo().getPatientInfo().getPatientPhone());
        Model.User user;
        synchronized (server.store()) {
            user = server.store().userByPhone("13808000011");
        }
        assertEquals(openId, user.weixinOpenId);
        // The nickname ends with the bound phone's last four digits, here 0011.
        assertEquals("微信用户0011", user.nickname);
        int tabs = server.store().catalogue.tabs.size();
        // The main screen shows as many tabs as the server's catalogue has.
        assertEquals(tabs, main.getViewDataBinding().tabRecyclerView.getAdapter().getItemCount());
        assertTrue(login.isFinishing());
    }
}
