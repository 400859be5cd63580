/*
 * Receives the overlay's crop rectangle once its position is settled.
 */
package com.dallalix.widget.crop.callback;

import android.graphics.RectF;

/**
 * 蒙层裁剪框位置确定后的监听
 */
public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}
