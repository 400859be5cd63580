package com.dallalix.util.file

/**
 * 描述 ：IO流工具
 */
object IOUtil {
    /**
     * 流结束标志
     */
    const val EOF = -1
}
