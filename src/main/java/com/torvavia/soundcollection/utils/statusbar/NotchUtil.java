/*
 * Returns how far immersive content is moved down: the status bar height that the common widget
 * library's StatusBarUtil reports.
 */
package com.torvavia.soundcollection.utils.statusbar;

import android.content.Context;

import com.dallalix.widget.common.StatusBarUtil;

/**
 * 沉浸式界面中内容下移的高度：状态栏（含刘海区域）的高度
 */
public class NotchUtil {

    public static int getNotchHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }
}
