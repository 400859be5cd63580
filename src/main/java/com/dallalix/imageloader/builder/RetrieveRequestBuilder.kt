/*
 * Looks up a remote image in the loader's cache and reports the resulting File to a
 * RetrieveCallback. When approach runs, the url is checked, and the request is built from the
 * HttpRequestBuilder settings. An adapter callback then forwards the loader's outcome to
 * mCallback.
 */
package com.dallalix.imageloader.builder

import android.content.Context
import android.text.TextUtils

import com.dallalix.imageloader.callback.RequestCallback
import com.dallalix.imageloader.callback.RetrieveCallback

import java.io.File

class  RetrieveRequestBuilder
@JvmOverloads
constructor(context:Context) :ApproachRequestBuilder<RetrieveRequestBuilder>(context) {


    override fun approach() {
        retrieve()
    }


    fun listener( callback : RetrieveCallback):RetrieveRequestBuilder {
        this.mCallback = callback;
        return this;
    }


    private fun retrieve() {
        // A null, empty or blank url throws before any loading; for example "  " trims to "".
        if (TextUtils.isEmpty(url) || TextUtils.equals("", url?.trim())) {
            throw IllegalArgumentException("url cannot be empty or null!");
        }

        // mCallback is read when the result arrives, not now, and a null mCallback drops the
        // result.
        mAbstractImageLoader
                .listener(object : RequestCallback<File> {
                    override fun onSuccess(result: File) {
                        mCallback?.onSuccess(result)
                    }

                    override fun onFail(detailMessage :String)  {
                        mCallback?.onFail(detailMessage)
                    }
                })
                .retrieveFromCache(buildHttpRequest(url?:""))

    }

}
