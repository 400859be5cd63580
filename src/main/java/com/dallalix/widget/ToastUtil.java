package com.dallalix.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dallalix.util.AppUtil;

/**
 * 在主线程弹出toast；过滤方法在间隔时间内不重复弹出相同的内容
 */
public class ToastUtil {

    /**
     * 相同内容的过滤间隔，单位秒
     */
    private static final int DEFAULT_INTERVAL_SECONDS = 4;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * showFilteredDefaultToast与showCommonToast共用，一方弹过的内容另一方在间隔内也不再弹
     */
    private static CharSequence lastMessage = null;
    private static long lastTime = 0;

    public static void showDefaultToast(final CharSequence message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppUtil.getApp(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 过滤连续弹出的重复内容，默认4秒内的重复toast不弹出
     */
    public static void showFilteredDefaultToast(CharSequence message) {
        showFiltered(message, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示，同样过滤重复内容
     */
    public static void showCommonToast(CharSequence message) {
        showFiltered(message, Toast.LENGTH_LONG);
    }

    private static void showFiltered(final CharSequence message, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                if (TextUtils.equals(message, lastMessage) && now - lastTime < DEFAULT_INTERVAL_SECONDS * 1000L) {
                    return;
                }
                Toast.makeText(AppUtil.getApp(), message, duration).show();
                lastTime = now;
                lastMessage = message;
            }
        });
    }
}
