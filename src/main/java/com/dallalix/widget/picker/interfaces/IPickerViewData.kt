package com.dallalix.widget.picker.interfaces

/**
 * 滚轮选项的数据：不实现此接口的选项显示toString()
 */
interface IPickerViewData {

    /**
     * 选项文字
     */
    val pickerViewText: String

    /**
     * 文字后面的小号标记，如单位，null或空时不显示
     */
    val pickerViewMark: String?
}
