package com.dallalix.lego.http;

import java.lang.ref.WeakReference;

import okhttp3.Call;

/**
 * The call is held weakly, so this handle does not keep it alive. Once it is collected, cancel
 * does nothing and both queries return false.
 */
public class RequestHandle {
    private WeakReference<Call> request;

    public RequestHandle(Call request) {
        this.request = new WeakReference<Call>(request);
    }

    /**
     * Cancels this request if it is still referenced.
     */
    public void cancel() {
        if(request.get() != null) {
            request.get().cancel();
        }
    }

    /**
     * Returns true if this request has been executed.
     *
     * @return true if this request has been executed.
     */
    public boolean isExecuted(){
        if(request.get() != null) {
            return request.get().isExecuted();
        }
        return false;
    }

    /**
     * Returns true if this request has been canceled.
     *
     * @return true if this request has been canceled.
     */
    public boolean isCanceled(){
        if(request.get() != null) {
            return request.get().isCanceled();
        }
        return false;
    }
}
