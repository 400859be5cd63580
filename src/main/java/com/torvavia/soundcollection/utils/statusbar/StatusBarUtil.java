/*
 * Sets the status bar's colour, makes it transparent with content drawn beneath it, and picks dark
 * or light status bar text and icons for an Activity's window.
 */
package com.torvavia.soundcollection.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色、透明与文字图标深浅
 */
public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下，状态栏透明
     */
    public static void setTranslucentStatus(Activity activity) {
        com.dallalix.widget.common.StatusBarUtil.statusBarImmersion(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window only paints a status bar colour when it draws the system bar backgrounds
        // itself, so this flag is added before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param isTextAndIconDark 状态栏文字和图标为深色（浅色背景上）
     * @param isImmersed        内容是否延伸到状态栏下
     */
    public static void setImmersiveStatusBar(Activity activity, boolean isTextAndIconDark, boolean isImmersed) {
        // The flags start from zero, so each call replaces the decor view's earlier flags instead
        // of adding to them. For example, a call with (false, false) drops both the light status
        // bar and the layout-fullscreen flags.
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (isImmersed) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so on older versions a
        // request for dark text and icons is ignored.
        if (isTextAndIconDark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
