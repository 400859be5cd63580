package com.torvavia.soundcollection.utils.statusbar;

import android.content.Context;

/**
 * 沉浸式界面中内容下移的高度：状态栏（含刘海区域）的高度
 */
public class NotchUtil {

    public static int getNotchHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
