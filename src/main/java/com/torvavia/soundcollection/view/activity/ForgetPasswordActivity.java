/*
 * Forgot-password screen: layout clicks go to the view model, where the captcha request and
 * password reset happen.
 */
package com.torvavia.soundcollection.view.activity;

import android.os.Bundle;
import android.view.View;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityForgetPasswordBinding;
import com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel;

/**
 * 忘记密码界面.
 */
@StatusBarStyle
@TitleLayout(title = "")
public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding, ForgetPasswordViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks the view model to send a captcha; this screen does no checks of its own.
     */
    public void onGetCaptchaClicked(View view) {
        nViewModel.sendCaptcha();
    }

    /**
     * Passes the reset to the view model without any input checks here.
     */
    public void onConfirmClick(View view) {
        nViewModel.resetPassword();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_forget_password;
    }
}
