/*
 * Exercises the VIP purchase flow. pickPlan opens the membership screen, waits for the server's
 * three plans, selects one and returns the intent that each test then uses to build
 * PaymentActivity. The Alipay test checks the failure toast, the unpaid order on the server and
 * that VIP stays off. The WeChat test checks the order's pay type, then feeds a successful PayResp
 * through WXPayEntryActivity back into the waiting payment screen. Each test signs in with its own
 * number, and lastOrder picks that user's orders out of the store.
 */
package com.torvavia.soundcollection.view.activity.vip;

import static com.torvavia.soundcollection.MusicKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.Screens;
import com.torvavia.soundcollection.TestMainApplication;
import com.torvavia.soundcollection.databinding.ActivityOpenMemberBinding;
import com.torvavia.soundcollection.databinding.ActivityPaymentBinding;
import com.torvavia.soundcollection.model.bean.VipInfoBean;
import com.torvavia.soundcollection.server.Model;
import com.torvavia.soundcollection.server.Store;
import com.torvavia.soundcollection.utils.vip.VipManager;
import com.torvavia.soundcollection.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class OpenMemberActivityTest {

    /**
     * The server's plans are listed, a picked plan opens the payment screen; Alipay's
     * stand-in answers unpaid, so the failure is shown, the order stays unpaid and VIP stays off.
     */
    @Test
    public void pickedPlanPaidWithAlipayReportsFailureAndStaysNonVip() throws Exception {
        TestMainApplication.signIn("13100000001", 0);
        Intent payment = pickPlan(1);

        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        ActivityPaymentBinding binding = pay.getViewDataBinding();
        // The plan at position 1 is priced ¥45.
        assertEquals("¥45", binding.tvTotalAmount.getText().toString());
        binding.llAlipay.performClick();
        waitFor("the payment's answer", () -> Screens.lastToast() != null);
        // The toast carries the result code from the payment's answer.
        assertEquals("Payment failed (6001)", Screens.lastToast());

        Model.PayOrder order = lastOrder("13100000001");
        // Pay type 1 is the Alipay order. dicId "2" is the id of the plan at position 1.
        assertEquals(1, order.payType);
        assertEquals("2", order.dicId);
        assertFalse(order.paid);
        // After a failed payment the screen stays open.
        assertFalse(pay.isFinishing());
        assertFalse(VipManager.isVip());
    }

    /**
     * WeChat gets a WeChat order; the SDK finds no WeChat app, so nothing is paid. WeChat's
     * answer comes back through WXPayEntryActivity to PaymentActivity's onNewIntent, which re-reads
     * VIP state from the server (still off) and closes the screen.
     */
    @Test
    public void weChatOrderAndItsAnswerReReadVipState() throws Exception {
        TestMainApplication.signIn("13100000002", 0);
        Intent payment = pickPlan(0);
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, payment).setup();
        PaymentActivity pay = controller.get();
        pay.getViewDataBinding().llWechat.performClick();
        // Waits for the server to record the WeChat order, then expects pay type 2.
        waitFor("the WeChat order", () -> lastOrder("13100000002") != null);
        assertEquals(2, lastOrder("13100000002").payType);
        // No VIP info has been fetched yet at this point.
        assertNull(VipManager.getVipInfo());

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // With ERR_OK, onResp starts PaymentActivity. The intent is captured by
        // getNextStartedActivity rather than run as a new screen.
        entry.onResp(resp);
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), back.getComponent().getClassName());
        // SINGLE_TOP with CLEAR_TOP hands the intent to the waiting screen's onNewIntent.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        // newIntent delivers the intent to the same PaymentActivity instance, as SINGLE_TOP would
        // on a device.
        controller.newIntent(back);
        waitFor("the screen to close", pay::isFinishing);
        // After onNewIntent the VIP info is present, yet it still shows no membership.
        VipInfoBean info = VipManager.getVipInfo();
        assertNotNull(info);
        assertFalse(VipManager.isVip());
    }

    /** Opens OpenMemberActivity, waits for the server's plans, picks one and taps the button. */
    private static Intent pickPlan(int position) throws Exception {
        OpenMemberActivity open = Robolectric.buildActivity(OpenMemberActivity.class).setup().get();
        ActivityOpenMemberBinding binding = open.getViewDataBinding();
        // Before any plan is picked, the state label reads "Not opened".
        assertEquals("Not opened", binding.tvVipState.getText().toString());
        RecyclerView rv = binding.rv;
        waitFor("the plans", () -> rv.getAdapter().getItemCount() == 3);
        // The list is measured and laid out by hand so view holders exist. Without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_item).performClick();
        binding.btnComplete.performClick();
        // Robolectric records the started intent instead of launching it, so each test can build
        // PaymentActivity from it.
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Scans payOrders in list order and keeps the last match, so it returns the most recently
     * appended order for that user. It returns null when the user has none.
     */
    private static Model.PayOrder lastOrder(String phone) {
        Store store = TestMainApplication.server().store();
        synchronized (store) {
            String userId = store.userByPhone(phone).patientId;
            Model.PayOrder last = null;
            for (Model.PayOrder order : store.payOrders) {
                if (order.userId.equals(userId)) {
                    last = order;
                }
            }
            return last;
        }
    }
}
