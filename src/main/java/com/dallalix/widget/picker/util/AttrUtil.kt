/*
 * Builds and reads attribute beans for the options picker and its group view. Default beans are
 * filled from library resources. The obtainAttrs methods then copy each styleable attribute from a
 * TypedArray into a target bean, falling back field by field to the default bean, so a default
 * bean must be prepared before attributes are read. obtainStyleForOptionsPicker wraps this for a
 * style resource and recycles the array it opens. mergeUiConfig separately fills null object
 * fields of a custom config from a default config by reflection.
 */
package com.dallalix.widget.picker.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray

import com.dallalix.widget.R
import com.dallalix.widget.picker.PickerView
import com.dallalix.widget.picker.bean.OptionsPickerAttrBean
import com.dallalix.widget.picker.bean.OptionsPickerGroupAttrBean

/**
 * 属性工具类
 *
 */
object AttrUtil {

    /*************************************************************OptionsPickerView属性区 Start*********************************************************/
    /**
     * 生成默认的OptionsPickerView的属性
     *
     * @param bean
     * @param resources
     */
    @JvmStatic
    fun makeDefaultOptionsPickerAttrBean(bean: OptionsPickerAttrBean, resources: Resources) {
        // Resources.getDimension returns pixels already scaled for the current density, so sizes
        // in the bean are in px.
        bean.optionHeight = resources.getDimension(R.dimen.lib_wheelview_item_height)
        bean.optionSelectedBg = resources.getDrawable(R.drawable.lib_picker_selected_bg)
        bean.selectedTextColor = resources.getColor(R.color.lib_wheelview_textcolor_selected)
        bean.unSelectedTextColor = resources.getColor(R.color.lib_wheelview_textcolor_unselected)
        bean.selectedTextSize = resources.getDimension(R.dimen.lib_wheelview_text_selected)
        bean.unSelectedTextSize = resources.getDimension(R.dimen.lib_wheelview_text_selected)
        // Gravity fields hold enum ordinals, so CENTER is stored as its position in
        // OptionTextGravity, the same int form that ta.getInt reads later.
        bean.optionTextGravity = PickerView.OptionTextGravity.CENTER.ordinal
        bean.optionLayoutGravity = PickerView.OptionTextGravity.CENTER.ordinal
    }

    /**
     * 获取OptionsPickerView属性
     *
     * @param ta
     * @param bean
     * @param defaultBean 默认的属性
     */
    @JvmStatic
    fun obtainAttrsForOptionsPicker(
            ta: TypedArray,
            bean: OptionsPickerAttrBean,
            defaultBean: OptionsPickerAttrBean
    ) {
        bean.optionHeight = ta.getDimension(R.styleable.OptionsPicker_option_height, defaultBean.optionHeight)
        // getDrawable returns null when the attribute is absent, so the elvis falls back to the
        // default bean's drawable; the numeric reads take the default as their second argument
        // instead.
        bean.optionSelectedBg =
                ta.getDrawable(R.styleable.OptionsPicker_option_selected_bg) ?: defaultBean.optionSelectedBg
        bean.selectedTextColor = ta.getColor(
                R.styleable.OptionsPicker_option_selected_textColor, defaultBean.selectedTextColor
        )
        bean.unSelectedTextColor = ta.getColor(
                R.styleable.OptionsPicker_option_unselected_textColor,
                defaultBean.unSelectedTextColor
        )
        bean.selectedTextSize = ta.getDimension(R.styleable.OptionsPicker_option_selected_textSize, defaultBean.selectedTextSize)
        bean.unSelectedTextSize = ta.getDimension(R.styleable.OptionsPicker_option_unselected_textSize, defaultBean.unSelectedTextSize)
        bean.optionTextGravity = ta.getInt(R.styleable.OptionsPicker_option_text_gravity, defaultBean.optionTextGravity)
        bean.optionLayoutGravity = ta.getInt(R.styleable.OptionsPicker_option_layout_gravity, defaultBean.optionLayoutGravity)
    }

    /**
     * 获取指定样式OptionsPickerView配置文件
     *
     * @param context
     * @param style       样式
     * @param defaultBean 默认的属性
     * @return
     */
    @JvmStatic
    fun obtainStyleForOptionsPicker(
            context: Context,
            style: Int,
            defaultBean: OptionsPickerAttrBean
    ): OptionsPickerAttrBean {
        // Reads the OptionsPicker attributes from the given style resource rather than from a
        // layout's AttributeSet.
        val array = context.obtainStyledAttributes(style, R.styleable.OptionsPicker)
        val bean = OptionsPickerAttrBean()
        obtainAttrsForOptionsPicker(array, bean, defaultBean)
        // The TypedArray is recycled only after every value has been copied into the bean, because
        // a recycled array must not be read again.
        array.recycle()
        return bean
    }
    /*************************************************************OptionsPickerView属性区 End***********************************************************/

    /*************************************************************OptionsPickerGroupView属性区Start******************************************************/
    /**
     * 生成默认的OptionsPickerGroupView的属性
     *
     * @param bean
     * @param resources
     */
    @JvmStatic
    fun makeDefaultOptionsPickerGroupAttrBean(bean: OptionsPickerGroupAttrBean, resources: Resources) {
        bean.optionSelectedBg = resources.getDrawable(R.drawable.lib_picker_selected_bg)
    }

    /**
     * 获取OptionsPickerGroupView属性
     *
     * @param ta
     * @param bean
     * @param defaultBean 默认的属性
     */
    @JvmStatic
    fun obtainAttrsForOptionsPickerGroup(ta: TypedArray, bean: OptionsPickerGroupAttrBean, defaultBean: OptionsPickerGroupAttrBean) {
        // An absent drawable falls back to the default bean; options_view_count also falls back to
        // the default bean, whose count starts at 1 unless changed.
        bean.optionSelectedBg =
                ta.getDrawable(R.styleable.OptionPickerGroup_option_selected_bg) ?: defaultBean.optionSelectedBg
        bean.optionsViewCount = ta.getInt(R.styleable.OptionPickerGroup_options_view_count, defaultBean.optionsViewCount)
    }
    /*************************************************************OptionsPickerGroupView属性区 End*******************************************************/

    @JvmStatic
    /**
     * 合并两个UiConfig。
     *
     * @param configClass
     * @param defaultConfig
     * @param customUiConfig
     * @return
     */
    fun mergeUiConfig(configClass: Class<*>, defaultConfig: Any, customUiConfig: Any?): Any? {
        // With no custom config the default object itself is returned, not a copy.
        if (customUiConfig == null) {
            return defaultConfig
        }
        try {
            // Class.fields lists only public fields, inherited ones included, so non-public fields
            // are never merged.
            val fields = configClass.fields
            for (field in fields) {
                val fieldType = field.type
                // Primitive types have no superclass, so int, float and boolean fields are skipped
                // and keep the custom value even when it is zero.
                if (fieldType.superclass != null) {// 如果该字段是对象
                    val customField = field[customUiConfig]
                    val defaultField = field[defaultConfig]
                    // Only null fields of the custom object are filled; a non-null custom value
                    // always wins, and customUiConfig is changed in place.
                    if (customField == null) {
                        field[customUiConfig] = defaultField
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalAccessException) {
        }
        // If a reflective access throws, the loop stops early and the custom object is returned
        // with only the fields merged so far.
        return customUiConfig
    }
}
