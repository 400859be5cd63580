/*
 * Camera screen view that shows a live android.hardware.Camera preview on a SurfaceView, turns
 * shutter touches into a picture or a video, and shows that result with cancel and confirm
 * buttons. The preview starts only when the camera is open, the surface exists and the owner has
 * called onResume; onPause stops any recording and releases the camera, and onDestroy also
 * releases the recorder. A short press goes through takePicture and onPicture. Holding the shutter
 * past the long-press timeout starts a MediaRecorder, which stops on release, at the maximum
 * duration or on pause. mResultType marks which result is on show and blocks the shutter,
 * switching and focusing until resetState clears it; confirmState passes the bitmap or video Uri
 * to the JCameraListener.
 */
package com.dallalix.widget.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dallalix.util.LegoLog;
import com.dallalix.widget.R;
import com.dallalix.widget.camera.listener.CameraPreviewGestureListener;
import com.dallalix.widget.camera.listener.ClickListener;
import com.dallalix.widget.camera.listener.ErrorListener;
import com.dallalix.widget.camera.listener.JCameraListener;
import com.dallalix.widget.camera.util.CameraFileUtils;
import com.dallalix.widget.camera.util.PublicFileUtil;
import com.dallalix.widget.camera.view.CameraGestureFrameLayout;
import com.dallalix.widget.camera.view.CameraViewInterface;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 相机视图: preview on android.hardware.Camera, a tap on the shutter takes a picture and a long
 * press records a video until it is released or the maximum duration is reached. The result is
 * shown with "cancel" and "confirm" buttons; confirming hands it to the JCameraListener.
 * The owner forwards onResume, onPause and onDestroy.
 */
