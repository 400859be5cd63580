// Stands in for the QQ SDK's com.tencent.connect.auth.QQToken (not served by any registry).
package com.tencent.connect.auth;

/**
 * The credentials of a QQ sign-in: openid and access token with its expiry.
 */
public class QQToken {

    private String mOpenId;
    private String mAccessToken;
    private long mExpireTimeMillis;

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * @param expiresIn the lifetime in seconds from now, as a decimal string
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpireTimeMillis = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && System.currentTimeMillis() < mExpireTimeMillis;
    }
}
