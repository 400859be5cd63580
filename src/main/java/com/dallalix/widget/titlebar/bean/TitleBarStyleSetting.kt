/*
 * Holds mutable title bar options filled by TitleBarUtils. The defaults here apply wherever
 * neither XML attributes nor dimension resources supply a value. titleAlign takes the TITLE_ALIGN
 * constants and mode takes the MODE constants.
 */
package com.dallalix.widget.titlebar.bean

import android.graphics.drawable.Drawable

class TitleBarStyleSetting {
    var theme =1

    //标题
    var title: String = ""
    var titleImage: Drawable? = null
    var titleImageMarginLeft = 0

    //标题文本样式
    var titleAlign: Int =
        TitleBarStyleSetting.TITLE_ALIGN_CENTER
    /**
     * A value of 0 is only a placeholder. getUiConfigFromAttr replaces it and the other dimension
     * fields with resource values.
     */
    var titleTextSize = 0
    var titleTexBold = true
    var subtitleTextSize = 0
    var subtitleTexBold = true


    //左侧布局样式
    var backImageVisible: Boolean = true
    var leftTextVisible: Boolean = false
    var leftText: String = ""
    var leftTextColor = 0
    var mode = MODE_NORMAL

    //右侧布局
    var paddingRight = 0

    //标题对齐方式
    companion object {
        const val TITLE_ALIGN_CENTER = 0
        const val TITLE_ALIGN_LEFT = 1

        // TitleBar 模式
        const val MODE_NORMAL = 0
        const val MODE_MICRO = 1
    }
}
