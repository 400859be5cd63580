// Stands in for the QQ SDK's com.tencent.tauth.Tencent (not served by any registry): a plain
// sign-in that signs in the one local test identity of LocalQQAccount, without a QQ app.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of QQ sign-in. {@link #login} answers the listener on the main thread with the JSON
 * a QQ sign-in returns (ret, openid, access_token, expires_in).
 */
public class Tencent {

    private final QQToken mToken = new QQToken();

    /**
     * The app id is not checked: there is one local identity whatever the app.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Signs in the test identity and hands the result to the listener.
     *
     * @return 0, the sign-in has started
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", LocalQQAccount.OPEN_ID);
            response.put("access_token", LocalQQAccount.issueToken());
            response.put("expires_in", LocalQQAccount.EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    /**
     * Hands a result that a QQ activity returned to the listener. This stand-in starts no such
     * activity (login answers directly), so there is never one to hand on.
     *
     * @return whether the result was a QQ one
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    /**
     * @param expiresIn the token's lifetime in seconds, as a decimal string
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return mToken;
    }
}
