package com.torvavia.soundcollection.model.bean

/**
 * 敏感词bean
 *
 * @property sensitive true 包含敏感词，false 不包含
 */

data class SensitiveBean(
    val sensitive: Boolean
)
