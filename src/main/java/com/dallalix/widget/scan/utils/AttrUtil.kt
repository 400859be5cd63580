/*
 * Fills scan-box style beans from resource defaults and XML attributes, and merges partial UI
 * configuration objects. The expected order is makeDefaultScanBoxViewStyle first, then
 * obtainAttrsForScanBoxView. The second reads each attribute with the bean's current value as its
 * fallback, so anything unset in XML keeps the default. mergeUiConfig works by reflection on
 * public fields and fills gaps in a custom config from a default one.
 */
package com.dallalix.widget.scan.utils

import android.content.Context
import android.content.res.TypedArray

import androidx.core.content.ContextCompat

import com.dallalix.widget.R
import com.dallalix.widget.scan.bean.ScanBoxViewStyleBean

object AttrUtil {
    @JvmStatic
    fun makeDefaultScanBoxViewStyle(bean: ScanBoxViewStyleBean, context: Context) {
        // Sets only these four fields; scanLineAnimDuration keeps whatever the bean already holds.
        bean.apply {
            accentColor = ContextCompat.getColor(context, R.color.lib_scan_default_color)
            borderVisible = true
            scanLineDrawable = ContextCompat.getDrawable(context, R.mipmap.lib_qrcode_line)
            scanLineVisible = true
        }
    }

    @JvmStatic
    fun obtainAttrsForScanBoxView(ta: TypedArray, defaultBean: ScanBoxViewStyleBean) {
        // The drawable is replaced only when the attribute resolves to one, because getDrawable
        // gives null when the attribute is absent.
        ta.getDrawable(R.styleable.ScanBoxView_scvScanLineDrawable)?.let { defaultBean.scanLineDrawable = it }
        defaultBean.accentColor = ta.getColor(R.styleable.ScanBoxView_scvAccentColor, defaultBean.accentColor)
        defaultBean.scanLineVisible =
            ta.getBoolean(R.styleable.ScanBoxView_scvScanLineVisible, defaultBean.scanLineVisible)
        defaultBean.borderVisible = ta.getBoolean(R.styleable.ScanBoxView_scvBorderVisible, defaultBean.borderVisible)
        // The duration passes through Int, so a default outside Int range would not come back
        // unchanged.
        defaultBean.scanLineAnimDuration = ta.getInteger(
            R.styleable.ScanBoxView_scvScanLineAnimDuration,
            defaultBean.scanLineAnimDuration.toInt()
        ).toLong()
    }

    /**
     * 合并UI配置
     * @param configClass UI配置类型
     * @param defaultConfig 默认UI配置
     * @param customUiConfig 自定义UI配置
     * @return 合并后的UI配置
     */
    @JvmStatic
    fun mergeUiConfig(configClass: Class<*>, defaultConfig: Any, customUiConfig: Any?): Any {
        if (customUiConfig == null) {
            return defaultConfig
        }
        // Only public fields, including inherited ones, are visited.
        val fields = configClass.fields
        try {
            for (field in fields) {
                val type = field.type
                // Primitive field types have no superclass and are skipped, so a primitive 0 or
                // false in the custom config is never overwritten; fields typed as Object or as an
                // interface are skipped too.
                if (type.superclass == null) {
                    continue
                }
                val valueA = field[customUiConfig]
                val valueB = field[defaultConfig]
                // For example, a custom title of null with a default title of "Scan" leaves the
                // custom title as "Scan", while a non-null custom value is kept.
                if (valueA == null) {
                    field[customUiConfig] = valueB
                }
            }
        } catch (e: IllegalArgumentException) {

        } catch (e: IllegalAccessException) {

        }
        // The custom object itself is modified and returned, even when a reflection error stopped
        // the loop partway.
        return customUiConfig
    }

}
