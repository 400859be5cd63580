/*
 * Generic response envelope; Gson maps JSON keys status, code, timestamp, message and result onto
 * these properties, with the payload typed T.
 */
package com.dallalix.widget.login.common.entity

import com.google.gson.annotations.SerializedName

data class NetworkResult<T>(
    @SerializedName("status") val statusCode: Int,
    @SerializedName("code") val errorCode: String,
    @SerializedName("timestamp") val timeStamp: Long,
    @SerializedName("message") val errorMsg: String,
    @SerializedName("result") val result: T
)
