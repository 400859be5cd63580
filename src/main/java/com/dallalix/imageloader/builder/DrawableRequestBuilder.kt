/*
 * Builds a request that delivers a Drawable, either into an ImageView with an optional callback or
 * synchronously as a return value. Options set on the parent builders are pushed into the Drawable
 * loader from ImageLoaderFactory before each load.
 */
package com.dallalix.imageloader.builder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView

import com.dallalix.imageloader.bridge.AbstractImageLoader
import com.dallalix.imageloader.bridge.ImageLoaderFactory
import com.dallalix.imageloader.callback.RequestCallback

class DrawableRequestBuilder
@JvmOverloads
constructor(context:Context) :DispalyRequestBuilder<DrawableRequestBuilder>(context) {


    val mAbstractImageLoader:AbstractImageLoader<Drawable> = ImageLoaderFactory.getImageLoaderForDrawable(context)

    // Kept until into runs and only handed to the loader there, so approachSync never reports to
    // it.
    private var listener: RequestCallback<in Drawable?>? = null

    fun listener(callback: RequestCallback<in Drawable?>?): DrawableRequestBuilder {
        this.listener = callback
        return this
    }

    override fun getAbstractImageLoader(): AbstractImageLoader<*> {
        return mAbstractImageLoader
    }

    override fun into(target: ImageView) {
        super.into(target)
        mAbstractImageLoader.listener(listener).into(target)

    }

    // Applies the options and the source, then blocks on get of the submitted request; any
    // exception is logged under the ImageLoader tag and becomes null.
    fun approachSync(): Drawable? {
        super.parameterized()
        super.loadSource()
        try {
            return mAbstractImageLoader.submit().get()
        } catch (e:Exception) {
            Log.e("ImageLoader", "", e)
            return null
        }

    }
}
