/*
 * Mutable holder for loading a crop source image. The success constructor fills the bitmap,
 * original size and sample size. The failure constructor sets only the uri and exception, so
 * bitmap stays null and loadSampleSize stays 1.
 */
package com.dallalix.widget.crop.model;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 加载待裁剪图片的结果
 */
public class LoadImageResult {
    public Uri uri;
    /**
     * 按 loadSampleSize 缩小后的图片，加载失败时为空
     */
    public Bitmap bitmap;
    /**
     * 原图宽高
     */
    public int orgWidth;
    /**
     * Original dimensions are kept apart from the bitmap because the bitmap is the copy reduced by
     * loadSampleSize.
     */
    public int orgHeight;
    /**
     * 加载时的缩小倍数
     */
    public int loadSampleSize = 1;
    /**
     * 加载失败的原因
     */
    public Exception exception;

    public LoadImageResult() {
    }

    public LoadImageResult(Uri uri, Exception exception) {
        this.uri = uri;
        this.exception = exception;
    }

    public LoadImageResult(Uri uri, Bitmap bitmap, int orgWidth, int orgHeight, int loadSampleSize) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.orgWidth = orgWidth;
        this.orgHeight = orgHeight;
        this.loadSampleSize = loadSampleSize;
    }
}
