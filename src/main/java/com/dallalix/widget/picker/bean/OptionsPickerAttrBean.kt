/*
 * Holds display settings for one options picker: row height, selected background, text colours,
 * text sizes in px, and gravity values stored as ints.
 */
package com.dallalix.widget.picker.bean

import android.graphics.drawable.Drawable

class OptionsPickerAttrBean {
    var optionHeight = 0f
    var optionSelectedBg: Drawable? = null
    var selectedTextColor = 0
    var unSelectedTextColor = 0
    var selectedTextSize = 0f
    var unSelectedTextSize = 0f
    /**
     * 选项文字对齐方式
     */
    var optionTextGravity = 0
    /**
     * 选项控件整体对其方式
     */
    var optionLayoutGravity = 0
}
