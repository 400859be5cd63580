/*
 * Collects a phone number and captcha after a third-party login, fills them into the OauthBindReq
 * passed in as an extra, and sends it through the view model; a toMainActivity message then opens
 * the main screen.
 */
package com.torvavia.soundcollection.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dallalix.lego.annotation.Extra;
import com.dallalix.lego.annotation.OnMessage;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.databinding.ActivityBindPhoneBinding;
import com.torvavia.soundcollection.model.bean.OauthBindReq;
import com.torvavia.soundcollection.utils.StringUtils;
import com.torvavia.soundcollection.viewmodel.BindPhoneViewModel;

/**
 * 三方登陆后，需要绑定手机号的界面.
 */
@StatusBarStyle
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, BindPhoneViewModel> {

    public static final String EXTRA_LOGIN_PARAMS = "extra_login_params";

    /**
     * Carries a flag that onCreate copies into the view model as isJustBind.
     */
    public static final String EXTRA_JUST_BIND = "extra_just_bind";

    @Extra(EXTRA_LOGIN_PARAMS)
    private OauthBindReq thirdLoginReq;

    @Extra(EXTRA_JUST_BIND)
    private boolean isJustBind;

    public final View.OnClickListener captchaOnSingleClick = view -> {
        nViewModel.sendCaptcha();
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nViewModel.isJustBind = isJustBind;

    }

    /**
     * Checks run in order: phone present, phone format, captcha present. The first one that fails
     * shows a toast and stops the submit.
     */
    public void onBindLoginClick(View view) {
        if (TextUtils.isEmpty(nViewModel.phoneNo.getValue())){
            showToast("请输入手机号");
            return;
        }
        if (!StringUtils.isMobilePhone(nViewModel.phoneNo.getValue())){
            showToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(nViewModel.captcha.getValue())){
            showToast("请输入验证码");
            return;
        }

        // Writes into the request object received as an extra, which must not be null.
        thirdLoginReq.setPhone(nViewModel.phoneNo.getValue());
        thirdLoginReq.setCode(nViewModel.captcha.getValue());
        nViewModel.oauthBindReq(thirdLoginReq);
    }

    /**
     * finish removes this screen, so Back from the main screen does not return here.
     */
    @OnMessage
    private void toMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_phone;
    }


}
