package com.dallalix.imageloader.source

/**
 * 功能描述: 图片来源类型, 与加载值的类型对应
 */
enum class DrawableSource {
    BITMAP,
    BYTE_ARRAY,
    DRAWABLE,
    FILE,
    /** 地址: String或Uri */
    ADDRESS,
    /** 资源ID */
    RESOURCE
}
