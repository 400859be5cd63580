// Stands in for MaterialCalendarView 2.x's OnMonthChangedListener (material-calendarview 2.x is
// not served by any registry).
package com.prolificinteractive.materialcalendarview;

/**
 * Told when another month is shown; the date is its first day.
 */
public interface OnMonthChangedListener {

    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
