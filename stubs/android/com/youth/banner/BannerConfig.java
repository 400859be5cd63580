// Stands in for com.youth.banner 1.x's BannerConfig (banner 1.x is not served by any registry).
package com.youth.banner;

import android.view.Gravity;

/**
 * Indicator styles for {@link Banner#setBannerStyle} and gravities for
 * {@link Banner#setIndicatorGravity}.
 */
public final class BannerConfig {

    /** A row of dots, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;

    /** The indicator centred along the bottom edge. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;

    private BannerConfig() {
    }
}
