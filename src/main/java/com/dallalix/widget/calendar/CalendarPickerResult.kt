/*
 * Carries a picker's outcome as a Serializable extra: singlePickDate for a single pick, or
 * startDate with an optional endDate for a range.
 */
package com.dallalix.widget.calendar

import java.io.Serializable
import java.util.Date

data class CalendarPickerResult(var singlePickDate: Date? = null,
                                var startDate: Date? = null,
                                var endDate: Date? = null) : Serializable {

    companion object {
        private val serialVersionUID = 5990939387657237756L
    }
}
