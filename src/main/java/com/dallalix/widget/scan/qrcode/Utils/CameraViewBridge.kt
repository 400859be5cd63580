/*
 * Drives a scanning camera from a SurfaceHolder and from the host's lifecycle events. The camera
 * opens only when a surface exists and the host is resumed: surfaceCreated opens it when the
 * surface appears, and onResume opens it when the surface survived a pause. Opening the driver
 * also creates a CaptureHandler that holds the decode callback, camera manager and image path
 * current at that moment. onPause tears the handler and the driver down again, and the torch and
 * zoom calls pass straight to the CameraManager.
 */
package com.dallalix.widget.scan.qrcode.Utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.SurfaceHolder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dallalix.util.LegoLog
import com.dallalix.widget.R
import com.dallalix.widget.scan.qrcode.camera.CameraManager
import com.dallalix.widget.scan.qrcode.decode.CaptureHandler
import com.dallalix.widget.scan.qrcode.decode.InnerDecodeCallback

import java.io.IOException

/**
 * Binds the camera to a preview surface and follows the host lifecycle.
 */
class CameraViewBridge(context: Context, private val surfaceHolder: SurfaceHolder) : LifecycleObserver,
    SurfaceHolder.Callback {
    private val TAG = CameraViewBridge::class.java.simpleName
    private val cameraManager: CameraManager
    private val inactivityTimer: InactivityTimer
    private val nContext: Context
    private var captureHandler: CaptureHandler? = null
    /**
     * Tracks whether the surface is alive, so a repeated surfaceCreated does not reopen the camera
     * and onResume knows which path to take.
     */
    private var hasSurface: Boolean = false

    /* 解码结果回调 */
    private var decodeCallback: InnerDecodeCallback? = null

    /* 处理后图片路径 */
    private var imageSavePath: String? = null

    init {
        cameraManager = CameraManager(context.applicationContext)
        nContext = context
        surfaceHolder.addCallback(this)
        // The cast means the context must be an Activity or construction throws; the failure
        // dialog casts it the same way.
        inactivityTimer = InactivityTimer(context as Activity?)
    }

    /**
     * Stores the callback for the next CaptureHandler and also forwards it to one already running,
     * so it may be set before or after the camera opens.
     */
    fun setDecodeCallback(decodeCallback: InnerDecodeCallback?) {
        this.decodeCallback = decodeCallback
        captureHandler?.apply {
            this.setDecodeCallback(decodeCallback)
        }
    }

    /**
     * This is only read when a CaptureHandler is created, so a path set after the camera has
     * opened takes effect at the next resume.
     */
    fun setImageSavePath(path: String?) {
        this.imageSavePath = path
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    /**
     * This only clears the flag; the camera itself is released in onPause.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        inactivityTimer.onResume()
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder)
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // The handler is stopped before the driver closes and is then nulled, so initCamera builds
        // a fresh one with the current callback and path on the next resume.
        if (captureHandler != null) {
            captureHandler!!.quitSynchronously()
        }
        captureHandler = null
        inactivityTimer.onPause()
        cameraManager.closeDriver()
        // With no surface, the callback added in onResume is removed again; while a surface exists
        // it stays registered.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this as SurfaceHolder.Callback?)
        }
    }

    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        checkNotNull(surfaceHolder) { "No SurfaceHolder provided" }
        // Guards against opening twice when both onResume and surfaceCreated reach this point for
        // the same surface.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?")
            return
        }
        try {
            cameraManager.openDriver(surfaceHolder)
            if (captureHandler == null) {
                captureHandler = CaptureHandler(decodeCallback, cameraManager, imageSavePath)
            }
        } catch (ioe: IOException) {
            LegoLog.w(TAG, ioe)
            displayFrameworkBugMessageAndExit()
        } catch (e: RuntimeException) {
            Log.w(TAG, "Unexpected error initializing camera", e)
            displayFrameworkBugMessageAndExit()
        }
    }

    /**
     * Confirming or cancelling the dialog both hand control to FinishListener with the host
     * Activity.
     */
    private fun displayFrameworkBugMessageAndExit() {
        val builder = AlertDialog.Builder(nContext)
        builder.setTitle(nContext.getString(R.string.lib_scan_msg_title))
        builder.setMessage(nContext.getString(R.string.lib_scan_msg_camera_framework_bug))
        builder.setPositiveButton(R.string.lib_scan_button_ok, FinishListener(nContext as Activity))
        builder.setOnCancelListener(FinishListener(nContext as Activity))
        builder.show()
    }

    /**
     *  打开需要TurnOnFlashlight功能，则走下面一系列转发
     */
    fun toggleTorch(state: Boolean) {
        // Forwards straight to CameraManager; this class keeps no torch or zoom state of its own.
        cameraManager.setTorch(state)
    }

    /**
     * 获取闪光灯状态
     */
    fun getTorchState(): Boolean {
        return cameraManager.getTorchState()
    }

    fun getMaxZoom(): Int {
        return cameraManager.getMaxZoom()
    }

    fun setZoom(zoom: Int) {
        cameraManager.setZoom(zoom)
    }
}
