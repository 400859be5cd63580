/*
 * Extracts a file extension from a slash-separated path.
 */
package com.dallalix.util

/**
 * 描述 ：文件工具
 */
object FileUtil {

    /**
     * 文件后缀(不含"."), 原样大小写; 没有后缀或路径为null时返回""
     */
    @JvmStatic
    fun getFileSuffix(path: String?): String {
        if (path == null) return ""
        // A dot in a folder name is ignored: "a.b/c" gives "".
        val name = path.substringAfterLast('/')
        val index = name.lastIndexOf('.')
        return if (index < 0) "" else name.substring(index + 1)
    }
}
