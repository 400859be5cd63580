package com.dallalix.widget.scan.qrcode.decode

import android.graphics.PointF

/**
 * 扫码结果：码的内容和它在屏幕上的定位点
 */
class Result(val text: String, val resultPoints: Array<PointF>)
