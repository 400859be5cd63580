/*
 * Glide model loader that fetches an HttpRequestWrapper's data as an InputStream over OkHttp.
 * Factory builds a new loader on each build call. Each loader takes the shared client from the
 * companion when it builds load data. The companion keeps the two timeouts and one cached client
 * under its lock. A timeout setter clears the client, so the next load rebuilds it.
 */
package com.dallalix.imageloader.glide.module

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * 功能描述: 用OkHttp加载HttpRequestWrapper(GET或POST)的数据流; 每次加载使用当前超时设置的客户端
 */
class OkHttpUrlLoader : ModelLoader<HttpRequestWrapper, InputStream> {

    override fun buildLoadData(model: HttpRequestWrapper, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(getClient(), model))
    }

    override fun handles(model: HttpRequestWrapper): Boolean = true

    class Factory : ModelLoaderFactory<HttpRequestWrapper, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<HttpRequestWrapper, InputStream> {
            return OkHttpUrlLoader()
        }

        override fun teardown() {
        }
    }

    companion object {
        /** 超时(秒) */
        private var connectTimeoutSeconds = 30
        private var readTimeoutSeconds = 30
        private var client: OkHttpClient? = null

        @JvmStatic
        @Synchronized
        fun connectTimeout(seconds: Int) {
            connectTimeoutSeconds = seconds
            // Fetchers built earlier keep the old client; only loads built after this call use the
            // new timeout.
            client = null
        }

        @JvmStatic
        @Synchronized
        fun readTimeout(seconds: Int) {
            readTimeoutSeconds = seconds
            client = null
        }

        /**
         * 超时改变后重新创建
         */
        @Synchronized
        private fun getClient(): OkHttpClient {
            // For example, after readTimeout(10) the next call builds a client with a 30 s connect
            // and a 10 s read timeout, and caches it.
            return client ?: OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                    .readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                    .build()
                    .also { client = it }
        }
    }
}
