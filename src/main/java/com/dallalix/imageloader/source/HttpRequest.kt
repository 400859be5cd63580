/*
 * Remote image request made of a URL and optional headers. Equality and hash use cacheKey and
 * headers, so a subclass changes its identity by overriding cacheKey.
 */
package com.dallalix.imageloader.source

/**
 * 功能描述: 远程GET图片请求; 磁盘缓存以cacheKey区分
 */
open class HttpRequest(val url: String) {

    private var mHeaders: Map<String, String>? = null

    val headers: Map<String, String>?
        get() = mHeaders

    fun setHeaders(headers: Map<String, String>) {
        mHeaders = headers
    }

    open val cacheKey: String
        get() = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact same class keeps a GET from equaling a POST to the same URL.
        if (other == null || other.javaClass != javaClass) return false
        return cacheKey == (other as HttpRequest).cacheKey && headers == other.headers
    }

    override fun hashCode(): Int = 31 * cacheKey.hashCode() + (headers?.hashCode() ?: 0)
}
