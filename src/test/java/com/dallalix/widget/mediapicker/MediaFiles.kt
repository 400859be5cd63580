package com.dallalix.widget.mediapicker

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Files on the test device and waiting for the picker's background work. */
object MediaFiles {

    /** A JPEG with a colour gradient (so that it stays large), width x height. */
    fun jpeg(file: File, width: Int, height: Int): File {
        val pixels = IntArray(width * height) { Color.rgb(it % width * 255 / width, 90, 160) xor (it / width * 7 and 0xff) }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    fun png(file: File, width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLUE)
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun bytes(file: File, size: Int): File {
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(size))
        return file
    }

    /** Runs the main looper until the condition holds (background threads finish meanwhile). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }
}
