// Stands in for the QQ SDK's com.tencent.connect.UserInfo (not served by any registry): answers
// with the profile of the stand-in's local test identity.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.LocalQQAccount;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the signed-in user's QQ profile. The token must hold the openid and a valid access token
 * of a sign-in; otherwise the listener gets an error.
 */
public class UserInfo {

    /** Error code of a request made without a valid sign-in. */
    private static final int ERROR_TOKEN_INVALID = -1;

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    /**
     * Answers the listener on the main thread: a JSONObject with ret, nickname and figureurl_qq_2.
     */
    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (mToken == null || !mToken.isSessionValid()
                || !LocalQQAccount.isValid(mToken.getOpenId(), mToken.getAccessToken())) {
            main.post(() -> listener.onError(new UiError(ERROR_TOKEN_INVALID, "access token invalid", null)));
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("nickname", LocalQQAccount.NICKNAME);
            response.put("figureurl_qq_2", LocalQQAccount.FIGURE_URL);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(response));
    }
}
