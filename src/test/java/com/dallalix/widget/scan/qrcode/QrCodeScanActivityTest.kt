/*
 * Runs the QR scan screen against Robolectric's camera shadow. The test registers a camera,
 * creates the preview surface by hand and feeds NV21 frames through the preview callback.
 * waitUntil then polls for effects that arrive asynchronously: first the torch switch, then the
 * beep, vibration and the result handed back.
 */
package com.dallalix.widget.scan.qrcode

import android.app.Activity
import android.content.Context
import android.hardware.Camera
import android.media.ToneGenerator
import android.os.Looper
import android.os.Vibrator
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import com.dallalix.widget.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToneGenerator
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class QrCodeScanActivityTest {

    /**
     * Each round drains the main looper and then sleeps 10 ms of real time, so work on other
     * threads can move on. The wait fails with "timed out" after 10 s.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** An NV21 preview frame: white, with the QR code for text drawn black at (100, 60). */
    private fun frame(width: Int, height: Int, text: String?): ByteArray {
        // A frame has width*height luma bytes (-1 is white), then half as many chroma bytes set to
        // neutral 128. For example, 640×480 gives 307200 + 153600 bytes.
        val data = ByteArray(width * height * 3 / 2) { if (it < width * height) -1 else 128.toByte() }
        // With no text the luma is all zero, a black frame.
        if (text == null) return data.apply { fill(0, 0, width * height) }
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        for (y in 0 until 300) for (x in 0 until 300) {
            // The 300×300 code is placed at x 100, y 60, so the preview must be at least 400×360
            // or the index overflows.
            if (code[x, y]) data[(y + 60) * width + x + 100] = 0
        }
        return data
    }

    @Test
    fun decodesAQrCodeFromThePreviewWithTorchAndBeep() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
        val activity = Robolectric.buildActivity(QrCodeScanActivity::class.java).setup().get()
        val holder = shadowOf(activity.findViewById<SurfaceView>(R.id.preview_view)).fakeSurfaceHolder
        // surfaceCreated is called by hand on every registered callback. toList copies the list
        // first, so a callback that changes it cannot disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        val scanView = activity.findViewById<ScanView>(R.id.capture_layout)
        // Reflection reaches the Camera the scan view opened, so the test can give it flash modes
        // and feed it frames.
        val cameraManager = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField(scanView, "nCameraViewBridge"), "cameraManager")
        val camera = ReflectionHelpers.getField<Camera>(cameraManager, "camera")
        shadowOf(camera.parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH)
        val size = camera.parameters.previewSize

        // A dark frame brings up the torch switch, which turns the torch on.
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, null))
        waitUntil { activity.findViewById<View>(R.id.torch_layout).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.iv_torch).performClick()
        // The tap switches the flash to torch mode.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)

        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, "https://example.com/qr?id=14"))
        // The played tone is the sign that the frame was decoded.
        waitUntil { ShadowToneGenerator.getPlayedTones().isNotEmpty() }
        // The torch label still shows the on state after the decode.
        assertEquals(activity.getString(R.string.lib_scan_torch_on), activity.findViewById<TextView>(R.id.tv_torch).text)
        assertEquals(ToneGenerator.TONE_PROP_BEEP, ShadowToneGenerator.getPlayedTones()[0].type())
        // The success feedback also vibrates for 200 ms.
        assertEquals(200L, shadowOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)
        // The result is handed back once the beep is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(true, activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The decoded text comes back unchanged in the result extra.
        assertEquals("https://example.com/qr?id=14",
            shadowOf(activity).resultIntent.getStringExtra(QrCodeScanActivity.EXTRA_NAME_SCAN_RESULT))
    }
}
