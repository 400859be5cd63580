package com.torvavia.soundcollection.model.entity

/**
 * 列表里可勾选的一项：data 为内容，checked 为是否选中
 */
data class CheckEntity<T>(
    val data: T,
    var checked: Boolean = false
)
