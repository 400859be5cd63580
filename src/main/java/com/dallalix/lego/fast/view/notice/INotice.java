/*
 * Loading and toast contract shared by the fragment and its view model, so either side can be
 * called the same way.
 */
package com.dallalix.lego.fast.view.notice;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface INotice {

    int TOAST_SUCCESS = 0;
    int TOAST_ERROR = 1;
    int TOAST_WARNING = 2;
    int TOAST_INFO = 3;

    /**
     * Source-only IntDef: lint limits toastType arguments to these four constants, and nothing is
     * checked at run time.
     */
    @IntDef({
            TOAST_SUCCESS, TOAST_ERROR, TOAST_WARNING, TOAST_INFO
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface ToastType {
    }

    void showToast(String msg);

    void showToast(String msg, @ToastType int toastType);

    void showLoading();

    void showLoading(String message);

    void showLoadingDelay(int milliseconds);

    void showLoadingDelay(int milliseconds, String message);

    void hideLoading();
}
