/*
 * Translates a ScaleType into a Glide transform on either RequestOptions or a RequestBuilder,
 * builds default options from placeholder and error resource ids, and checks whether a value fits
 * a DrawableSource kind. Both scale-type lambdas return the object they received, not the result
 * of the Glide call.
 */
package com.dallalix.imageloader.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dallalix.imageloader.source.DrawableSource
import com.dallalix.imageloader.target.ScaleType
import java.io.File

object TK {

    /**
     * A null or unlisted scaleType reaches the else branch, whose value is discarded, so the
     * options come back with no transform applied.
     */
    val scaleTypeOptions = { options: RequestOptions, scaleType: ScaleType? ->

        when(scaleType){
            ScaleType.FIT_CENTER -> options.fitCenter()
            ScaleType.CIRCLE_CROP -> options.circleCrop()
            ScaleType.CENTER_CROP -> options.centerCrop()
            ScaleType.CENTER_INSIDE -> options.centerInside()
            else -> ScaleType.FIT_CENTER
        }
        options
    }



    /**
     * placeholderId is also the fallback, shown when the model is null. DiskCacheStrategy.ALL
     * caches both the source data and the transformed result.
     */
    val newOptions = { placeholderId : Int, errorId : Int ->
        RequestOptions().placeholder(placeholderId)
                .error(errorId)
                .fallback(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    val scaleTypeBuilder = { builder: RequestBuilder<*>, scaleType: ScaleType ->
        when(scaleType){
            ScaleType.CENTER_INSIDE -> builder.centerInside()
            ScaleType.CENTER_CROP -> builder.centerCrop()
            ScaleType.FIT_CENTER -> builder.fitCenter()
            ScaleType.CIRCLE_CROP -> builder.circleCrop()
            else -> {
            }
        }
        builder
    }

    /**
     * The when has no else, so it must cover every DrawableSource constant. ADDRESS accepts either
     * a String or a Uri, and RESOURCE expects an Int.
     */
    fun check(sourceType: DrawableSource, drawable: Any): Boolean {

        return when(sourceType) {
            DrawableSource.BITMAP -> drawable is Bitmap
            DrawableSource.BYTE_ARRAY -> drawable is ByteArray
            DrawableSource.DRAWABLE -> drawable is Drawable
            DrawableSource.FILE -> drawable is File
            DrawableSource.ADDRESS -> drawable is String || drawable is Uri
            DrawableSource.RESOURCE -> drawable is Int
        }

    }
}
