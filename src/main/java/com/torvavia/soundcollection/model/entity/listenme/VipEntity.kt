package com.torvavia.soundcollection.model.entity.listenme

import com.torvavia.soundcollection.model.bean.VipBean

/**
 * 开通会员页的一个套餐：selected 为是否选中
 */
data class VipEntity(
    var selected: Boolean,
    val bean: VipBean
)
