/*
 * Adapts the AbstractImageLoader builder API to Glide. The load overloads only record a model in
 * sourceMode. The error, placeholder, resize and scaleType calls write straight into one
 * RequestBuilder made per instance. A terminal call (into an ImageView or NotificationTarget,
 * submit, downloadOnly or retrieveFromCache) attaches a listener that forwards success or failure
 * to the stored RequestCallback, then starts the request. Because options pile up on that shared
 * builder, configuration calls must come before the terminal call. The companion object changes
 * the Glide registry once per process and passes timeout settings to OkHttpUrlLoader.
 */
package com.dallalix.imageloader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dallalix.imageloader.ImageLoader
import com.dallalix.imageloader.bridge.AbstractImageLoader
import com.dallalix.imageloader.callback.RequestCallback
import com.dallalix.imageloader.glide.module.HttpRequestWrapper
import com.dallalix.imageloader.glide.module.OkHttpUrlLoader
import com.dallalix.imageloader.source.HttpRequest
import com.dallalix.imageloader.source.HttpRequestPost
import com.dallalix.imageloader.target.NotificationTarget
import com.dallalix.imageloader.target.ScaleType

import java.io.File
import java.io.InputStream

class GlideImageLoader<T : Any> constructor(context: Context, type: Class<T>) :
        AbstractImageLoader<T>(context, type) {

    /**
     * Defaults applied to the builder in init: decode to full ARGB_8888 colour, and let Glide
     * choose what to keep in its disk cache. It is declared before init, so it already holds its
     * value when init applies it.
     */
    private val mRequestOptions: RequestOptions = RequestOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

    /**
     * Bound to the context given at construction. downloadOnly builds from it directly, so options
     * set on this instance's builder do not reach that path.
     */
    private val mRequestMgr: RequestManager
    /**
     * Every option method calls into this builder and throws away the returned value, so the code
     * relies on these calls changing this builder in place. Options set earlier therefore carry
     * over into every later request made by the same instance.
     */
    private val mRequestBuilder: RequestBuilder<T>

    /**
     * Kept so the notification path can check at runtime whether T is Bitmap, since the generic
     * type is erased.
     */
    private val mResourceType: Class<*> = type

    /**
     * Each listener below skips reporting when this is null. The in-variance lets a callback for a
     * supertype of T be stored.
     */
    private var listener: RequestCallback<in T>? = null

    /**
     * Corner radius in pixels, where null means no rounding. Only into(ImageView) reads it.
     */
    private var roundedCornersPx: Int? = null

    /**
     * Whichever load overload was called last decides the model handed to Glide. It stays null if
     * no load overload was called.
     */
    private var sourceMode: Any? = null

    /**
     * Unchecked cast, so the listeners can pass a T, or a value cast to T on the Bitmap and File
     * paths.
     */
    fun getListener(): RequestCallback<T>? = listener as RequestCallback<T>?

    companion object {
        // Shared by all instances. It only serves as a marker that the registry has already been
        // changed.
        @JvmStatic
        private var glide: Glide? = null
        // Used by both into overloads when scaleType was never called.
        private val DEFAULT_IMAGEVIEW_ScaleType = ScaleType.CENTER_INSIDE

        // Static, so the timeouts go to OkHttpUrlLoader itself and are not tied to any one loader
        // instance.
        fun setConfig(requestOption: ImageLoader.RequestOption) {
            OkHttpUrlLoader.connectTimeout(requestOption.connectTimeOut)
            OkHttpUrlLoader.readTimeout(requestOption.readTimeOut)
        }
    }

    init {
        // Only the first instance in the process replaces the registry entry. Later instances find
        // glide already set and skip this step.
        if (glide == null) {
            glide = Glide.get(context)
            val glide = Glide.get(context)
            // Route HttpRequestWrapper models through the OkHttp based loader
            glide.registry
                    .replace(HttpRequestWrapper::class.java, InputStream::class.java, OkHttpUrlLoader.Factory())
        }
        mRequestMgr = Glide.with(context)
        // Built from the manager according to type, with the default options applied right after.
        mRequestBuilder = Util.newRequestBuilderByType(mRequestMgr, type)
        mRequestBuilder.apply(mRequestOptions)
    }

    override fun listener(callback: RequestCallback<in T>?): AbstractImageLoader<T> {
        this@GlideImageLoader.listener = callback
        return this
    }

    override fun load(uri: Uri): AbstractImageLoader<T> {
        sourceMode = uri
        return this
    }

    override fun load(url: String): AbstractImageLoader<T> {
        sourceMode = url
        return this
    }

    override fun load(file: File): AbstractImageLoader<T> {
        sourceMode = file
        return this
    }

    override fun load(datasource: ByteArray): AbstractImageLoader<T> {
        sourceMode = datasource
        return this
    }

    override fun load(datasource: Drawable): AbstractImageLoader<T> {
        sourceMode = datasource
        return this
    }

    override fun load(resourceId: Int): AbstractImageLoader<T> {
        sourceMode = resourceId
        return this
    }

    override fun load(datasource: Bitmap): AbstractImageLoader<T> {
        sourceMode = datasource
        return this
    }

    override fun load(httpRequest: HttpRequest): AbstractImageLoader<T> {

        // Wrapping puts the request under the model class registered in init, so it is fetched
        // through OkHttpUrlLoader. The HttpRequestPost overload below uses the same wrapper.
        sourceMode = HttpRequestWrapper(httpRequest)
        return this
    }

    override fun load(httpRequest: HttpRequestPost): AbstractImageLoader<T> {
        sourceMode = HttpRequestWrapper(httpRequest)
        return this
    }

    override fun error(resId: Int): AbstractImageLoader<T> {
        mRequestBuilder.error(resId)
        return this
    }

    override fun error(drawable: Drawable): AbstractImageLoader<T> {
        mRequestBuilder.error(drawable)
        return this
    }

    override fun placeholder(resId: Int): AbstractImageLoader<T> {
        mRequestBuilder.placeholder(resId)
        return this
    }

    override fun placeholder(drawable: Drawable): AbstractImageLoader<T> {
        mRequestBuilder.placeholder(drawable)
        return this
    }

    override fun resize(width: Int, height: Int): AbstractImageLoader<T> {
        mRequestBuilder.override(width, height)
        return this
    }

    /**
     * Set by scaleType, so the into calls do not overwrite the caller's choice with the default.
     */
    private var isSetScaleType: Boolean = false

    override fun scaleType(scale: ScaleType): AbstractImageLoader<T> {
        TK.scaleTypeBuilder(mRequestBuilder, scale)
        isSetScaleType = true
        return this
    }

    override fun roundedCorners(roundedCornersPx: Int): AbstractImageLoader<T> {
        this.roundedCornersPx = roundedCornersPx
        return this
    }

    override fun into(target: ImageView) {
        val mRequestModel = sourceMode
        // The default scale type is applied only here, at the terminal call, so a scaleType call
        // made earlier takes precedence.
        if (!isSetScaleType) {
            TK.scaleTypeBuilder(mRequestBuilder, DEFAULT_IMAGEVIEW_ScaleType)
        }

        this.roundedCornersPx?.let {
            // Any Bitmap transformation already on the builder, such as one set through scaleType,
            // is read back so it can be chained. transform with two entries applies them in order.
            // With roundedCorners(16) and an existing transformation, the image is scaled first
            // and its corners are then cut with a 16 pixel radius. Without one, only the rounding
            // applies.
            val transformation = mRequestBuilder.transformations[Bitmap::class.java] as Transformation<Bitmap>?
            if (transformation != null) {
                mRequestBuilder.transform(transformation, RoundedCorners(it))
            } else {
                mRequestBuilder.transform(RoundedCorners(it))
            }
        }

        // The listener forwards to the callback first, then lets the base class supply the return
        // value, which tells Glide whether the target should still be updated.
        mRequestBuilder.listener(object : SimpleRequestListener<T>() {
            override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                getListener()?.onSuccess(resource)
                return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
                // When the exception or its message is missing, a fixed fallback text is reported,
                // so onFail never receives null.
                getListener()?.onFail(e?.message
                        ?: "Drawable: 未知异常导致图片加载失败")
                return super.onLoadFailed(e, model, target, isFirstResource)
            }
        })
                .load(mRequestModel)
                .into(target)
    }

    /**
     * Glide's notification target works with Bitmap, so the builder is used as a Bitmap builder
     * and the library target is copied field by field. roundedCornersPx is not applied on this
     * path. A loader of any other type loads nothing here.
     */
    override fun into(target: NotificationTarget) {
        val mRequestModel = sourceMode
        if (!isSetScaleType) {
            TK.scaleTypeBuilder(mRequestBuilder, DEFAULT_IMAGEVIEW_ScaleType)
        }
        (if (mResourceType == Bitmap::class.java) mRequestBuilder as RequestBuilder<Bitmap> else null)?.let {
            it.listener(object : SimpleRequestListener<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // The cast to T holds because this branch runs only when T is Bitmap.
                    getListener()?.onSuccess(resource as T)
                    return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    getListener()?.onFail(e?.message
                            ?: "Drawable: 未知异常导致图片加载失败")
                    return super.onLoadFailed(e, model, target, isFirstResource)
                }
            })?.load(mRequestModel)
                    ?.into(
                            com.bumptech.glide.request.target.NotificationTarget(
                                    target.context,
                                    target.width,
                                    target.height,
                                    target.viewId,
                                    target.remoteViews,
                                    target.notification,
                                    target.notificationId,
                                    target.notificationTag
                            )
                    )

        }
    }

    override fun submit(): FutureTarget<T> {
        // Unlike the into overloads, this applies no default scale type and no rounded corners.
        // The future completes with only the options the builder already holds.
        val mRequestModel = sourceMode
        return mRequestBuilder.listener(object : SimpleRequestListener<T>() {
            override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                getListener()?.onSuccess(resource)
                return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
                getListener()?.onFail(e?.message
                        ?: "Drawable: 未知异常导致图片加载失败")
                return super.onLoadFailed(e, model, target, isFirstResource)
            }
        })
                .load(mRequestModel)
                .submit()
    }

    override fun downloadOnly(httpRequest: HttpRequest): FutureTarget<File> {
        // Starts from the RequestManager instead of mRequestBuilder, so placeholders, resize,
        // scale type and the default options do not apply. sourceMode is ignored in favour of the
        // given request.
        return mRequestMgr
                .downloadOnly()
                .load(HttpRequestWrapper(httpRequest))
                .listener(object : SimpleRequestListener<File>() {
                    override fun onResourceReady(resource: File, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        Log.i("ImageLoader", "图片下载成功")
                        // The File result is cast to T unchecked, so the callback receives a File
                        // whatever T is.
                        getListener()?.onSuccess(resource as T)
                        // Returns true whenever a model is present. In Glide's listener contract,
                        // true means the event was handled and the target's own onResourceReady is
                        // not called.
                        return model != null
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                        getListener()?.onFail(e?.message
                                ?: "图片下载失败")
                        return super.onLoadFailed(e, model, target, isFirstResource)
                    }
                }).submit()
    }

    override fun retrieveFromCache(httpRequest: HttpRequest) {
        // onlyRetrieveFromCache makes Glide fail instead of fetching when the image is in neither
        // the memory nor the disk cache, so a cache miss reaches onFail. The returned future is
        // dropped, so the result is visible only through the callback.
        mRequestBuilder
                .load(HttpRequestWrapper(httpRequest))
                .onlyRetrieveFromCache(true)
                .listener(object : SimpleRequestListener<T>() {
                    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        Log.i("ImageLoader", "图片下载成功")
                        getListener()?.onSuccess(resource)
                        return model != null
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
                        getListener()?.onFail(e?.message
                                ?: "图片下载失败")
                        return super.onLoadFailed(e, model, target, isFirstResource)
                    }
                }).submit()
    }
}
