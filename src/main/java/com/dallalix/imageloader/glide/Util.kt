/*
 * Picks the Glide RequestBuilder that matches the requested resource class.
 */
package com.dallalix.imageloader.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import java.io.File

object Util {
    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    fun<T> newRequestBuilderByType(requestMgr: RequestManager, type: Class<T>): RequestBuilder<T> {

        // Drawable, Bitmap and File use their own as-method. Any other class falls back to
        // asDrawable and is still cast to RequestBuilder<T> unchecked.
        return when {
            (type == Drawable::class.java) -> requestMgr.asDrawable()
            (type == Bitmap::class.java) -> requestMgr.asBitmap()
            (type == File::class.java) -> requestMgr.asFile()
            else -> requestMgr.asDrawable()
        } as RequestBuilder<T>
    }
}
