/*
 * Wraps a single price that may be null.
 */
package com.torvavia.soundcollection.model.bean

data class VipPriceBean(
    val price:Double?,
)
