/*
 * Limits an AppCompatEditText to emoji-like input: every constructor calls init(), which installs
 * an InputFilter. The filter accepts an inserted chunk only when each of its chars is a surrogate
 * or an other-symbol char.
 */
package com.torvavia.soundcollection.view.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText的输入限制
 */
class EmojiEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Assigning replaces the whole filter array, so any filter set earlier, such as a length
        // limit from XML, no longer applies.
        filters = arrayOf(EmojiIncludeFilter())
    }

    /**
     * 只允许输入emoji表情（代理字符以及其他符号）
     */
    private inner class EmojiIncludeFilter: InputFilter {

        /**
         * Returning "" drops the whole inserted chunk, so pasting "a😀" inserts nothing, while null
         * keeps the source as typed. A deletion has start == end, so the loop does not run and it
         * is allowed.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            for (index in start until end) {
                val type = Character.getType(source[index])
                if (type != Character.SURROGATE.toInt() // 代理字符
                        && type != Character.OTHER_SYMBOL.toInt() // 其他符号
                    ) {
                    return ""
                }
            }
            return null
        }
    }
}
