/*
 * Picks the result type; each call returns a new builder bound to the same context.
 */
package com.dallalix.imageloader.builder

import android.content.Context

/**
 * 功能描述: 显示请求入口, 选择结果类型后得到对应的构建器
 */
class DisplayRequestManager(private val context: Context) {

    fun asDrawable(): DrawableRequestBuilder = DrawableRequestBuilder(context)

    fun asBitmap(): BitmapRequestBuilder = BitmapRequestBuilder(context)
}
