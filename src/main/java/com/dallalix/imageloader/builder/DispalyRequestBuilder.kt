/*
 * Collects the image source for display requests and replays it into the subclass's loader. Each
 * source setter records the value in its own field and also in the shared sourceMode, so the
 * setter called last wins. loadSource then dispatches on the runtime type of sourceMode.
 * Subclasses supply the loader through getAbstractImageLoader and call loadSource after the
 * parameter step.
 */
package com.dallalix.imageloader.builder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import java.io.File

abstract class DispalyRequestBuilder<T : DispalyRequestBuilder<T>>
constructor(context: Context) : ParameterizedTypeRequestBuilder<T>(
        context) {

    protected var uri: Uri? = null
    protected var file: File? = null
    protected var drawable: Drawable? = null
    protected var bitmap: Bitmap? = null
    protected var byteArray: ByteArray? = null
    protected var resourceId: Int? = null

    fun uri(uri: Uri): T {
        this.uri = uri
        // sourceMode holds the single active source. The typed field is kept alongside it, and
        // fields set by earlier calls are not cleared.
        super.sourceMode = uri
        // The unchecked cast relies on T being the concrete subclass.
        return this as T
    }

    fun file(file: File): T {
        this.file = file
        super.sourceMode = file
        return this as T
    }

    fun drawable(drawable: Drawable): T {
        this.drawable = drawable
        super.sourceMode = drawable
        return this as T
    }

    fun bitmap(bitmap: Bitmap): T {
        this.bitmap = bitmap
        super.sourceMode = bitmap
        return this as T
    }

    fun byteArray(byteArray: ByteArray): T {
        this.byteArray = byteArray
        super.sourceMode = byteArray
        return this as T
    }

    fun resourceId(resourceId: Int): T {
        this.resourceId = resourceId
        super.sourceMode = resourceId
        return this as T
    }

    /**
     * 功能描述: 显示图片到视图
     */
    override fun into(target: ImageView) {
        super.into(target)
        loadSource()
    }

    /**
     * 功能描述: 真正的加载源
     */
    protected fun loadSource() {
        val sourceMode = this.sourceMode
        // With no source set, nothing reaches the loader. A value of a type outside these branches
        // is ignored the same way.
        sourceMode?.apply {
            when (this) {
                is Bitmap -> {
                    getAbstractImageLoader().load(this)
                }
                is Uri -> {
                    getAbstractImageLoader().load(this)
                }
                is String -> {
                    // The prefix check matches both http and https strings, which go through
                    // buildHttpRequest. Any other string, such as a local path, is loaded as plain
                    // text.
                    if (startsWith("http")) {
                        getAbstractImageLoader().load(super.buildHttpRequest(this))
                    } else {
                        getAbstractImageLoader().load(this)
                    }
                }
                is File -> {
                    getAbstractImageLoader().load(this)
                }
                is ByteArray -> {
                    getAbstractImageLoader().load(this)
                }
                is Drawable -> {
                    getAbstractImageLoader().load(this)
                }
                is Int -> {
                    getAbstractImageLoader().load(this)
                }
            }
        }
    }

}
