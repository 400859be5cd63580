/*
 * Shows toasts from any thread by posting every display call to a main-looper Handler. Toasts are
 * either LegoToast styles chosen by a type code, plain platform Toasts on the application context,
 * or LegoToast common custom toasts. The filtered variants and showCommonToast share lastMessage
 * and lastTime to drop a repeat of the last shown text inside a time window. Shorter overloads
 * fill in a default duration and interval and delegate to the fullest form.
 */
package com.dallalix.lego.fast.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dallalix.lego.fast.view.notice.INotice;
import com.dallalix.lego.fast.widget.LegoToast;
import com.dallalix.util.AppUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToastUtil {

    /**
     * Mutable and read when each posted runnable runs, so changing it affects pending
     * default-interval filters and showCommonToast; 4 gives a 4000 ms window.
     */
    public static int DEFAULT_INTERVAL_SECONDS = 4;

    /**
     * Created at class load on the main looper; every show path posts here, so callers on
     * background threads get toasts shown on the main thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shared by the filtered methods and showCommonToast, so text shown through one suppresses the
     * same text through another inside the window.
     */
    private static CharSequence lastMessage = null;

    /**
     * Starts at 0, so even a first message that matches the initial null lastMessage passes the
     * elapsed-time check.
     */
    private static long lastTime = 0;

    /**
     * Source-retention marker with no members for int duration parameters; it has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

    public static void showToast(Context context, CharSequence message,
                                 int toastType) {
        showToast(context, message, toastType, Toast.LENGTH_SHORT);
    }


    /**
     * @param toastType  0 success, 1 error, 2 warning, any other value info
     */
    public static void showToast(Context context, CharSequence message,
                                 int toastType, @Duration int duration) {
        // 需要在主线程中调用show方法，这里用Handler处理一下
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Any code other than the three INotice constants falls through to the info style.
                if (toastType == INotice.TOAST_SUCCESS) {
                    LegoToast.success(context, message, duration).show();
                } else if (toastType == INotice.TOAST_ERROR) {
                    LegoToast.error(context, message, duration).show();
                } else if (toastType == INotice.TOAST_WARNING) {
                    LegoToast.warning(context, message, duration).show();
                } else {
                    LegoToast.info(context, message, duration).show();
                }
            }
        });
    }

    public static void showDefaultToast(CharSequence message) {
        showDefaultToast(message, Toast.LENGTH_SHORT);
    }

    public static void showDefaultToast(CharSequence message, @Duration int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so no Activity is needed to show it.
                Toast.makeText(AppUtil.getApp().getApplicationContext(), message, duration).show();
            }
        });
    }


    /**
     * 过滤连续弹出的重复内容，默认4秒内的重复toast不弹出
     */
    public static void showFilteredToast(Context context, CharSequence message,
                                         int toastType) {
        showFilteredToast(context, message, toastType, Toast.LENGTH_SHORT);

    }

    public static void showFilteredToast(Context context, CharSequence message,
                                         int toastType, @Duration int duration) {
        showFilteredToast(context, message, toastType, duration, DEFAULT_INTERVAL_SECONDS);
    }

    /**
     * 过滤连续弹出的重复内容
     *
     * @param intervalSeconds 间隔时间，单位：秒
     */
    public static void showFilteredToast(Context context, CharSequence message, int toastType,
                                         int duration, int intervalSeconds) {
        // Like the other filters, this check and the state update run on the main thread,
        // so the shared filter state is only touched there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Compares contents, so separate CharSequence objects with the same text count as
                // duplicates; two nulls are equal too.
                if (TextUtils.equals(message, lastMessage)) {
                    // Example: with intervalSeconds 4, a repeat 3500 ms after the last shown toast
                    // is dropped without touching lastTime, so the window runs from the last toast
                    // actually shown, not the last request.
                    if ((System.currentTimeMillis() - lastTime) >= intervalSeconds * 1000) {
                        // showToast posts again, so the toast appears on a later main-loop pass,
                        // while lastTime is stamped now.
                        showToast(context, message, toastType, duration);
                        lastTime = System.currentTimeMillis();
                        lastMessage = message;
                    }
                } else {
                    // A different text always shows and becomes the new reference for later
                    // duplicates.
                    showToast(context, message, toastType, duration);
                    lastTime = System.currentTimeMillis();
                    lastMessage = message;
                }
            }
        });
    }

    public static void showFilteredDefaultToast(CharSequence message) {
        showFilteredDefaultToast(message, Toast.LENGTH_SHORT, DEFAULT_INTERVAL_SECONDS);
    }

    public static void showFilteredDefaultToast(CharSequence message, @Duration int duration) {
        showFilteredDefaultToast(message, duration, DEFAULT_INTERVAL_SECONDS);
    }

    public static void showFilteredDefaultToast(CharSequence message, @Duration int duration,
                                                int intervalSeconds) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(message, lastMessage)) {
                    if ((System.currentTimeMillis() - lastTime) >= intervalSeconds * 1000) {
                        // Passes the application object directly as the context for the platform
                        // Toast.
                        Toast.makeText(AppUtil.getApp(), message, duration).show();
                        lastTime = System.currentTimeMillis();
                        lastMessage = message;
                    }
                } else {
                    Toast.makeText(AppUtil.getApp(), message, duration).show();
                    lastTime = System.currentTimeMillis();
                    lastMessage = message;
                }
            }
        });
    }

    public static void setCommonCustomToastStyle(int style) {
        // Only forwards the style to LegoToast; what it changes is decided there.
        LegoToast.setCommonCustomToastStyle(style);
    }


    public static void showCommonToast(CharSequence message) {
        // Defaults to LENGTH_LONG, unlike the other overloads, which default to LENGTH_SHORT.
        showCommonToast(message, Toast.LENGTH_LONG);
    }

    public static void showCommonToast(CharSequence message, LegoToast.CommonToastCustomUi commonToastCustomUi) {
        showCommonToast(message, Toast.LENGTH_LONG, commonToastCustomUi);
    }

    public static void showCommonToast(CharSequence message, @Duration int duration) {
        // Passes a null custom UI straight through to LegoToast.commonCustom.
        showCommonToast(message, duration, null);
    }


    public static void showCommonToast(CharSequence message, @Duration int duration, LegoToast.CommonToastCustomUi commonToastCustomUi) {
        // 需要在主线程中调用show方法，这里用Handler处理一下
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(message, lastMessage)) {
                    // The window is always DEFAULT_INTERVAL_SECONDS here; no per-call interval is
                    // accepted.
                    if ((System.currentTimeMillis() - lastTime) >= DEFAULT_INTERVAL_SECONDS * 1000) {
                        LegoToast.commonCustom(AppUtil.getApp(), message, duration, commonToastCustomUi).show();
                        lastTime = System.currentTimeMillis();
                        lastMessage = message;
                    }
                } else {
                    LegoToast.commonCustom(AppUtil.getApp(), message, duration, commonToastCustomUi).show();
                    lastTime = System.currentTimeMillis();
                    lastMessage = message;
                }
            }
        });
    }

}
