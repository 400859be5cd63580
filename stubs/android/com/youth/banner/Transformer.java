// Stands in for com.youth.banner 1.x's Transformer (banner 1.x is not served by any registry).
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change animations for {@link Banner#setBannerAnimation}.
 */
public final class Transformer {

    /**
     * The leaving page stays in place, fading out and shrinking, while the next one slides over it.
     */
    public static final ViewPager.PageTransformer DepthPage = (page, position) -> {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };

    private Transformer() {
    }
}
