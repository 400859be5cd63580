/*
 * Shows a horizontal bar, inflated from lib_micro_bar, with a "more" tap area and a "close" tap
 * area, each holding an icon. On construction the close area gets a default handler that finishes
 * the host Activity. setMicroCloseOnClickListener replaces that handler. set applies a
 * TitleBarUITemplate's backgrounds to the bar and both areas, and it tints both icons when the
 * template's tint color is nonzero. The listener setters return the bar so calls can be chained.
 */
package com.dallalix.widget.titlebar

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.graphics.drawable.DrawableCompat

import com.dallalix.widget.R
import com.dallalix.widget.titlebar.bean.TitleBarUITemplate

class MicroBar : LinearLayout {

    /**
     * Holds the context passed to the constructor. The default close handler reads it at click
     * time.
     */
    lateinit var nContext: Context

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        nContext = context
        orientation = HORIZONTAL
        // Passing this bar as the root attaches the inflated views directly under it, so the
        // findViewById lookups here and in the other methods find them.
        LayoutInflater.from(context).inflate(R.layout.lib_micro_bar, this)
        findViewById<View>(R.id.close_mask).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                // The Activity is finished only when the bar was built with an Activity context;
                // with any other context a tap on the close area does nothing.
                if(nContext is Activity){
                    (nContext as Activity).finish()
                }
            }
        })
    }

    fun set(titleBarUITemplate: TitleBarUITemplate) {
        background = titleBarUITemplate.microBarBg
        findViewById<View>(R.id.more_mask).setBackground(titleBarUITemplate.microBarLeftBg)
        findViewById<View>(R.id.close_mask).setBackground(titleBarUITemplate.microBarRightBg)
        // A tint of 0 is treated as "no tint", so the icons keep their own colors, and a fully
        // transparent tint cannot be applied through a template.
        if(titleBarUITemplate.imageTintColor != 0){
            setImageTint(findViewById(R.id.iv_more), titleBarUITemplate.imageTintColor)
            setImageTint(findViewById(R.id.iv_close), titleBarUITemplate.imageTintColor)
        }

    }

    fun setMicroMoreOnClickListener(onClickListener: OnClickListener): MicroBar {
        findViewById<View>(R.id.more_mask).setOnClickListener(onClickListener)
        return this
    }

    fun setMicroCloseOnClickListener(onClickListener: OnClickListener): MicroBar {
        findViewById<View>(R.id.close_mask).setOnClickListener(onClickListener)
        return this
    }

    fun setImageTint(imageView: ImageView,imageTintColor: Int){
        var leftViewDrawable = imageView.drawable
        // Mutating first keeps the tint from spreading to other views that share the same drawable
        // state loaded from resources.
        leftViewDrawable = leftViewDrawable.mutate()
        // Wrapping lets DrawableCompat apply the tint on API levels where Drawable.setTint is not
        // available.
        val tintDrawable: Drawable = DrawableCompat.wrap(leftViewDrawable)
        DrawableCompat.setTint(tintDrawable, imageTintColor)
        imageView.setImageDrawable(tintDrawable)
    }
}
