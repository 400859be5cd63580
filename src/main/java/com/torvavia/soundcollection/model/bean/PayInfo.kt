package com.torvavia.soundcollection.model.bean

/**
 * 支付参数
 *
 * @property aliPay 支付宝订单
 */
data class PayInfo(
    val aliPay: String?,
    val sign: String?,
    val prepayId: String?,
    val partnerId: String?,
    val appId: String?,
    val packageValue: String?,
    val timeStamp: String?,
    val nonceStr: String?
)
