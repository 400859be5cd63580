/*
 * Passes the global request options straight to the Glide loader, so callers stay independent of
 * the framework class.
 */
package com.dallalix.imageloader.bridge

import com.dallalix.imageloader.ImageLoader
import com.dallalix.imageloader.glide.GlideImageLoader

object ImageLoaderConfig{

    @JvmStatic
    fun setConfig(requestOption: ImageLoader.RequestOption) {
        GlideImageLoader.setConfig(requestOption)
    }
}
