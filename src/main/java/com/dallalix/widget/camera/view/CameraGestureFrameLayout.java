/*
 * Turns touches on a camera preview into zoom and focus requests for a
 * CameraPreviewGestureListener. onTouchEvent reads the maximum zoom from the listener, passes
 * every event to a ScaleGestureDetector, and reports single-finger presses as focus points. The
 * ScaleListener adds each pinch factor into mNewZoom and sends back a clamped, zero-based zoom
 * index. The listener is called without a null check, so it must be set before the first touch.
 */
package com.dallalix.widget.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.dallalix.widget.camera.listener.CameraPreviewGestureListener;

/**
 * Camera手势FrameLayout
 */
public class CameraGestureFrameLayout extends FrameLayout {

    /**
     * 缩放手势
     */
    ScaleGestureDetector mScaleDetector;

    /**
     * 最大缩放值
     */
    float mMaxZoom = 0.0F;

    /**
     * 新的缩放值
     */
    float mNewZoom = 1.0F;

    /**
     * Camera手势监听
     */
    CameraPreviewGestureListener mCameraPreviewGestureListener;

    public CameraGestureFrameLayout(Context context) {
        super(context);
        init();
    }

    public CameraGestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraGestureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CameraGestureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

    }

    public void setCameraPreviewTouchEventListener(CameraPreviewGestureListener cameraPreviewGestureListener) {
        this.mCameraPreviewGestureListener = cameraPreviewGestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A value of 0 means the maximum zoom has not been fetched yet; if the listener itself
        // returns 0, it is fetched again on every touch.
        if (mMaxZoom == 0.0F) {
            mMaxZoom = mCameraPreviewGestureListener.getMaxZoom();
        }
        // Let the ScaleGestureDetector inspect all events.
        mScaleDetector.onTouchEvent(event);

        // Only a one-pointer ACTION_DOWN asks for focus, so a pinch does not.
        if(event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1){
            // Single Touch focus
            mCameraPreviewGestureListener.onCameraPreviewSingleTouch(event.getX(), event.getY());
        }

        // Returning true keeps the later move and up events of the gesture coming to this view.
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float root = detector.getScaleFactor();
            if (root > 1.0F) {
                // With mMaxZoom 30 and a factor of 1.1, mNewZoom rises by 3, from 1 to 4.
                mNewZoom += mMaxZoom * (root - 1.0F);
            } else {
                mNewZoom -= mMaxZoom * (1.0F - root);
            }

            if (mNewZoom > mMaxZoom) {
                mNewZoom = mMaxZoom;
            }

            if (mNewZoom < 1.0F) {
                mNewZoom = 1.0F;
            }

            // The zoom is clamped to the range 1 to mMaxZoom, so this index runs from 0 upward; 4
            // becomes 3.
            mCameraPreviewGestureListener.onCameraPreviewZoomChange(Math.round(mNewZoom) - 1);

            return true;
        }
    }
}
