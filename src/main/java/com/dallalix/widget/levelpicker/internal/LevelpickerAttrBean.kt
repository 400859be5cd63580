/*
 * Holds the colours and optional background drawable that the picker dialog and its list rows are
 * drawn with; every colour is 0 until filled in.
 */
package com.dallalix.widget.levelpicker.internal

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

/**
 * levelpicker相关属性
 */
class LevelpickerAttrBean {
    /**
     * 字母，对话框标题文字，取消和确认按钮文字的颜色
     */
    @ColorInt
    var labelColor = 0

    /**
     * 普通item文字颜色
     */
    @ColorInt
    var normalColor = 0

    /**
     * 对话框的背景色
     */
    @ColorInt
    var backgroundColor = 0

    /**
     * 对话框的背景
     */
    var background: Drawable? = null

    /**
     * 选中的条目颜色/取消确认按钮确认色等
     */
    @ColorInt
    var accentColor = 0

    /**
     * Title text colour, filled from the library's title colour or the dialog title attribute.
     */
    @ColorInt
    var titleColor = 0 ;

    /**
     * 横线
     */
    var dividerColor = 0
}
