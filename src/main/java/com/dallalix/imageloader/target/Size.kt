package com.dallalix.imageloader.target

/**
 * 功能描述: 目标尺寸(px)
 */
class Size(val width: Int, val height: Int)
