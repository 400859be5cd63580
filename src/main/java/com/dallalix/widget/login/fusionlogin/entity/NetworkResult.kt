/*
 * Gson-mapped response envelope whose status, message and result fields back the
 * DefaultNetworkResult contract. Success is judged from the status code together with the presence
 * of a result.
 */
package com.dallalix.widget.login.fusionlogin.entity

import com.google.gson.annotations.SerializedName

/**
 * 用于Json解析的类的统一定义.
 *
 * @param <T> 服务端返回的具体结果，类型参数化
 */
data class NetworkResult<T> constructor(
        @SerializedName("status") val statusCode: Int,
        @SerializedName("code") val errorCode: String,
        @SerializedName("timestamp") val timeStamp: Long,
        @SerializedName("message") val errorMsg: String,
        @SerializedName("result") private val result: T
) : DefaultNetworkResult<T> {

    override fun getResult(): T {
        return result
    }

    /**
     * 请求成功状态检测：此处默认status == 200的时候表示请求成功
     */
    override fun isRequestSucceed(): Boolean {
        // Both checks must pass, so a status of 200 with a missing result still reports failure:
        // status 200 and result null gives false.
        return statusCode == 200 && null != result
    }

    override fun getCode(): Int {
        return statusCode
    }

    override fun getMessage(): String? {
        return errorMsg
    }
}
