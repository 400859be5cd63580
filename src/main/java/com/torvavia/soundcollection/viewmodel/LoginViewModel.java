/*
 * Runs the login flows and hands navigation to the screen through messages. Each of the three
 * login calls stores the returned user on the application object and then calls queryTabInfo. That
 * method fetches the bottom tab list, saves it, and only then sends the message that opens the
 * main screen. When the server rejects a third-party login with the unbound-phone code, the
 * request object is sent to the screen instead, so it can move to phone binding. Errors not
 * handled here fall back to the base callback's onFailure.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.AccountLoginReq;
import com.torvavia.soundcollection.model.bean.CaptchaLoginReq;
import com.torvavia.soundcollection.model.bean.OauthBindReq;
import com.torvavia.soundcollection.model.bean.TabInfo;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.util.List;

/**
 * 登录的ViewModel
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * 0 手机号验证码登录 1 账号密码登录 2 绑定手机号 3 更换手机号
     */
    public ObservableLiveDataField<Integer> loginType = new ObservableLiveDataField<>(0);

    public ObservableLiveDataField<Boolean> isAgreePrivacy = new ObservableLiveDataField<>(false);

    /**
     * 账号登录
     *
     * @param req
     */
    public void accountLogin(final AccountLoginReq req) {

        // The account is saved only after the server accepts it, so a failed login leaves the
        // stored account unchanged. Moving to the main screen happens only later, inside
        // queryTabInfo.
        HttpServicesFactory.getHttpServiceApi().accountLogin(req).enqueue(new HttpRequestCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                MainApplication.getInstance().setUserInfo(userInfo);
                SPHelper.setAccountInfo(req);
                queryTabInfo();
            }
        });
    }

    /**
     * 手机号验证码登录
     *
     * @param req
     */
    public void captchaLogin(final CaptchaLoginReq req) {

        // Unlike accountLogin, nothing is written to SPHelper here; only the user info is kept
        // before the tab query starts.
        HttpServicesFactory.getHttpServiceApi().captchaLogin(req).enqueue(new HttpRequestCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                MainApplication.getInstance().setUserInfo(userInfo);
                queryTabInfo();
            }
        });
    }

    /**
     * 第三方账号登录
     *
     * @param req
     * @param loginType 第三方登录类型
     */
    public void thirdLogin(final OauthBindReq req, String loginType) {
        // The login type is written into req itself as well as passed as a parameter, so the req
        // handed to the bind-phone screen on failure still carries it.
        req.setLoginType(loginType);
        HttpServicesFactory.getHttpServiceApi().thirdLogin(req, loginType).enqueue(new HttpRequestCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                MainApplication.getInstance().setUserInfo(userInfo);
                queryTabInfo();
            }

            @Override
            public void onFailure(int code, String message) {
                //该第三方未绑定手机号,跳转手机号登录界面,并带入第三方用户信息
                if (code == 2018003) {
                    showToast(message);
                    sendMessage("LoginActivity&&toBindPhone", req);
                } else {
                    // Any other failure code gets the base class's default handling.
                    super.onFailure(code, message);
                }
            }
        });
    }

    /**
     * 获取首页底部Tab信息
     */
    public void queryTabInfo() {
        HttpServicesFactory.getHttpServiceApi().getTabInfo().enqueue(new HttpRequestCallback<List<TabInfo>>() {
            @Override
            public void onSuccess(List<TabInfo> list) {
                // A null or empty tab list stops the flow. The user info is already set, but no
                // navigation message is sent, so the screen stays on login and shows the toast.
                if (list != null && list.size() > 0) {
                    // Tabs are saved before the navigation message so the main screen can read
                    // them from SPHelper when it opens.
                    SPHelper.setTabInfo(list);
                    sendEmptyMessage("LoginActivity&&toMainActivity");
                } else {
                    showToast("未查询到首页底部Tab信息", 2);
                    LegoLog.w("底部按钮图标信息为空");
                }
            }
        });
    }

}
