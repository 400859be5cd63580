package com.dallalix.widget.camera.view;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Camera MVP中的V层规范
 */
public interface CameraViewInterface {

    /**
     * 设置提示
     * @param message
     */
    void setTip(String message);


    /**
     * 获取到默认状态
     * @param state
     */
    void resetState(int state);


    /**
     * 获取到确认状态
     * @param state
     */
    void confirmState(int state);


    /**
     * showPicture
     * @param bitmap
     * @param isVertical
     */
    void showPicture(Bitmap bitmap, boolean isVertical);


    /**
     * 播放视频
     * @param bitmap
     * @param uri
     */
    void playVideo(Bitmap bitmap, Uri uri);

    /**
     * 停止视频
     */
    void stopVideo();

    /**
     * 手动对焦
     * @param x
     * @param y
     * @return
     */
    boolean handlerFoucs(float x, float y);


    /**
     * 开启预览回调
     */
    void startPreviewCallback();

}
