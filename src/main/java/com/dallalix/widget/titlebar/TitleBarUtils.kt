/*
 * Builds title bar configuration: a TitleBarStyleSetting from XML attributes or style resources,
 * and a TitleBarUITemplate for a dark or light look. getUiConfigFromAttr first seeds the size and
 * margin fields from dimension resources. It then calls obtainStyle, which overwrites each field
 * only when its attribute is present. mergeStyleId applies a style resource over an existing
 * setting in the same way, so a later merge overrides earlier values and leaves the others alone.
 * obtainStyle recycles the TypedArray it is given, so each call needs a freshly obtained array.
 */
package com.dallalix.widget.titlebar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.dallalix.widget.R
import com.dallalix.widget.titlebar.bean.TitleBarStyleSetting
import com.dallalix.widget.titlebar.bean.TitleBarUITemplate
import com.dallalix.widget.util.Utils

object TitleBarUtils {
    /**
     * Each attribute is read with the setting's current value as its fallback, so an absent
     * attribute leaves the field unchanged. For example, without tlb_title_text_size,
     * titleTextSize keeps the lib_tb_title_text_size pixel value seeded by getUiConfigFromAttr.
     */
    fun obtainStyle(ta: TypedArray, setting: TitleBarStyleSetting) {
        setting.theme = ta.getInt(R.styleable.ImmerseTitleBar_tlb_theme, setting.theme)
        // getString returns null for an absent attribute, and the elvis operator then keeps the
        // current title. leftText below works the same way.
        setting.title = ta.getString(R.styleable.ImmerseTitleBar_tlb_title) ?: setting.title
        setting.titleAlign =
            ta.getInt(R.styleable.ImmerseTitleBar_tlb_titleAlign, setting.titleAlign)
        setting.backImageVisible = ta.getBoolean(
            R.styleable.ImmerseTitleBar_tlb_backImageVisible,
            setting.backImageVisible
        )
        setting.leftTextVisible = ta.getBoolean(
            R.styleable.ImmerseTitleBar_tlb_leftTextVisible,
            setting.leftTextVisible
        )
        setting.leftText = ta.getString(R.styleable.ImmerseTitleBar_tlb_leftText) ?: setting.leftText
        setting.mode = ta.getInt(R.styleable.ImmerseTitleBar_tlb_mode, setting.mode)
        setting.leftTextColor =
            ta.getColor(R.styleable.ImmerseTitleBar_tlb_leftTextColor, setting.leftTextColor)
        setting.titleTexBold = ta.getBoolean(
            R.styleable.ImmerseTitleBar_tlb_title_text_bold,
            setting.titleTexBold
        )
        setting.subtitleTexBold = ta.getBoolean(
            R.styleable.ImmerseTitleBar_tlb_subtitle_text_bold,
            setting.subtitleTexBold
        )
        // The image is replaced only when a drawable is supplied, so a style without
        // tlb_title_image does not clear an image set by an earlier merge.
        val titleImage = ta.getDrawable(R.styleable.ImmerseTitleBar_tlb_title_image)
        titleImage?.let { setting.titleImage = titleImage }
        setting.titleImageMarginLeft = ta.getDimensionPixelSize(
            R.styleable.ImmerseTitleBar_tlb_title_image_marginLeft,
            setting.titleImageMarginLeft
        )
        setting.paddingRight = ta.getDimensionPixelSize(
            R.styleable.ImmerseTitleBar_tlb_paddingRight,
            setting.paddingRight
        )
        setting.subtitleTextSize = ta.getDimensionPixelSize(
            R.styleable.ImmerseTitleBar_tlb_subtitle_text_size,
            setting.subtitleTextSize
        )
        setting.titleTextSize = ta.getDimensionPixelSize(
            R.styleable.ImmerseTitleBar_tlb_title_text_size,
            setting.titleTextSize
        )
        // After recycling, ta must not be read again. Both callers obtain a new array for every
        // call.
        ta.recycle()
    }

    fun getUiConfigFromAttr(context: Context, attrs: AttributeSet): TitleBarStyleSetting {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ImmerseTitleBar)
        // A new setting starts with 0 for its dimension fields. The resource values assigned next
        // become the fallbacks that obtainStyle uses.
        val setting = TitleBarStyleSetting()
        setting.titleImageMarginLeft =
            context.resources.getDimensionPixelSize(R.dimen.lib_tb_title_image_marginLeft)
        setting.paddingRight =
            context.resources.getDimensionPixelSize(R.dimen.lib_tb_rightLayout_paddingRight)
        setting.titleTextSize =
            context.resources.getDimensionPixelSize(R.dimen.lib_tb_title_text_size)
        setting.subtitleTextSize =
            context.resources.getDimensionPixelSize(R.dimen.lib_tb_subtitle_text_size)
        obtainStyle(ta, setting)
        return setting
    }

    /**
     * Fills every field of the template for the dark look. This includes all the lateinit
     * drawables, so MicroBar.set can read them without an uninitialized-property error.
     */
    fun makeDarkTitleBarUITemplate(context: Context): TitleBarUITemplate {
        val titleBarUITemplate = TitleBarUITemplate()
        titleBarUITemplate.textColor =
            ContextCompat.getColor(context, R.color.lib_titlebar_dark_title_textColor)
        titleBarUITemplate.background =
            ColorDrawable(ContextCompat.getColor(context, R.color.lib_tb_dark_background))
        // This is a resource id and not a drawable, so whatever consumes it has to resolve it
        // itself.
        titleBarUITemplate.backImageSrc = R.mipmap.lib_dark_back
        titleBarUITemplate.microBarBg =
            Utils.getDrawable(context, R.drawable.lib_micro_bg_dark)
        titleBarUITemplate.microBarLeftBg =
            Utils.getDrawable(context, R.drawable.lib_micro_left_bg_selector_dark)
        titleBarUITemplate.microBarRightBg =
            Utils.getDrawable(context, R.drawable.lib_micro_right_bg_selector_dark)
        titleBarUITemplate.imageTintColor =
            ContextCompat.getColor(context, R.color.lib_tb_dark_tint)
        return titleBarUITemplate
    }

    /**
     * Light counterpart of makeDarkTitleBarUITemplate, filling the same fields from the light
     * color and drawable resources.
     */
    fun makeLightTitleBarUITemplate(context: Context): TitleBarUITemplate {
        val titleBarUITemplate = TitleBarUITemplate()
        titleBarUITemplate.textColor =
            ContextCompat.getColor(context, R.color.lib_titlebar_light_title_textColor)
        titleBarUITemplate.background =
            ColorDrawable(ContextCompat.getColor(context, R.color.lib_tb_light_background))
        titleBarUITemplate.backImageSrc = R.mipmap.lib_light_back
        titleBarUITemplate.microBarBg =
            Utils.getDrawable(context, R.drawable.lib_micro_bg_light)
        titleBarUITemplate.microBarLeftBg =
            Utils.getDrawable(context, R.drawable.lib_micro_left_bg_selector_light)
        titleBarUITemplate.microBarRightBg =
            Utils.getDrawable(context, R.drawable.lib_micro_right_bg_selector_light)
        titleBarUITemplate.imageTintColor = ContextCompat.getColor(context, R.color.lib_tb_light_tint)
        return titleBarUITemplate
    }

    fun mergeStyleId(context: Context, styleId: Int, setting: TitleBarStyleSetting) {
        // Reads ImmerseTitleBar attributes from a style resource instead of an AttributeSet.
        // obtainStyle then recycles this array.
        val ta = context.obtainStyledAttributes(styleId, R.styleable.ImmerseTitleBar)
        obtainStyle(ta, setting)
    }
}
