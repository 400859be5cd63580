package com.torvavia.soundcollection.model.bean

/**
 * value is the integer code; VipInfoBean.status uses 0 and 1 the same way.
 */
enum class VipStatus(val value: Int) {
    INACTIVE(0),//未开通
    ACTIVE(1),//开通
    OVERDUE(2),//逾期
}
