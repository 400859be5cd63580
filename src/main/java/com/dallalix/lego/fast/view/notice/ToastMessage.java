/*
 * Immutable pair of a toast type and its text, with one factory for each of the four INotice toast
 * constants.
 */
package com.dallalix.lego.fast.view.notice;

/**
 * 发送土司需要的信息
 */
public class ToastMessage {

    /**
     * 土司类型
     */
    private int toastType;

    /**
     * 土司消息
     */
    private String message;

    public int getToastType() {
        return toastType;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Any int is accepted here; the factories below each pass the matching INotice constant.
     */
    public ToastMessage(int toastType, String message) {
        this.toastType = toastType;
        this.message = message;
    }

    public static ToastMessage success(String msg) {
        return new ToastMessage(INotice.TOAST_SUCCESS, msg);
    }

    public static ToastMessage error(String msg) {
        return new ToastMessage(INotice.TOAST_ERROR, msg);
    }

    public static ToastMessage warning(String msg) {
        return new ToastMessage(INotice.TOAST_WARNING, msg);
    }

    public static ToastMessage info(String msg) {
        return new ToastMessage(INotice.TOAST_INFO, msg);
    }
}
