// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

/**
 * A refusal sent back in the envelope as {code, message}. The session codes are the ones the
 * app's BaseViewModel answers by returning to the login screen; 2018003 sends a third-party sign-in
 * on to binding a phone.
 */
public class ApiError extends RuntimeException {

    public static final int NOT_LOGGED_IN = 1011006;
    public static final int SESSION_EXPIRED = 1011007;
    public static final int TOKEN_INVALID = 1011008;
    public static final int PASSWORD_CHANGED = 1011009;

    public static final int BAD_PARAM = 1002001;
    public static final int BAD_PHONE = 1002002;
    public static final int SMS_WRONG = 1002003;
    public static final int SMS_EXPIRED = 1002004;
    public static final int PHONE_TAKEN = 1002005;
    public static final int PHONE_UNKNOWN = 1002006;
    public static final int BAD_LOGIN = 1002007;
    public static final int PASSWORD_MISMATCH = 1002008;

    public static final int OAUTH_UNBOUND = 2018003;
    public static final int OAUTH_TAKEN = 2018004;
    public static final int OAUTH_NOT_BOUND = 2018005;

    public static final int NOT_FOUND = 1003001;
    public static final int FORBIDDEN = 1003002;
    public static final int DEVICE_TAKEN = 1004001;
    public static final int QUOTA_USED = 1005001;
    public static final int VIP_ONLY = 1005002;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
