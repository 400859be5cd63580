package com.dallalix.widget.login.common.entity

/**
 * Equality and hashCode cover all eight fields; the Any-typed ones are non-null, so none can hold
 * null.
 */
data class Role(

    //客户端标识
    val clientSign: String,

    //描述
    val description: Any,

    //扩展字段
    val extendedField: Any,

    //角色id
    val id: String,

    //角色名称
    val name: String,

    //角色标识
    val sign: String,

    //索引
    val sortIndex: Any,

    //权限标识
    val type: Any

)
