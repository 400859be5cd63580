/*
 * Wraps one reusable CircleLoadingDialog for a Context, setting its message and cancelability
 * before each show and dismissing it on request.
 */
package com.torvavia.soundcollection.view.widget;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

public class CircleNoticeManager implements LifecycleObserver {
    /**
     * 带文字的等待提示框
     */
    private CircleLoadingDialog nWaitingDialog = new CircleLoadingDialog();
    private Context context;


    public CircleNoticeManager(Context context) {
        this.context = context;
    }


    public void showWaitingDialog(String msg, boolean cancel) {
        nWaitingDialog.setMsg(msg);
        nWaitingDialog.setCancelable(cancel);
        // Only an AppCompatActivity can host the dialog here; with any other context the call sets
        // the message and cancelability but shows nothing.
        if (context instanceof AppCompatActivity)
            nWaitingDialog.show((AppCompatActivity) context);
    }

    public CircleLoadingDialog getWaitingDialog() {
        return nWaitingDialog;
    }

    /**
     * Defaults to a dialog the user can cancel.
     */
    public void showWaitingDialog(String msg) {
        showWaitingDialog(msg, true);
    }

    public synchronized void hideWaitingDialog() {
        if (nWaitingDialog != null) {
            nWaitingDialog.dismiss();
        }
    }


}
