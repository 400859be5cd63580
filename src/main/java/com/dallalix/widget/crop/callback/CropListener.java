/*
 * Receives crop outcomes: cancellation, failure to load the source, or a finished CropResult.
 */
package com.dallalix.widget.crop.callback;

import android.net.Uri;

import com.dallalix.widget.crop.model.CropResult;

/**
 * 裁剪结果监听
 */
public interface CropListener {
    void onCancle();

    void onLoadImageFail(Uri uri, Exception e);

    void onFinishCrop(CropResult result);
}
