package com.dallalix.imageloader.callback

import java.io.File

/**
 *  图片下载成功或失败回调
 */
public interface DownloadCallback {

    /**
     * 下载完成回调
     */
    fun onSuccess(result : File?)

    /**
     * 下载失败回调
     */
    fun onFail(detailMessage: String)
}
