/*
 * Holds title bar and content styling for the bottom pop dialog; numbers start at zero, drawables
 * at null.
 */
package com.dallalix.widget.pop.bean

import android.graphics.drawable.Drawable

class BottomPopDialogAttrBean {
    var titleBarBg: Drawable? = null
    var titleColor = 0
    var titleSize = 0f
    var leftTextColor = 0
    var leftTextSize = 0f
    var rightTextColor = 0
    var rightTextSize = 0f

    /**
     * 标题栏的高度 单位像素
     */
    var titleBarHeight = 0f
    var contentBg: Drawable? = null
}
