/*
 * Runs a full-screen, portrait-locked camera screen on a JCameraView and hands the captured photo
 * or recorded video back to the caller as a CameraResult stored under EXTRA_NAME_RESULT. onCreate
 * reads CameraOptions from the intent and works out where media is saved. It then configures the
 * view and registers callbacks, and each success or error callback sets the activity result and
 * finishes. On Android Q and later, output goes either to an explicit directory or to a public
 * relative path handled by PublicFileUtil. Below Q it always goes to a file directory, defaulting
 * to DCIM/Camera, and lifecycle events are forwarded to the view.
 */
package com.dallalix.widget.camera

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.dallalix.widget.R
import com.dallalix.widget.camera.listener.ClickListener
import com.dallalix.widget.camera.listener.ErrorListener
import com.dallalix.widget.camera.listener.JCameraListener
import com.dallalix.widget.camera.util.CameraFileUtils
import com.dallalix.widget.camera.util.PublicFileUtil
import com.dallalix.widget.common.BaseActivity
import com.dallalix.widget.mediapicker.Util
import java.io.File

class CameraActivity : BaseActivity() {
    private var mVideoSavePath: String? = null
    private var mPhotoSavePath: String? = null
    private var mVideoSavePublicRelativePath: String? = null
    private var mPhotoSavePublicRelativePath: String? = null
    private lateinit var mCameraView: JCameraView
    /**
     * Starts as the absolute DCIM/Camera path on external storage. Both capture callbacks also use
     * it as the directory in their media-scan broadcast.
     */
    var cameraPath = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later this becomes the relative form, "DCIM" plus "Camera", which is the
            // shape passed on as a public relative path.
            cameraPath = Environment.DIRECTORY_DCIM + File.separator + "Camera"
        }
        setContentView(R.layout.lib_activity_camera)
        mCameraView = findViewById(R.id.jcameraview)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The whole CameraOptions parcel travels under EXTRA_OPTIONS. A missing extra gives null
        // here, and every option then falls back to its default below.
        val intentOptions = intent.getParcelableExtra<CameraOptions>(EXTRA_OPTIONS)
        mVideoSavePath = intentOptions?.videoSaveDirectoryPath
        mPhotoSavePath = intentOptions?.photoSaveDirectoryPath
        mVideoSavePublicRelativePath = intentOptions?.videoSavePublicRelativePath
        mPhotoSavePublicRelativePath = intentOptions?.photoSavePublicRelativePath
        // On Q and later an explicit directory takes priority. The relative path is only defaulted
        // to cameraPath when the directory is empty and the caller gave no relative path of its
        // own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (TextUtils.isEmpty(mVideoSavePath)) {
                mVideoSavePublicRelativePath = mVideoSavePublicRelativePath ?: cameraPath
            }
            if (TextUtils.isEmpty(mPhotoSavePath)) {
                mPhotoSavePublicRelativePath = mPhotoSavePublicRelativePath ?: cameraPath
            }
        } else {
            // Below Q the relative paths are ignored, and a missing directory falls back to the
            // absolute cameraPath.
            mVideoSavePath = intentOptions?.videoSaveDirectoryPath ?: cameraPath
            mPhotoSavePath = intentOptions?.photoSaveDirectoryPath ?: cameraPath
        }
        // Paths must be resolved before initCameraViewSetting reads them, and mCameraView must
        // already be assigned for both calls.
        initCameraViewSetting(intentOptions)
        setCameraViewCallback()
    }

    /**
     * 初始化cameraview设置
     */
    private fun initCameraViewSetting(intentOptions: CameraOptions?) {
        // Only the video destination is handed to the view. Photo destinations are applied later
        // in captureSuccess.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mVideoSavePath != null) {
                mCameraView.setSaveVideoPath(mVideoSavePath)
            } else {
                mCameraView.setSaveVideoRelativePath(mVideoSavePublicRelativePath)
            }
        } else {
            mCameraView.setSaveVideoPath(mVideoSavePath)
        }
        // 259: capture and record both enabled
        mCameraView.setFeatures(intentOptions?.captureType ?: 259)
        mCameraView.setMediaQuality(1600000)
        // With no options, or a duration of zero or less, the view keeps its own maximum. In the
        // same way, a colour of 0 keeps the default highlight.
        val maxDuration = intentOptions?.videoMaxDuration?: 0
        if (maxDuration > 0) {
            mCameraView.setVideoMaxDuration(maxDuration)
        }
        val mainColor = intentOptions?.colorAccent ?: 0
        if (mainColor != 0) {
            mCameraView.setHighlightColor(mainColor)
        }
    }

    /**
     * 设置cameraview回调事件
     */
    private fun setCameraViewCallback() {
        // Errors finish with result code 103 and an empty intent. The left button finishes without
        // calling setResult, so the caller gets RESULT_CANCELED for that case instead.
        mCameraView.setErrorLisenter(object : ErrorListener {
            override fun onError() {
                val intent = Intent()
                setResult(103, intent)
                finish()
            }

            // A busy microphone only shows a toast, and the screen stays open.
            override fun AudioPermissionError() {
                Util.showToast(this@CameraActivity, getString(R.string.lib_microphone_in_use))
            }
        })
        mCameraView.setJCameraLisenter(object : JCameraListener {
            override fun captureSuccess(bitmap: Bitmap) {
                // The destination is chosen the same way as for video: the public relative path on
                // Q and later when there is no photo directory, and the file directory otherwise.
                // A null fileName ends the screen with code 103.
                val fileName: String?
                var fileUri: Uri? = null
                var isPublic = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (mPhotoSavePath == null) {
                        val relativePath = mPhotoSavePublicRelativePath
                        if (relativePath != null) {
                            // The name is built as picture_ followed by the current time in
                            // milliseconds and .jpg, so two captures in the same millisecond would
                            // share a name.
                            val name = "picture_" + System.currentTimeMillis() + ".jpg"
                            fileUri = PublicFileUtil.saveImage2Public(this@CameraActivity, name, bitmap, relativePath)
                            // The file path is read from element 0 of the query on the returned
                            // URI. If no URI came back, fileName stays null and the error branch
                            // runs.
                            fileName = if (fileUri != null) PublicFileUtil.searchImageInfoFromPublic(this@CameraActivity, fileUri)[0] as String? else null
                            isPublic = true
                        } else {
                            fileName = null
                        }
                    } else {
                        fileName = CameraFileUtils.saveBitmap(mPhotoSavePath, bitmap)
                        fileUri = fileName?.let { Uri.fromFile(File(it)) }
                    }
                } else {
                    fileName = CameraFileUtils.saveBitmap(mPhotoSavePath, bitmap)
                    fileUri = fileName?.let { Uri.fromFile(File(it)) }
                }
                if (fileName == null) {
                    setResult(103, Intent())
                    finish()
                    return
                }
                val file = File(fileName)
                val intent = Intent()
                val cameraInfo = CameraResult()
                cameraInfo.path(fileName)
                        .name(file.name)
                        .extension(file.extension)
                        .video(false)
                        .size(file.length())
                cameraInfo.uri = fileUri
                intent.putExtra(EXTRA_NAME_RESULT, cameraInfo)
                setResult(Activity.RESULT_OK, intent)
                // isPublic marks the MediaStore route. Only files written through CameraFileUtils
                // are passed to insertImage.
                if (!isPublic) {
                    CameraFileUtils.insertImage(this@CameraActivity, File(fileName))
                }
                // The result is already set at this point, so finish returns it whether or not the
                // broadcast has any effect.
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(cameraPath))))
                finish()
            }

            override fun recordSuccess(uri: Uri, firstFrame: Bitmap) {
                val intent = Intent()
                // A file URI is described from the file itself and then registered through
                // insertVideo. Any other scheme is described from the PublicFileUtil query,
                // reading path, name and size from indices 0, 1 and 2.
                if (ContentResolver.SCHEME_FILE == uri.scheme) {
                    val file = File(uri.path)
                    val cameraInfo = CameraResult()
                    cameraInfo.path(uri.path)
                            .name(file.name)
                    cameraInfo.uri = uri
                    cameraInfo.extension(file.extension)
                            .video(true)
                            .size(file.length())
                            .videoDurationTime(Util.getMediaTime(uri.path))
                    intent.putExtra(EXTRA_NAME_RESULT, cameraInfo)
                    setResult(Activity.RESULT_OK, intent)
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(cameraPath))))
                    CameraFileUtils.insertVideo(this@CameraActivity, file)
                    finish()
                } else {
                    val videoInfo = PublicFileUtil.searchVideoInfoFromPublic(this@CameraActivity, uri)
                    val cameraInfo = CameraResult()
                    cameraInfo.path(videoInfo[0] as String?)
                            .name(videoInfo[1] as String?)
                            .extension(File(cameraInfo.path).extension)
                            .video(true)
                            .size(videoInfo[2] as Long)
                    cameraInfo.uri = uri
                    cameraInfo.videoDurationTime(Util.getMediaTime(this@CameraActivity, uri))
                    intent.putExtra(EXTRA_NAME_RESULT, cameraInfo)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
        mCameraView.setLeftClickListener(object : ClickListener {
            override fun onClick() {
                finish()
            }
        })
    }

    /**
     * Recording is stopped before finishing. Unlike the view callbacks, this sets no result.
     */
    fun closeCamera() {
        mCameraView.stopRecord()
        finish()
    }

    /**
     * The flags are reapplied on every start so the bars are hidden again after the screen
     * returns. IMMERSIVE_STICKY needs API 19, and older releases get plain full screen.
     */
    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= 19) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /**
     * The view's own lifecycle follows the activity: it resumes after the activity and pauses and
     * destroys after it.
     */
    override fun onResume() {
        super.onResume()
        mCameraView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mCameraView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraView.onDestroy()
    }

    companion object {
        const val EXTRA_NAME_RESULT = "camera_result"
        /**
         * Callers must use this constant as the key for the CameraOptions extra.
         */
        const val EXTRA_OPTIONS = "VIDEO_SAVE_PATH"
    }
}
