/*
 * Provides a static entry point for loading images through Glide. It hands out builder objects for
 * display, download-only and cache-retrieval requests, and passes timeout settings and cache
 * clearing on to the bridge objects. It also keeps deprecated displayImage overloads: each short
 * overload fills in null arguments and calls the next longer one, ending in one of two full
 * versions. Those full versions build a Glide request from TK options, then either give it to the
 * ImageView or, when a callback is given, submit it and post the result onto the view. The
 * downloadImage overloads forward to the downloadOnly builder.
 */
package com.dallalix.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dallalix.imageloader.bridge.ImageLoaderCacheManager
import com.dallalix.imageloader.bridge.ImageLoaderConfig
import com.dallalix.imageloader.builder.DisplayRequestManager
import com.dallalix.imageloader.builder.DownloadRequestBuilder
import com.dallalix.imageloader.builder.RetrieveRequestBuilder
import com.dallalix.imageloader.glide.SimpleRequestListener
import com.dallalix.imageloader.glide.TK
import com.dallalix.imageloader.source.DrawableSource
import com.dallalix.imageloader.callback.DownloadCallback
import com.dallalix.imageloader.target.ImageCallback
import com.dallalix.imageloader.target.ScaleType
import com.dallalix.imageloader.target.Size
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * The private constructor means callers use only the companion members.
 */
class ImageLoader private constructor() {

    /**
     * Holds the two timeout values, each defaulting to 30. The setters are private, so the values
     * change only through the chained methods, which return this same instance.
     */
    class RequestOption() {
        var connectTimeOut: Int = 30
            private set
        var readTimeOut: Int = 30
            private set

        fun connectTimeOut(connectTimeOut: Int): RequestOption {
            this.connectTimeOut = connectTimeOut
            return this
        }

        fun readTimeOut(readTimeOut: Int): RequestOption {
            this.readTimeOut = readTimeOut
            return this
        }
    }

