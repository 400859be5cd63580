/*
 * Receives the shown drawable on success, or a message describing the failure.
 */
package com.dallalix.imageloader.target

import android.graphics.drawable.Drawable

/**
 *  图片显示成功或失败回调
 */
interface ImageCallback {

    fun onSuccess(drawable: Drawable)

    fun onFail(detailMessage: String)
}
