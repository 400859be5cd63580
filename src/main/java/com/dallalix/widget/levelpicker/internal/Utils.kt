/*
 * Turns each level's picked index into the picked items by walking the levels in order. Level 0
 * reads the root list, and each later level asks the adapter for the children of the item picked
 * one level up. For positions [2, 0, 5] it takes root[2], then entry 0 of its children, then entry
 * 5 of that item's children.
 */
package com.dallalix.widget.levelpicker.internal

import com.dallalix.widget.levelpicker.IData
import com.dallalix.widget.levelpicker.LevelPickerAdapter
import com.dallalix.widget.levelpicker.PickedData

internal object Utils {

    /**
     * 根据各级选中的位置，获取对应的选中数据列表
     */
    fun getPickedDataList(pickedPositionList: List<Int>?, levelPickerAdapter: LevelPickerAdapter?): List<PickedData> {

        val pickedDataList = mutableListOf<PickedData>()
        if (null == pickedPositionList || pickedPositionList.isEmpty()) {
            return pickedDataList
        }

        if (null == levelPickerAdapter) {
            return pickedDataList
        }

        for (i in pickedPositionList.indices) {

            val pos = pickedPositionList[i]

            /**
             * 第一级
             */
            if (0 == i) {
                pickedDataList.add(PickedData(levelPickerAdapter.getRootDataList()[pos], pos))
                continue
            }

            val previousData: IData = pickedDataList[i - 1].data

            val dataList = levelPickerAdapter.getChildDataList(i - 1, previousData)

            /**
             * 如果列表为空，则不需要继续查询请求了，直接返回
             */
            if (dataList == null || dataList.isEmpty()) {
                // A level without children ends the walk, so the result may be shorter than the
                // position list.
                return pickedDataList
            }

            pickedDataList.add(PickedData(dataList[pos], pos))

        }

        return pickedDataList
    }

}
