/*
 * Wraps one LoadingDialog that is created with the manager and reused for every show and hide.
 */
package com.dallalix.lego.fast.view.notice;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.dallalix.lego.fast.widget.dialog.LoadingDialog;

public class NoticeManager implements LifecycleObserver {

    private LoadingDialog nWaitingDialog;
    private Context context;

    public NoticeManager(Context context) {
        nWaitingDialog = new LoadingDialog();
        this.context = context;
    }

    /**
     * 显示等待框
     *
     * @param msg        等待信息
     * @param cancelable 是否能够通过返回键取消
     */
    public void showWaitingDialog(String msg, boolean cancelable) {
        nWaitingDialog.setMsg(msg);
        nWaitingDialog.setCancelable(cancelable);
        // With a context that is not an AppCompatActivity, the text and cancel flag are set but
        // nothing is shown.
        if (context instanceof AppCompatActivity) {
            nWaitingDialog.show(((AppCompatActivity) context));
        }
    }

    public LoadingDialog getWaitingDialog() {
        return nWaitingDialog;
    }

    /**
     * 显示等待框
     *
     * @param msg 等待信息
     */
    public void showWaitingDialog(String msg) {
        // Defaults to cancelable by the back key.
        showWaitingDialog(msg, true);
    }

    /**
     * 隐藏等待框
     */
    public synchronized void hideWaitingDialog() {
        if (nWaitingDialog != null) {
            nWaitingDialog.dismiss();
        }
    }
}
