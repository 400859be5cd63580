/*
 * Provides a shortcut that reads an EditText as a String and a helper that runs a Retrofit call
 * asynchronously and turns its outcome into RequestListener events. Every call yields onStart,
 * then exactly one of success or failure, then onFinish.
 */
package com.dallalix.widget.login.fusionlogin

import android.widget.EditText

import com.dallalix.widget.login.fusionlogin.entity.DefaultNetworkResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 输入框当前的文字
 */
fun EditText.text(): String = text.toString()

/**
 * 异步执行请求：开始时onStart；服务端返回成功时onSuccess，否则（含网络错误）onFailure；最后onFinish
 */
fun <T, K : DefaultNetworkResult<T>> asyncInvoke(call: Call<K>, listener: RequestListener<T>) {
    // Fires synchronously on the calling thread, before the request is queued.
    listener.onStart()
    call.enqueue(object : Callback<K> {
        override fun onResponse(call: Call<K>, response: Response<K>) {
            val body = response.body()
            val result = body?.getResult()
            // A body that parses but reports failure, or reports success with a null result,
            // counts as a failure. For a non-2xx response Retrofit leaves body null, so the HTTP
            // reason phrase from response.message() is used.
            if (body != null && body.isRequestSucceed() && result != null) {
                listener.onSuccessWithCodeAndMessage(result, body.getCode())
            } else {
                listener.onFailure(body?.getMessage() ?: response.message())
            }
            listener.onFinish()
        }

        override fun onFailure(call: Call<K>, t: Throwable) {
            // Network errors and exceptions thrown while parsing the body arrive here; a Throwable
            // without a message falls back to its toString.
            listener.onFailure(t.message ?: t.toString())
            listener.onFinish()
        }
    })
}
