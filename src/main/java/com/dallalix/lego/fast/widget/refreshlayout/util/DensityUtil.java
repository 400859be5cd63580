package com.dallalix.lego.fast.widget.refreshlayout.util;

import com.dallalix.util.SystemUtil;

/**
 * dp to px conversion of the refresh layout, done by SystemUtil with the screen's density.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        return SystemUtil.dp2px(dpValue);
    }
}
