/*
 * Wraps an HttpRequest as a Glide Key: disk-cache keys come from the request's cacheKey, while
 * equals and hashCode delegate to the HttpRequest.
 */
package com.dallalix.imageloader.glide.module

import com.bumptech.glide.load.Key
import com.dallalix.imageloader.source.HttpRequest
import java.security.MessageDigest

class HttpRequestWrapper(val httpRequest: HttpRequest) : Key {

    /**
     * Computed on the first updateDiskCacheKey and reused after that. Threads racing on the first
     * call may each compute it, and the last write wins.
     */
    @Volatile
    private var cacheKeyBytes: ByteArray? = null

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        messageDigest.update(this.getCacheKeyBytes())
    }

    private fun getCacheKeyBytes(): ByteArray? {

        if (cacheKeyBytes == null) {

            val cacheKey: String = httpRequest.cacheKey
            cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)
        }

        return cacheKeyBytes
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {

            return true
        }
        if (other !is HttpRequestWrapper) {

            return false
        }

        return this.httpRequest == other.httpRequest
    }

    override fun hashCode(): Int {

        return this.httpRequest.hashCode()
    }
}
