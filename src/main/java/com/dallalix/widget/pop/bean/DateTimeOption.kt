/*
 * A picker option that shows its text and an optional mark; equality is decided by num alone.
 */
package com.dallalix.widget.pop.bean

import com.dallalix.widget.picker.interfaces.IPickerViewData

open class DateTimeOption : IPickerViewData {
    var num = 0
    lateinit var text: String
    var mark: String? = null

    /**
     * Leaves text uninitialized, so reading pickerViewText on an instance built this way throws.
     */
    constructor(num: Int) {
        this.num = num
    }

    constructor(text: String, num: Int) {
        this.text = text
        this.num = num
    }

    constructor(text: String, num: Int, mark: String) {
        this.text = text
        this.num = num
        this.mark = mark
    }

    override val pickerViewText: String
        get() = text

    override val pickerViewMark: String?
        get() = mark

    /**
     * Two options with the same num are equal even when their text or mark differ.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        return if (obj is DateTimeOption) {
            num == obj.num
        } else {
            false
        }
    }
}
