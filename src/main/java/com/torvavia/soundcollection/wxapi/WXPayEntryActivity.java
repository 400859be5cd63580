/*
 * Receives WeChat payment results. The SDK dispatches each intent to onReq or onResp, and every
 * path finishes this activity. A successful payment brings PaymentActivity back with the extra
 * "wxpay" set to true. A cancel and any other error each show their own toast, the latter with the
 * error code.
 */
package com.torvavia.soundcollection.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallalix.lego.fast.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvavia.soundcollection.view.activity.vip.PaymentActivity;

/**
 * 微信支付回调：支付成功时回到支付界面（wxpay=true）刷新会员信息，否则提示失败
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the two-argument factory form, without the signature-check flag that the sign-in
        // handler passes.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are acted on; any other response type just finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // PaymentActivity is below this one: brought back, it refreshes in onNewIntent.
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // This extra is how the returning PaymentActivity tells a successful payment apart
                // from other ways of reaching it.
                intent.putExtra("wxpay", true);
                startActivity(intent);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showCommonToast("已取消支付");
            } else {
                // The raw error code is appended, for example "支付失败（-1）" for errCode -1.
                ToastUtil.showCommonToast("支付失败（" + resp.errCode + "）");
            }
        }
        // Finishing after every response removes this screen, so the user lands on whichever
        // activity is below it.
        finish();
    }
}
