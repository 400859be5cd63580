/*
 * Binds DatePicker and TimePicker changes to BindingCommands that receive a java.util.Date. Date
 * changes go through the shared OnDateChangedListener. Time changes are merged into the current
 * date and time. The deprecated methods delegate to the non-deprecated ones.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.os.Build;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.dallalix.lego.mvvm.command.BindingCommand;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期/时间选择器 适配器
 *
 */
public final class DateTimePickerViewAdapter {

    @Deprecated
    public static void onDateChangedCommand(DatePicker datePicker,final BindingCommand<Date> onDateChangedCommand) {
        onDateChanged(datePicker,onDateChangedCommand);
    }

    public static void onDateChanged(DatePicker datePicker,final BindingCommand<Date> onDateChangedCommand) {
        // setOnDateChangedListener exists only from API 26. On older versions, init is the only
        // way to attach a listener, and it also sets the date.
        if (Build.VERSION.SDK_INT >= 26) {
            datePicker.setOnDateChangedListener(new OnDateChangedListener(onDateChangedCommand));
        } else {
            //兼容低版本
            int year = datePicker.getYear();
            int monthOfYear = datePicker.getMonth();
            int dayOfMonth = datePicker.getDayOfMonth();
            datePicker.init(year, monthOfYear, dayOfMonth, new OnDateChangedListener(onDateChangedCommand));
        }
    }


    @Deprecated
    public static void onTimeChangedCommand(TimePicker timePicker,final BindingCommand<Date> onTimeChangedCommand) {
        onTimeChanged(timePicker,onTimeChangedCommand);
    }

    public static void onTimeChanged(TimePicker timePicker,final BindingCommand<Date> onTimeChangedCommand) {
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                if (onTimeChangedCommand != null) {
                    // Starts from the current moment and replaces only the hour and minute. The
                    // day, seconds and milliseconds come from the time of the change, not from the
                    // picker.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    onTimeChangedCommand.execute(calendar.getTime());
                }
            }
        });
    }

    /**
     * Both branches of onDateChanged use this class, so the conversion to a Date is written once.
     * The month from DatePicker is zero-based and goes into the Date unchanged.
     */
    private static class OnDateChangedListener implements  DatePicker.OnDateChangedListener{
        private BindingCommand<Date> command;
        public OnDateChangedListener(BindingCommand<Date> command){
            this.command=command;
        }
        @Override
        public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            if (command != null) {
                // Date(int, int, int) expects the year minus 1900
                command.execute(new Date(year - 1900, monthOfYear, dayOfMonth));
            }
        }
    }
}
