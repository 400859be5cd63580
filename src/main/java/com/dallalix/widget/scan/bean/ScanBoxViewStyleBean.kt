package com.dallalix.widget.scan.bean

import android.graphics.drawable.Drawable

/**
 * 扫描view样式
 */
open class ScanBoxViewStyleBean {
    /**
     * 强调颜色
     */
    var accentColor: Int = 0
    /**
     * 扫描线图像
     */
    var scanLineDrawable: Drawable? = null
    /**
     * 是否可见边框
     */
    var borderVisible: Boolean = true
    /**
     * 扫描线是否可见(即动画)
     */
    var scanLineVisible: Boolean = true
    /**
     * 扫描线动画持续时间
     */
    var scanLineAnimDuration: Long = 3000
}
