/*
 * Paired callbacks marking the start and end of a user crop drag.
 */
package com.dallalix.widget.crop.callback;

/**
 * 用户开始/结束拖动裁剪框或图片的监听
 */
public interface CropOperationStartListener {
    void onStartCropOperation();

    void onFinishCropOperation();
}
