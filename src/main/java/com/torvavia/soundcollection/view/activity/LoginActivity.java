/*
 * Login screen offering account/password or captcha login on a two-page pager, plus QQ and WeChat
 * third-party login. Every login entry point first checks the agreement flag in LoginViewModel and
 * stores the agreement through SPHelper. Form input comes from the two fragments and goes to the
 * view model. QQ login runs through the Tencent SDK with this activity as its listener:
 * onActivityResult feeds results back, and onComplete stores the token, then fetches the nickname
 * and avatar before calling thirdLogin. WeChat results and the follow-up navigation arrive as
 * @OnMessage callbacks, and initQQLogin must run in onCreate before any QQ click uses tencent.
 */
package com.torvavia.soundcollection.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallalix.lego.annotation.Extra;
import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.core.LegoActivityManager;
import com.dallalix.lego.fast.LegoIntent;
import com.dallalix.util.LegoLog;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.adapter.CommonViewPagerAdapter;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.databinding.ActivityLoginBinding;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.helper.WxLogin;
import com.torvavia.soundcollection.model.bean.AccountLoginReq;
import com.torvavia.soundcollection.model.bean.CaptchaLoginReq;
import com.torvavia.soundcollection.model.bean.OauthBindReq;
import com.torvavia.soundcollection.model.bean.QQLoginInfo;
import com.torvavia.soundcollection.utils.JsonUtil;
import com.torvavia.soundcollection.view.activity.me.PrivacyAgreementActivity;
import com.torvavia.soundcollection.view.activity.me.UserAgreementActivity;
import com.torvavia.soundcollection.view.fragment.AccountLoginFragment;
import com.torvavia.soundcollection.view.fragment.CaptchaLoginFragment;
import com.torvavia.soundcollection.viewmodel.LoginViewModel;

import org.json.JSONObject;

