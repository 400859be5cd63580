package com.dallalix.lego.fast.data.http;

/**
 * Envelope of a server reply: {status, message, result}. STATUS_OK is the one success status; the
 * negative statuses are never sent by a server, HttpResultUtil uses them for failures seen on this
 * side (no body, an exception).
 *
 * @param <T> type of the result
 */
public class HttpResultDataBean<T> {

    public static final int STATUS_OK = 0;
    public static final int STATUS_FAILURE = -1;
    public static final int STATUS_EXCEPTION = -2;

    private int status;
    private String message;
    private T result;

    public HttpResultDataBean() {
    }

    public HttpResultDataBean(int status, String message, T result) {
        this.status = status;
        this.message = message;
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
