package com.dallalix.util

import android.app.Application
import android.content.Context

/**
 * 描述 ：全局Application持有者, 由启动时的init设置
 */
object AppUtil {

    private var sApplication: Application? = null

    /**
     * Keeps the application of any context handed in, so later calls can pass an activity too.
     */
    @JvmStatic
    fun init(context: Context) {
        sApplication = context.applicationContext as Application
    }

    /**
     * Throws IllegalStateException when init has not run yet.
     */
    @JvmStatic
    fun getApp(): Application {
        return sApplication ?: throw IllegalStateException("AppUtil.init has not been called")
    }

    /**
     * 获取版本名称, 没有时返回""
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
