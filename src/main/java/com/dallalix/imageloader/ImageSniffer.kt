/*
 * Offers a deprecated static entry point that hands each call to the newer builder and cache
 * classes. Every builder function constructs a fresh builder bound to the given context, so no
 * request state is shared between calls. The caller configures that builder and then triggers the
 * load itself. Cache clearing goes straight to ImageLoaderCacheManager.
 */
package com.dallalix.imageloader

import android.content.Context

import com.dallalix.imageloader.bridge.ImageLoaderCacheManager
import com.dallalix.imageloader.builder.BitmapRequestBuilder
import com.dallalix.imageloader.builder.DisplayRequestManager
import com.dallalix.imageloader.builder.DownloadRequestBuilder
import com.dallalix.imageloader.builder.DrawableRequestBuilder
import com.dallalix.imageloader.builder.RetrieveRequestBuilder

/**
 * The private constructor keeps callers on the companion functions.
 */
@Deprecated(message = "请使用ImageLoader")
class ImageSniffer private constructor() {

    companion object {

        /**
         * 功能描述: 清除内存缓存
         */
        @JvmStatic
        fun clearMemoryCache(context: Context) {
            ImageLoaderCacheManager.clearMemoryCache(context)
        }

        /**
         * 功能描述: 清除磁盘缓存
         */
        @JvmStatic
        fun clearDiskCache(context: Context) {
            // When called on the main thread, the disk clear is handed to a worker and may still
            // be running after this returns.
            ImageLoaderCacheManager.clearDiskCache(context)
        }

        /**
         * 功能描述: 仅仅缓存，不显示
         */
        @Deprecated("请使用ImageLoader.downloadOnly(context)")
        @JvmStatic
        fun downloadOnly(context: Context): DownloadRequestBuilder {
            return DownloadRequestBuilder(context)
        }

        /**
         * 功能描述: 获取位图
         */
        @Deprecated("请使用ImageLoader.display(context)")
        @JvmStatic
        fun resolveBitmap(context: Context): BitmapRequestBuilder {
            // Both display variants go through a new DisplayRequestManager and differ only in the
            // output type chosen, Bitmap here and Drawable below.
            return DisplayRequestManager(context).asBitmap()
        }

        /**
         * 功能描述: 获取图片Drawable
         */
        @Deprecated("请使用ImageLoader.display(context)")
        @JvmStatic
        fun resolveDrawable(context: Context): DrawableRequestBuilder {
            return DisplayRequestManager(context).asDrawable()
        }

        /**
         * 功能描述: 单纯从缓存读取图片
         *
         * * 不在内存就在磁盘
         */
        @Deprecated("请使用ImageLoader.retrieveFromCache(context)")
        @JvmStatic
        fun retrieve(context: Context): RetrieveRequestBuilder {
            return RetrieveRequestBuilder(context)
        }

    }

}
