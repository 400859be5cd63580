/*
 * Loads image bytes for Glide over OkHttp. loadData builds a POST call for an HttpRequestPost and
 * a GET call otherwise, then enqueues it with this object as the callback. The result is then
 * passed to the saved DataCallback. The call, the body and the stream are kept in fields so cancel
 * can abort the call and cleanup can close what the response opened.
 */
package com.dallalix.imageloader.glide.module

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.Preconditions
import com.dallalix.imageloader.source.HttpRequestPost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

class OkHttpStreamFetcher(private val client: Call.Factory, private val httpRequest: HttpRequestWrapper) : DataFetcher<InputStream>, Callback {
    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null
    /**
     * Set by loadData and cleared by cleanup. onResponse and onFailure dereference it, so they
     * must arrive between those two calls.
     */
    private var callback: DataFetcher.DataCallback<in InputStream>? = null
    /**
     * Volatile so that cancel sees the call stored by loadData even when it runs on another
     * thread.
     */
    @Volatile
    private var call: Call? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        this.callback = callback

        // Both properties are vals, so the is-check smart-casts to HttpRequestPost and makes body
        // reachable.
        this.call = if (httpRequest.httpRequest is HttpRequestPost) {

            doPost(httpRequest.httpRequest.url, httpRequest.httpRequest.headers, httpRequest.httpRequest.body)

        } else {

            doGet(httpRequest.httpRequest.url, httpRequest.httpRequest.headers)
        }
        call?.enqueue(this)
    }


    fun doGet(url: String, headers: Map<String, String>?): Call {

        val requestBuilder = Request.Builder().url(url)

        headers?.apply {

            addHeader(requestBuilder, headers)
        }
        val request = requestBuilder.get().build()

        return client.newCall(request)
    }

    fun doPost(url: String, headers: Map<String, String>?, body: String?): Call {


        val requestBuilder = Request.Builder().url(url)

        // Media type comes from a "Content-Type" header, matched case-insensitively
        val contentType = headers?.run {

            addHeader(requestBuilder, this)
            // The labelled run returns the first key equal to content-type ignoring case, or null,
            // and that key's value is then looked up. For example, {"Content-Type": "image/png"}
            // gives "image/png".
            run lit@{
                    keys.forEach forEach@{ key ->
                        if (key.lowercase() ==  "content-type") return@lit key
                    }
                null}?.run { get(this) }
        }

        // Without that header the media type is null, and a null body is sent as an empty string.
        val request = requestBuilder.post(RequestBody.create(contentType?.run {MediaType.parse(this)}, body?:"")).build()

        return client.newCall(request)
    }

    private fun addHeader(requestBuilder: Request.Builder, headers: Map<String, String>) {
        headers.entries.forEach { requestBuilder.addHeader(it.key, it.value) }
    }

    override fun onFailure(call: Call, e: IOException) {
        if (Log.isLoggable(OkHttpStreamFetcher.TAG, Log.DEBUG)) {
            Log.d(OkHttpStreamFetcher.TAG, "OkHttp failed to obtain result", e)
        }

        this.callback!!.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // Stored before the success check so that cleanup also closes the body of a failed
        // response.
        this.responseBody = response.body()
        if (response.isSuccessful) {
            val contentLength = Preconditions.checkNotNull<ResponseBody>(this.responseBody).contentLength()
            this.stream = ContentLengthInputStream.obtain(this.responseBody!!.byteStream(), contentLength)
            this.callback!!.onDataReady(this.stream)
        } else {
            // A non-success status such as 404 is reported with its message and code.
            this.callback!!.onLoadFailed(HttpException(response.message(), response.code()))
        }

    }

    override fun cleanup() {
        // The stream is closed before the body. An IOException here is swallowed so the body is
        // still closed.
        try {
            if (this.stream != null) {
                this.stream!!.close()
            }
        } catch (e: IOException) {
            // Ignored.
        }

        if (this.responseBody != null) {
            this.responseBody!!.close()
        }

        this.callback = null
    }

    override fun cancel() {
        // Copied to a local so the null check and the cancel use one read of the volatile field.
        // Before loadData runs, nothing happens.
        val local = this.call
        if (local != null) {
            local.cancel()
        }

    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    companion object {
        private const val TAG = "OkHttpFetcher"
    }
}
