/*
 * Serves the registration screen: its click handlers hand captcha sending and registration to
 * RegisterViewModel, and its link back to login simply closes this screen.
 */
package com.torvavia.soundcollection.view.activity;

import android.os.Bundle;
import android.view.View;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.databinding.ActivityRegisterBinding;
import com.torvavia.soundcollection.viewmodel.RegisterViewModel;

/**
 * 注册
 */
@StatusBarStyle
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 发送验证码
     */
    public void onGetCaptchaClicked(View view) {
        nViewModel.sendCaptcha();
    }

    /**
     * 注册
     */
    public void onRegisterClick(View view) {
        nViewModel.register();
    }

    /**
     * 登录
     */
    public void onToLoginClick(View view) {
        // No login screen is started here; finishing shows whichever screen lies below this one in
        // the back stack.
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }
}
