/*
 * Checks small utility objects under Robolectric: the application held by AppUtil, dp and sp
 * conversion at a fixed density, date helpers, method lookup in RefUtil, file suffixes, preference
 * storage, the thread pool, and free SD card space. Each test calls its utility directly with
 * literal inputs and compares the result.
 */
package com.dallalix.util

import android.content.ContextWrapper
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {

    @Test
    fun appUtilHoldsTheApplicationOfAnyContext() {
        val app = RuntimeEnvironment.getApplication()
        // A wrapper is passed in, yet getApp returns the application itself, so init keeps the
        // application and not the given context.
        AppUtil.init(ContextWrapper(app))
        assertSame(app, AppUtil.getApp())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun convertsDpAndSpAtTheScreenDensity() {
        assertEquals(30, SystemUtil.dp2px(10f))
        assertEquals(48, SystemUtil.sp2px(16))
        assertEquals(10, SystemUtil.px2dp(30f))
        assertEquals(1080, SystemUtil.getScreenPixels()[0])
    }

    @Test
    fun datesUseOneBasedMonthsAndRealMonthLengths() {
        // Months are 1-based both in and out: getMonth gives 2 for February, and getDaysOfMonth
        // uses the same numbering, giving 29 in a leap year.
        val date = DatetimeUtil.stringToDate("2024-02-28", "yyyy-MM-dd")!!
        assertEquals(2024, DatetimeUtil.getYear(date))
        assertEquals(2, DatetimeUtil.getMonth(date))
        assertEquals(28, DatetimeUtil.getDay(date))
        assertEquals(29, DatetimeUtil.getDaysOfMonth(2024, 2))
        assertEquals(28, DatetimeUtil.getDaysOfMonth(2023, 2))
        assertEquals(31, DatetimeUtil.getDaysOfMonth(2023, 12))
        // Two days forward crosses the leap day into the next month; 59 days back crosses into
        // December of the previous year.
        assertEquals("2024-03-01", DatetimeUtil.dateToString(DatetimeUtil.nextDay(date, 2), "yyyy-MM-dd"))
        assertEquals("2023-12-31", DatetimeUtil.dateToString(DatetimeUtil.nextDay(date, -59), "yyyy-MM-dd"))
        // A string that does not fit the pattern yields null rather than throwing an exception.
        assertNull(DatetimeUtil.stringToDate("28.02.2024", "yyyy-MM-dd"))
    }

    open class Base {
        @Suppress("unused")
        private fun hidden() = "base"
    }

    class Child : Base()

    @Test
    fun refUtilFindsMethodsDeclaredInSuperclasses() {
        /**
         * hidden is private to Base but is looked up through Child, so the search climbs to
         * superclasses. The method still needs setAccessible before it can be invoked.
         */
        val method = RefUtil.getDeclaredMethod(Child(), "hidden")!!
        method.isAccessible = true
        assertEquals("base", method.invoke(Child()))
        assertNull(RefUtil.getDeclaredMethod(Child(), "absent"))
        /**
         * When parameter types are given, the method is matched by name and signature.
         */
        assertNotNull(RefUtil.getDeclaredMethod(StringBuilder("x"), "append", String::class.java))
    }

    @Test
    fun fileSuffixComesFromTheLastNameOnly() {
        // Only the part after the last dot of the file name counts: a dot in a directory name is
        // ignored and case is kept. A name with no dot, or a null path, gives an empty string.
        assertEquals("png", FileUtil.getFileSuffix("/sdcard/a.b/photo.png"))
        assertEquals("JPG", FileUtil.getFileSuffix("photo.JPG"))
        assertEquals("", FileUtil.getFileSuffix("/sdcard/a.b/photo"))
        assertEquals("", FileUtil.getFileSuffix(null))
    }

    @Test
    fun preferencesKeepAndRemoveValues() {
        val handler = PreferencesHandler(RuntimeEnvironment.getApplication())
        handler.putString("user", "{\"id\":1}")
        handler.putBoolean("agree", true)
        // A second handler on the same context reads the value back, so values are stored and not
        // held per instance.
        assertEquals("{\"id\":1}", PreferencesHandler(RuntimeEnvironment.getApplication()).getString("user"))
        assertTrue(handler.getBoolean("agree", false))
        handler.remove("user")
        assertNull(handler.getString("user"))
        assertEquals("[]", handler.getString("user", "[]"))
    }

    @Test
    fun threadPoolRunsOffTheCallingThreadAndSdSpaceIsInBytes() {
        val latch = CountDownLatch(1)
        var worker: Thread? = null
        ThreadPool.execute { worker = Thread.currentThread(); latch.countDown() }
        // The worker's write is visible here because await returns only after countDown; the wait
        // is capped at five seconds.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertTrue(worker !== Thread.currentThread())

        // Robolectric's StatFs shadow reports 4096-byte blocks, so 10 available blocks give 40960
        // bytes. The available count is used, not the free count of 20.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 20, 10)
        assertEquals(10L * 4096, SdCardUtil.getSDAvailableSize())
    }
}
