/*
 * Callback interface through which a caller receives the picked Date.
 */
package com.dallalix.widget.pop.listener

import java.util.Date

interface OnDateTimePickListener {
    fun onDateTimePick(date: Date)
}
