/*
 * Changes the account password from three view-model fields: old password, new password and
 * confirmation. When the title's right button is tapped, they are checked in a fixed order, and
 * each failed check shows its own toast and stops. Only when all checks pass is a
 * ModifyPasswordReq built and passed to modifyPassword.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityModifyPasswordBinding;
import com.torvavia.soundcollection.model.bean.ModifyPasswordReq;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.ModifyPasswordViewModel;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "修改密码", rightButton = "完成")
public class ModifyPasswordActivity extends BaseActivity<ActivityModifyPasswordBinding, ModifyPasswordViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void onRightBtnClicked(View view) {
        super.onRightBtnClicked(view);
        // The checks run top to bottom, so the toast always names the first empty field.
        if (TextUtils.isEmpty(nViewModel.oldPassword.getValue())) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(nViewModel.newPassword.getValue())) {
            showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(nViewModel.newPassword2.getValue())) {
            showToast("请输入确认密码");
            return;
        }
        // Both values are non-empty by now. For example, "abc123" against "abc124" shows the
        // mismatch toast and no request is built.
        if (!TextUtils.equals(nViewModel.newPassword.getValue(), nViewModel.newPassword2.getValue())) {
            showToast("密码不一致");
            return;
        }
        // The confirmation is sent as surePassword too; after the check above it always equals
        // newPassword.
        ModifyPasswordReq req = new ModifyPasswordReq();
        req.setOldPassword(nViewModel.oldPassword.getValue());
        req.setNewPassword(nViewModel.newPassword.getValue());
        req.setSurePassword(nViewModel.newPassword2.getValue());
        nViewModel.modifyPassword(req);
    }

}
