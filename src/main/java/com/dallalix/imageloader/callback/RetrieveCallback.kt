package com.dallalix.imageloader.callback

/**
 *  从缓存读取图片成功或失败回调, 成功时得到缓存文件
 */
public interface RetrieveCallback : DownloadCallback
