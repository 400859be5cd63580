/*
 * Checks the validation each Me-tab form runs before sending anything. Each test signs a phone in
 * and opens the screen with Screens.open. It then calls the submit action directly and reads the
 * latest toast. View-model fields are set one at a time, so each toast names the next missing or
 * wrong field in the order the form checks them.
 */
package com.torvavia.soundcollection.view.activity.me;

import static com.torvavia.soundcollection.Screens.lastToast;
import static org.junit.Assert.assertEquals;

import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.model.bean.OrderData;
import com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel;
import com.torvavia.soundcollection.viewmodel.ModifyPasswordViewModel;
import com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel;
import com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The checks the Me tab's forms make before anything is sent: each failure says what is missing. */
@RunWith(RobolectricTestRunner.class)
public class FormChecksTest {

    @Test
    public void appointmentNeedsEachRequiredFieldAPhoneAndTheRules() {
        TestMainApplication.signIn("13130000071", 0);
        OrderCollectionStorehouseActivity form = Screens.open(OrderCollectionStorehouseActivity.class, null);
        OrderCollectionStorehouseViewModel vm = form.getViewModel();
        OrderData order = vm.orderDataObserver.getValue();
        // missing and fill are parallel arrays. Each round submits, expects the toast for field i,
        // then fills field i, so the order must match the form's own order of checks.
        String[] missing = {"请输入真实姓名", "请选择性别", "请选择出生日期", "请选择国籍", "请选择证件类型", "请输入证件号码", "请输入手机号"};
        // The phone set last has only ten digits, so once every field is present the next check
        // rejects it as an invalid phone number.
        Runnable[] fill = {() -> order.setPatientName("李雷"), () -> order.setPatientSex("1"), () -> order.setPatientBirth("1980-01-01"),
                () -> order.setPatientNationality("CN"), () -> order.setPatientIdType("1"), () -> order.setPatientIdnumber("110101198001010011"),
                () -> order.setPatientPhone("1313000007")};
        for (int i = 0; i < missing.length; i++) {
            vm.onSubmitClick.execute();
            assertEquals(missing[i], lastToast());
            fill[i].run();
        }
        vm.onSubmitClick.execute();
        assertEquals("请输入正确的手机号", lastToast());
        order.setPatientPhone("13130000072");
        vm.onSubmitClick.execute();
        // With a valid eleven-digit phone, the only check left is agreement to the appointment
        // rules, which this test never ticks.
        assertEquals("请阅读并同意预约登记规则", lastToast());
    }

    @Test
    public void phoneChangeNeedsAValidNumberAndItsCode() {
        TestMainApplication.signIn("13130000081", 0);
        ModifyPhoneActivity phone = Screens.open(ModifyPhoneActivity.class, null);
        ModifyPhoneViewModel vm = phone.getViewModel();
        // A ten-digit number starting with 2 is rejected before any code is requested.
        vm.newPhoneNo.set("2313000008");
        phone.onNewPhoneGetCaptchaClicked(null);
        assertEquals("请输入正确的新手机号", lastToast());
        vm.newPhoneNo.set("13130000082");
        // A valid new number without its verification code fails at submit, asking for the code.
        phone.onRightBtnClicked(null);
        assertEquals("请输入新手机号验证", lastToast());
    }

    @Test
    public void passwordChangeNeedsTheSameNewPasswordTwice() {
        TestMainApplication.signIn("13130000091", 0);
        ModifyPasswordActivity password = Screens.open(ModifyPasswordActivity.class, null);
        ModifyPasswordViewModel vm = password.getViewModel();
        vm.oldPassword.set("pw123456");
        vm.newPassword.set("new654321");
        // With no confirmation the first failure asks for one; a confirmation differing in its
        // last digit then fails as a mismatch.
        password.onRightBtnClicked(null);
        assertEquals("请输入确认密码", lastToast());
        vm.newPassword2.set("new654322");
        password.onRightBtnClicked(null);
        assertEquals("密码不一致", lastToast());
    }

    @Test
    public void feedbackNeedsTextAndAPhone() {
        TestMainApplication.signIn("13130000101", 0);
        AdviceFeedbackActivity feedback = Screens.open(AdviceFeedbackActivity.class, null);
        AdviceFeedbackViewModel vm = feedback.getViewModel();
        vm.phoneNo.set("13130000102");
        // Advice text is checked before the phone: with a phone but no text the toast asks for
        // advice, and clearing the phone after giving text asks for a phone.
        feedback.onRightBtnClicked(null);
        assertEquals("请输入您的建议", lastToast());
        vm.advices.set("好用");
        vm.phoneNo.set("");
        feedback.onRightBtnClicked(null);
        assertEquals("请输入手机号方便联系", lastToast());
    }
}
