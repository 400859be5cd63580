/*
 * Holds one shared WeChat API instance and starts a WeChat authorization request from it. initWx
 * must run before loginWx, because api stays null until then and loginWx calls it directly.
 */
package com.torvavia.soundcollection.helper;

import android.content.Context;

import com.dallalix.lego.fast.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLogin {

    private static IWXAPI api;

    public static void initWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

    }

    public static void loginWx() {
        // When the WeChat client is missing, the user gets a toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is sent with the request so that the response can be matched to it.
        req.state = "music_req";
        api.sendReq(req);
    }
    private static void showToast(String msg ){
        ToastUtil.showCommonToast(msg);
    }
}