    companion object {

        @JvmStatic
        fun applyConfig(requestOption: RequestOption) {
                ImageLoaderConfig.setConfig(requestOption)
        }

        @JvmStatic
        fun display(context: Context) = DisplayRequestManager(context)

        @JvmStatic
        fun downloadOnly(context: Context) = DownloadRequestBuilder(context)

        @JvmStatic
        fun retrieveFromCache(context: Context) = RetrieveRequestBuilder(context)


        @JvmStatic
        fun clearMemoryCache(context: Context) {
            ImageLoaderCacheManager.clearMemoryCache(context)
        }

        @JvmStatic
        fun clearDiskCache(context: Context) {
            ImageLoaderCacheManager.clearDiskCache(context)
        }

        @JvmStatic
        fun clearAll(context: Context) {
            // Memory is cleared first, then the disk cache, in two separate bridge calls.
            ImageLoaderCacheManager.clearMemoryCache(context)
            ImageLoaderCacheManager.clearDiskCache(context)
        }

        /**
         * @param context global context
         * @param url image loading path
         * @param placeholder default show during loading
         * @param error load failed
         * @param target imageView
         */
        @Deprecated("请使用#{display(context: Context)}调用")
        @JvmStatic
        fun displayImage(context: Context, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0, target: ImageView) {
            // Each overload locks on the ImageLoader class object. The nested overloads take the
            // same monitor again, which the JVM allows because the lock is reentrant, so chaining
            // under the lock does not deadlock.
            synchronized(ImageLoader::class.java) {
                // Supplies null for scaleType and callback.
                displayImage(context, url, placeholder, error, null, target, null)
            }
        }

        /**
         * @param context global context
         * @param url image loading path
         * @param placeholder default show during loading
         * @param error load failed
         * @param target imageView
         */
        @Deprecated("请使用display的链式调用,如  ImageLoader.display(mContext).asDrawable().uri(media.uri).scaleType(ScaleType.FIT_CENTER)\n" +
                "                    .into( holder.mediaImageView)")
        @JvmStatic
        fun displayImage(context: Context, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0, scaleType: ScaleType?, target: ImageView) {
            synchronized(ImageLoader::class.java) {
                // Supplies null for the callback only.
                displayImage(context, url, placeholder, error, scaleType, target, null)
            }
        }

        /**
         * @param context global context
         * @param url image loading path
         * @param placeholder default show during loading
         * @param error load failed
         * @param target imageView
         */
        @Deprecated("请使用display的链式调用,如  ImageLoader.display(mContext).asDrawable().uri(media.uri).scaleType(ScaleType.FIT_CENTER)\n" +
                "                    .into( holder.mediaImageView)")
        @JvmStatic
        fun displayImage(context: Context, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0, scaleType: ScaleType?, target: ImageView, callback: ImageCallback?) {
            synchronized(ImageLoader::class.java) {
                // Supplies null for targetSize, so without a callback no override is applied.
                displayImage(context, url, placeholder, error, scaleType, target, null, callback)
            }
        }

        /**
         * @param context global context
         * @param url image loading path
         * @param placeholder default show during loading
         * @param error load failed
         * @param target imageView
         * @param callback result
         */
        @Deprecated("请使用display的链式调用,如  ImageLoader.display(mContext).asDrawable().uri(media.uri).scaleType(ScaleType.FIT_CENTER)\n" +
                "                    .into( holder.mediaImageView)")
        @JvmStatic
        fun displayImage(context: Context, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0, scaleType: ScaleType?, target: ImageView, targetSize: Size?, callback: ImageCallback?) {
            synchronized(ImageLoader::class.java) {
                // A null, empty or whitespace-only url starts no Glide request. The placeholder
                // id, 0 by default, is set directly on the view.
                if (url == null || TextUtils.equals("", url.trim())) {
                    target.setImageResource(placeholder)
                    return
                }
                // Options are built in two steps: TK.newOptions takes the two resource ids, then
                // TK.scaleTypeOptions combines that result with scaleType.
                val options: RequestOptions = (TK.newOptions)(placeholder, error)
                val options1: RequestOptions = (TK.scaleTypeOptions)(options, scaleType)
                val builder = Glide.with(context)
                        .asDrawable()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .apply(options1)
                        .load(url)
                // With a callback, the ImageView is not made the Glide target. The request is
                // submitted, and the listener puts the drawable on the view itself.
                if (callback != null) {
                    builder.listener(object : SimpleRequestListener<Drawable>() {
                        override fun onResourceReady(resource: Drawable, model: Any?, target1: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // View.post queues the scale-type change, the drawable and the success
                            // callback on the view's UI thread.
                            target.post {
                                applyScaleType(target, scaleType)
                                target.setImageDrawable(resource)
                                callback.onSuccess(resource)
                            }
                            // Returning true marks the result as handled by this listener, so
                            // Glide does not pass it on to the submitted target. That happens
                            // whenever model is non-null.
                            return model != null
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target1: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                            // A fixed message is used when the exception or its message is null.
                            // Failure is always reported to Glide as handled.
                            target.post { callback.onFail(e?.message ?: "fail to load image") }
                            return true
                        }
                    })
                    // With a targetSize, the request is submitted at that width and height;
                    // otherwise submit() loads at Glide's original size.
                    targetSize?.let {
                        builder.submit(targetSize.width, targetSize.height)
                    } ?: builder.submit()
                }
                // Without a callback, the optional size override is applied and Glide binds the
                // request to the ImageView through into.
                if (callback == null) {
                    targetSize?.let {
                        builder.override(targetSize.width, targetSize.height)
                    }
                    builder.into(target)
                }

            }
        }

        /**
         * @param context global context
         * @param drawable image loading path
         * @param placeholder default show during loading
         * @param error load failed
         * @param target imageView
         * @param callback result
         */
        @Deprecated("请使用display的链式调用,如  ImageLoader.display(mContext).asDrawable().uri(media.uri).scaleType(ScaleType.FIT_CENTER)\n" +
                "                    .into( holder.mediaImageView)")
        @JvmStatic
        fun displayImage(context: Context, sourceType: DrawableSource, drawable: Any?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0, scaleType: ScaleType?, target: ImageView, targetSize: Size?, callback: ImageCallback?) {
            // Unlike the url overloads, this one is not synchronized. Only null values and blank
            // strings fall back to the placeholder; other types go on to the type check.
            if (drawable == null || drawable is String && TextUtils.equals("", drawable.trim())) {
                target.setImageResource(placeholder)
                return
            }
            // require throws IllegalArgumentException when TK.check rejects the pairing of
            // sourceType and value.
            require(TK.check(sourceType, drawable)) {
                "图片地址与sourceType不匹配"
            }
            val options: RequestOptions = (TK.newOptions)(placeholder, error)
            val options1: RequestOptions = (TK.scaleTypeOptions)(options, scaleType)
            val manager: RequestManager = Glide.with(context)
            // Glide's load overloads are chosen at compile time, so the value's runtime type picks
            // the branch. An Int reaches load(Integer), which Glide treats as a resource id. Any
            // type outside these seven throws.
            val builder: RequestBuilder<Drawable> = when (drawable) {
                is Bitmap -> manager.asDrawable().load(drawable)
                is Uri -> manager.asDrawable().load(drawable)
                is String -> manager.asDrawable().load(drawable)
                is File -> manager.asDrawable().load(drawable)
                is ByteArray -> manager.asDrawable().load(drawable)
                is Drawable -> manager.asDrawable().load(drawable)
                is Int -> manager.asDrawable().load(drawable)
                else -> throw IllegalArgumentException("图片无法加载")
            }
            val builder1 = builder.format(DecodeFormat.PREFER_ARGB_8888)
                    .apply(options1)
            if (callback != null) {
                // The listener behaves the same as in the url overload.
                builder1.listener(object : SimpleRequestListener<Drawable>() {
                    override fun onResourceReady(resource: Drawable, model: Any?, target1: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        target.post {
                            applyScaleType(target, scaleType)
                            target.setImageDrawable(resource)
                            callback.onSuccess(resource)
                        }
                        return model != null
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target1: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        target.post { callback.onFail(e?.message ?: "fail to load image") }
                        return true
                    }
                }).submit(targetSize?.width?:Target.SIZE_ORIGINAL,targetSize?.height?:Target.SIZE_ORIGINAL)
            }
            if (callback == null) {
                targetSize?.let {
                    builder1.override(targetSize.width, targetSize.height)
                }
                builder1.into(target)
            }
        }

        /**
         * CIRCLE_CROP leaves the view's current scale type untouched. Every other value maps to
         * the matching ImageView type, and null or unmatched values map to CENTER_INSIDE. For
         * example, FIT_CENTER stays FIT_CENTER, while null becomes CENTER_INSIDE.
         */
        private fun applyScaleType(target: ImageView, scaleType: ScaleType?) {
            if (scaleType != ScaleType.CIRCLE_CROP) {
                target.scaleType = when (scaleType) {
                    ScaleType.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
                    ScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
                    ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
                    else -> ImageView.ScaleType.CENTER_INSIDE
                }
            }
        }

        /**
         * @param context
         * @param url
         * @return return the file cached
         */
        @Deprecated(message = "在新版本后不再更新", replaceWith = ReplaceWith("ImageLoader.downloadOnly(context: Context)"))
        @JvmStatic
        fun downloadImage(context: Context, url: String?): File? {
            // Forwards with no callback.
            return downloadImage(context, url, null)
        }


        @Deprecated(message = "在新版本后不再更新", replaceWith = ReplaceWith("ImageLoader.downloadOnly(context: Context))"))
        @JvmStatic
        fun downloadImage(context: Context, url: String?, callback: DownloadCallback?): File? {
            // `url?.isNotEmpty() == true` is false for null, so require throws for both null and
            // empty strings. A whitespace-only url still passes.
            require(url?.isNotEmpty() == true) {
                ("url" + " cannot be empty or null!")
            }
            // After require, url is non-null, so the let block always runs and the method returns
            // whatever approachSync yields from the download builder.
            return url?.let {
                downloadOnly(context).url(it).listener(callback).approachSync()
            }
        }
    }
}
