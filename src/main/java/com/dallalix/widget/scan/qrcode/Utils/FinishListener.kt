/*
 * Dialog listener that finishes the given activity both when any dialog button is clicked and when
 * the dialog is cancelled.
 */
package com.dallalix.widget.scan.qrcode.Utils

import android.app.Activity
import android.content.DialogInterface

/**
 * 对话框确定或取消时关闭页面
 */
class FinishListener(private val activityToFinish: Activity) : DialogInterface.OnClickListener,
    DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface) {
        activityToFinish.finish()
    }

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        activityToFinish.finish()
    }
}
