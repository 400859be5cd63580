/*
 * Sends each call through the private log function, which writes to Logcat while logOn holds and,
 * when recording is on, appends entries at or above recordPriority to one file per day. The
 * switches and the default tag are shared by all callers. Until setRecord runs, recordLog is false
 * and logDir null, so nothing is written to disk.
 */
package com.dallalix.util

import android.util.Log
import com.dallalix.util.log.LogPriority
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 描述 ：日志输出
 *
 * * logOn/logOff 只控制Logcat输出
 * * LogBuilder开启记录后, 不低于其等级的日志另按天追加到日志目录的"yyyy-MM-dd.log"
 */
object LegoLog {

    private var logOn = true
    private var defaultTag = "LegoLog"

    private var logDir: File? = null
    private var recordLog = false
    /**
     * Each entry's priority is compared with this one using >=, so lower priorities never reach
     * the file.
     */
    private var recordPriority = LogPriority.Error

    @JvmStatic
    fun logOn() {
        logOn = true
    }

    @JvmStatic
    fun logOff() {
        logOn = false
    }

    @JvmStatic
    fun setLogDefaultTag(tag: String) {
        defaultTag = tag
    }

    @JvmStatic
    fun d(msg: String) = log(LogPriority.Debug, defaultTag, msg, null)

    @JvmStatic
    fun d(tag: String, msg: String) = log(LogPriority.Debug, tag, msg, null)

    @JvmStatic
    fun d(tag: String, tr: Throwable) = log(LogPriority.Debug, tag, "", tr)

    @JvmStatic
    fun i(msg: String) = log(LogPriority.Info, defaultTag, msg, null)

    @JvmStatic
    fun i(tag: String, msg: String) = log(LogPriority.Info, tag, msg, null)

    @JvmStatic
    fun w(msg: String) = log(LogPriority.Warn, defaultTag, msg, null)

    @JvmStatic
    fun w(tag: String, msg: String) = log(LogPriority.Warn, tag, msg, null)

    @JvmStatic
    fun w(tag: String, tr: Throwable) = log(LogPriority.Warn, tag, "", tr)

    @JvmStatic
    fun e(msg: String) = log(LogPriority.Error, defaultTag, msg, null)

    @JvmStatic
    fun e(tag: String, msg: String) = log(LogPriority.Error, tag, msg, null)

    @JvmStatic
    fun e(tag: String, msg: String, tr: Throwable) = log(LogPriority.Error, tag, msg, tr)

    /**
     * 以默认tag输出msg(任意对象的toString)和异常
     */
    @JvmStatic
    fun e(msg: Any?, tr: Throwable) = log(LogPriority.Error, defaultTag, msg.toString(), tr)

    @JvmStatic
    fun e(tr: Throwable) = log(LogPriority.Error, defaultTag, "", tr)

    /**
     * 由LogBuilder.build设置; dir为null时不写文件
     */
    internal fun setRecord(dir: File?, recordLog: Boolean, priority: LogPriority) {
        // record reads logDir under the same lock, so a file write sees either the old settings or
        // the new ones, never a mix.
        synchronized(this) {
            logDir = dir
            this.recordLog = recordLog
            recordPriority = priority
        }
    }

    /**
     * 记录未捕获的异常, 与日志等级无关
     */
    internal fun recordCrash(thread: Thread, tr: Throwable) {
        // Goes straight to record, skipping logOn, recordLog and the priority check; it still
        // writes nothing without logDir.
        record(LogPriority.Error, "Crash", "thread " + thread.name, tr)
    }

    private fun log(priority: LogPriority, tag: String, msg: String, tr: Throwable?) {
        if (logOn) {
            when (priority) {
                LogPriority.Debug -> Log.d(tag, msg, tr)
                LogPriority.Info -> Log.i(tag, msg, tr)
                LogPriority.Warn -> Log.w(tag, msg, tr)
                LogPriority.Error -> Log.e(tag, msg, tr)
            }
        }
        // Recording does not depend on logOn: with Logcat off, entries still reach the file.
        if (recordLog && priority >= recordPriority) {
            record(priority, tag, msg, tr)
        }
    }

    private fun record(priority: LogPriority, tag: String, msg: String, tr: Throwable?) {
        synchronized(this) {
            val dir = logDir ?: return
            val now = Date()
            // A line reads "<time stamp> W/Tag: message", where the letter is the first character
            // of the priority's name.
            val line = StringBuilder()
                    .append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now))
                    .append(' ').append(priority.name[0]).append('/').append(tag).append(": ").append(msg)
                    .append('\n')
            if (tr != null) line.append(Log.getStackTraceString(tr)).append('\n')
            try {
                dir.mkdirs()
                // The file name comes from the same instant as the line's time stamp, so a line
                // and its file always agree on the day.
                val file = File(dir, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log")
                // Append mode keeps earlier lines; use closes the writer even when write throws.
                FileWriter(file, true).use { it.write(line.toString()) }
            } catch (e: IOException) {
                // A failed write is reported only to Logcat and never reaches the caller.
                Log.e(defaultTag, "fail to record log", e)
            }
        }
    }
}
