/*
 * Builds styling beans for the bottom pop dialog and the picker from library resources and styled
 * attributes, and fills null fields of one config object from another by reflection. The bean
 * filled by makeDefaultBottomPopDialogAttrBean supplies the defaultBean values that
 * obtainStyleForBottomPopDialog falls back to for each attribute a style leaves unset.
 */
package com.dallalix.widget.pop.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import com.dallalix.widget.R
import com.dallalix.widget.picker.bean.OptionsPickerGroupAttrBean
import com.dallalix.widget.pop.bean.BottomPopDialogAttrBean

object AttrUtil {
    @JvmStatic
    fun makeDefaultBottomPopDialogAttrBean(bean: BottomPopDialogAttrBean, resources: Resources) {
        bean.leftTextColor =
            resources.getColor(R.color.lib_bottomPopDialog_left_title_text_color)
        bean.leftTextSize =
            resources.getDimension(R.dimen.lib_bottomPopDialog_left_title_text)
        bean.rightTextColor =
            resources.getColor(R.color.lib_bottomPopDialog_right_title_text)
        bean.rightTextSize =
            bean.leftTextSize
        bean.titleBarBg = resources.getDrawable(R.drawable.lib_bottom_pop_title_bg)
        bean.titleBarHeight =
            resources.getDimension(R.dimen.lib_bottomPopDialog_title_bar_height)
        bean.titleColor =
            resources.getColor(R.color.lib_bottomPopDialog_title_text)
        bean.titleSize =
            resources.getDimension(R.dimen.lib_bottomPopDialog_title_text)
        bean.contentBg =
            resources.getDrawable(R.color.lib_bottomPopDialog_content_bg)
    }

    /**
     * Copies each BottomPopDialog attribute from ta into bean, taking defaultBean's value wherever
     * the attribute is absent.
     */
    @JvmStatic
    fun obtainAttrsForBottomPopDialog(
        ta: TypedArray,
        bean: BottomPopDialogAttrBean,
        defaultBean: BottomPopDialogAttrBean
    ) {
        bean.leftTextColor = ta.getColor(
            R.styleable.BottomPopDialog_bp_left_title_text_color, defaultBean.leftTextColor
        )
        bean.leftTextSize = ta.getDimension(
            R.styleable.BottomPopDialog_bp_left_title_text_size,
            defaultBean.leftTextSize
        )
        bean.rightTextColor = ta.getColor(
            R.styleable.BottomPopDialog_bp_right_title_text_color,
            defaultBean.rightTextColor
        )
        bean.rightTextSize = ta.getDimension(
            R.styleable.BottomPopDialog_bp_right_title_text_size,
            defaultBean.rightTextSize
        )
        // getDrawable takes no default argument, so a null result is replaced by the default
        // drawable afterwards.
        bean.titleBarBg = ta.getDrawable(R.styleable.BottomPopDialog_bp_title_bar_bg)
        if (bean.titleBarBg == null) {
            bean.titleBarBg = defaultBean.titleBarBg
        }
        bean.titleBarHeight = ta.getDimension(
            R.styleable.BottomPopDialog_bp_title_bar_height, defaultBean.titleBarHeight
        )
        bean.titleColor = ta.getColor(
            R.styleable.BottomPopDialog_bp_title_color, defaultBean.titleColor
        )
        bean.titleSize = ta.getDimension(R.styleable.BottomPopDialog_bp_title_size, defaultBean.titleSize)
        bean.contentBg = ta.getDrawable(R.styleable.BottomPopDialog_bp_content_bg)
        if (bean.contentBg == null) {
            bean.contentBg = defaultBean.contentBg
        }
    }

    /**
     * The TypedArray is recycled once its values are copied, and a new bean is returned, so
     * defaultBean stays unchanged.
     */
    @JvmStatic
    fun obtainStyleForBottomPopDialog(
        context: Context, style: Int,
        defaultBean: BottomPopDialogAttrBean
    ): BottomPopDialogAttrBean {
        val ta = context.obtainStyledAttributes(style, R.styleable.BottomPopDialog)
        val bean = BottomPopDialogAttrBean()
        obtainAttrsForBottomPopDialog(ta, bean, defaultBean)
        ta.recycle()
        return bean
    }

    @JvmStatic
    fun makeDefaultOptionsPickerGroupAttrBean(
        bean: OptionsPickerGroupAttrBean,
        resources: Resources
    ) {
        bean.optionSelectedBg = resources.getDrawable(R.drawable.lib_picker_selected_bg)
    }

    /**
     * Fills each null public field of customUiConfig with defaultConfig's value and returns
     * customUiConfig, or returns defaultConfig itself when customUiConfig is null. Fields are
     * looked up on configClass, so both objects must have those fields.
     */
    @JvmStatic
    fun mergeUiConfig(configClass: Class<*>, defaultConfig: Any, customUiConfig: Any?): Any? {
        if (customUiConfig == null) {
            return defaultConfig
        }
        val fields = configClass.fields
        try {
            for (field in fields) {
                val type = field.type
                // primitive and interface types have no superclass and are skipped
                if (type.superclass != null) {
                    val value = field[customUiConfig]
                    val defaultValue = field[defaultConfig]
                    // Non-null custom values win: a field set to a custom drawable keeps it, while
                    // a null one takes the default.
                    if (value == null) {
                        field[customUiConfig] = defaultValue
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            //ignore
        } catch (e: IllegalAccessException) {
            //ignore
        }
        // A failing field access ends the loop, so fields after it keep their custom values, nulls
        // included.
        return customUiConfig
    }
}
