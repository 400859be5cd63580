/*
 * Downloads an image from a URL into a file, either in the background with a callback or by
 * blocking until the file is ready.
 */
package com.dallalix.imageloader.builder

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.dallalix.imageloader.LibraryTag
import com.dallalix.imageloader.callback.DownloadCallback
import com.dallalix.imageloader.callback.RequestCallback

import java.io.File
import java.util.concurrent.Future

class DownloadRequestBuilder constructor(context: Context): ApproachRequestBuilder<DownloadRequestBuilder>(context) {

    /**
     * The returned future is dropped, so the result arrives only through mCallback.
     */
    override fun approach() {
        downloadAsync()
    }

    fun listener(callback: DownloadCallback?): com.dallalix.imageloader.builder.DownloadRequestBuilder {
        this.mCallback = callback
        return this
    }

    fun approachSync(): File? {
        try {
            // Any failure, including a URL rejected by require, is logged and turned into null.
            // The callback still fires as well.
            return downloadAsync().get()
        }catch (e: Exception){
            Log.e(LibraryTag.TAG_LOADER, "", e)
        }
        return null
    }

    private fun downloadAsync(): Future<File> {
        // A URL of three spaces passes the isEmpty check but trims to an empty string, so it fails
        // here with IllegalArgumentException.
        require(!TextUtils.isEmpty(url) && TextUtils.equals("", url?.trim()).not()) {
            "请求地址不能是null或者\"\"".toString() }
        return mAbstractImageLoader.listener(object : RequestCallback<File?> {
            override fun onSuccess(result: File?) {
                mCallback?.onSuccess(result)
            }
            override fun onFail(detailMessage: String) {
                mCallback?.onFail(detailMessage)
            }
        }).downloadOnly(buildHttpRequest(url ?: ""))
    }
}