public class JCameraView extends FrameLayout implements CameraViewInterface,
        CameraPreviewGestureListener, SurfaceHolder.Callback {

    /**
     * 拍摄按钮功能, see setFeatures
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /**
     * The feature values are compared only by equality in setFeatures and onShutterTouch, so any
     * value other than the two single-feature ones behaves like BUTTON_STATE_BOTH.
     */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * 结果类型, see resetState and confirmState
     */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;

    private static final String TAG = "Library_Widget";
    /**
     * Recordings shorter than this are dropped.
     */
    private static final int MIN_RECORD_TIME = 1500;

    private final SurfaceView mSurfaceView;
    private final VideoView mVideoView;
    private final ImageView mPhotoView;
    private final View mFocusView;
    private final TextView mTipView;
    private final TextView mCaptureButton;
    private final View mBackButton;
    private final View mSwitchButton;
    private final View mCancelButton;
    private final TextView mConfirmButton;

    /**
     * Non-null only between openCamera and releaseCamera; during a recording it is unlocked and
     * handed to MediaRecorder.
     */
    private Camera mCamera;
    /**
     * -1 means no camera is chosen yet. openCamera then picks the first back-facing camera, or
     * index 0 if none faces back. switchCamera advances it, and the id is kept across pause and
     * resume.
     */
    private int mCameraId = -1;
    /**
     * startPreview needs mSurfaceReady, mResumed and an open camera. Surface creation and onResume
     * can arrive in either order, so each of them tries to start the preview.
     */
    private boolean mSurfaceReady;
    private boolean mResumed;
    /**
     * Latest preview frame bytes from the preview callback, sized by mFrameWidth and mFrameHeight
     * as read in startPreview; startRecord also uses that size as the video size.
     */
    private byte[] mLastFrame;
    private int mFrameWidth;
    private int mFrameHeight;

    private int mFeatures = BUTTON_STATE_BOTH;
    private int mMediaQuality = 1600000;
    /**
     * Passed to MediaRecorder.setMaxDuration. When the limit is reached, the info listener calls
     * stopRecord, so by default a held recording ends after 10000 ms.
     */
    private int mVideoMaxDuration = 10000;
    /**
     * A non-null directory sends recordings to a File on every API level. When it is null, Android
     * Q and later write to a content Uri from PublicFileUtil under mSaveVideoRelativePath, while
     * older versions still use a File.
     */
    private String mSaveVideoPath;
    private String mSaveVideoRelativePath;

    private ErrorListener mErrorListener;
    private JCameraListener mJCameraListener;
    private ClickListener mLeftClickListener;

    /**
     * startRecord sets either mVideoFile or mVideoUri for the recording. Later code prefers the
     * Uri when it is non-null, and mVideoFd is open only while a Uri is being written.
     */
    private MediaRecorder mRecorder;
    private ParcelFileDescriptor mVideoFd;
    private File mVideoFile;
    private Uri mVideoUri;
    /**
     * uptimeMillis when recording started; stopRecord subtracts it to compare the length with
     * MIN_RECORD_TIME.
     */
    private long mRecordStart;
    private boolean mRecording;

    /**
     * mCaptureBitmap is the rotated picture on show; mFirstFrame is the cover bitmap handed to
     * recordSuccess with the video.
     */
    private Bitmap mCaptureBitmap;
    private Bitmap mFirstFrame;
    /**
     * The result on show (TYPE_PICTURE or TYPE_VIDEO), 0 while previewing.
     */
    private int mResultType;

    /**
     * Posted on ACTION_DOWN with the long-press timeout and removed on UP or CANCEL, so a press
     * released sooner never starts a recording.
     */
    private final Runnable mStartRecord = new Runnable() {
        @Override
        public void run() {
            startRecord();
        }
    };

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.lib_camera_view, this, true);
        CameraGestureFrameLayout gestureLayout = findViewById(R.id.camera_gesture_layout);
        gestureLayout.setCameraPreviewTouchEventListener(this);
        mSurfaceView = findViewById(R.id.camera_surface);
        mVideoView = findViewById(R.id.camera_video);
        mPhotoView = findViewById(R.id.camera_photo);
        mFocusView = findViewById(R.id.camera_focus);
        mTipView = findViewById(R.id.camera_tip);
        mCaptureButton = findViewById(R.id.camera_capture);
        mBackButton = findViewById(R.id.camera_back);
        mSwitchButton = findViewById(R.id.camera_switch);
        mCancelButton = findViewById(R.id.camera_cancel);
        mConfirmButton = findViewById(R.id.camera_confirm);
        // The surface callbacks set mSurfaceReady and start or stop the preview; without them the
        // preview would never start.
        mSurfaceView.getHolder().addCallback(this);

        mCaptureButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onShutterTouch(event);
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });
        mSwitchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        mCancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and confirm read mResultType when clicked, so they act on whichever
                // result is on show at that moment.
                resetState(mResultType);
            }
        });
        mConfirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmState(mResultType);
            }
        });
        // Called once here so the tip matches the default features before any setter runs.
        setFeatures(mFeatures);
    }

    // ------------------------------------------------------------------ settings

    /**
     * 257: capture only, 258: record only, 259: both
     */
    public void setFeatures(int features) {
        mFeatures = features;
        // Only the tip depends on the mode here. onShutterTouch reads mFeatures on every touch, so
        // a change takes effect on the next press.
        if (features == BUTTON_STATE_ONLY_CAPTURE) {
            setTip(getContext().getString(R.string.lib_camera_tip_capture));
        } else if (features == BUTTON_STATE_ONLY_RECORDER) {
            setTip(getContext().getString(R.string.lib_camera_tip_record));
        } else {
            setTip(getContext().getString(R.string.lib_camera_tip_both));
        }
    }

    /**
     * 视频码率 (bits per second)
     */
    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    /**
     * 最长录制时间 (ms)
     */
    public void setVideoMaxDuration(int duration) {
        mVideoMaxDuration = duration;
    }

    /**
     * Colours the shutter and the confirm button.
     */
    public void setHighlightColor(int color) {
        tint(mCaptureButton, color);
        tint(mConfirmButton, color);
    }

    /**
     * 视频保存目录 (absolute path); it wins over a relative path.
     */
    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    /**
     * 视频保存的公共相对路径 (Android Q and later), e.g. DCIM/Camera
     */
    public void setSaveVideoRelativePath(String relativePath) {
        mSaveVideoRelativePath = relativePath;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        mJCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        mLeftClickListener = clickListener;
    }

    // ------------------------------------------------------------------ lifecycle

    public void onResume() {
        mResumed = true;
        // While a result is on show, the camera stays closed; resetState reopens it when that
        // result is dropped.
        if (mResultType == 0) {
            openCamera();
            startPreview();
        }
    }

    public void onPause() {
        mResumed = false;
        // The recording is stopped before the camera is released because MediaRecorder is holding
        // the unlocked camera; a long enough recording becomes a result on show.
        if (mRecording) {
            stopRecord();
        }
        // Playback is only paused; the video result stays on show, so onResume leaves the camera
        // closed.
        if (mResultType == TYPE_VIDEO) {
            mVideoView.pause();
        }
        releaseCamera();
    }

    public void onDestroy() {
        // This order lets releaseRecorder relock the camera before releaseCamera releases it.
        releaseRecorder();
        releaseCamera();
        mVideoView.stopPlayback();
    }

    // ------------------------------------------------------------------ surface

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface can arrive after onResume, so this is the second place the preview can
        // start; startPreview returns if the camera is closed or the view is paused.
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview stops but the camera stays open; the next surfaceCreated starts it again.
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    // ------------------------------------------------------------------ camera

    /**
     * Opens the back camera (or the one chosen by switching); no camera reports an error.
     */
    private void openCamera() {
        // A call while the camera is already open does nothing, so onResume and resetState can
        // call this every time.
        if (mCamera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        // A missing or out-of-range id is chosen again: the first back-facing camera, otherwise
        // index 0. With zero cameras it stays -1, and the throw below reports the error. Example:
        // cameras 0 front and 1 back give 1.
        if (mCameraId < 0 || mCameraId >= count) {
            mCameraId = -1;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count && mCameraId < 0; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mCameraId = i;
                }
            }
            if (mCameraId < 0 && count > 0) {
                mCameraId = 0;
            }
        }
        try {
            if (mCameraId < 0) {
                throw new IllegalStateException("no camera");
            }
            // Camera.open throws a RuntimeException when it cannot connect; both failure paths
            // leave mCamera null, log the error and call onError.
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            LegoLog.e(TAG, "openCamera", e);
            mCamera = null;
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
            return;
        }
        // The switch button appears only when there is at least one other camera.
        mSwitchButton.setVisibility(count > 1 ? VISIBLE : GONE);
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview callback is cleared before release so no frame reaches a released
            // camera; nulling mCamera makes every other null check see it as closed.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void startPreview() {
        // onResume, surfaceCreated, resetState and switchCamera all call this, and it returns
        // until all three conditions hold, so whichever call comes last starts the preview.
        if (mCamera == null || !mSurfaceReady || !mResumed) {
            return;
        }
        try {
            mCamera.setDisplayOrientation(getDisplayOrientation());
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only where it is listed as supported, because
            // setParameters throws on values the camera rejects.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // Parameters are read again after setParameters. The preview size stored here is used
            // both by frameToBitmap and as the recording size.
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            mFrameWidth = size.width;
            mFrameHeight = size.height;
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            // The frame callback is installed before the preview starts, so mLastFrame fills from
            // the first frame.
            startPreviewCallback();
            mCamera.startPreview();
        } catch (Exception e) {
            LegoLog.e(TAG, "startPreview", e);
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        }
    }

    /**
     * Keeps the latest preview frame: it stands in for a picture the camera returns empty and
     * gives a recording its first frame.
     */
    @Override
    public void startPreviewCallback() {
        if (mCamera == null) {
            return;
        }
        // Also called after a dropped recording, because startRecord clears this callback before
        // handing the camera to MediaRecorder.
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                mLastFrame = data;
            }
        });
    }

    private void switchCamera() {
        int count = Camera.getNumberOfCameras();
        if (count < 2 || mRecording || mResultType != 0) {
            return;
        }
        releaseCamera();
        // Cycles through the ids in order; for example, with 3 cameras id 2 becomes 0. openCamera
        // chooses again only for an out-of-range id, so this choice is kept.
        mCameraId = (mCameraId + 1) % count;
        openCamera();
        startPreview();
    }

    private Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        return info;
    }

    /**
     * Degrees the camera's image is turned clockwise to stand upright (before a front camera's
     * mirroring).
     */
    private static int getPictureRotation(Camera.CameraInfo info) {
        return info.orientation;
    }

    /**
     * Combines the sensor orientation with the current display rotation to get the angle for
     * setDisplayOrientation. Example: a back camera at 90 with the display at 270 gives (90 - 270
     * + 360) % 360 = 180. A front camera at 270 with the display at 90 gives (360 - 0) % 360 = 0;
     * the front formula subtracts from 360 because its preview is mirrored.
     */
    private int getDisplayOrientation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        Camera.CameraInfo info = getCameraInfo();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    // ------------------------------------------------------------------ shutter

    private boolean onShutterTouch(MotionEvent event) {
        // Returning false without a camera or while a result is on show lets the button's own
        // touch handling run instead.
        if (mCamera == null || mResultType != 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recording is armed only when the features allow it; mStartRecord fires only if
                // the finger is still down after the long-press timeout.
                if (mFeatures != BUTTON_STATE_ONLY_CAPTURE) {
                    postDelayed(mStartRecord, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mStartRecord);
                // On release, an active recording stops. Otherwise the press was short, and a
                // picture is taken unless the mode is record-only, in which case a short tap does
                // nothing.
                if (mRecording) {
                    stopRecord();
                } else if (mFeatures != BUTTON_STATE_ONLY_RECORDER) {
                    takePicture();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never takes a picture, but it still ends a recording that
                // has already started.
                removeCallbacks(mStartRecord);
                if (mRecording) {
                    stopRecord();
                }
                return true;
            default:
                return true;
        }
    }

    private void takePicture() {
        // The button stays disabled until the picture callback, so a second tap cannot call
        // takePicture while one is pending.
        mCaptureButton.setEnabled(false);
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                mCaptureButton.setEnabled(true);
                onPicture(data);
            }
        });
    }

    private void onPicture(byte[] jpeg) {
        // An empty or undecodable JPEG falls back to the last preview frame; onError is called
        // only when both fail.
        Bitmap bitmap = jpeg == null || jpeg.length == 0 ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            bitmap = frameToBitmap(mLastFrame, mFrameWidth, mFrameHeight);
        }
        if (bitmap == null) {
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
            return;
        }
        Camera.CameraInfo info = getCameraInfo();
        Matrix matrix = new Matrix();
        // The rotation turns the sensor image upright, and a front camera's result is then flipped
        // horizontally. Example: 1920×1080 turned 90 degrees becomes 1080×1920.
        matrix.postRotate(getPictureRotation(info));
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        mCaptureBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The preview stops so the picture takes its place; resetState later restarts it through
        // startPreview, since the camera is still open.
        mCamera.stopPreview();
        showPicture(mCaptureBitmap, mCaptureBitmap.getHeight() >= mCaptureBitmap.getWidth());
    }

    /**
     * Turns an NV21 preview frame into a bitmap (BT.601, integer arithmetic).
     */
    private static Bitmap frameToBitmap(byte[] nv21, int width, int height) {
        // Rejects a buffer smaller than a full NV21 frame, which is width×height luma bytes
        // followed by half as many chroma bytes; for example, 640×480 needs 460800 bytes.
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height * 3 / 2) {
            return null;
        }
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int j = 0; j < height; j++) {
            // Each chroma row serves two luma rows, hence j >> 1; rows 0 and 1 read the same
            // chroma row.
            int uvRow = frameSize + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                int y = Math.max((nv21[j * width + i] & 0xff) - 16, 0) * 1192;
                // i & ~1 rounds the column down to even, so two neighbouring pixels share one
                // chroma pair, read here with V first and U after it.
                int v = (nv21[uvRow + (i & ~1)] & 0xff) - 128;
                int u = (nv21[uvRow + (i & ~1) + 1] & 0xff) - 128;
                int r = clamp(y + 1634 * v);
                int g = clamp(y - 833 * v - 400 * u);
                int b = clamp(y + 2066 * u);
                // clamp keeps each channel below 2^18, and the shifts of 6 left, 2 right and 10
                // right move the top 8 of those 18 bits into the red, green and blue bytes.
                // Example: 262143 << 6 masked with 0xff0000 gives 0xff0000.
                argb[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        // 262143 is 2^18 − 1, the largest 18-bit value, which is what the packing shifts in
        // frameToBitmap expect.
        return value < 0 ? 0 : Math.min(value, 262143);
    }

    // ------------------------------------------------------------------ recording

    private void startRecord() {
        if (mCamera == null || mRecording) {
            return;
        }
        // The time-stamped name is used only by the content-Uri branch below; the File branch does
        // not use it.
        String name = "video_" + System.currentTimeMillis() + ".mp4";
        try {
            // The frame callback is removed and the camera unlocked so MediaRecorder can use it.
            // The setters below keep MediaRecorder's required order: sources, then output format,
            // then encoders and settings, then output, then prepare.
            mCamera.setPreviewCallback(null);
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoSize(mFrameWidth, mFrameHeight);
            mRecorder.setVideoEncodingBitRate(mMediaQuality);
            // The sensor angle is stored as an orientation hint in the MP4, so players can turn
            // the video upright.
            mRecorder.setOrientationHint(getPictureRotation(getCameraInfo()));
            mRecorder.setMaxDuration(mVideoMaxDuration);
            mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    // Reaching the maximum duration ends the recording through the same stopRecord
                    // path as lifting the finger.
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecord();
                    }
                }
            });
            mRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            // For a content Uri, the recorder writes to a read-write file descriptor, which stays
            // open until releaseRecorder closes it.
            if (mSaveVideoPath != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mVideoFile = CameraFileUtils.newVideoFile(mSaveVideoPath);
                mRecorder.setOutputFile(mVideoFile.getPath());
            } else {
                mVideoUri = PublicFileUtil.createVideo2Public(getContext(), name, mSaveVideoRelativePath);
                mVideoFd = getContext().getContentResolver().openFileDescriptor(mVideoUri, "rw");
                mRecorder.setOutputFile(mVideoFd.getFileDescriptor());
            }
            mRecorder.prepare();
        } catch (Exception e) {
            LegoLog.e(TAG, "startRecord", e);
            // discardRecording releases the recorder, relocks the camera, closes any descriptor
            // and deletes any file or Uri already created.
            discardRecording();
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
            return;
        }
        try {
            mRecorder.start();
        } catch (RuntimeException e) {
            // start() fails when the microphone is held by another app.
            LegoLog.e(TAG, "start recording", e);
            discardRecording();
            if (mErrorListener != null) {
                mErrorListener.AudioPermissionError();
            }
            return;
        }
        // The flag and start time are set only after start() succeeds, so stopRecord never calls
        // stop() on a recorder that did not start.
        mRecording = true;
        mRecordStart = SystemClock.uptimeMillis();
        setTip(getContext().getString(R.string.lib_camera_tip_recording));
    }

    /**
     * 停止录制: a long enough recording is shown for confirmation, a short one is dropped.
     */
    public void stopRecord() {
        // Returns at once when not recording, so the finger release, the max-duration callback and
        // onPause can all call it without stopping twice.
        if (!mRecording) {
            return;
        }
        mRecording = false;
        boolean written = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no data to write.
            written = false;
        }
        long duration = SystemClock.uptimeMillis() - mRecordStart;
        // Example: a release 900 ms after start is under 1500 ms, so the video is deleted and the
        // too-short tip shown. The frame callback that startRecord removed is installed again.
        if (!written || duration < MIN_RECORD_TIME) {
            discardRecording();
            setTip(getContext().getString(R.string.lib_camera_record_short));
            if (mCamera != null) {
                startPreviewCallback();
            }
            return;
        }
        // releaseRecorder closes the descriptor and relocks the camera before the finished video
        // is read back for its first frame.
        releaseRecorder();
        Uri uri = mVideoUri != null ? mVideoUri : Uri.fromFile(mVideoFile);
        mFirstFrame = firstFrame(uri);
        playVideo(mFirstFrame, uri);
    }

    private Bitmap firstFrame(Uri uri) {
        // Falls back first to the last preview frame, which was captured before recording cleared
        // the callback, and then to a blank bitmap of the preview size (at least 1×1), so the
        // result is never null.
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            LegoLog.e(TAG, "firstFrame", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame == null) {
            frame = frameToBitmap(mLastFrame, mFrameWidth, mFrameHeight);
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(Math.max(mFrameWidth, 1), Math.max(mFrameHeight, 1), Bitmap.Config.RGB_565);
        }
        return frame;
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            // Reset and release free the recorder; the camera is then relocked so this view can
            // use it again, and a lock failure is only logged.
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
            if (mCamera != null) {
                try {
                    mCamera.lock();
                } catch (RuntimeException e) {
                    LegoLog.e(TAG, "lock", e);
                }
            }
        }
        // The descriptor is closed whether or not a recorder existed, so a setup that failed
        // part-way in startRecord does not leave it open.
        if (mVideoFd != null) {
            try {
                mVideoFd.close();
            } catch (Exception ignored) {
            }
            mVideoFd = null;
        }
    }

    private void discardRecording() {
        mRecording = false;
        releaseRecorder();
        deleteVideo();
    }

    private void deleteVideo() {
        // Removes whichever output exists, a File or a content Uri, and clears the reference so
        // later code sees no video.
        if (mVideoFile != null) {
            mVideoFile.delete();
            mVideoFile = null;
        }
        if (mVideoUri != null) {
            getContext().getContentResolver().delete(mVideoUri, null, null);
            mVideoUri = null;
        }
    }

    // ------------------------------------------------------------------ CameraViewInterface

    @Override
    public void setTip(String message) {
        mTipView.setText(message);
    }

    /**
     * Drops the result on show and goes back to the preview.
     */
    @Override
    public void resetState(int state) {
        // The cancel button passes mResultType, so the branch matches what is on show; 0 only
        // resets the flags, buttons and tip.
        if (state == TYPE_VIDEO) {
            stopVideo();
            deleteVideo();
            mFirstFrame = null;
        } else if (state == TYPE_PICTURE) {
            mPhotoView.setImageBitmap(null);
            mPhotoView.setVisibility(INVISIBLE);
            mCaptureBitmap = null;
        }
        // Once this is 0, the shutter, switch and focus accept input again. If the view is paused,
        // onResume opens the camera later because it now sees 0.
        mResultType = 0;
        showResultButtons(false);
        setFeatures(mFeatures);
        if (mResumed) {
            openCamera();
            startPreview();
        }
    }

    /**
     * Hands the result on show to the JCameraListener.
     */
    @Override
    public void confirmState(int state) {
        // Without a listener, the result stays on show and nothing is handed over.
        if (mJCameraListener == null) {
            return;
        }
        if (state == TYPE_PICTURE && mCaptureBitmap != null) {
            mJCameraListener.captureSuccess(mCaptureBitmap);
        } else if (state == TYPE_VIDEO && (mVideoUri != null || mVideoFile != null)) {
            // Playback stops before the video is handed over, and both references are cleared, so
            // a later resetState cannot delete the confirmed file or Uri.
            Uri uri = mVideoUri != null ? mVideoUri : Uri.fromFile(mVideoFile);
            stopVideo();
            if (mVideoUri != null) {
                PublicFileUtil.publish(getContext(), mVideoUri);
            }
            mVideoUri = null;
            mVideoFile = null;
            mJCameraListener.recordSuccess(uri, mFirstFrame);
        }
    }

    @Override
    public void showPicture(Bitmap bitmap, boolean isVertical) {
        // A portrait or square bitmap fills the view and is cropped; a landscape one is fitted
        // whole.
        mPhotoView.setScaleType(isVertical ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        mPhotoView.setImageBitmap(bitmap);
        mPhotoView.setVisibility(VISIBLE);
        mResultType = TYPE_PICTURE;
        showResultButtons(true);
    }

    @Override
    public void playVideo(Bitmap bitmap, Uri uri) {
        // The camera is released, not only stopped, while the video plays; resetState reopens it.
        releaseCamera();
        mResultType = TYPE_VIDEO;
        showResultButtons(true);
        mVideoView.setVisibility(VISIBLE);
        mVideoView.setVideoURI(uri);
        // Looping starts once the video is prepared, so the result repeats until stopVideo.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                mVideoView.start();
            }
        });
    }

    @Override
    public void stopVideo() {
        mVideoView.stopPlayback();
        mVideoView.setVisibility(INVISIBLE);
    }

    /**
     * Focuses on the touched spot where the camera supports focus areas and shows the focus mark
     * there.
     *
     * @return whether a focus was started
     */
    @Override
    public boolean handlerFoucs(float x, float y) {
        // Needs a laid-out view because the touch is scaled by its size; without one it returns
        // false.
        if (mCamera == null || mResultType != 0 || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Centres the focus mark on the touch point; it is hidden again when autofocus reports
        // back or throws.
        mFocusView.setX(x - mFocusView.getWidth() / 2f);
        mFocusView.setY(y - mFocusView.getHeight() / 2f);
        mFocusView.setVisibility(VISIBLE);
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                // Camera areas run from -1000 to 1000 across the sensor's view, unturned by display
                // rotation and mirroring.
                Matrix matrix = new Matrix();
                // Builds the camera-to-view mapping (mirror for a front camera, rotate by the
                // display angle, scale 2000 units to the view size, move the origin to the centre)
                // and inverts it to bring the touch into camera coordinates. Example: a touch at
                // the view centre maps to (0, 0).
                matrix.setScale(getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
                matrix.postRotate(getDisplayOrientation());
                matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
                matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] point = {x, y};
                inverse.mapPoints(point);
                int cx = (int) point[0];
                int cy = (int) point[1];
                // A 200-unit square around that point, clipped to ±1000; for example, cx = 950
                // gives left 850 and right 1000.
                Rect rect = new Rect(Math.max(cx - 100, -1000), Math.max(cy - 100, -1000),
                        Math.min(cx + 100, 1000), Math.min(cy + 100, 1000));
                // 1000 is the highest weight Camera.Area accepts.
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
                mCamera.setParameters(parameters);
            }
            // autoFocus runs whether or not focus areas were set.
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    mFocusView.setVisibility(INVISIBLE);
                }
            });
            return true;
        } catch (RuntimeException e) {
            // Any RuntimeException from setParameters or autoFocus hides the mark and returns
            // false.
            LegoLog.e(TAG, "focus", e);
            mFocusView.setVisibility(INVISIBLE);
            return false;
        }
    }

    // ------------------------------------------------------------------ gestures

    @Override
    public int getMaxZoom() {
        if (mCamera == null) {
            return 0;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // 0 stands for both no zoom support and no open camera.
        return parameters.isZoomSupported() ? parameters.getMaxZoom() : 0;
    }

    @Override
    public void onCameraPreviewZoomChange(int zoom) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (mRecording && !parameters.isSmoothZoomSupported()) {
            return;
        }
        if (parameters.isZoomSupported()) {
            // The requested level is clamped to 0..getMaxZoom; for example, 45 with a maximum of
            // 30 sets 30.
            parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
            mCamera.setParameters(parameters);
        }
    }

    @Override
    public void onCameraPreviewSingleTouch(float x, float y) {
        handlerFoucs(x, y);
    }

    // ------------------------------------------------------------------ views

    private void showResultButtons(boolean result) {
        // INVISIBLE rather than GONE keeps each hidden view's space in the layout.
        mCaptureButton.setVisibility(result ? INVISIBLE : VISIBLE);
        mBackButton.setVisibility(result ? INVISIBLE : VISIBLE);
        mTipView.setVisibility(result ? INVISIBLE : VISIBLE);
        mCancelButton.setVisibility(result ? VISIBLE : INVISIBLE);
        mConfirmButton.setVisibility(result ? VISIBLE : INVISIBLE);
    }

    private static void tint(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so other views sharing the
            // background resource keep their colour; non-gradient backgrounds are left unchanged.
            GradientDrawable drawable = (GradientDrawable) background.mutate();
            drawable.setColor(color);
        }
    }
}
