/*
 * Runs sign-up by phone number: it checks the input, requests an SMS captcha and submits the
 * registration. sendCaptcha and register both check the phone number first. A successful captcha
 * request starts a 60-second MyCountDownTimer, which disables the send button and shows the
 * remaining seconds in captchaText. A successful registration sets the finish signal. onCleared
 * cancels any running timer so its callbacks stop writing to the fields.
 */
package com.torvavia.soundcollection.viewmodel;

import android.text.TextUtils;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.helper.CountDownTimer;
import com.torvavia.soundcollection.model.bean.RegisterReq;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.utils.StringUtils;

public class RegisterViewModel extends BaseViewModel {
    public ObservableLiveDataField<String> phoneNo = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> captcha = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> password = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> password2 = new ObservableLiveDataField<>();
    public ObservableLiveDataField<Boolean> sendCaptchaEnable = new ObservableLiveDataField<>(true);
    public ObservableLiveDataField<String> captchaText = new ObservableLiveDataField<>("获取验证码");
    /**
     * Holds at most one countdown, created only after a captcha request succeeds.
     */
    private MyCountDownTimer timer;

    public void sendCaptcha() {
        if (TextUtils.isEmpty(phoneNo.getValue())) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtils.isMobilePhone(phoneNo.getValue())) {
            showToast("请输入正确的手机号");
            return;
        }
        HttpServicesFactory.getHttpServiceApi().getCaptchaForRegister(phoneNo.getValue()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                LegoLog.i("注册发送验证请求成功");
                // Any earlier countdown is cancelled before a new one replaces it, so two timers
                // never write captchaText at once.
                if (timer != null) {
                    timer.cancel();
                }
                // 60000 ms in total with a 1000 ms tick, so the label counts down in whole
                // seconds.
                timer = new MyCountDownTimer("重新发送", 1000 * 60, 1000);
                timer.start();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure with its toast: phone present, phone
     * format, captcha, password, confirmation, then equality.
     */
    public void register() {
        if (TextUtils.isEmpty(phoneNo.getValue())) {
            showToast("请输入手机号");
            return;
        }
        if (!StringUtils.isMobilePhone(phoneNo.getValue())) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(captcha.getValue())) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password.getValue())) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(password2.getValue())) {
            showToast("请输入确认密码");
            return;
        }
        if (!TextUtils.equals(password.getValue(), password2.getValue())) {
            showToast("两次密码不一致");
            return;
        }
        RegisterReq registerReq = new RegisterReq();
        registerReq.setMobile(phoneNo.getValue());
        registerReq.setCode(captcha.getValue());
        registerReq.setNewPassword(password.getValue());
        // Both password fields of the request are filled from password; the equality check above
        // makes it the same text as password2.
        registerReq.setSurePassword(password.getValue());
        HttpServicesFactory.getHttpServiceApi().register(registerReq).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                LegoLog.i("注册成功");
                // Tells the screen to finish through the signal field once the server accepts the
                // request.
                signal.setValue("signal_finish_activity");
            }
        });
    }

    @Override
    protected void onCleared() {
        // Cancelling here stops pending ticks from updating the fields after the view model is
        // cleared.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onCleared();
    }

    /**
     * An inner class, so its callbacks can write the enclosing view model's fields. finishText is
     * the label shown once the countdown ends.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private final String finishText;

        public MyCountDownTimer(String finishText, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.finishText = finishText;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button off for the whole countdown.
            sendCaptchaEnable.set(false);
            // Integer division truncates: for example, 45500 ms left shows "45s".
            captchaText.set((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables sending and replaces the seconds text with finishText.
            sendCaptchaEnable.set(true);
            captchaText.set(finishText);
        }
    }
}
