/*
 * Clears Glide's memory or disk cache through static calls usable from Java.
 */
package com.dallalix.imageloader.glide

import android.content.Context

import com.bumptech.glide.Glide

class GlideCacheManager {

    companion object {

        @JvmStatic fun clearMemoryCache(context: Context) {
            Glide.get(context).clearMemory()
        }

        /**
         * Glide requires this call off the main thread.
         */
        @JvmStatic fun clearDiskCache(context: Context) {
            Glide.get(context).clearDiskCache()
        }
    }
}
