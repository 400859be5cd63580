/*
 * Converts between dp, sp and pixels and reads the screen size, all from the system-wide display
 * metrics rather than from a given Context. Each conversion rounds by adding 0.5 and then
 * truncating to Int.
 */
package com.dallalix.util

import android.content.res.Resources

/**
 * 描述 ：屏幕尺寸与单位换算, 以系统显示参数为准
 */
object SystemUtil {

    /**
     * dp转px, 四舍五入
     */
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        // Example: 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0, which truncates to 28 px.
        return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * px转dp, 四舍五入
     */
    @JvmStatic
    fun px2dp(pxValue: Float): Int {
        return (pxValue / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * sp转px, 四舍五入
     */
    @JvmStatic
    fun sp2px(spValue: Float): Int {
        return (spValue * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2px(spValue: Int): Int = sp2px(spValue.toFloat())

    /**
     * 屏幕宽高像素, [0]为宽, [1]为高
     */
    @JvmStatic
    fun getScreenPixels(): IntArray {
        val metrics = Resources.getSystem().displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
