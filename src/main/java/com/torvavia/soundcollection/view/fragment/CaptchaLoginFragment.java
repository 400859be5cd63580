/*
 * SMS-code login screen. A click asks the view model to send a captcha, and other links go to
 * registration or password recovery. getLoginReq builds a request from the phone number and code
 * once they pass validation.
 */
package com.torvavia.soundcollection.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.FragmentCaptchaLoginBinding;
import com.torvavia.soundcollection.model.bean.CaptchaLoginReq;
import com.torvavia.soundcollection.utils.StringUtils;
import com.torvavia.soundcollection.view.activity.ForgetPasswordActivity;
import com.torvavia.soundcollection.view.activity.LoginActivity;
import com.torvavia.soundcollection.viewmodel.CaptchaLoginViewModel;

/**
 * 验证码登录
 */
public class CaptchaLoginFragment extends BaseFragment<FragmentCaptchaLoginBinding, CaptchaLoginViewModel> {

    /**
     * Sending is left to the view model; nothing here checks the phone number first.
     */
    public final View.OnClickListener captchaOnSingleClick = view -> nViewModel.sendCaptcha();
    /**
     * Needs a LoginActivity host, since the activity is cast before use.
     */
    public final View.OnClickListener registerOnClick = view -> ((LoginActivity) getActivity()).toRegisterActivity();
    public final View.OnClickListener forgetPasswordOnSingleClick = view -> startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Validates phone presence, phone format, then code presence. The first failure shows a toast
     * and returns null; only when all three pass are both values copied into a new request.
     */
    public CaptchaLoginReq getLoginReq() {
        if (TextUtils.isEmpty(nViewModel.phoneNo.getValue())) {
            showToast("请输入手机号");
            return null;
        }
        if (!StringUtils.isMobilePhone(nViewModel.phoneNo.getValue())) {
            showToast("请输入正确的手机号");
            return null;
        }
        if (TextUtils.isEmpty(nViewModel.captcha.getValue())) {
            showToast("请输入验证码");
            return null;
        }
        CaptchaLoginReq captchaLoginReq = new CaptchaLoginReq();
        captchaLoginReq.setPhoneNumbers(nViewModel.phoneNo.getValue());
        captchaLoginReq.setCode(nViewModel.captcha.getValue());
        return captchaLoginReq;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_captcha_login;
    }
}
