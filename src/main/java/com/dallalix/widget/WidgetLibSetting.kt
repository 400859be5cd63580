/*
 * Holds one global, replaceable WidgetLibUiUnified for creating and showing a loading dialog and
 * short toasts. The default creates a LoadingDialog, shows it through the activity's support
 * FragmentManager and makes toasts with the application context.
 */
package com.dallalix.widget

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.dallalix.widget.dialog.LoadingDialog

/**
 * 组件库的全局设置
 */
object WidgetLibSetting {

    /**
     * 库内页面统一使用的加载框与提示，应用可替换为自己的实现
     */
    @JvmStatic
    var widgetLibUiUnified: WidgetLibUiUnified = DefaultWidgetLibUiUnified()
}

/**
 * 库内页面的加载框与提示
 */
interface WidgetLibUiUnified {

    /**
     * 创建加载框，页面构造时调用，此时activity尚未创建完成，不可使用它的资源
     */
    fun getLoadingDialog(activity: FragmentActivity): DialogFragment

    fun showLoadingDialog(activity: FragmentActivity, dialog: DialogFragment, msg: String)

    fun showToast(context: Context, msg: String)
}

/**
 * 默认实现：库自带的LoadingDialog和系统toast
 */
class DefaultWidgetLibUiUnified : WidgetLibUiUnified {

    override fun getLoadingDialog(activity: FragmentActivity): DialogFragment = LoadingDialog()

    override fun showLoadingDialog(activity: FragmentActivity, dialog: DialogFragment, msg: String) {
        (dialog as? LoadingDialog)?.setMsg(msg)
        // The isAdded check lets a caller pass the same dialog again to update its message without
        // showing it a second time.
        if (!dialog.isAdded) {
            dialog.show(activity.supportFragmentManager, "WidgetLibLoadingDialog")
        }
    }

    override fun showToast(context: Context, msg: String) {
        // With the application context, the toast keeps no reference to an activity.
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
