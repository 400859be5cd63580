/*
 * Backs the phone-code login screen: sendCaptcha validates the number and requests a login code.
 * On success it starts a 60-second countdown that disables the send button and shows the remaining
 * seconds, then restores the button with the resend text at the end. onCleared cancels that
 * countdown.
 */
package com.torvavia.soundcollection.viewmodel;

import android.text.TextUtils;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.helper.CountDownTimer;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.utils.StringUtils;

public class CaptchaLoginViewModel extends BaseViewModel {

    public ObservableLiveDataField<String> phoneNo = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> captcha = new ObservableLiveDataField<>();
    public ObservableLiveDataField<Boolean> sendCaptchaEnable = new ObservableLiveDataField<>(true);
    public ObservableLiveDataField<String> captchaText = new ObservableLiveDataField<>("获取验证码");
    private MyCountDownTimer timer;

    public CaptchaLoginViewModel() {
        super();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a running countdown so it stops writing fields after the view model is cleared.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void sendCaptcha() {
        // Empty or malformed numbers stop here with a toast, so no request is sent.
        if (TextUtils.isEmpty(phoneNo.getValue())) {
            showToast("请输入手机号");
            return;
        } else if (!StringUtils.isMobilePhone(phoneNo.getValue())) {
            showToast("请输入正确的手机号");
            return;
        }

        HttpServicesFactory.getHttpServiceApi().getCaptchaForLogin(phoneNo.getValue()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                LegoLog.i("登录发送验证请求成功");
                // Resending replaces the timer, and the old one is cancelled first so only one
                // timer writes the button fields.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new MyCountDownTimer("重新发送", 60 * 1000, 1000);
                timer.start();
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
            sendCaptchaEnable.set(true);
            captchaText.set(finishText);
        }
    }

}
