/*
 * Receives the target crop rectangle the crop window should return to.
 */
package com.dallalix.widget.crop.callback;

import android.graphics.RectF;

/**
 * 裁剪框需要回到目标位置时的监听
 */
public interface CropWindowChangeListener {
    void onCropWindowChanged(RectF cropRect);
}
