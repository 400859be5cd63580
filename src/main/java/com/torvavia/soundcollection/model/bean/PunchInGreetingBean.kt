package com.torvavia.soundcollection.model.bean

/**
 * 会员打卡问候语
 *
 * @property content 问候语
 */
data class PunchInGreetingBean(
    val content: String?,
)
