/*
 * POST request with a body; null headers stay unset, and cacheKey is the url, a newline, then the
 * body.
 */
package com.dallalix.imageloader.source

/**
 * 功能描述: 远程POST图片请求, 请求体不同的同一地址各自缓存
 */
class HttpRequestPost(url: String, headers: Map<String, String>?, val body: String) : HttpRequest(url) {

    init {
        headers?.let { setHeaders(it) }
    }

    override val cacheKey: String
        get() = "$url\n$body"
}
