package com.dallalix.widget.calendar.data

import android.graphics.drawable.Drawable

/**
 * Description   : 日历标题栏样式实体类
 */
data class TitleBarOptions(
    val background: Drawable? = null,
    val theme: Int = 2,
)
