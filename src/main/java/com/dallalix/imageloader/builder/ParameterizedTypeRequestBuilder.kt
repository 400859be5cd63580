/*
 * Collects display options and copies them into the loader that the subclass supplies. They take
 * effect only when parameterized runs, which into does before the subclass loads. Ids default to 0
 * and sizes to -1, and these are always passed on, while scale type and corners are passed only
 * when set.
 */
package com.dallalix.imageloader.builder

import android.content.Context
import android.widget.ImageView

import com.dallalix.imageloader.bridge.AbstractImageLoader
import com.dallalix.imageloader.target.ScaleType

abstract class ParameterizedTypeRequestBuilder<T :ParameterizedTypeRequestBuilder<T>>(context: Context) : HttpRequestBuilder<T>() {
    var placeholderId = 0
        private set
    var errorId = 0
        private set
    var roundedCorners :Int? = null
        private set
    /**
     * Both sizes stay -1 when resize was never called, and the loader still receives -1 by -1.
     */
    var resizeWidth = -1
        private set
    var resizeHeight : Int  = -1
        private set
    var scaleType : ScaleType? = null
        private set


    /**
     * 加载中占位图ID
     * @param resId
     * @return
     */
    fun placeholder(resId : Int ):T {
        this.placeholderId = resId
        return  this as T
    }

    /**
     * 加载错误后显示图片的ID
     * @param resId
     * @return
     */
    fun error(resId:Int):T {
        this.errorId = resId
        return  this as T
    }

    /**
     * resize图片
     * @param resizeWidth
     * @param resizeHeight
     * @return
     */
    fun resize( resizeWidth:Int ,  resizeHeight:Int ):T {
        this.resizeWidth = resizeWidth
        this.resizeHeight = resizeHeight
        return this as T
    }

    fun roundedCornersPx(roundedCornersPx:Int):T {
        this.roundedCorners = roundedCornersPx
        return  this as T;
    }

    /**
     * 图片伸缩模式
     * @param scale
     * @return
     */
    fun scaleType(scale : ScaleType):T {
        this.scaleType = scale
        return this as T;
    }


    /**
     * Each option is set by a separate getAbstractImageLoader call, so that call must return the
     * same loader every time; DrawableRequestBuilder returns one field.
     */
    protected fun parameterized() {
        getAbstractImageLoader()
                .error(errorId)
                .placeholder(placeholderId)
                .resize(resizeWidth,resizeHeight)

        if(scaleType != null) {
            getAbstractImageLoader().scaleType(scaleType!!)
        }
        if(roundedCorners != null) {
            getAbstractImageLoader().roundedCorners(roundedCorners!!)
        }
    }

    open fun into(target : ImageView) {
        parameterized()
    }

    /**
     * Each concrete builder supplies its own loader; being internal, it can be called only from
     * within this module.
     */
    internal abstract fun getAbstractImageLoader() : AbstractImageLoader<*>

}