@StatusBarStyle
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements IUiListener {
    public static final String EXTRA_NEED_LOGIN_AGAIN = "extra_need_login_again";
    /**
     * Injected from the intent extra of the same name and read once in onCreate, where true clears
     * the other activities through LegoActivityManager.
     */
    @Extra(EXTRA_NEED_LOGIN_AGAIN)
    private boolean isLoginAgain;

    /**
     * Replaced by restored instances in initView so that onLoginClick reads input from the
     * fragments the pager actually shows.
     */
    private AccountLoginFragment accountLoginFragment;
    private CaptchaLoginFragment captchaLoginFragment;

    /**
     * Null until initQQLogin runs in onCreate; both the QQ click handler and the token callbacks
     * depend on it.
     */
    private Tencent tencent;

    /**
     * The QQ and WeChat handlers refuse to start unless the agreement box is ticked, then persist
     * agreement so initView pre-ticks it next time; "all" is the QQ permission scope requested.
     */
    public final View.OnClickListener onQQLoginSingleClick = (View view) -> {
        if (!nViewModel.isAgreePrivacy.getValue()) {
            showToast("请先阅读并同意隐私政策和用户协议");
            return;
        }
        SPHelper.setAgree(true);
        tencent.login(this, "all", this);
    };

    public final View.OnClickListener onWeChatLoginSingleClick = (View view) -> {
        if (!nViewModel.isAgreePrivacy.getValue()) {
            showToast("请先阅读并同意隐私政策和用户协议");
            return;
        }
        SPHelper.setAgree(true);
        WxLogin.loginWx();
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the SDK's activity result back to this listener; without it onComplete, onError
        // and onCancel are never called for QQ login.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLoginAgain) {
            LegoActivityManager.clearActivitiesExceptLast();
        }
        initView();
        initQQLogin();
    }

    private void initView() {
        nViewModel.isAgreePrivacy.set(SPHelper.getAgree());
        accountLoginFragment = new AccountLoginFragment();
        captchaLoginFragment = new CaptchaLoginFragment();
        // After a restore the pager shows the fragments the manager brought back, so use those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AccountLoginFragment) {
                accountLoginFragment = (AccountLoginFragment) fragment;
            } else if (fragment instanceof CaptchaLoginFragment) {
                captchaLoginFragment = (CaptchaLoginFragment) fragment;
            }
        }
        nViewDataBinding.viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), accountLoginFragment, captchaLoginFragment));
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // drop typed input.
        nViewDataBinding.viewPager.setOffscreenPageLimit(2);
    }

    private void initQQLogin() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    public void onAccountLoginClick(View view) {
        // loginType and the pager index move together (0 account, 1 captcha) because onLoginClick
        // picks the request source from loginType alone.
        nViewModel.loginType.set(0);
        nViewDataBinding.viewPager.setCurrentItem(0);
    }

    public void onCaptchaClick(View view) {
        nViewModel.loginType.set(1);
        nViewDataBinding.viewPager.setCurrentItem(1);
    }

    public void toRegisterActivity() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    public void onPrivacyClick(View view) {
        startActivity(new Intent(this, PrivacyAgreementActivity.class));
    }

    public void onAgreementClick(View view) {
        startActivity(new Intent(this, UserAgreementActivity.class));
    }

    public void onLoginClick(View view) {
        if (!nViewModel.isAgreePrivacy.getValue()) {
            showToast("请先阅读并同意隐私政策和用户协议");
            return;
        }
        SPHelper.setAgree(true);
        // login type 0: account/password, otherwise captcha
        if (nViewModel.loginType.getValue() == 0) {
            AccountLoginReq loginReq = accountLoginFragment.getLoginReq();
            // A null request from the fragment means nothing is sent.
            if (loginReq != null) {
                nViewModel.accountLogin(loginReq);
            }
        } else {
            CaptchaLoginReq loginReq = captchaLoginFragment.getLoginReq();
            if (loginReq != null) {
                nViewModel.captchaLogin(loginReq);
            }
        }
    }

    @Override
    public void onComplete(Object o) {
        LegoLog.i("QQ登录 -> ", "onComplete");
        // The SDK result's string form is parsed; setting openid and token on tencent lets
        // getQQToken in getQQUserInfo carry them, and expires_in is passed as a string.
        QQLoginInfo info = JsonUtil.fromJson(o.toString(), QQLoginInfo.class);
        tencent.setOpenId(info.getOpenid());
        tencent.setAccessToken(info.getAccess_token(), String.valueOf(info.getExpires_in()));
        OauthBindReq req = new OauthBindReq();
        req.setOpenId(info.getOpenid());
        getQQUserInfo(req);
    }

    @Override
    public void onError(UiError uiError) {
        LegoLog.i("QQ登录 -> ", "onError : " + uiError.toString());
    }

    @Override
    public void onCancel() {
        LegoLog.i("QQ登录 -> ", "onCancel");
    }

    @Override
    public void onWarning(int i) {
        LegoLog.i("QQ登录 -> ", "onWarning : " + i);
    }

    /**
     * Second QQ step: fetches the profile and completes the bind request only on success; errors
     * and cancels are just logged, so no login happens.
     */
    private void getQQUserInfo(OauthBindReq req) {
        QQToken qqToken = tencent.getQQToken();
        UserInfo info = new UserInfo(this, qqToken);
        info.getUserInfo(new IUiListener() {

            @Override
            public void onComplete(Object o) {
                // getString throws if a key is missing; the catch then only prints the trace and
                // thirdLogin is skipped.
                JSONObject object = (JSONObject) o;
                try {
                    String nickname = object.getString("nickname");
                    String figureurl_qq_2 = object.getString("figureurl_qq_2");
                    req.setNickname(nickname);
                    req.setHeadImgUrl(figureurl_qq_2);
                    LegoLog.i("QQ昵称：" + nickname + ", QQ头像：" + figureurl_qq_2);
                    // "qq" is the platform tag here, while the WeChat path passes "weixin" to the
                    // same method.
                    nViewModel.thirdLogin(req, "qq");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(UiError uiError) {
                LegoLog.i("获取QQ用户信息 -> ", "onError : " + uiError.toString());
            }

            @Override
            public void onCancel() {
                LegoLog.i("获取QQ用户信息 -> ", "onCancel");
            }

            @Override
            public void onWarning(int i) {
                LegoLog.i("获取QQ用户信息 -> ", "onWarning : i == " + i);
            }
        });
    }

    /**
     * WeChat login started by WxLogin.loginWx comes back as this message carrying a ready
     * OauthBindReq.
     */
    @OnMessage("lego_msg_bind_wx")
    private void loginByWx(OauthBindReq req) {
        nViewModel.thirdLogin(req, "weixin");
    }

    @OnMessage
    private void toMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen so back does not return to it after login.
        finish();
    }

    @OnMessage
    private void toBindPhone(OauthBindReq req) {
        // The third-party request is forwarded with extra_just_bind false; unlike toMainActivity,
        // this activity stays open underneath.
        LegoIntent intent = new LegoIntent(this, BindPhoneActivity.class);
        intent.putObjectExtra("extra_just_bind", false);
        intent.putObjectExtra("extra_login_params", req);
        startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }


}
