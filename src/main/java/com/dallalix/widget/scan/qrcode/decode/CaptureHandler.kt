/*
 * Runs the scan loop between CameraManager and a background decoder. Construction starts the
 * preview and asks for one frame, which arrives on the decode thread. Each frame posts a
 * brightness message, then a success or failure message, back to this main-thread handler, and
 * each failure asks for the next frame. The volatile running flag, read by both threads, ends the
 * loop on the first success or on quitSynchronously.
 */
package com.dallalix.widget.scan.qrcode.decode

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log

import com.dallalix.widget.scan.qrcode.camera.CameraManager
import com.dallalix.widget.scan.utils.Util
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

import java.io.FileOutputStream
import java.io.IOException

/**
 * Starts the preview and decodes its frames one at a time on a thread of its own until a QR code
 * is found; results come back on the main thread.
 */
class CaptureHandler(
    private var decodeCallback: InnerDecodeCallback?,
    private val cameraManager: CameraManager,
    private val imageSavePath: String?
) : Handler(Looper.getMainLooper()) {
    private val TAG = CaptureHandler::class.java.simpleName
    private val decodeThread = HandlerThread("QrCodeDecode").apply { start() }
    private val decodeHandler = DecodeHandler(decodeThread.looper)

    /* 找到码或退出后不再解码 */
    @Volatile
    private var running = true

    /**
     * The preview must be running before the frame request, because requestPreviewFrame does
     * nothing while previewing is false.
     */
    init {
        cameraManager.startPreview()
        cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE)
    }

    fun setDecodeCallback(decodeCallback: InnerDecodeCallback?) {
        this.decodeCallback = decodeCallback
    }

    override fun handleMessage(msg: Message) {
        // Messages still queued after a success or quit are dropped, so no callback follows
        // either.
        if (!running) return
        when (msg.what) {
            MSG_DECODE_SUCCEEDED -> {
                running = false
                decodeCallback?.decodeSuccess(msg.obj as Result)
            }
            MSG_DECODE_FAILED -> {
                decodeCallback?.decodeFailed()
                // Each failure requests exactly one more frame, so frames are decoded one at a
                // time and never pile up.
                cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE)
            }
            // arg1 is 1 for dark and 0 otherwise, as set in decode.
            MSG_BRIGHTNESS -> decodeCallback?.onCameraAmbientBrightnessChanged(msg.arg1 == 1)
        }
    }

    /**
     * Stops the preview and waits (at most half a second) for the decode thread to end.
     */
    fun quitSynchronously() {
        running = false
        cameraManager.stopPreview()
        // quit ends the looper without handling its queued messages; join waits up to 500 ms, and
        // an interruption is flagged again on the thread rather than lost.
        decodeThread.quit()
        try {
            decodeThread.join(500L)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        // Drops result messages the decode thread posted before it ended.
        removeCallbacksAndMessages(null)
    }

    private inner class DecodeHandler(looper: Looper) : Handler(looper) {
        /**
         * Used only on the decode thread, and limited to QR codes.
         */
        private val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_DECODE && running) {
                decode(msg.obj as ByteArray, msg.arg1, msg.arg2)
            }
        }

        /**
         * The frame is NV21: its first width * height bytes are the luminance.
         */
        private fun decode(data: ByteArray, width: Int, height: Int) {
            // Brightness is reported for every frame, before decoding, so it arrives even when no
            // code is found; an average of 40 sends 1 (dark), and 50 or more sends 0.
            val brightness = averageLuminance(data, width * height)
            this@CaptureHandler.obtainMessage(MSG_BRIGHTNESS, if (brightness < DARK_LUMINANCE) 1 else 0, 0).sendToTarget()

            // The whole frame is the crop, and false means it is not mirrored.
            val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
            val rawResult = try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            } catch (re: ReaderException) {
                null
            } finally {
                // Runs after every attempt, success or failure, so no reader state carries over to
                // the next frame.
                reader.reset()
            }
            if (rawResult == null) {
                this@CaptureHandler.obtainMessage(MSG_DECODE_FAILED).sendToTarget()
                return
            }
            imageSavePath?.let { saveFrame(source, it) }
            // Null points are dropped, and each remaining point is mapped to screen coordinates.
            val points = rawResult.resultPoints.orEmpty().filterNotNull().map { toScreen(it.x, it.y, width, height) }
            this@CaptureHandler.obtainMessage(MSG_DECODE_SUCCEEDED, Result(rawResult.text, points.toTypedArray())).sendToTarget()
        }
    }

    /**
     * Average of every 16th luminance byte, 0..255.
     */
    private fun averageLuminance(data: ByteArray, size: Int): Int {
        var sum = 0L
        var count = 0
        var i = 0
        // Reads every 16th byte; a 640x480 frame has 307200 luminance bytes, of which 19200 are
        // read.
        while (i < size) {
            sum += data[i].toInt() and 0xff
            count++
            i += 16
        }
        // A size of 0 gives 0, which counts as dark.
        return if (count == 0) 0 else (sum / count).toInt()
    }

    /**
     * Scales a point of the frame to the screen's size, then turns it as the preview is turned.
     */
    private fun toScreen(x: Float, y: Float, frameWidth: Int, frameHeight: Int): PointF {
        val screen = cameraManager.screenResolution
        val turned = cameraManager.cwNeededRotation % 180 != 0
        // When the preview is turned, the frame's width runs along the screen's height; a
        // 1920x1080 frame on a 1080x2160 screen gives sx = 2160/1920 = 1.125 and sy = 1080/1080 =
        // 1.
        val sx = (if (turned) screen.y else screen.x).toFloat() / frameWidth
        val sy = (if (turned) screen.x else screen.y).toFloat() / frameHeight
        return Util.transformCamereaPoint(x * sx, y * sy, cameraManager.cwNeededRotation, screen)
    }

    /**
     * Saves the frame the code was found in, as a grey half-size JPEG.
     */
    private fun saveFrame(source: PlanarYUVLuminanceSource, path: String) {
        val bitmap = Bitmap.createBitmap(source.renderThumbnail(), source.thumbnailWidth,
            source.thumbnailHeight, Bitmap.Config.ARGB_8888)
        try {
            // use closes the stream even when compress throws; an IOException is only logged, so
            // the result is still delivered.
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: IOException) {
            Log.w(TAG, "Failed to save the scanned frame to $path", e)
        } finally {
            // recycle runs in finally, so the bitmap's pixels are freed on both paths.
            bitmap.recycle()
        }
    }

    companion object {
        /**
         * MSG_DECODE goes to the decode thread; the other three come back to this main-thread
         * handler.
         */
        private const val MSG_DECODE = 1
        private const val MSG_DECODE_SUCCEEDED = 2
        private const val MSG_DECODE_FAILED = 3
        private const val MSG_BRIGHTNESS = 4

        /* 平均亮度低于它算环境偏暗 */
        private const val DARK_LUMINANCE = 50
    }
}
