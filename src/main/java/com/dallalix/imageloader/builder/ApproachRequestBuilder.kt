/*
 * Base for requests that fetch an image into a file rather than displaying it. T is the concrete
 * subclass, used as the self-type for chaining. The File loader is created together with the
 * builder, while subclasses set mCallback and implement approach.
 */
package com.dallalix.imageloader.builder

import android.content.Context

import com.dallalix.imageloader.bridge.AbstractImageLoader
import com.dallalix.imageloader.bridge.ImageLoaderFactory
import com.dallalix.imageloader.callback.DownloadCallback

import java.io.File

abstract class ApproachRequestBuilder<T: ApproachRequestBuilder<T>> constructor(context: Context
): HttpRequestBuilder<T>() {



    protected val mAbstractImageLoader: AbstractImageLoader<File> = ImageLoaderFactory.getImageLoaderForFile(context)

    protected var mCallback: DownloadCallback? = null

    /**
     * 功能描述: 完成请求
     */
    abstract fun approach()

}
