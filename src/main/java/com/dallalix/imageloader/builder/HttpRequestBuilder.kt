/*
 * Holds the remote source settings shared by the request builders and turns them into an
 * HttpRequest. Each setter returns this cast to the self type T, so calls chain in any order. The
 * choice of request type is made only when buildHttpRequest runs.
 */
package com.dallalix.imageloader.builder

import com.dallalix.imageloader.source.HttpRequest
import com.dallalix.imageloader.source.HttpRequestPost

abstract class HttpRequestBuilder<T : HttpRequestBuilder<T>> {

    protected var url:String?  = null      // 远程加载url
    protected var headers: Map<String, String>? = null     //远程加载请求头
    protected var  body : String? =null             // 远程post请求体
    protected var sourceMode:Any? = null    //加载源
    protected var  post = false               //是否post请求


    /**
     * 加载服务器图片
     */
    fun url(url:String):T {
        this.url = url
        // The url also becomes the load source kept in sourceMode.
        this.sourceMode = url
        return  this as T
    }

    /**
     * 设置加载请求头
     * @param headers
     * @return
     */
    fun headers(headers:Map<String , String>):T {
        this.headers = headers
        return  this as T
    }

    /**
     *  服务器post请求
     * @param body
     * @return
     */
    fun post(body:String):T {
        this.body = body
        this.post = true
        return  this as T
    }


    /**
     * Uses the url argument, not the stored field. Post wins over headers: once post was called, a
     * POST is built with the headers and body, and an unset body becomes an empty string.
     * Otherwise headers are attached only when set.
     */
    fun buildHttpRequest(url:String): HttpRequest {
        if(post) {
            return HttpRequestPost(url , headers , body?:"")
        } else if(headers == null) {
            return  HttpRequest(url)
        } else {
            var httpRequest  = HttpRequest(url)
            httpRequest.setHeaders(headers!!)
            return  httpRequest
        }


    }
}
