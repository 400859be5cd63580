/*
 * Holds the group view's selected background and how many option views it shows.
 */
package com.dallalix.widget.picker.bean

import android.graphics.drawable.Drawable

class OptionsPickerGroupAttrBean {
    var optionSelectedBg: Drawable? = null
    var optionsViewCount = 1 // 默认显示1个选项控件
}
