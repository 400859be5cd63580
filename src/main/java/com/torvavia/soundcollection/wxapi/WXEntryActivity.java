/*
 * Receives WeChat sign-in results. On success, it turns the authorization code into an openid,
 * nickname and avatar URL. onCreate and onNewIntent pass each incoming intent to the SDK, which
 * calls onReq or onResp; every path finishes the activity. fetchUserInfo runs on its own thread:
 * it exchanges the code for an access token and openid, then requests the profile, with getJson
 * making each blocking call. Any failure in that chain is logged and shown as a toast, and no
 * message is sent.
 */
package com.torvavia.soundcollection.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallalix.lego.fast.util.ToastUtil;
import com.dallalix.lego.message.LegoMessageManager;
import com.dallalix.util.LegoLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvavia.soundcollection.model.bean.OauthBindReq;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录回调：用授权码换取 openid 与微信昵称、头像，以 "lego_msg_bind_wx" 消息交给登录或个人信息界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The same app id registers the SDK handler and goes into the token exchange; the secret is
     * used only in that exchange.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * The state WxLogin sends with its request.
     */
    private static final String WX_STATE = "music_req";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns on the SDK's signature check for the app it talks to.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // handleIntent returns false when the intent is not one the SDK can dispatch; finishing
        // then keeps an empty activity from staying on screen.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls see this newest callback rather than the one the
        // activity was created with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // No incoming requests are handled, so the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only sign-in responses are processed; any other response type just finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // A successful result counts only if it carries the state the request sent. A success
            // with any other state falls through to the failure toast.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && WX_STATE.equals(authResp.state)) {
                final String code = authResp.code;
                // Network calls cannot run on the main thread, so the exchange moves to a new
                // thread. Because fetchUserInfo is static, that thread holds no reference to this
                // activity, which finishes right away.
                new Thread(() -> fetchUserInfo(code)).start();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showCommonToast("已取消微信登录");
            } else {
                ToastUtil.showCommonToast("微信登录失败");
            }
        }
        finish();
    }

    /**
     * Both calls share one client. The token response must contain openid and access_token, or
     * getString throws and the catch reports a failure.
     */
    private static void fetchUserInfo(String code) {
        OkHttpClient client = new OkHttpClient();
        // The system property soundcollection.weixinUrl points the sign-in at another server, e.g.
        // the local stand-in.
        String wxApi = System.getProperty("soundcollection.weixinUrl", "https://api.weixin.qq.com/");
        try {
            // HttpUrl.parse returns null for a malformed base URL; newBuilder then throws, and the
            // catch below turns that into the failure toast.
            JSONObject token = getJson(client, HttpUrl.parse(wxApi + "sns/oauth2/access_token").newBuilder()
                    .addQueryParameter("appid", WX_APP_ID)
                    .addQueryParameter("secret", WX_APP_SECRET)
                    .addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code")
                    .build());
            String openId = token.getString("openid");
            JSONObject user = getJson(client, HttpUrl.parse(wxApi + "sns/userinfo").newBuilder()
                    .addQueryParameter("access_token", token.getString("access_token"))
                    .addQueryParameter("openid", openId)
                    .build());
            OauthBindReq req = new OauthBindReq();
            req.setOpenId(openId);
            // optString returns an empty string when nickname or headimgurl is absent, so a sparse
            // profile still produces a message.
            req.setNickname(user.optString("nickname"));
            req.setHeadImgUrl(user.optString("headimgurl"));
            LegoMessageManager.getInstance().sendMessage("lego_msg_bind_wx", req);
        } catch (Exception e) {
            LegoLog.e("获取微信用户信息失败", e);
            ToastUtil.showCommonToast("微信登录失败");
        }
    }

    /**
     * Try-with-resources closes the response on every path. A non-2xx status or a missing body
     * becomes an IOException naming the status code, and a body that is not a JSON object makes
     * the JSONObject constructor throw.
     */
    private static JSONObject getJson(OkHttpClient client, HttpUrl url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return new JSONObject(response.body().string());
        }
    }
}
