/*
 * Tests CameraActivity end to end under Robolectric with native graphics. The first test starts
 * from PhotoVideoPickerActivity's camera cell, feeds one fake preview frame to the shadow camera,
 * taps the shutter and confirms, then checks that the saved picture is upright. It then hands the
 * camera's result intent back to the picker and sends the selection. The second test holds the
 * shutter for three seconds to record a video and checks the returned CameraResult. Both tests
 * install TestMediaStore on a cache-dir root and register shadow camera info before the camera
 * activity is built. Both also invoke the fake SurfaceHolder's surfaceCreated callbacks by hand,
 * which is what starts the preview.
 */
package com.dallalix.widget.camera

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.widget.R
import com.dallalix.widget.mediapicker.MediaFiles
import com.dallalix.widget.mediapicker.MediaFiles.waitUntil
import com.dallalix.widget.mediapicker.PhotoVideoPickerActivity
import com.dallalix.widget.mediapicker.TestMediaStore
import com.dallalix.widget.mediapicker.bean.MediaPickerOptions
import com.dallalix.widget.mediapicker.bean.MediaPickerResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun cameraCellTakesAPictureThatThePickerReturns() {
        val root = File(context.cacheDir, "sdcard")
        val store = TestMediaStore.install(root)
        // The single existing picture, a 20x20 PNG under Pictures.
        store.add(MediaFiles.png(File(root, "Pictures/old.png"), 20, 20), 1, 100)
        // the device: one back camera mounted at 90°
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })

        val options = MediaPickerOptions().setPickMode(100).setMaxPickerCount(1).setShowCamera(true)
        val picker = Robolectric.buildActivity(PhotoVideoPickerActivity::class.java,
                Intent(context, PhotoVideoPickerActivity::class.java).putExtra(PhotoVideoPickerActivity.EXTRA_NAME_MEDIA_PICKER, options))
                .setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_photo)
        // Two items means the camera cell at position 0 plus the one picture. waitUntil is used
        // because the grid fills in only after the media query completes.
        waitUntil("the pictures") { grid.adapter!!.itemCount == 2 }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent the picker started for a result is reused to build CameraActivity, so its
        // extras carry over, and it is used again later as the request that receiveResult answers.
        val cameraIntent = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(CameraActivity::class.java.name, cameraIntent.component!!.className)

        val camera = Robolectric.buildActivity(CameraActivity::class.java, cameraIntent).setup().get()
        val view = camera.findViewById<JCameraView>(R.id.jcameraview)
        val surface = view.findViewById<SurfaceView>(R.id.camera_surface)
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        // Reflection reads the view's private mCamera field so the test can reach that Camera's
        // shadow.
        val device = JCameraView::class.java.getDeclaredField("mCamera").apply { isAccessible = true }.get(view) as Camera
        assertTrue(shadowOf(device).isPreviewing)
        val size = device.parameters.previewSize
        // The buffer is width × height × 3/2 bytes, the size of a 12-bits-per-pixel 4:2:0 frame at
        // the preview size, filled with one constant byte.
        shadowOf(device).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2) { 0x70 })

        val shutter = view.findViewById<View>(R.id.camera_capture)
        val t = SystemClock.uptimeMillis()
        // A 100 ms press counts as a short tap on the shutter, so it takes a picture; the second
        // test's long hold records a video instead.
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 10f, 0))
        view.findViewById<View>(R.id.camera_confirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val taken = shadowOf(camera).resultIntent.getParcelableExtra<CameraResult>(CameraActivity.EXTRA_NAME_RESULT)!!
        // upright: the sensor's landscape frame turned by the mounting angle
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(taken.path, bounds)
        assertEquals(size.height, bounds.outWidth)
        assertEquals(size.width, bounds.outHeight)

        shadowOf(picker).receiveResult(cameraIntent, Activity.RESULT_OK, shadowOf(camera).resultIntent)
        // The photo returned by the camera is added to the grid, making 3 items.
        assertEquals(3, grid.adapter!!.itemCount)
        // The count in the send label shows the new photo is already selected, one of a maximum of
        // one.
        assertEquals("发送(1/1)", picker.findViewById<TextView>(R.id.tv_send).text)
        picker.findViewById<View>(R.id.tv_send).performClick()
        // Sending finishes the picker asynchronously, so the test polls for isFinishing.
        waitUntil("the result") { picker.isFinishing }
        val result = shadowOf(picker).resultIntent
                .getParcelableArrayListExtra<MediaPickerResult>(PhotoVideoPickerActivity.EXTRA_NAME_MEDIA_PICKER_RESULT)!!
        // The picker returns the camera's file path unchanged as originPath.
        assertEquals(listOf(taken.path), result.map { it.originPath })
    }

    @Test
    fun aLongPressRecordsAVideoThatTheCameraReturns() {
        TestMediaStore.install(File(context.cacheDir, "sdcard"))
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Every shadow media player reports a duration of 3000 ms, and that value shows up as
        // videoDurationTime.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val intent = Intent(context, CameraActivity::class.java)
                .putExtra(CameraActivity.EXTRA_OPTIONS, CameraOptions().captureType(258))
        val camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        val view = camera.findViewById<JCameraView>(R.id.jcameraview)
        val surface = view.findViewById<SurfaceView>(R.id.camera_surface)
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }

        val shutter = view.findViewById<View>(R.id.camera_capture)
        val t = SystemClock.uptimeMillis()
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Advancing the main looper's fake clock by 3 s while the shutter is held lets the
        // long-press handling start and run the recording. The UP event uses the advanced uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.camera_video).visibility)
        view.findViewById<View>(R.id.camera_confirm).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val recorded = shadowOf(camera).resultIntent.getParcelableExtra<CameraResult>(CameraActivity.EXTRA_NAME_RESULT)!!
        assertTrue(recorded.isVideo)
        assertEquals(3000, recorded.videoDurationTime)
        // The video is saved under DCIM/Camera with its name as the file name, and it comes back
        // with a content URI.
        assertTrue(recorded.path.endsWith("DCIM/Camera/" + recorded.name))
        assertEquals("content", recorded.uri.scheme)
    }
}
