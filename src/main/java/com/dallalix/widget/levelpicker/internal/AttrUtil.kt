/*
 * Builds the colour and background settings for the level picker dialog. A default set comes from
 * the library's colour resources. A per-dialog set is read from a style, where each colour missing
 * from the style falls back to the default value. obtainStyleForLevelPickerDialog opens the typed
 * array, hands it to obtainAttrsForLevelPickerDialog to write into the given bean, then recycles
 * it.
 */
package com.dallalix.widget.levelpicker.internal

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.dallalix.widget.R

object AttrUtil {


    /**
     * 获取默认的界面配置
     */
    @JvmStatic
    fun makeDefaultLevelpickerAttrBean(context: Context) =
        LevelpickerAttrBean().also {

            it.accentColor = ContextCompat.getColor(context, R.color.lib_levelpicker_accent)
            // There is no drawable by default, so backgroundColor is the only background value set
            // here.
            it.background = null
            it.backgroundColor = Color.WHITE
            it.dividerColor = ContextCompat.getColor(context,R.color.lib_levelpicker_line)
            it.labelColor = ContextCompat.getColor(context,R.color.lib_levelpicker_tip)
            it.normalColor = ContextCompat.getColor(context,R.color.lib_levelpicker_name)
            it.titleColor = ContextCompat.getColor(context,R.color.lib_levelpicker_title)
        }

    /**
     * 从typedarray里面读取属性值配置
     */
    @JvmStatic
    fun obtainAttrsForLevelPickerDialog(ta: TypedArray, bean: LevelpickerAttrBean, defaultBean: LevelpickerAttrBean) {
        bean.let {
            it.accentColor = ta.getColor(R.styleable.LevelPickerDialog_lib_levelpicker_accentColor, defaultBean.accentColor)

            // Unlike the colours, a missing drawable falls back to the bean's own current
            // background, not to defaultBean's.
            it.background = ta.getDrawable(R.styleable.LevelPickerDialog_lib_levelpicker_bg)
                ?: it.background

            it.backgroundColor = ta.getColor(R.styleable.LevelPickerDialog_lib_levelpicker_bg_color, defaultBean.backgroundColor)
            it.dividerColor = ta.getColor(R.styleable.LevelPickerDialog_lib_levelpicker_divider_color, defaultBean.dividerColor)
            it.labelColor = ta.getColor(R.styleable.LevelPickerDialog_lib_levelpicker_label_textColor, defaultBean.labelColor)
            it.normalColor = ta.getColor(R.styleable.LevelPickerDialog_lib_levelpicker_normal_textColor, defaultBean.normalColor)
            it.titleColor = ta.getColor(R.styleable.LevelPickerDialog_lib_levelpicker_dialog_title_textColor, defaultBean.titleColor)
        }
    }


    /**
     * 从style里面读取属性值配置
     */
    @JvmStatic
    fun obtainStyleForLevelPickerDialog(context: Context, style: Int, bean: LevelpickerAttrBean, defaultBean: LevelpickerAttrBean): LevelpickerAttrBean {
        val ta = context.obtainStyledAttributes(style, R.styleable.LevelPickerDialog)
        this.obtainAttrsForLevelPickerDialog(ta, bean, defaultBean)
        // Recycled only after all reads, because the typed array cannot be used once it has been
        // returned.
        ta.recycle()
        return bean
    }
}
