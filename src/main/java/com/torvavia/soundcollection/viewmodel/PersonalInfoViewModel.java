/*
 * Backs the personal info screen: uploads a new avatar, records it on the server, and reads or
 * clears the QQ and WeChat bindings. uploadAvatar sends the file as multipart and, on success,
 * passes the returned file path to setUserAvatar. On success, setUserAvatar writes that path into
 * the cached user info and saves it through SPHelper. The bind-state fields are filled by
 * getThirdBindState and set to false by the unbind calls.
 */
package com.torvavia.soundcollection.viewmodel;

import android.text.TextUtils;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.AvatarInfo;
import com.torvavia.soundcollection.model.bean.BindInfo;
import com.torvavia.soundcollection.model.bean.OauthBindReq;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoViewModel extends BaseViewModel {
    public ObservableLiveDataField<String> avatarUrl = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> nickname = new ObservableLiveDataField<>();
    public ObservableLiveDataField<String> phoneNo = new ObservableLiveDataField<>();
    public ObservableLiveDataField<Boolean> isQQBind = new ObservableLiveDataField<>();
    public ObservableLiveDataField<Boolean> isWxBind = new ObservableLiveDataField<>();

    public void uploadAvatar(File file) {
        // The part is named "file" and carries the file's own name with a generic image media
        // type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HttpServicesFactory.getHttpServiceApi().uploadAvatar(body).enqueue(new HttpRequestCallback<AvatarInfo>() {
            @Override
            public void onSuccess(AvatarInfo avatarInfo) {
                // A null result leaves both avatarUrl and the server-side avatar unchanged.
                if (avatarInfo != null) {
                    avatarUrl.set(avatarInfo.getFilePath());
                    setUserAvatar(avatarInfo.getFilePath());
                }
            }
        });
    }

    /**
     * The parameter shadows the avatarUrl field, so the field is not touched here; only the cached
     * user info is updated.
     */
    public void setUserAvatar(String avatarUrl) {
        OauthBindReq oauthBindReq = new OauthBindReq();
        oauthBindReq.setHeadImgUrl(avatarUrl);
        HttpServicesFactory.getHttpServiceApi().setUserAvatar(oauthBindReq).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                showToast("头像修改成功");
                // getUserInfo() is changed in place and then persisted, so later reads see the new
                // avatar.
                getUserInfo().getPatientInfo().setPatientAvatar(avatarUrl);
                SPHelper.saveUserInfo(getUserInfo());
            }
        });
    }

    public void getThirdBindState() {
        HttpServicesFactory.getHttpServiceApi().getThirdBindState().enqueue(new HttpRequestCallback<BindInfo>() {
            @Override
            public void onSuccess(BindInfo bindInfo) {
                if (bindInfo != null) {
                    // A binding counts as present when its open id is non-empty; a null or empty
                    // id gives false.
                    isQQBind.set(!TextUtils.isEmpty(bindInfo.getQqOpenId()));
                    isWxBind.set(!TextUtils.isEmpty(bindInfo.getWeixinOpenId()));
                }
            }
        });
    }

    public void unbindQQ() {
        HttpServicesFactory.getHttpServiceApi().unbindQQ().enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // A null response body skips both the toast and the state change.
                if (o != null) {
                    showToast("解绑成功");
                    isQQBind.set(false);
                }
            }
        });
    }

    public void unbindWeiXin() {
        HttpServicesFactory.getHttpServiceApi().unbindWeiXin().enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    showToast("解绑成功");
                    isWxBind.set(false);
                }
            }
        });
    }
}
