/*
 * Contract for a parsed network response: success flag, status code, message and payload.
 */
package com.dallalix.widget.login.fusionlogin.entity

interface DefaultNetworkResult<T>{
    fun isRequestSucceed(): Boolean
    fun getCode(): Int
    fun getMessage(): String?
    fun getResult(): T?
}
