/*
 * Receives a flag saying whether the crop image can be reset.
 */
package com.dallalix.widget.crop.callback;

/**
 * 图片是否可以重置的监听
 */
public interface CropImageCanResetListener {
    void onCropImageCanReset(boolean canReset);
}
