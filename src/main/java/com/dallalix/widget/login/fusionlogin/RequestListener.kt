/*
 * Request callbacks in which only onSuccess and onFailure are required; the variant with a code
 * forwards to onSuccess and drops the code.
 */
package com.dallalix.widget.login.fusionlogin

abstract class RequestListener<T> {
    open fun onStart(){}

    abstract fun onSuccess(data: T)
    open fun onSuccessWithCodeAndMessage(data: T,code:Int){
        onSuccess(data)
    }

    abstract fun onFailure(msg: String)
    open fun onFinish(){}
}
