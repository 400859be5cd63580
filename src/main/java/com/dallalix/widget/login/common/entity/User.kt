package com.dallalix.widget.login.common.entity

/**
 * Open, not a data class, so equals compares identity: Users with equal fields differ, and so do
 * UserInfo values holding them.
 */
open class User(

    //代码
    val code: String,

    //部门code
    val deptCode: String,

    //部门id
    val deptId: String,

    //部门名称
    val deptName: String,

    //部门路径
    val deptPath: String?,

    //性别
    val sex: Int,

    val roles: List<Role>?,

    val id:String,

    //状态
    val status: Int,

    //账号
    val username: String,

    //登录策略
    val loginPolicy: String?,

    val name: String,


    val email: Any?,

    //部门索引号
    val deptSortIndex: Any?,

    //登录账号信息
    val identity: Any?,

    //昵称
    val nickName: Any?,

    val phone: Any?,

    //用户相片
    val photo: Any?,

    //岗位
    val position: Any?,

    val remark: Any?,

    //请求服务时所带的token
    val token: Any?

)
