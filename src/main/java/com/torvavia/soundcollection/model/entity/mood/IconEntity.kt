package com.torvavia.soundcollection.model.entity.mood

/**
 * 情绪或活动图标列表里的一项：selected 为是否选中
 */
data class IconEntity(
    val data: IconBean,
    var selected: Boolean = false
)
