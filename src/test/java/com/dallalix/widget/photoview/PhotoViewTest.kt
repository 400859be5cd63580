/*
 * Tests PhotoView zoom and tap handling with a 200x100 bitmap in a 400x400 view. Touches are
 * dispatched as down/up pairs, and time is advanced on the paused main looper with idleFor so
 * gesture timeouts and zoom animations complete. Scale is read from MSCALE_X of the image matrix,
 * which already includes the fitting scale of 2.
 */
package com.dallalix.widget.photoview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotoViewTest {

    private val context = RuntimeEnvironment.getApplication()

    /** A 200x100 photo in a 400x400 view: fitted at scale 2, drawn from y=100 to y=300. */
    private fun photoView(): PhotoView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PhotoView(activity)
        view.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)))
        activity.setContentView(view, ViewGroup.LayoutParams(400, 400))
        // Lets layout run so the fitted matrix exists before it is read.
        idle(100)
        return view
    }

    private fun tap(view: PhotoView, x: Float, y: Float) {
        // Down and up share one timestamp, a zero-length tap; two taps 100 ms apart fall within
        // the double-tap timeout.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Example: 2 when the 200-wide photo is drawn 400 wide.
     */
    private fun scale(view: PhotoView) = FloatArray(9).also { view.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun doubleTapZoomsHalfwayToTheMaximumAndBack() {
        val view = photoView()
        view.maximumScale = 5f
        // Fit: 400/200 gives 2, so the height of 100 becomes 200, centred from y=100 to y=300.
        assertEquals(2f, scale(view), 0.01f)
        tap(view, 200f, 200f)
        idle(100)
        tap(view, 200f, 200f)
        // 1000 ms lets the zoom animation finish.
        idle(1000)
        // halfway from 1 to 5 is 3, on top of the fitting scale 2
        assertEquals(6f, scale(view), 0.01f)
        tap(view, 200f, 200f)
        idle(100)
        tap(view, 200f, 200f)
        idle(1000)
        // A double tap at the zoomed scale returns to the fit, 2.
        assertEquals(2f, scale(view), 0.01f)
    }

    @Test
    fun singleTapOnThePhotoIsReportedAsAFractionOfIt() {
        val view = photoView()
        var tapped: FloatArray? = null
        view.setOnPhotoTapListener { _, x, y -> tapped = floatArrayOf(x, y) }
        tap(view, 50f, 50f) // above the photo
        // Waiting past the double-tap timeout lets the detector confirm a single tap.
        idle(ViewConfiguration.getDoubleTapTimeout() + 100L)
        assertNull(tapped)
        tap(view, 300f, 150f)
        idle(ViewConfiguration.getDoubleTapTimeout() + 100L)
        // x: 300 across a photo spanning 0 to 400 is 0.75; y: 150 within 100 to 300 is 50/200, or
        // 0.25.
        assertEquals(0.75f, tapped!![0], 0.01f)
        assertEquals(0.25f, tapped!![1], 0.01f)
    }
}
