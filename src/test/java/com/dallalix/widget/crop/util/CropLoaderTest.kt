/*
 * Checks CropLoader.getConstrainedBitmap on files in the cache dir. A wide PNG is decoded with a
 * power-of-two sample size under the 2048 limit, while the passed Rect and orgWidth still report
 * the full size. A missing file yields a result holding the exception and no bitmap, rather than a
 * thrown error.
 */
package com.dallalix.widget.crop.util

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun downsamplesByAPowerOfTwoAndReportsTheOriginalSize() {
        val file = File(context.cacheDir, "wide.png")
        // A 3000x8 image, wider than the 2048 limit.
        file.outputStream().use { Bitmap.createBitmap(3000, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bounds = Rect()
        val result = CropLoader.getConstrainedBitmap(Uri.fromFile(file), context, 2048, bounds)
        // A sample size of 1 would leave 3000 px, over 2048; a size of 2 gives 1500, the first
        // power of two that fits.
        assertEquals(2, result.loadSampleSize)
        assertEquals(1500, result.bitmap.width)
        // The bounds Rect receives the original size, not the decoded one.
        assertEquals(Rect(0, 0, 3000, 8), bounds)
        assertEquals(3000, result.orgWidth)
    }

    @Test
    fun aMissingFileComesBackAsAnErrorWithoutABitmap() {
        // The call is expected to return normally even though the file does not exist.
        val result = CropLoader.getConstrainedBitmap(Uri.fromFile(File(context.cacheDir, "none.png")), context, 2048, Rect())
        assertNull(result.bitmap)
        assertTrue(result.exception is FileNotFoundException)
    }
}
