/*
 * Runs the camera that Camera.open() returns for scanning. openDriver opens it and configures it
 * (display rotation, the preview size closest to the screen's shape, continuous focus) and then
 * attaches the surface. startPreview and stopPreview keep a previewing flag, and
 * requestPreviewFrame needs that flag set before it delivers one frame per request to a Handler.
 * Every public method is synchronized on the manager, so calls from different threads don't
 * interleave.
 */
package com.dallalix.widget.scan.qrcode.camera

import android.content.Context
import android.graphics.Point
import android.hardware.Camera
import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager

import java.io.IOException

/**
 * 扫码用的后置摄像头：打开、预览、取预览帧、闪光灯和缩放
 */
@Suppress("DEPRECATION")
class CameraManager(private val context: Context) {
    private var camera: Camera? = null
    /**
     * Set to true by startPreview and to false by stopPreview; requestPreviewFrame does nothing
     * while it is false.
     */
    private var previewing = false

    /**
     * 屏幕尺寸（像素）
     */
    val screenResolution = Point()

    /**
     * 预览帧尺寸（摄像头方向，一般是横的）
     */
    val cameraResolution = Point()

    /**
     * 预览帧顺时针转多少度才是屏幕方向
     */
    var cwNeededRotation = 0
        private set

    @Synchronized
    fun isOpen(): Boolean = camera != null

    @Synchronized
    @Throws(IOException::class)
    fun openDriver(holder: SurfaceHolder) {
        // A second openDriver reuses the open camera and configures it again; a null from
        // Camera.open(), as when there is no back camera, becomes an IOException.
        val theCamera = camera ?: Camera.open()
            ?: throw IOException("Camera.open() failed to return object from driver")
        camera = theCamera
        configure(theCamera)
        theCamera.setPreviewDisplay(holder)
    }

    private fun configure(theCamera: Camera) {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        display.getSize(screenResolution)
        val displayRotation = when (display.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val info = Camera.CameraInfo()
        // Stops at the first back-facing camera; if none is found, info keeps the last camera it
        // read.
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) break
        }
        // A camera mounted at 90 on a portrait screen gives (90 - 0 + 360) % 360 = 90; the added
        // 360 keeps the result non-negative, so 0 against 270 also gives 90.
        cwNeededRotation = (info.orientation - displayRotation + 360) % 360
        theCamera.setDisplayOrientation(cwNeededRotation)

        val parameters = theCamera.parameters
        // The preview size whose shape is closest to the screen's, the larger one on a tie.
        val turned = cwNeededRotation % 180 != 0
        // When the preview is turned a quarter, the screen's height over its width is compared
        // with the landscape preview sizes; for example, a 1080x2160 screen gives 2.0, so 1920x960
        // beats 1920x1080 (1.78).
        val screenRatio = if (turned) screenResolution.y.toFloat() / screenResolution.x
        else screenResolution.x.toFloat() / screenResolution.y
        // Negating the area makes minWithOrNull take the larger size on equal ratios; a null or
        // empty list leaves the camera's default preview size.
        parameters.supportedPreviewSizes?.minWithOrNull(compareBy<Camera.Size>(
            { Math.abs(it.width.toFloat() / it.height - screenRatio) }, { -it.width * it.height }))
            ?.let { parameters.setPreviewSize(it.width, it.height) }
        val focusModes = parameters.supportedFocusModes
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        theCamera.parameters = parameters
        // Read back from the camera after the parameters are set, so cameraResolution holds the
        // size the camera reports.
        val previewSize = theCamera.parameters.previewSize
        cameraResolution.set(previewSize.width, previewSize.height)
    }

    @Synchronized
    fun closeDriver() {
        // stopPreview runs before release, which clears the one-shot callback and resets
        // previewing; a closed manager can be opened again with openDriver.
        camera?.let {
            stopPreview()
            it.release()
        }
        camera = null
    }

    @Synchronized
    fun startPreview() {
        val theCamera = camera
        if (theCamera != null && !previewing) {
            theCamera.startPreview()
            previewing = true
        }
    }

    @Synchronized
    fun stopPreview() {
        val theCamera = camera
        if (theCamera != null && previewing) {
            // Clearing the one-shot callback first stops a pending frame request from firing after
            // the stop.
            theCamera.setOneShotPreviewCallback(null)
            theCamera.stopPreview()
            previewing = false
        }
    }

    /**
     * 下一帧预览画面以 Message(what, 宽, 高, 数据) 发给 handler
     */
    @Synchronized
    fun requestPreviewFrame(handler: Handler, what: Int) {
        val theCamera = camera
        if (theCamera != null && previewing) {
            val width = cameraResolution.x
            val height = cameraResolution.y
            // Width and height are captured at request time, and each request gives at most one
            // frame, so the caller must ask again for the next one.
            theCamera.setOneShotPreviewCallback { data, _ ->
                handler.obtainMessage(what, width, height, data).sendToTarget()
            }
        }
    }

    /**
     * 打开或关闭手电筒；摄像头没开或不支持时什么也不做
     */
    @Synchronized
    fun setTorch(state: Boolean) {
        val theCamera = camera ?: return
        val parameters = theCamera.parameters
        // A null list of flash modes counts as unsupported.
        if (parameters.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true) {
            parameters.flashMode = if (state) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            theCamera.parameters = parameters
        }
    }

    @Synchronized
    fun getTorchState(): Boolean =
        camera?.parameters?.flashMode == Camera.Parameters.FLASH_MODE_TORCH

    /**
     * 不支持缩放时为 0
     */
    @Synchronized
    fun getMaxZoom(): Int {
        val parameters = camera?.parameters ?: return 0
        return if (parameters.isZoomSupported) parameters.maxZoom else 0
    }

    @Synchronized
    fun setZoom(zoom: Int) {
        val theCamera = camera ?: return
        val parameters = theCamera.parameters
        if (parameters.isZoomSupported) {
            // Values out of range are clamped; with a maxZoom of 30, 40 becomes 30 and -1 becomes
            // 0.
            parameters.zoom = zoom.coerceIn(0, parameters.maxZoom)
            theCamera.parameters = parameters
        }
    }
}
