/*
 * Feeds a level picker: the level names, the root items, and the child items looked up by parent
 * and parent level, plus whether confirming requires every level.
 */
package com.dallalix.widget.levelpicker

import android.content.Context
import com.dallalix.widget.R
import com.dallalix.widget.WidgetLibSetting

abstract class LevelPickerAdapter {

    /**
     * 各个层级名称
     * e.g: [报警类型,处置类型,单位类别]
     */
    abstract fun getLevelList(): List<String>

    abstract fun getRootDataList(): List<IData>

    abstract fun getChildDataList(parentLevel: Int, parent: IData): List<IData>

    /**
     * 必须选择所有层级方可完成选择
     * e.g: false-点确定则直接取得向前所有层级的选择结果
     */
    abstract fun mustPickAllLevel(): Boolean

    /**
     * Open so subclasses can replace the default toast.
     */
    open fun showNoPickedAllLevelTips(context: Context) {
        WidgetLibSetting.widgetLibUiUnified.showToast(context, context.resources.getString(R.string.lib_levelpicker_unfinish))
    }

}
