package com.dallalix.lego.http;

/**
 * Download callbacks of HttpUtils#downloadFile, delivered on the main thread.
 */
public abstract class DownloadListener {
    public abstract void onDownloadFail(int statusCode, Throwable error);

    /**
     * The storage has less free space than the download needs (length bytes).
     */
    public abstract void noEnoughMemoryAvailable(long length);

    /**
     * current of total bytes are on disk; bytesPerSecond is this session's average speed.
     */
    public abstract void onProgress(long current, long total, float bytesPerSecond, boolean isFinished);

    public abstract void onFileWriteFail(Throwable e);

    public abstract void onMakeFileFail(Throwable e);

    public abstract void onDownloadCancel();
}
