/*
 * Defines the contract that each image framework adapter implements, with the result type fixed by
 * T. Callers chain the configuration methods, each of which returns the loader, to set a source,
 * placeholders, size, corners, scale type and listener. They then finish with one terminal call:
 * into for a view or notification, submit for a future, downloadOnly for a file, or
 * retrieveFromCache. The builders hold one loader per request and call load with whichever source
 * was chosen before that terminal call.
 */
package com.dallalix.imageloader.bridge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.request.FutureTarget
import com.dallalix.imageloader.callback.RequestCallback
import com.dallalix.imageloader.source.HttpRequest
import com.dallalix.imageloader.source.HttpRequestPost
import com.dallalix.imageloader.target.NotificationTarget
import com.dallalix.imageloader.target.ScaleType

import java.io.File
import java.util.concurrent.Future

/**
 * 功能描述: 抽象加载器， 用于抽象匹配多个图片加载框架
 */
abstract class AbstractImageLoader<out T : Any> constructor(context: Context,
                                                            type: Class<T>) {

    abstract fun submit(): FutureTarget<out T>

    abstract fun into(target: ImageView)

    /**
     * 功能描述: 显示图片到通知栏
     */
    abstract fun into(target: NotificationTarget)

    /**
     * The load overloads let builders pass the source with its static type. The display builder
     * wraps strings starting with http into HttpRequest instead of using load(String).
     */
    abstract fun load(uri: Uri): AbstractImageLoader<T>

    abstract fun load(url: String): AbstractImageLoader<T>

    abstract fun load(file: File): AbstractImageLoader<T>

    abstract fun load(datasource: Bitmap): AbstractImageLoader<T>

    abstract fun load(datasource: ByteArray): AbstractImageLoader<T>

    abstract fun load(datasource: Drawable): AbstractImageLoader<T>

    abstract fun load(httpRequest: HttpRequest): AbstractImageLoader<T>

    abstract fun load(httpRequest: HttpRequestPost): AbstractImageLoader<T>

    abstract fun load(resourceId: Int): AbstractImageLoader<T>

    abstract fun error(resId: Int): AbstractImageLoader<T>

    abstract fun error(drawable: Drawable): AbstractImageLoader<T>

    abstract fun placeholder(resId: Int): AbstractImageLoader<T>

    abstract fun placeholder(drawable: Drawable): AbstractImageLoader<T>

    abstract fun resize(width: Int, height: Int): AbstractImageLoader<T>

    /**
     * 功能描述: 监听结果
     */
    abstract fun listener(callback: RequestCallback<in T>?): AbstractImageLoader<T>

    abstract fun roundedCorners(roundedCornersPx: Int): AbstractImageLoader<T>

    /**
     * 功能描述: 指定显示ImageView要展示的图片格式
     */
    abstract fun scaleType(scale: ScaleType): AbstractImageLoader<T>

    abstract fun downloadOnly(httpRequest: HttpRequest): Future<File>

    abstract fun retrieveFromCache(httpRequest: HttpRequest)

}
