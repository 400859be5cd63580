/*
 * Receives CaptureHandler's events on the main thread; once decodeSuccess has run, no further
 * events arrive.
 */
package com.dallalix.widget.scan.qrcode.decode

/**
 * CaptureHandler 在主线程回调的解码事件
 */
interface InnerDecodeCallback {
    fun decodeSuccess(result: Result)

    /**
     * 一帧里没有找到码，会接着解下一帧
     */
    fun decodeFailed()

    /**
     * 每解一帧报一次环境是否偏暗
     */
    fun onCameraAmbientBrightnessChanged(isDark: Boolean)
}
