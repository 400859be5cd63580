/*
 * Produces a new Glide-backed loader on every call, typed by the result the request wants: Bitmap,
 * Drawable or File. The builders take one at construction, so each builder instance gets its own
 * loader.
 */
package com.dallalix.imageloader.bridge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.dallalix.imageloader.glide.GlideImageLoader

import java.io.File

object ImageLoaderFactory {
    /**
     * 功能描述: 获取Bitmap内部处理，用于解耦, 如需要添加新的框架，需要在这里进行添加
     */
    fun getImageLoaderForBitmap(context: Context): AbstractImageLoader<Bitmap> {
        return GlideImageLoader(context, Bitmap::class.java)
    }

    fun getImageLoaderForDrawable(context: Context): AbstractImageLoader<Drawable> {
        return GlideImageLoader(context, Drawable::class.java)
    }

    fun getImageLoaderForFile(context: Context): AbstractImageLoader<File> {
        return GlideImageLoader(context, File::class.java)
    }
}
