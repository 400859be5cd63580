// Stands in for MaterialCalendarView 2.x's DayViewDecorator (material-calendarview 2.x is not
// served by any registry).
package com.prolificinteractive.materialcalendarview;

/**
 * Changes how some days look: {@link #decorate} is applied to every day for which
 * {@link #shouldDecorate} holds, when the decorator is added, when the month changes and on
 * {@link MaterialCalendarView#invalidateDecorators()}.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
