/*
 * Immutable holder for an icon request: optional icon and emoji, an icon type code, a title and an
 * optional type.
 */
package com.torvavia.soundcollection.model.bean

data class AddIconReq(
    val icon: String?,
    val iconType: Int,
    val title: String,
    val type: Int?,
    val emoji: String?
)
