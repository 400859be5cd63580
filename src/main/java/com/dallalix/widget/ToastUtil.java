/*
 * Forwards each static call to the toast utility of the same name in another package.
 * showCommonToast uses that utility's filtered method with Toast.LENGTH_LONG, so it is filtered
 * like showFilteredDefaultToast but stays on screen longer.
 */
package com.dallalix.widget;

import android.widget.Toast;

/**
 * 在主线程弹出系统toast；过滤方法在间隔时间内不重复弹出相同的内容。
 * 见{@link com.dallalix.lego.fast.util.ToastUtil}，过滤的记录与它共用
 */
public class ToastUtil {

    public static void showDefaultToast(CharSequence message) {
        com.dallalix.lego.fast.util.ToastUtil.showDefaultToast(message);
    }

    /**
     * 过滤连续弹出的重复内容，默认4秒内的重复toast不弹出
     */
    public static void showFilteredDefaultToast(CharSequence message) {
        com.dallalix.lego.fast.util.ToastUtil.showFilteredDefaultToast(message);
    }

    /**
     * 长时间显示，同样过滤重复内容
     */
    public static void showCommonToast(CharSequence message) {
        com.dallalix.lego.fast.util.ToastUtil.showFilteredDefaultToast(message, Toast.LENGTH_LONG);
    }
}
