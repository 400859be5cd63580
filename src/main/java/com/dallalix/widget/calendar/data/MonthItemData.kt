/*
 * Snapshot of one displayed month together with the picker's selection state at build time. The
 * integer fields hold yyyyMMdd values, where 0 means unset, so that each day can be compared
 * numerically with the selection, the selectable bounds and the mark lists.
 */
package com.dallalix.widget.calendar.data

import java.util.Date

data class MonthItemData(
    val dayNum: Int = 0,
    val firstWeekday: Int = 0,

    /*yearMonthString格式为yyyy-MM*/
    var yearMonthString: String,

    var weekNums: Int = 0,
    var firstDayDate: Date,

    var pickMode: Int
) {
    var singleDate: Date? = null
    var startDateForRange :Date? = null
    var endDateForRange :Date? = null

    var singleDateInt: Int = 0
    var startDateIntForRange: Int = 0
    var endDateIntForRange: Int = 0

    var selectableStartDateInt: Int = 0
    var selectableEndDateInt: Int = 0

    var markDatesColorMap : HashMap<List<Int>, Int>? = null
}
