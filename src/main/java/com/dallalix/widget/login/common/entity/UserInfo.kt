package com.dallalix.widget.login.common.entity

/**
 * 用户基本信息
 * */
data class UserInfo(

    //人员信息
    val person: Any,

    val resourceSigns: Any,

    val resources: Any,

    val roleSigns: List<String>,

    val type: List<String>,

    val user: User

)
