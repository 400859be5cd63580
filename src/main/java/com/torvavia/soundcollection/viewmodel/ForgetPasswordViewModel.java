/*
 * Drives a password-reset form whose phone, captcha and two password inputs are bound observable
 * fields. sendCaptcha checks the phone number and asks the server for a captcha. Only after the
 * server accepts does a one-minute countdown start, which disables the send button and shows the
 * seconds left. resetPassword checks the fields in a fixed order, stopping with a toast at the
 * first problem. It then sends them in a RegisterReq and, on success, posts a finish signal.
 * onCleared cancels any running countdown so it stops updating the fields once the view model is
 * cleared.
 */
package com.torvavia.soundcollection.viewmodel;

import android.text.TextUtils;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.helper.CountDownTimer;
import com.torvavia.soundcollection.model.bean.RegisterReq;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.utils.StringUtils;

public class ForgetPasswordViewModel extends BaseViewModel {
    public ObservableLiveDataField<String> phoneNo = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> captcha = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> newPassword = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> newPassword2 = new ObservableLiveDataField<>();

    //<editor-fold desc="Captcha Count Down Timer">
    public ObservableLiveDataField<Boolean> sendCaptchaEnable = new ObservableLiveDataField<>(true);
    public ObservableLiveDataField<String> captchaText = new ObservableLiveDataField<>("获取验证码");
    /**
     * Null until the first successful captcha request. After that it holds the most recent
     * countdown.
     */
    private MyCountDownTimer timer;

    /**
     * An inner class, so its callbacks can write the enclosing view model's button fields
     * directly.
     */
    public class MyCountDownTimer extends CountDownTimer {

        private final String finishText;

        public MyCountDownTimer(String finishText,long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.finishText = finishText;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCaptchaEnable.set(false);
            // Integer division drops the fraction. For example, 59,400 ms left shows "59s".
            captchaText.set(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            sendCaptchaEnable.set(true);
            // Restores the label passed in by the caller, "重新发送" from sendCaptcha, instead of the
            // initial label.
            captchaText.set(finishText);
        }

    }
    //</editor-fold>

    public ForgetPasswordViewModel() {
        super();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // A countdown still running would otherwise go on writing to this view model's fields
        // after it is cleared.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 发送验证码
     */
    public void sendCaptcha() {
        // TextUtils.isEmpty is true for both null and "", so an untouched field is caught here
        // too.
        if (TextUtils.isEmpty(phoneNo.getValue())) {
            showToast("请输入手机号");
            return;
        }

        if (!StringUtils.isMobilePhone(phoneNo.getValue())) {  //手机号验证
            showToast("请输入正确的手机号");
            return;
        }

        HttpServicesFactory.getHttpServiceApi()
                .getCaptchaForForgot(phoneNo.getValue())
                .enqueue(new HttpRequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        LegoLog.i("忘记密码发送验证请求成功");
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button enabled. 60,000 ms at 1,000 ms steps
                        // counts down for about a minute. Each success cancels the previous timer
                        // and creates a new one.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new MyCountDownTimer("重新发送",60000,1000);
                        timer.start();
                    }
                });
    }

    /**
     * 重新设置密码
     */
    public void resetPassword() {

        // The phone checks repeat those in sendCaptcha, because the number can be edited after the
        // captcha is sent.
        if (TextUtils.isEmpty(phoneNo.getValue())) {
            showToast("请输入手机号");
            return;
        }

        if (!StringUtils.isMobilePhone(phoneNo.getValue())) {  //手机号验证
            showToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(captcha.getValue())) {
            showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(newPassword.getValue())) {
            showToast("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(newPassword2.getValue())) {
            showToast("请输入确认密码");
            return;
        }

        // TextUtils.equals compares the two strings null-safely. Both are known to be non-empty at
        // this point.
        if (!TextUtils.equals(newPassword.getValue(), newPassword2.getValue())) {  //两次确认密码
            showToast("两次密码不一致");
            return;
        }

        // Values are copied only after every check has passed, so the request always carries a
        // valid phone number and two matching, non-empty passwords.
        RegisterReq registerReq = new RegisterReq();
        registerReq.setMobile(phoneNo.getValue());
        registerReq.setCode(captcha.getValue());
        registerReq.setNewPassword(newPassword.getValue());
        registerReq.setSurePassword(newPassword2.getValue());

        HttpServicesFactory.getHttpServiceApi()
                .resetPassword(registerReq)
                .enqueue(new HttpRequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        showToast("密码设置成功");
                        LegoLog.i("重新设置密码成功");
                        // The toast is shown before the signal that asks the screen to finish.
                        signal.setValue("signal_finish_activity");
                    }
                });
    }
}
