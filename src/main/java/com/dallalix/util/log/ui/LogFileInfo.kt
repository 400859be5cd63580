package com.dallalix.util.log.ui

/**
 * 描述 ：日志文件列表项
 *
 * @param fileName 文件名
 * @param displaySize 显示用的文件大小
 * @param isSelected 是否勾选
 */
class LogFileInfo(val fileName: String, val displaySize: String, var isSelected: Boolean = false)
