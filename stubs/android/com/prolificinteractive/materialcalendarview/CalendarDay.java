// Stands in for MaterialCalendarView 2.x's CalendarDay (material-calendarview 2.x is not served
// by any registry; the served 1.4.3 is built on java.util.Calendar).
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

/**
 * One day of the calendar, as a {@link LocalDate}. Months count from 1.
 */
public final class CalendarDay {

    private final LocalDate mDate;

    private CalendarDay(LocalDate date) {
        mDate = date;
    }

    public static CalendarDay today() {
        return from(LocalDate.now());
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    public static CalendarDay from(LocalDate date) {
        return date == null ? null : new CalendarDay(date);
    }

    public LocalDate getDate() {
        return mDate;
    }

    public int getYear() {
        return mDate.getYear();
    }

    /**
     * @return the month, 1 to 12
     */
    public int getMonth() {
        return mDate.getMonthValue();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && mDate.equals(((CalendarDay) o).mDate);
    }

    @Override
    public int hashCode() {
        return mDate.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + mDate + "}";
    }
}
