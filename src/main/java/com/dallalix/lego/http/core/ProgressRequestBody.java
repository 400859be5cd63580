/*
 * Passes media type and length through from the wrapped body and routes its bytes through a
 * counting sink that reports running totals to the listener on each write.
 */
package com.dallalix.lego.http.core;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the bytes written so far while it is sent.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody nRequestBody;
    private final ProgressRequestListener nProgressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.nRequestBody = requestBody;
        this.nProgressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return nRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return nRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped body writes into a buffer over the counting sink; the flush pushes the last
        // buffered bytes through it, so the final progress call happens before writeTo returns.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        nRequestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private class CountingSink extends ForwardingSink {
        private long bytesWritten = 0L;
        /**
         * Filled on the first write from the enclosing body's contentLength(); -1 marks it unread.
         */
        private long contentLength = -1L;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            if (contentLength < 0) {
                contentLength = contentLength();
            }
            bytesWritten += byteCount;
            if (nProgressListener != null) {
                // Reports after the delegate took the bytes: a 10000-byte body written as 8192
                // then 1808 bytes gives (8192, 10000, false) then (10000, 10000, true).
                nProgressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        }
    }
}
