/*
 * Clears the Glide-backed memory and disk caches on behalf of the public facades.
 */
package com.dallalix.imageloader.bridge

import android.content.Context
import android.os.Looper

import com.dallalix.imageloader.glide.GlideCacheManager
import com.dallalix.imageloader.worker.WorkDispatcher

class ImageLoaderCacheManager {
    companion object {
        /**
         * 清理内存缓存
         */
        @JvmStatic
        fun clearMemoryCache(context: Context) {
            GlideCacheManager.clearMemoryCache(context)
        }

        /**
         * 功能描述: 清理磁盘缓存, 在主线程调用时切换到工作线程执行
         */
        @JvmStatic
        fun clearDiskCache(context: Context) {
            // From the main thread, the disk clear is queued on the worker executor and this call
            // returns at once. From any other thread, it runs inline and returns only when done.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                WorkDispatcher.executorService.execute { GlideCacheManager.clearDiskCache(context) }
            } else {
                GlideCacheManager.clearDiskCache(context)
            }
        }
    }

}
