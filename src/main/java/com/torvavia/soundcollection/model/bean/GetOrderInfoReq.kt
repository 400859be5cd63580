/*
 * Bundles a price, an identifier and an integer type into one immutable value.
 */
package com.torvavia.soundcollection.model.bean

data class GetOrderInfoReq(
    val dicPrice: Double,
    val dicId: String,
    val type: Int
)
