/*
 * Result of looking up a day in the mark map; color is null when unmarked.
 */
package com.dallalix.widget.calendar.data

data class MarkPointData(
    val isMark: Boolean = false,
    val color: Int? = null,
)
