// Stands in for com.youth.banner 1.x's OnBannerListener (banner 1.x is not served by any registry).
package com.youth.banner.listener;

/**
 * Told which page of a {@link com.youth.banner.Banner} was clicked.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
