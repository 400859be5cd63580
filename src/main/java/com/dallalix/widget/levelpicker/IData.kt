package com.dallalix.widget.levelpicker

/**
 * 逐级选择中的一条数据
 */
interface IData {

    /**
     * 列表和已选结果中显示的名称
     */
    val showName: String

    /**
     * 名称的拼音首字母，列表按它分组，相同的只在组内第一条显示
     */
    val pinYin: String?
}
