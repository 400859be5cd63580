/*
 * Password login screen. It shows the account layout and offers links to registration and password
 * recovery. When the host asks through getLoginReq, it turns the phone number and password held in
 * its view model into a login request.
 */
package com.torvavia.soundcollection.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.FragmentAccountLoginBinding;
import com.torvavia.soundcollection.model.bean.AccountLoginReq;
import com.torvavia.soundcollection.utils.StringUtils;
import com.torvavia.soundcollection.view.activity.ForgetPasswordActivity;
import com.torvavia.soundcollection.view.activity.LoginActivity;
import com.torvavia.soundcollection.viewmodel.AccountLoginViewModel;

/**
 * 账号密码登录
 */
public class AccountLoginFragment extends BaseFragment<FragmentAccountLoginBinding, AccountLoginViewModel> {

    /**
     * Casts the host to LoginActivity, so this fragment must be attached to one; the cast fails
     * with any other host.
     */
    public final View.OnClickListener registerOnClick = view -> ((LoginActivity) getActivity()).toRegisterActivity();
    public final View.OnClickListener forgetPasswordOnSingleClick = view -> startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Checks run in order: empty phone, malformed phone, then empty password. The first failure
     * shows its toast and returns null, so callers must treat null as "do not submit". For
     * example, an empty account stops at the first check and never reaches the format check or the
     * password.
     */
    public AccountLoginReq getLoginReq() {
        if (TextUtils.isEmpty(nViewModel.account.getValue())) {
            showToast("请输入手机号");
            return null;
        }
        if (!StringUtils.isMobilePhone(nViewModel.account.getValue())) {
            showToast("请输入正确的手机号");
            return null;
        }
        if (TextUtils.isEmpty(nViewModel.password.getValue())) {
            showToast("请输入密码");
            return null;
        }
        AccountLoginReq accountLoginReq = new AccountLoginReq();
        accountLoginReq.setAccount(nViewModel.account.getValue());
        accountLoginReq.setPassword(nViewModel.password.getValue());
        return accountLoginReq;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_account_login;
    }
}
