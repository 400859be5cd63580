/*
 * Holds the three password inputs for the change-password screen and sends the change request. On
 * success the user is told to log in again, and the screen is signalled to go to the login
 * activity.
 */
package com.torvavia.soundcollection.viewmodel;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.torvavia.soundcollection.model.bean.ModifyPasswordReq;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

/**
 * 修改密码的ViewModel
 */
public class ModifyPasswordViewModel extends BaseViewModel {

    /**
     * 原密码
     */
    public ObservableLiveDataField<String> oldPassword = new ObservableLiveDataField<>();

    /**
     * 新密码
     */
    public ObservableLiveDataField<String> newPassword = new ObservableLiveDataField<>();

    /**
     * 确认密码
     */
    public ObservableLiveDataField<String> newPassword2 = new ObservableLiveDataField<>();


    /**
     * 修改登录密码
     *
     * @param req
     */
    public void modifyPassword(ModifyPasswordReq req) {
        HttpServicesFactory.getHttpServiceApi().modifyPassword(req).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                showToast("密码修改成功，请重新登录");
                // Failures get only the base callback's handling, since no onFailure override is
                // given, so no signal is sent then.
                signal.setValue("signal_to_login_activity");
            }
        });
    }
}
