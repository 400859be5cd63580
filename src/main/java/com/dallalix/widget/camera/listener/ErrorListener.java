package com.dallalix.widget.camera.listener;

/**
 * 相机错误回调
 */
public interface ErrorListener {

    /**
     * The camera could not be opened or a capture failed.
     */
    void onError();

    /**
     * The microphone could not be used for recording, e.g. it is held by another app.
     */
    void AudioPermissionError();
}
