/*
 * Pairs a bitmap with its day; DrawableDecorator finds entries by equality of calendarDay.
 */
package com.torvavia.soundcollection.view.widget.calender

import android.graphics.Bitmap

import com.prolificinteractive.materialcalendarview.CalendarDay

data class MoodCalendarDay(
    val bitmap: Bitmap,
    val calendarDay: CalendarDay
)
