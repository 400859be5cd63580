/*
 * Lets the signed-in user view and edit their profile, change their avatar, and bind or unbind QQ
 * and WeChat accounts. Profile fields are refilled from the application's UserInfo on every
 * resume. Avatar changes first ask for the camera permission, then open a one-item photo picker,
 * then upload the chosen file. Both social bindings end in toBindPhone with an OauthBindReq. For
 * QQ, the login callback feeds a second profile request. For WeChat, the request arrives as a lego
 * message. The Tencent instance is created in onCreate and used by every QQ step after that.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.fast.LegoIntent;
import com.dallalix.lego.fast.util.PermissionPageManager;
import com.dallalix.lego.permission.LegoPermissions;
import com.dallalix.lego.permission.RequestPermissionListener;
import com.dallalix.util.LegoLog;
import com.dallalix.widget.mediapicker.PhotoVideoPickerActivity;
import com.dallalix.widget.mediapicker.bean.MediaPickerOptions;
import com.dallalix.widget.mediapicker.bean.MediaPickerResult;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityPersonalInfoBinding;
import com.torvavia.soundcollection.helper.WxLogin;
import com.torvavia.soundcollection.model.bean.OauthBindReq;
import com.torvavia.soundcollection.model.bean.QQLoginInfo;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.utils.DialogUtils;
import com.torvavia.soundcollection.utils.FileUtils;
import com.torvavia.soundcollection.utils.JsonUtil;
import com.torvavia.soundcollection.utils.RequestCodeUtil;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.view.activity.BindPhoneActivity;
import com.torvavia.soundcollection.viewmodel.PersonalInfoViewModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "个人资料")
public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding, PersonalInfoViewModel>
        implements IUiListener {

    /**
     * Taken from RequestCodeUtil when the class loads and matched in onActivityResult to recognise
     * the picker's reply.
     */
    private final static int REQUEST_PICK_PIC_OR_TAKE_PHOTO = RequestCodeUtil.next();

    /**
     * Shared by the rationale and the denial dialogs; each callback builds a fresh builder into it
     * before showing.
     */
    private AlertDialog.Builder dialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the RESULT_OK check so the QQ SDK receives its login reply whatever the
        // result code; the SDK then calls back into this activity's IUiListener methods.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_PIC_OR_TAKE_PHOTO && data != null) {
                // The picker returns its choices under "selectMedia". Only the first entry is
                // used, matching the max count of 1 set when the picker is opened.
                ArrayList<MediaPickerResult> list = data.getParcelableArrayListExtra("selectMedia");
                if (list != null && list.size() > 0) {
                    // Turns the content Uri into a file path so the view model can upload it as a
                    // File; an empty or null list uploads nothing.
                    String url = FileUtils.getPath(this, list.get(0).getUri());
                    nViewModel.uploadAvatar(new File(url));

                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Tencent instance must exist before onBindQQClicked or onComplete, which use it
        // directly.
        initQQLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so bind state and profile fields shown here pick up changes stored
        // while another screen, such as the nickname or phone editor, was in front.
        nViewModel.getThirdBindState();
        UserInfo userInfo = MainApplication.getInstance().getUserInfo();
        nViewModel.avatarUrl.set(userInfo.getPatientInfo().getPatientAvatar());
        nViewModel.nickname.set(userInfo.getPatientInfo().getPatientName());
        nViewModel.phoneNo.set(userInfo.getPatientInfo().getPatientPhone());
    }

    private Tencent tencent;

    private void initQQLogin() {
        // Passes this activity as the context the SDK works with.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    public void onAvatarClicked(View view) {
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        // The camera permission is needed because the picker is opened with its camera option on.
        LegoPermissions legoPermissions = new LegoPermissions(this);
        String[] permission = {Manifest.permission.CAMERA};
        legoPermissions.requestPermissionsFromFragment(permission, new RequestPermissionListener() {


            @Override
            public void onShowRationale(String[] permissions) {
                // Explains why the permission matters; confirming asks for it again through the
                // same LegoPermissions object.
                if (permission.length > 0) {
                    dialog = new AlertDialog.Builder(PersonalInfoActivity.this);
                    dialog.setMessage("您有拒绝的权限申请，如果不授权会影响APP的使用");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            legoPermissions.requestPermissionsFromFragment(PersonalInfoActivity.this);
                        }
                    }).show();
                }
            }

            @Override
            public void onPermissionDenied(String[] permissions) {
                // Covers a denial the app cannot ask again for, so confirming opens the system
                // permission settings instead of re-requesting.
                if (permission.length > 0) {
                    dialog = new AlertDialog.Builder(PersonalInfoActivity.this);
                    dialog.setMessage("您有拒绝的权限申请，如果不授权会影响APP的使用，请打开设置界面进行设置");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionPageManager permissionPageManager = new PermissionPageManager(PersonalInfoActivity.this);
                            permissionPageManager.jumpPermissionActivity();
                        }
                    }).show();
                }
            }

            @Override
            public void onPermissionAllowed(String[] permissions) {
                // Opens a picker that offers the camera and allows one item; its result returns
                // through onActivityResult with REQUEST_PICK_PIC_OR_TAKE_PHOTO.
                Intent intent = new Intent(PersonalInfoActivity.this, PhotoVideoPickerActivity.class);
                intent.putExtra("mediaPickOptions", new MediaPickerOptions()
                        .setShowCamera(true)
                        .setMaxPickerCount(1)
                        .setPickMode(100));
                startActivityForResult(intent, REQUEST_PICK_PIC_OR_TAKE_PHOTO);

            }
        });
    }

    public void onNicknameClicked(View view) {
        startActivity(new Intent(this, ModifyNicknameActivity.class));
    }

    public void onPhoneNoClicked(View view) {
        startActivity(new Intent(this, ModifyPhoneActivity.class));
    }

    public void onPasswordClicked(View view) {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }

    public void onBindQQClicked(View view) {
        // An unbound account starts the QQ login with scope "all" and this activity as listener. A
        // bound one asks for confirmation before unbinding.
        if (!nViewModel.isQQBind.getValue()) {
            tencent.login(this, "all", this);
        } else {
            DialogUtils.getConfirmDialog(this, "您确定要解绑QQ账号？", v -> {
                nViewModel.unbindQQ();
            });
        }
    }

    public void onBindWXClicked(View view) {
        if (!nViewModel.isWxBind.getValue()) {
            // WeChat login replies out of band: the bind request comes back through the
            // "lego_msg_bind_wx" message handled by loginByWx.
            WxLogin.loginWx();
        } else {
            DialogUtils.getConfirmDialog(this, "您确定要解绑微信账号？", v -> {
                nViewModel.unbindWeiXin();
            });
        }
    }

    @OnMessage("lego_msg_bind_wx")
    private void loginByWx(OauthBindReq params) {
        // Marks the request as WeChat before handing it to the phone-binding screen.
        params.setLoginType("weixin");
        toBindPhone(params);
    }

    @Override
    public void onComplete(Object o) {
        LegoLog.i("绑定QQ -> ", "onComplete");
        // Parses the login reply into QQLoginInfo. The open id and access token are set on the
        // Tencent instance first, because getQQUserInfo builds its request from
        // tencent.getQQToken().
        QQLoginInfo info = JsonUtil.fromJson(o.toString(), QQLoginInfo.class);
        tencent.setOpenId(info.getOpenid());
        // The SDK takes the expiry as a string, so the numeric expires_in is converted.
        tencent.setAccessToken(info.getAccess_token(), String.valueOf(info.getExpires_in()));

        OauthBindReq params = new OauthBindReq();
        params.setOpenId(info.getOpenid());
        // Only the open id is filled at this point; nickname, avatar and login type are added once
        // the profile request succeeds.
        getQQUserInfo(params);
    }

    @Override
    public void onError(UiError uiError) {
        LegoLog.i("绑定QQ -> ", "onError : " + uiError.toString());
    }

    @Override
    public void onCancel() {
        LegoLog.i("绑定QQ -> ", "onCancel");
    }

    @Override
    public void onWarning(int i) {
        LegoLog.i("绑定QQ -> ", "onWarning : " + i);
    }

    //获取QQ登录用户的信息
    private void getQQUserInfo(OauthBindReq params) {
        QQToken qqToken = tencent.getQQToken();
        com.tencent.connect.UserInfo qqUserInfo = new com.tencent.connect.UserInfo(this, qqToken);
        // A second SDK call, made with the freshly set token, fetches the QQ profile that
        // completes the bind request.
        qqUserInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                // getString throws when "nickname" or "figureurl_qq_2" is missing. The catch then
                // only logs the error, and no navigation to phone binding happens.
                try {
                    //获取昵称
                    String nickName = jsonObject.getString("nickname");
                    //获取QQ头像
                    String logoUrl = jsonObject.getString("figureurl_qq_2");
                    LegoLog.i("QQ昵称：" + nickName + ", QQ头像：" + logoUrl);
                    params.setNickname(nickName);
                    params.setHeadImgUrl(logoUrl);
                    // Marks the request as QQ; the same toBindPhone path is used for WeChat with
                    // "weixin".
                    params.setLoginType("qq");
                    toBindPhone(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                LegoLog.i("获取QQ用户信息 -> ", "onError : " + uiError.toString());
            }

            @Override
            public void onCancel() {
                LegoLog.i("获取QQ用户信息 -> ", "onCancel");
            }

            @Override
            public void onWarning(int i) {
                LegoLog.i("获取QQ用户信息 -> ", "onWarning : i == " + i);
            }
        });
    }

    /**
     * 跳转至手机号绑定界面
     */
    private void toBindPhone(OauthBindReq loginParams) {
        LegoIntent intent = new LegoIntent(PersonalInfoActivity.this, BindPhoneActivity.class);
        // "extra_just_bind" set to true together with the filled request tells BindPhoneActivity
        // this is a binding from the profile screen.
        intent.putObjectExtra("extra_just_bind", true);
        intent.putObjectExtra("extra_login_params", loginParams);
        startActivity(intent);
    }
}
