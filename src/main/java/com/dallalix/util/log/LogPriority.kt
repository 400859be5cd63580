package com.dallalix.util.log

/**
 * 描述 ：日志等级, 由低到高; 记录到文件时只记录不低于设定等级的日志
 */
enum class LogPriority {
    Debug,
    Info,
    Warn,
    Error
}
