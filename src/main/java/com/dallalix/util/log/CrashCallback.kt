package com.dallalix.util.log

/**
 * 描述 ：未捕获异常回调, 崩溃写入日志文件之后调用
 */
interface CrashCallback {
    fun callback(t: Thread, e: Throwable)
}
