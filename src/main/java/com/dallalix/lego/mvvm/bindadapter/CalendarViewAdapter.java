/*
 * Turns a CalendarView day selection into a java.util.Date and passes it to a BindingCommand; the
 * deprecated method only delegates.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.widget.CalendarView;

import com.dallalix.lego.mvvm.command.BindingCommand;

import java.util.Date;

/**
 * 日历视图适配器
 *
 */
public final class CalendarViewAdapter {

    /**
     * 选择日期的监听
     */
    @Deprecated
    public static void onDateChangeCommand(CalendarView calendarView, final BindingCommand<Date> onDateChangeCommand) {
        onDateChange(calendarView,onDateChangeCommand);
    }

    public static void onDateChange(CalendarView calendarView, final BindingCommand<Date> onDateChangeCommand) {
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int year, int month, int day) {
                // CalendarView reports the month zero-based, the same way the Date constructor
                // expects it, so the month goes through unchanged. The resulting Date falls at
                // local midnight of the chosen day.
                if (onDateChangeCommand != null) {
                    // Date(int, int, int) expects the year minus 1900
                    onDateChangeCommand.execute(new Date(year - 1900, month, day));
                }
            }
        });
    }
}
