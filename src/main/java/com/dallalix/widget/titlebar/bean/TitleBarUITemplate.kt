/*
 * Holds one theme's colors and drawables, built by TitleBarUtils and read by MicroBar.set. The
 * lateinit drawables must be assigned before they are read.
 */
package com.dallalix.widget.titlebar.bean

import android.graphics.drawable.Drawable

class TitleBarUITemplate {
    var textColor = 0
    lateinit var background : Drawable
    var backImageSrc = 0
    lateinit var microBarBg : Drawable
    lateinit var microBarLeftBg : Drawable
    lateinit var microBarRightBg : Drawable
    /**
     * 0 makes MicroBar.set skip icon tinting.
     */
    var imageTintColor = 0
}
