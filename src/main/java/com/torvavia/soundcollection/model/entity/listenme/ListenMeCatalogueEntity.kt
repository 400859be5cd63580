package com.torvavia.soundcollection.model.entity.listenme

/**
 * 首页功能入口：名称和图标资源
 */
data class ListenMeCatalogueEntity(
    val name: String,
    val iconRes: Int
)
