/*
 * Hosts a camera preview for QR scanning. It ties a CameraViewBridge that drives the SurfaceView
 * to a result-location overlay, an animated scan line, a pinch-zoom gesture layer and a torch
 * toggle. Construction registers both the bridge and this view as lifecycle observers of the
 * hosting context, and makes this view the bridge's decode callback. A successful decode pauses
 * the preview, marks the code, beeps and vibrates, then forwards the result once the beep has
 * played. Ambient brightness reports show or hide the torch controls, whose state is mirrored in
 * the torch icon's "on"/"off" tag.
 */
package com.dallalix.widget.scan.qrcode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.dallalix.widget.R
import com.dallalix.widget.camera.listener.CameraPreviewGestureListener
import com.dallalix.widget.camera.view.CameraGestureFrameLayout
import com.dallalix.widget.scan.qrcode.Utils.BeepManager
import com.dallalix.widget.scan.qrcode.Utils.CameraViewBridge
import com.dallalix.widget.scan.qrcode.decode.InnerDecodeCallback
import com.dallalix.widget.scan.qrcode.decode.Result
import com.dallalix.widget.scan.utils.Util

open class ScanView : FrameLayout, LifecycleObserver,
        InnerDecodeCallback,
        CameraPreviewGestureListener {

    private val TAG = ScanView::class.java.simpleName
    private lateinit var nContext: Context
    private lateinit var nCameraViewBridge: CameraViewBridge
    private lateinit var nResultLocView: ResultLocView
    private lateinit var beepManager: BeepManager
    private lateinit var nScanline: ImageView
    private lateinit var nSurfaceView: SurfaceView
    private var decodeCallback: DecodeCallback? = null
    /**
     * Tracks whether a dark report has been seen yet, so only the first one blinks the torch icon.
     */
    private var firstDark = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : this(context, null)

    private fun init(context: Context, attrs: AttributeSet?) {
        nContext = context

        val view = LayoutInflater.from(context).inflate(R.layout.lib_capture_view, this);

        nSurfaceView  =   view.findViewById(R.id.preview_view)
        nScanline =  view.findViewById(R.id.scan_line)
        val  surfaceHolder = nSurfaceView.getHolder()

        // Create Camerabridge
        nCameraViewBridge = CameraViewBridge(context, surfaceHolder)
        nResultLocView = view.findViewById(R.id.myView)
        view.findViewById<CameraGestureFrameLayout>(R.id.cameraGestureFrameLayout)
                .setCameraPreviewTouchEventListener(this)


        // The context must be a LifecycleOwner, or this cast throws; the same lifecycle then
        // drives both the camera bridge and this view's scan-line animation.
        val  lifeCycle = (context as LifecycleOwner).lifecycle
        lifeCycle.addObserver(nCameraViewBridge)
        context.lifecycle.addObserver(this)
        nCameraViewBridge.setDecodeCallback(this)


        // The torch is flipped to the opposite of the bridge's current state, and the state is
        // read back afterwards, so the icon shows what the bridge reports.
        findViewById<ImageView>(R.id.iv_torch).setOnClickListener {
            nCameraViewBridge.toggleTorch(!nCameraViewBridge.getTorchState())
            changeTorchView(nCameraViewBridge.getTorchState())
        }

        beepManager = BeepManager(context)
    }

    open fun setDecodeCallback(decodeCallback: DecodeCallback?) {
        this.decodeCallback = decodeCallback
    }

    open fun setImageSavePath(path: String?) {
        nCameraViewBridge.setImageSavePath(path)
    }

    open fun setHighlightColor(highlightColor : Int) {
        var colorStateList =  ColorStateList.valueOf(highlightColor)
        // Image tint lists need API 21, so on older devices only the overlay takes the new colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            nScanline.setImageTintList(colorStateList)
        }
        nResultLocView.setHighlightColor(highlightColor)
    }

    /**
     * the function that requests vibrate permission at runtime
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val packageManager: PackageManager = getContext().getPackageManager()
        val permission: Int = packageManager.checkPermission(Manifest.permission.VIBRATE, getContext().getPackageName())
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Requesting the permission needs an Activity, so this throws if the view was inflated
            // with any other context.
            val activity: Activity = getContext() as Activity
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.VIBRATE), 1)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        nScanline.startAnimation(Util.getScanLineAnimation(nScanline))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        nScanline.clearAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        beepManager.releaseRing()
    }

    /**
     * Marks the code's corner points, pauses the camera and hides and stops the scan line before
     * giving audio and haptic feedback.
     */
    override fun decodeSuccess(result: Result) {
        nResultLocView.setQrcodeLoc(result.resultPoints)
        nCameraViewBridge.onPause()
        nScanline.setVisibility(View.GONE)
        onPause()
        beepManager.startRing()
        vibrate()
        // The client callback waits beepManager.timeDuration so the beep finishes first; if no
        // callback was set, the result is dropped.
        this.postDelayed({
            decodeCallback?.decodeSuccess(result)
        }, beepManager.timeDuration)
    }

    override fun decodeFailed() {
    }

    private fun vibrate() {
        val vibrator: Vibrator = nContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200)
    }

    /**
     * Gives the gesture layer the zoom limit from the camera bridge.
     */
    override fun getMaxZoom() : Int {
        return nCameraViewBridge.getMaxZoom()
    }

    override fun onCameraPreviewZoomChange(zoom: Int) {
        nCameraViewBridge.setZoom(zoom);
    }

    override fun onCameraPreviewSingleTouch(x: Float, y: Float) {
    }

    /**
     * Dark reports show the torch controls. Bright reports hide them only while the torch is off,
     * so a lit torch can still be switched off.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        if (isDark) {
            if (firstDark) {
                firstDark = false
                changeTorchView(nCameraViewBridge.getTorchState())
                // Fades from opaque to clear over 500 ms and repeats once, so the icon blinks
                // twice in about one second.
                var alpha =  AlphaAnimation(1F, 0F)
                findViewById<LinearLayout>(R.id.torch_layout).setVisibility(View.VISIBLE);
                alpha.duration = 500L
                alpha.repeatCount = 1
                findViewById<ImageView>(R.id.iv_torch).startAnimation(alpha)
            } else {
                // Later dark reports only restore the controls if a bright report hid them,
                // refreshing the icon first.
                if (findViewById<LinearLayout>(R.id.torch_layout).getVisibility() == View.GONE) {
                    changeTorchView(nCameraViewBridge.getTorchState())
                    findViewById<LinearLayout>(R.id.torch_layout).setVisibility(View.VISIBLE)
                }
            }
        } else {
            if (nCameraViewBridge.getTorchState()) {
                // The tag is the one written by changeTorchView; if it still says "off" while the
                // torch is lit, the icon is brought back in sync.
                var tag = findViewById<ImageView>(R.id.iv_torch).tag as String
                if ("off" == tag) {
                    changeTorchView(true)
                }
            } else {
                findViewById<LinearLayout>(R.id.torch_layout).setVisibility(View.GONE)
            }
        }
    }

    /**
     * Sets the icon, the label and the "on"/"off" tag together, so later brightness checks can
     * read the shown state from the tag.
     */
    private fun changeTorchView(state : Boolean) {
        if (state) {
            findViewById<ImageView>(R.id.iv_torch).setImageResource(R.mipmap.lib_torch_on)
            findViewById<TextView>(R.id.tv_torch).setText(R.string.lib_scan_torch_on)
            findViewById<ImageView>(R.id.iv_torch).setTag("on")
        } else {
            findViewById<ImageView>(R.id.iv_torch).setImageResource(R.mipmap.lib_torch_off)
            findViewById<TextView>(R.id.tv_torch).setText(R.string.lib_scan_torch_off)
            findViewById<ImageView>(R.id.iv_torch).setTag("off")
        }
    }
}
