/*
 * Collects logging options through chained setters and applies them once in build. build hands
 * LegoLog a log directory under the app's files dir and, when crash recording is on, installs a
 * default uncaught-exception handler. That handler records the crash, then calls the optional
 * callback, then the handler that was installed before build.
 */
package com.dallalix.util.log

import android.content.Context
import com.dallalix.util.LegoLog
import java.io.File

/**
 * 描述 ：日志配置
 *
 * * recordLog: 把不低于logPriority等级的LegoLog日志按天写入文件(应用files/log目录)
 * * recordJavaCrash: 未捕获的Java异常写入同一文件, 再调用defaultCrashCallback, 最后交给原来的处理器
 */
class LogBuilder private constructor() {

    private var recordJavaCrash = false
    private var recordLog = false
    private var logPriority = LogPriority.Error
    private var crashCallback: CrashCallback? = null

    fun recordJavaCrash(record: Boolean): LogBuilder {
        this.recordJavaCrash = record
        return this
    }

    fun defaultCrashCallback(callback: CrashCallback?): LogBuilder {
        this.crashCallback = callback
        return this
    }

    fun recordLog(record: Boolean): LogBuilder {
        this.recordLog = record
        return this
    }

    fun logPriority(priority: LogPriority): LogBuilder {
        this.logPriority = priority
        return this
    }

    fun build(context: Context) {
        val logDir = File(context.applicationContext.filesDir, LOG_DIR)
        // The directory is passed whenever either option is on, because crash records need it even
        // when ordinary logs are off; with both off it is null.
        LegoLog.setRecord(if (recordLog || recordJavaCrash) logDir else null, recordLog, logPriority)
        if (recordJavaCrash) {
            // Read before the new handler replaces it, so a second build call puts another handler
            // in front of the first one.
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            val callback = crashCallback
            Thread.setDefaultUncaughtExceptionHandler { t, e ->
                LegoLog.recordCrash(t, e)
                callback?.callback(t, e)
                previous?.uncaughtException(t, e)
            }
        }
    }

    companion object {
        private const val LOG_DIR = "log"

        @JvmStatic
        fun builder(): LogBuilder = LogBuilder()
    }
}
