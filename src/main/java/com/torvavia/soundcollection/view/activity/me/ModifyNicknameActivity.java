/*
 * Edits the user's nickname. onCreate seeds the view model's nickname with the patient name from
 * the stored user info, and the clear handler empties it. The title's right button sends it to
 * modifyNickname only when it is non-empty.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityMeModifyNicknameBinding;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.me.ModifyNicknameViewModel;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "修改昵称", rightButton = "完成")
public class ModifyNicknameActivity extends BaseActivity<ActivityMeModifyNicknameBinding,ModifyNicknameViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nViewModel.nickname.set(getUserInfo().getPatientInfo().getPatientName());
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_me_modify_nickname;
    }


    /**
     * Sets the empty string, so the check in onRightBtnClicked blocks submitting until new text is
     * entered.
     */
    public void onNicknameClearClicked(View view) {
        nViewModel.nickname.set("");
    }

    @Override
    public void onRightBtnClicked(View view) {
        super.onRightBtnClicked(view);
        // TextUtils.isEmpty treats null and "" alike, so either shows the prompt toast and nothing
        // is sent.
        if (TextUtils.isEmpty(nViewModel.nickname.getValue())) {
            showToast("请输入昵称");
            return;
        }
        nViewModel.modifyNickname(nViewModel.nickname.getValue());
    }
}
