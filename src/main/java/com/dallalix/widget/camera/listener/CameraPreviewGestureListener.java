package com.dallalix.widget.camera.listener;

/**
 * Camera预览手势回调
 */
public interface CameraPreviewGestureListener {

    /**
     * 最大缩放值, 0 when the camera cannot zoom
     */
    int getMaxZoom();

    /**
     * 缩放值变化, from 0 to getMaxZoom() - 1
     */
    void onCameraPreviewZoomChange(int zoom);

    /**
     * 单指点击, in view coordinates
     */
    void onCameraPreviewSingleTouch(float x, float y);
}
