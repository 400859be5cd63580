/*
 * Reports request-body progress as bytes written out of the total content length, with a done
 * flag.
 */
package com.dallalix.lego.http.core;

public interface ProgressRequestListener {
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
