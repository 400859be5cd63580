/*
 * Reads the navigation bar height in pixels from the platform dimension resource.
 */
package com.dallalix.widget.camera.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    /**
     * 导航栏高度, 0 when the system declares none
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such resource exists.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
