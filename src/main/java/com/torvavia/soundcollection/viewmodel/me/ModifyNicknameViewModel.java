/*
 * Sends a nickname change to the server. Once it succeeds, it writes the new name into the cached
 * user info, saves it, and signals the screen to close.
 */
package com.torvavia.soundcollection.viewmodel.me;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.NicknameReq;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.viewmodel.BaseViewModel;

public class ModifyNicknameViewModel extends BaseViewModel {


    public ObservableLiveDataField<String> nickname = new ObservableLiveDataField<>();


    public void modifyNickname(final String nickname) {
        NicknameReq req = new NicknameReq();
        req.setNickname(nickname);
        HttpServicesFactory.getHttpServiceApi()
                .modifyNickName(req)
                .enqueue(new HttpRequestCallback<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        // The name is changed locally only inside the success callback, so nothing
                        // in this class touches the stored profile unless the server accepts the
                        // request.
                        getUserInfo().getPatientInfo().setPatientName(nickname);
                        SPHelper.saveUserInfo(getUserInfo());
                        signal.setValue("signal_finish_activity");
                    }
                });
    }
}
