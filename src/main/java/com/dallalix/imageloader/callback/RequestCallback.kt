package com.dallalix.imageloader.callback

/**
 *  图片下载成功或失败回调
 */
public interface RequestCallback<T> {

    /**
     * 下载完成回调
     */
    fun onSuccess(result : T)

    /**
     * 下载失败回调
     */
    fun onFail(detailMessage: String)
}
