package com.torvavia.soundcollection.model.bean;

/**
 * Envelope of every server reply: {code, message, data}. STATUS_OK is the one success code; the
 * negative codes are never sent by the server, the callbacks use them for failures seen on this
 * side (no network, timeout, unreadable JSON, any other exception).
 */
public class HttpBaseResult<T> {

    public static final int STATUS_OK = 200;
    public static final int STATUS_FAILURE = -1;
    public static final int STATUS_EXCEPTION = -2;
    public static final int STATUS_NETWORK_UNCONNECTED = -3;
    public static final int STATUS_NETWORK_READTIME_OUT = -4;
    public static final int STATUS_JSON_PARSE_ERROR = -5;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == STATUS_OK;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
