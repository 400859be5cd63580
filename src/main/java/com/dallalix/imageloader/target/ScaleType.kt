/*
 * How an image is fitted into its target's bounds.
 */
package com.dallalix.imageloader.target

/**
 * 功能描述: 图片伸缩模式
 */
enum class ScaleType {
    FIT_CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
    /** 圆形裁剪 */
    CIRCLE_CROP
}
