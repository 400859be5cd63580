package com.dallalix.widget.camera.listener;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 拍照、录像完成回调
 */
public interface JCameraListener {

    /**
     * A picture was taken and confirmed.
     */
    void captureSuccess(Bitmap bitmap);

    /**
     * A video was recorded and confirmed. The uri is a file uri for a private directory and a
     * content uri for a public relative path.
     */
    void recordSuccess(Uri uri, Bitmap firstFrame);
}
