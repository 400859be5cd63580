/*
 * Validates a new phone number and requests a verification code for it. It then runs a 60-second
 * countdown that disables the send button and shows the seconds left. A separate call submits the
 * number and code, updates the cached profile on success and closes the screen. The view model
 * owns the timer and cancels it when it is cleared.
 */
package com.torvavia.soundcollection.viewmodel.me;

import android.text.TextUtils;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.helper.CountDownTimer;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.utils.StringUtils;
import com.torvavia.soundcollection.viewmodel.BaseViewModel;

public class ModifyPhoneViewModel extends BaseViewModel {


    public ObservableLiveDataField<String> oldPhoneNo = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> oldPhoneNoCaptcha = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> newPhoneNo = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> newPhoneNoCaptcha = new ObservableLiveDataField<>();
    public ObservableLiveDataField<Boolean> sendCaptchaEnable = new ObservableLiveDataField<>(true);
    public ObservableLiveDataField<String> captchaText = new ObservableLiveDataField<>("获取验证码");

    private MyCountDownTimer timer;

    /**
     * The checks run in order, empty first and then format, and each one shows a toast and returns
     * before any request is made.
     */
    public void sendCaptcha() {
        if (TextUtils.isEmpty(newPhoneNo.getValue())) {
            showToast("请输入新手机号");
            return;
        }
        if (!StringUtils.isMobilePhone(newPhoneNo.getValue())) {
            showToast("请输入正确的新手机号");
            return;
        }

        HttpServicesFactory.getHttpServiceApi()
                .getCaptchaForChangePhone(newPhoneNo.getValue())
                .enqueue(new HttpRequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        LegoLog.i("修改手机号发送验证请求成功");
                        // Any earlier countdown is cancelled before a new one starts, so two
                        // timers never write to captchaText at once.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // 60000 ms in 1000 ms steps gives about one tick per second. When it
                        // finishes, the button text becomes the resend label passed here.
                        timer = new MyCountDownTimer("重新发送", 60000, 1000);
                        timer.start();
                    }
                });
    }

    /**
     * Takes the number and code as arguments instead of reading the bound fields. The API call
     * receives the code first, then the phone.
     */
    public void modifyPhone(final String phone, String captcha) {
        HttpServicesFactory.getHttpServiceApi()
                .modifyPhone(captcha, phone)
                .enqueue(new HttpRequestCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        showToast("手机号修改成功！");
                        getUserInfo().getPatientInfo().setPatientPhone(phone);
                        SPHelper.saveUserInfo(getUserInfo());
                        signal.setValue("signal_finish_activity");
                    }
                });
    }

    public class MyCountDownTimer extends CountDownTimer {
        private final String finishText;

        public MyCountDownTimer(String finishText, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.finishText = finishText;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCaptchaEnable.set(false);
            // Integer division turns the remaining milliseconds into whole seconds, so 59400 ms
            // shows as 59s.
            captchaText.set(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            sendCaptchaEnable.set(true);
            captchaText.set(finishText);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling here stops later ticks from writing to fields of a view model that has
        // already been cleared.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
