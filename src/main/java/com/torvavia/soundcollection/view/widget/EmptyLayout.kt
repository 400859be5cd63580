/*
 * A FrameLayout that inflates layout_empty_view into itself through data binding and lets callers
 * set its message text and image. Inflation runs only in the two-argument constructor, which the
 * one-argument constructor delegates to.
 */
package com.torvavia.soundcollection.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.databinding.LayoutEmptyViewBinding

class EmptyLayout : FrameLayout {

    private var mEmptyViewBinding: LayoutEmptyViewBinding? = null

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 加载空布局
        inflateEmptyView(context)
    }

    private fun inflateEmptyView(context: Context) {
        // 通过Databinding加载空布局
        mEmptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_empty_view, this, true)
    }

    /**
     * Does nothing while the binding is null.
     */
    fun setEmptyContent(msg: String) {
        mEmptyViewBinding?.tvEmpty?.text = msg
    }

    fun setEmptyDrawable(@DrawableRes drawableRes: Int) {
        mEmptyViewBinding?.ivEmpty?.setImageResource(drawableRes)
    }
}
