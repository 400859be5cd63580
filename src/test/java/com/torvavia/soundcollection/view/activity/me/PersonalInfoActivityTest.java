/*
 * Drives the personal-info screen under Robolectric and checks each change against the test
 * server's Store record. Each test opens the Me tab for its own phone number, reaches
 * PersonalInfoActivity and steps through the screens it launches. The Store object is the one the
 * server mutates, so the test reads and writes its users under its monitor. The first test changes
 * avatar, nickname, phone and then password. The password step comes last because it ends on
 * LoginActivity, and the locally saved info is checked after the phone change. The second test
 * first clears any other user holding the local QQ identity.
 */
package com.torvavia.soundcollection.view.activity.me;

import static com.torvavia.soundcollection.Screens.next;
import static com.torvavia.soundcollection.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dallalix.lego.fast.widget.dialog.ConfirmDialog;
import com.tencent.tauth.LocalQQAccount;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.bean.PatientInfo;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.view.activity.BindPhoneActivity;
import com.torvavia.soundcollection.view.activity.LoginActivity;
import com.torvavia.soundcollection.view.fragment.MeFragment;
import com.torvavia.soundcollection.viewmodel.BindPhoneViewModel;
import com.torvavia.soundcollection.viewmodel.ModifyPasswordViewModel;
import com.torvavia.soundcollection.viewmodel.PersonalInfoViewModel;
import com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /**
     * The server's own data, read directly to see what the app sent. Because the server also
     * changes it, reads and writes here are wrapped in synchronized blocks.
     */
    private final Store store = TestMainApplication.server().store();

    /**
     * Finds the user under the store lock. The returned object is the record itself, so later
     * checks such as user.avatar and user.phone see the server's updates without a second lookup.
     */
    private Model.User user(String phone) {
        synchronized (store) {
            return store.userByPhone(phone);
        }
    }

    /** Avatar from the picker, nickname, phone by SMS and password, each kept on the server and for the next start. */
    @Test
    public void avatarNicknamePhoneAndPasswordAreChanged() {
        // A phone number used by no other test keeps this test's changes off the other test's
        // user.
        MeFragment me = MeTab.open("13130000001");
        Model.User user = user("13130000001");
        me.onPersonalClick.onClick(null);
        PersonalInfoActivity info = next(me.requireActivity(), PersonalInfoActivity.class);
        PersonalInfoViewModel vm = info.getViewModel();
        assertEquals(user.nickname, vm.nickname.getValue());

        // Granted through Robolectric's shadow application before the avatar click, so the picker
        // flow starts with camera access already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.onAvatarClicked(null);
        MeTab.pickPictures(info, 1);
        // The server rewrites avatar to a URL under baseUrl + "files/upload/" only once the upload
        // lands. Comparing it with vm.avatarUrl afterwards shows the screen took the server's URL.
        waitUntil("the new avatar", () -> user.avatar.startsWith(store.baseUrl + "files/upload/"));
        assertEquals(user.avatar, vm.avatarUrl.getValue());

        info.onNicknameClicked(null);
        ModifyNicknameActivity nickname = next(info, ModifyNicknameActivity.class);
        nickname.getViewModel().nickname.set("新昵称");
        nickname.onRightBtnClicked(null);
        waitUntil("the nickname", nickname::isFinishing);
        assertEquals("新昵称", user.nickname);

        info.onPhoneNoClicked(null);
        ModifyPhoneActivity phone = next(info, ModifyPhoneActivity.class);
        ModifyPhoneViewModel phoneVm = phone.getViewModel();
        phoneVm.newPhoneNo.set("13130000002");
        phone.onNewPhoneGetCaptchaClicked(null);
        // The send button going disabled is taken as the sign the request went out, so lastSmsCode
        // can now return the code the server issued for the new number.
        waitUntil("the SMS code", () -> !phoneVm.sendCaptchaEnable.getValue());
        phoneVm.newPhoneNoCaptcha.set(TestMainApplication.server().lastSmsCode("13130000002"));
        phone.onRightBtnClicked(null);
        // The screen finishing marks the server's acceptance; only then is user.phone checked.
        waitUntil("the phone", phone::isFinishing);
        assertEquals("13130000002", user.phone);

        // SPHelper's saved copy is what the app reads on its next start. All three fields must
        // match the server after the nickname and phone changes.
        PatientInfo saved = SPHelper.getUserInfo().getPatientInfo();
        assertEquals(user.avatar, saved.getPatientAvatar());
        assertEquals("新昵称", saved.getPatientName());
        assertEquals("13130000002", saved.getPatientPhone());

        info.onPasswordClicked(null);
        ModifyPasswordActivity password = next(info, ModifyPasswordActivity.class);
        ModifyPasswordViewModel passwordVm = password.getViewModel();
        passwordVm.oldPassword.set("pw123456");
        passwordVm.newPassword.set("new654321");
        passwordVm.newPassword2.set("new654321");
        password.onRightBtnClicked(null);
        // A successful change leaves for the login screen. The stored password is then checked
        // through store.passwordMatches rather than by reading the field.
        next(password, LoginActivity.class);
        assertTrue(store.passwordMatches(user, "new654321"));
    }

    /** QQ is bound through the local QQ identity and a phone code, then unbound; WeChat finds no app. */
    @Test
    public void qqIsBoundAndUnboundAndWeChatNeedsItsApp() {
        // Any other user bound to LocalQQAccount.OPEN_ID is unbound first. After the bind,
        // user.qqOpenId can then be checked without depending on earlier runs.
        synchronized (store) {
            for (Model.User other : store.users.values()) {
                if (LocalQQAccount.OPEN_ID.equals(other.qqOpenId)) {
                    other.qqOpenId = null;
                }
            }
        }
        MeFragment me = MeTab.open("13130000011");
        Model.User user = user("13130000011");
        me.onPersonalClick.onClick(null);
        PersonalInfoActivity info = next(me.requireActivity(), PersonalInfoActivity.class);
        PersonalInfoViewModel vm = info.getViewModel();
        // isQQBind stays null until the bind state arrives. Waiting for a value keeps assertFalse
        // from unboxing null.
        waitUntil("the bind state", () -> vm.isQQBind.getValue() != null);
        assertFalse(vm.isQQBind.getValue());

        info.onBindQQClicked(null);
        BindPhoneActivity bind = next(info, BindPhoneActivity.class);
        BindPhoneViewModel bindVm = bind.getViewModel();
        bindVm.phoneNo.set("13130000011");
        // The code is requested through the view model directly, not through a click as on the
        // phone screen.
        bindVm.sendCaptcha();
        waitUntil("the SMS code", () -> !bindVm.sendCaptchaEnable.getValue());
        bindVm.captcha.set(TestMainApplication.server().lastSmsCode("13130000011"));
        bind.onBindLoginClick(null);
        waitUntil("the binding", bind::isFinishing);
        assertEquals(LocalQQAccount.OPEN_ID, user.qqOpenId);

        // After BindPhoneActivity finishes, the screen is resumed so the view model picks up the
        // new binding.
        MeTab.resume(info);
        waitUntil("QQ bound", () -> vm.isQQBind.getValue());
        // With QQ bound, the same click now asks for confirmation and unbinds.
        info.onBindQQClicked(null);
        confirm(info);
        waitUntil("QQ unbound", () -> !vm.isQQBind.getValue());
        assertEquals(null, user.qqOpenId);

        // No WeChat app exists in this environment, so the click only shows the toast. The test
        // then sets weixinOpenId on the server itself to reach the unbind path.
        info.onBindWXClicked(null);
        assertTrue(Screens.toasts().contains("您还未安装微信客户端"));
        synchronized (store) {
            user.weixinOpenId = "wx-13130000011";
        }
        MeTab.resume(info);
        waitUntil("WeChat bound", () -> vm.isWxBind.getValue());
        info.onBindWXClicked(null);
        confirm(info);
        waitUntil("WeChat unbound", () -> !vm.isWxBind.getValue());
        assertEquals(null, user.weixinOpenId);
    }

    /**
     * Waits for the ConfirmDialog fragment tagged "legoConfirmDialog", since the fragment
     * transaction can land after the click. Then it presses its positive button.
     */
    private static void confirm(PersonalInfoActivity info) {
        waitUntil("the dialog", () -> info.getSupportFragmentManager().findFragmentByTag("legoConfirmDialog") != null);
        ConfirmDialog dialog = (ConfirmDialog) info.getSupportFragmentManager().findFragmentByTag("legoConfirmDialog");
        dialog.getView().findViewById(com.dallalix.lego.fast.R.id.btn_positive).performClick();
    }
}
