/*
 * Drives phone binding after a third-party authorization: sendCaptcha checks the number and
 * requests a code, starting a 60-second resend countdown on success. oauthBindReq binds the phone,
 * then closes the screen when isJustBind is set, or otherwise logs in with the open id, stores the
 * user, saves the tab list and asks the screen to open the main activity. The countdown writes the
 * bound button fields, and onCleared cancels it.
 */
package com.torvavia.soundcollection.viewmodel;

import android.text.TextUtils;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.helper.CountDownTimer;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.OauthBindReq;
import com.torvavia.soundcollection.model.bean.TabInfo;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.utils.StringUtils;

import java.util.List;

public class BindPhoneViewModel extends BaseViewModel {

    public ObservableLiveDataField<String> phoneNo = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> captcha = new ObservableLiveDataField<>();
    public ObservableLiveDataField<Boolean> sendCaptchaEnable = new ObservableLiveDataField<>(true);
    public ObservableLiveDataField<String> captchaText = new ObservableLiveDataField<>("获取验证码");
    /**
     * Set by the caller before oauthBindReq; false continues into thirdLogin after the bind
     * succeeds.
     */
    public boolean isJustBind; // 仅绑定，无第三方登录流程
    private MyCountDownTimer timer;

    public BindPhoneViewModel() {
        super();
    }

    public void sendCaptcha() {
        // Empty and malformed numbers are rejected with a toast before any request is sent.
        if (TextUtils.isEmpty(phoneNo.getValue())) {
            showToast("请输入手机号");
            return;
        } else if (!StringUtils.isMobilePhone(phoneNo.getValue())) {
            showToast("请输入正确的手机号");
            return;
        }

        HttpServicesFactory.getHttpServiceApi().getCaptchaForThreeBind(phoneNo.getValue()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                LegoLog.i("第三方授权绑定手机号，验证码发送成功");
                // A new code restarts the countdown; cancelling the old timer keeps two timers
                // from writing the same fields.
                if (timer != null) {
                    timer.cancel();
                }
                // A total of 60 * 1000 with 1000 between ticks gives about one update per second.
                timer = new MyCountDownTimer("重新发送", 60 * 1000, 1000);
                timer.start();
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the ticks once the view model is gone, so they no longer update its fields.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void oauthBindReq(OauthBindReq oauthBindReq) {
        HttpServicesFactory.getHttpServiceApi().bindPhone(oauthBindReq, oauthBindReq.getLoginType())
                .enqueue(new HttpRequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (isJustBind) {
                            showToast("绑定成功");
                            signal.setValue("signal_finish_activity");
                        } else
                            thirdLogin(oauthBindReq.getOpenId(), oauthBindReq.getLoginType());
                    }

                    // Any bind failure gets the base handling and then closes the screen, so the
                    // user does not stay on the form.
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        signal.setValue("signal_finish_activity");
                    }
                });
    }

    public void thirdLogin(String openId, String type) {
        // Only the open id is set on the request; the login type travels as a separate argument.
        OauthBindReq oauthBindReq = new OauthBindReq();
        oauthBindReq.setOpenId(openId);
        HttpServicesFactory.getHttpServiceApi().thirdLogin(oauthBindReq, type).enqueue(new HttpRequestCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The user is stored before the tab query, and navigation waits for that query.
                MainApplication.getInstance().setUserInfo(data);
                queryTabInfo();
            }
        });
    }

    /**
     * The main screen is built from the saved tabs, so they are fetched before it opens, as after
     * the other logins.
     */
    private void queryTabInfo() {
        HttpServicesFactory.getHttpServiceApi().getTabInfo().enqueue(new HttpRequestCallback<List<TabInfo>>() {
            @Override
            public void onSuccess(List<TabInfo> list) {
                // A null or empty tab list shows a toast and leaves the user on this screen.
                if (list != null && list.size() > 0) {
                    SPHelper.setTabInfo(list);
                    sendEmptyMessage("BindPhoneActivity&&toMainActivity");
                } else {
                    showToast("未查询到首页底部Tab信息", 2);
                }
            }
        });
    }

    public class MyCountDownTimer extends CountDownTimer {

        private final String finishText;

        /**
         *
         * @param finishText    计时结束时显示的文本
         * @param millisInFuture 总时长
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(String finishText, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.finishText = finishText;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCaptchaEnable.set(false);
            // Seconds are truncated, so 59999 remaining shows "59s".
            captchaText.set(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables sending and shows finishText, the resend label passed in sendCaptcha.
            sendCaptchaEnable.set(true);
            captchaText.set(finishText);
        }
    }

}
