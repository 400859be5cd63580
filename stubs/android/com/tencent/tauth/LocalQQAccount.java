// Part of the QQ sign-in stand-in (com.tencent.tauth / com.tencent.connect, not served by any
// registry): the one local test identity it signs in and the access tokens issued to it.
package com.tencent.tauth;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The QQ account side of the stand-in. Every sign-in is this one identity; the app's server only
 * knows it once it has been bound to a phone.
 */
public final class LocalQQAccount {

    public static final String OPEN_ID = "5A1C0FFEE0D15EA5E5B0A710CA11AB1E";
    public static final String NICKNAME = "QQ Tester";
    /** The test identity has no picture: an empty figure URL leaves the avatar as it is. */
    public static final String FIGURE_URL = "";
    /** Lifetime of an access token, in seconds. */
    public static final long EXPIRES_IN = 90L * 24 * 60 * 60;

    /** Issued access token -> time it stops being valid, in milliseconds. */
    private static final Map<String, Long> sTokens = new HashMap<>();

    private LocalQQAccount() {
    }

    static synchronized String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sTokens.put(token, System.currentTimeMillis() + EXPIRES_IN * 1000);
        return token;
    }

    /**
     * Whether a token issued by a sign-in of this identity is still valid for the given openid.
     */
    public static synchronized boolean isValid(String openId, String accessToken) {
        Long until = accessToken == null ? null : sTokens.get(accessToken);
        return OPEN_ID.equals(openId) && until != null && until > System.currentTimeMillis();
    }
}
