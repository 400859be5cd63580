// Stands in for MaterialCalendarView 2.x's OnDateSelectedListener (material-calendarview 2.x is
// not served by any registry).
package com.prolificinteractive.materialcalendarview;

/**
 * Told when the user picks a day.
 */
public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
