/*
 * Single-method callback that hands the host a decoded Result, with its text and screen points.
 */
package com.dallalix.widget.scan.qrcode

import com.dallalix.widget.scan.qrcode.decode.Result

/**
 * 扫码结果回调（给使用 ScanView 的页面）
 */
interface DecodeCallback {
    fun decodeSuccess(rawResult: Result)
}
