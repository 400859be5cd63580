/*
 * Configures LegoLog through LogBuilder and reads back the single file it writes under the app's
 * files/log folder. One test turns on crash recording and checks that a crash reaches both the
 * callback and the file, along with a warning line. Another checks the priority filter and the
 * default tag, and a third that with recording off no log folder appears. The default uncaught
 * exception handler is saved when the test object is made and restored after every test, because
 * building with crash recording replaces it.
 */
package com.dallalix.util.log

import com.dallalix.util.LegoLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LegoLogTest {

    private val context = RuntimeEnvironment.getApplication()
    private val originalHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(originalHandler)
    }

    /**
     * single() fails unless the folder holds exactly one file.
     */
    private fun logText(): String =
            File(context.filesDir, "log").listFiles()!!.single().readText()

    @Test
    fun recordsToItsFileAndRunsTheCrashCallback() {
        var crashed: Throwable? = null
        LogBuilder.builder()
                .recordJavaCrash(true)
                .defaultCrashCallback(object : CrashCallback {
                    override fun callback(t: Thread, e: Throwable) {
                        crashed = e
                    }
                })
                .recordLog(true)
                .logPriority(LogPriority.Warn)
                .build(context)

        LegoLog.w("Net", "read time out")
        val crash = IllegalStateException("boom")
        // The installed handler is called directly with the exception, as the runtime would call
        // it on an uncaught crash.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, crashed)
        val text = logText()
        assertTrue(text.contains("W/Net: read time out"))
        assertTrue(text.contains("java.lang.IllegalStateException: boom"))
    }

    @Test
    fun recordsOnlyFromItsPriorityUp() {
        LogBuilder.builder().recordLog(true).logPriority(LogPriority.Error).build(context)
        // Logging is switched off around these calls, yet the error still reaches the file, so
        // logOff does not stop file recording.
        LegoLog.logOff()
        LegoLog.setLogDefaultTag("App")
        LegoLog.d("debug line")
        LegoLog.w("warn line")
        LegoLog.e("upload failed", RuntimeException("disk full"))
        LegoLog.logOn()

        val text = logText()
        assertFalse(text.contains("debug line"))
        assertFalse(text.contains("warn line"))
        assertTrue(text.contains("E/App: upload failed"))
        assertTrue(text.contains("java.lang.RuntimeException: disk full"))
        // The error entry appears exactly once, not repeated.
        assertEquals(1, text.lines().count { it.contains("E/App") })
    }

    @Test
    fun withoutRecordLogNothingIsWritten() {
        LogBuilder.builder().recordLog(false).build(context)
        LegoLog.e("not recorded")
        assertFalse(File(context.filesDir, "log").exists())
    }
}
