/*
 * Changes the account's phone number. The title's right button checks the new number (non-empty,
 * passes StringUtils.isMobilePhone) and its captcha, then calls modifyPhone with both. The
 * new-number captcha button calls sendCaptcha directly. The old-number button validates the old
 * number and shows a toast on failure.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityMeModifyPhoneBinding;
import com.torvavia.soundcollection.utils.StringUtils;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "修改手机号", rightButton = "完成")
public class ModifyPhoneActivity extends BaseActivity<ActivityMeModifyPhoneBinding,ModifyPhoneViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_modify_phone;
    }

    /**
     * An empty number and a badly formatted one get different toasts. The empty case returns
     * before the format check runs.
     */
    public void onOldPhoneGetCaptchaClicked(View view) {
        if (TextUtils.isEmpty(nViewModel.oldPhoneNo.getValue())) {
            showToast("请输入原手机号");
            return;
        }
        if (!StringUtils.isMobilePhone(nViewModel.oldPhoneNo.getValue())) {
            showToast("请输入正确的原手机号");
        }
    }


    public void onNewPhoneGetCaptchaClicked(View view) {
        // Unlike the submit path, no emptiness or format check runs here before sendCaptcha.
        nViewModel.sendCaptcha();
    }


    @Override
    public void onRightBtnClicked(View view) {
        super.onRightBtnClicked(view);
        // Checks run in order: number present, number valid, captcha present. Only the first
        // failure is shown, and modifyPhone is reached only when all pass.
        if (TextUtils.isEmpty(nViewModel.newPhoneNo.getValue())) {
            showToast("请输入新手机号");
            return;
        }
        if (!StringUtils.isMobilePhone(nViewModel.newPhoneNo.getValue())) {
            showToast("请输入正确的新手机号");
            return;
        }
        if (TextUtils.isEmpty(nViewModel.newPhoneNoCaptcha.getValue())) {
            showToast("请输入新手机号验证");
            return;
        }
        nViewModel.modifyPhone(nViewModel.newPhoneNo.getValue(), nViewModel.newPhoneNoCaptcha.getValue());
    }

}
