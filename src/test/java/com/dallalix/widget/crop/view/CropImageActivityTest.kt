/*
 * Runs CropImageActivity end to end on generated PNGs. crop puts CropImageOptions in CROP_EXTRA
 * and waits until the overlay is visible, which signals that the image has loaded. It then runs
 * the test's gestures, taps finish and waits for the activity to finish. Finally it asserts
 * RESULT_OK, no error and a .png URI, and decodes the written file for pixel checks. Two more
 * tests cover failure: no image URI closes the activity at once as cancelled, and an unreadable
 * file comes back OK with the error attached.
 */
package com.dallalix.widget.crop.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.dallalix.widget.R
import com.dallalix.widget.crop.model.CropImageOptions
import com.dallalix.widget.crop.model.CropResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropImageActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to 10 s of real time. Each round drains the main looper and sleeps 10 ms so
     * background work can progress; the check throws IllegalStateException with "timed out" once
     * the deadline passes.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun crop(options: CropImageOptions, act: (CropImageActivity) -> Unit): Bitmap {
        val intent = Intent(context, CropImageActivity::class.java).putExtra(CropImageActivity.CROP_EXTRA, options)
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<View>(R.id.view_overlay).visibility == View.VISIBLE }
        act(activity)
        activity.findViewById<View>(R.id.tv_finish).performClick()
        waitUntil { activity.isFinishing }
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = shadow.resultIntent.getParcelableExtra<CropResult>(CropImageActivity.CROP_EXTRA)!!
        assertNull(result.error)
        assertTrue(result.uri!!.path!!.endsWith(".png"))
        // The file path from the returned URI is decoded so the tests can sample pixels of the
        // actual output.
        return BitmapFactory.decodeFile(result.uri!!.path)
    }

    /** A PNG 200 wide: red on the left and blue on the right of its top 100 rows, green below. */
    private fun sourceImage(height: Int = 100): Uri {
        // With the default height of 100 the green band is empty; a height of 200 gives red, blue
        // and green quarters.
        val bitmap = Bitmap.createBitmap(200, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.RED)
            drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
            drawRect(0f, 100f, 200f, height.toFloat(), Paint().apply { color = Color.GREEN })
        }
        val file = File(context.cacheDir, "source.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun cropsTheRotatedImageAtTheChosenRatioAndReturnsTheFile() {
        val options = CropImageOptions().apply {
            imageUri = sourceImage()
            fixedAspectRatio = true
            aspectX = 2
            aspectY = 1
            outputWidth = 100
            outputHeight = 100
        }
        val cropped = crop(options) { activity ->
            activity.findViewById<View>(R.id.iv_rotate).performClick()
            // 300 ms of fake time lets the rotation settle before the angle is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertEquals(-90f, activity.findViewById<GestureCropImageView>(R.id.image_view_crop).currentAngle, 0.01f)
        }
        // The output is 100x50 rather than the requested 100x100, because the 2:1 fixed ratio
        // decides the height from the width.
        assertEquals(100, cropped.width)
        assertEquals(50, cropped.height)
        // Turned a quarter to the left, the blue right half of the image is on top.
        assertEquals(Color.BLUE, cropped.getPixel(50, 10))
        // The red left half ends up below the blue.
        assertEquals(Color.RED, cropped.getPixel(50, 40))
    }

    @Test
    fun aShrunkFixedRatioWindowZoomsInOnWhatItFrames() {
        val options = CropImageOptions().apply {
            imageUri = sourceImage(200)
            fixedAspectRatio = true
            aspectX = 1
            aspectY = 1
            // A square output takes the smaller side.
            outputWidth = 50
            outputHeight = 60
        }
        val cropped = crop(options) { activity ->
            // Drag the bottom-right corner to the middle: the window frames the red quarter.
            val overlay = activity.findViewById<OverlayView>(R.id.view_overlay)
            // The bounds are copied before dragging so they can be compared once the window has
            // grown back.
            val b = RectF(overlay.bounds)
            for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, b.right, b.bottom),
                    Triple(MotionEvent.ACTION_MOVE, b.centerX(), b.centerY()), Triple(MotionEvent.ACTION_UP, b.centerX(), b.centerY()))) {
                // DOWN at the bottom-right corner, then MOVE and UP at the centre, shrink the
                // square window to the top-left quarter, which is red.
                overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            }
            // 800 ms later the window grows back and the image zooms in with it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            // After 1500 ms the overlay is back at its original bounds.
            assertEquals(b, overlay.bounds)
        }
        assertEquals(50, cropped.height)
        // All four pixels sampled 2 px inside the corners are red, so the output shows only the
        // red quarter, zoomed to fill the square.
        for (x in listOf(2, 47)) for (y in listOf(2, 47)) assertEquals(Color.RED, cropped.getPixel(x, y))
    }

    @Test
    fun withoutAnImageItClosesCancelled() {
        val intent = Intent(context, CropImageActivity::class.java).putExtra(CropImageActivity.CROP_EXTRA, CropImageOptions())
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup().get()
        // The activity finishes during setup, so no waiting is needed.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun anImageThatWontLoadComesBackOkWithTheError() {
        val options = CropImageOptions().apply { imageUri = Uri.fromFile(File(context.cacheDir, "missing.jpg")) }
        val intent = Intent(context, CropImageActivity::class.java).putExtra(CropImageActivity.CROP_EXTRA, options)
        val activity = Robolectric.buildActivity(CropImageActivity::class.java, intent).setup().get()
        // Loading fails off the main thread, so the test polls until the activity finishes.
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<CropResult>(CropImageActivity.CROP_EXTRA)!!
        // The result echoes the requested URI as originalUri even though nothing was cropped.
        assertEquals(options.imageUri, result.originalUri)
        assertTrue(result.error is java.io.FileNotFoundException)
    }
}
