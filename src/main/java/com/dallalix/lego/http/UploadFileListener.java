/*
 * Declares upload callbacks for progress, failure with an error code, a string result and an
 * optional completion hook.
 */
package com.dallalix.lego.http;

public abstract class UploadFileListener {
    public abstract void onRequestProgress(long bytesWritten, long contentLength, boolean done);
    public abstract void onFailure(int errorCode,Throwable t);
    public abstract void onSuccess(String data);

    public void onComplete(){}
}
