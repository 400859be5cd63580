/*
 * Holds the column values of one calendar account in the system Calendars table. The fields are
 * named after the CalendarContract.Calendars columns, and CalendarManager copies them one to one
 * when it creates the app's own calendar. DefaultBuilder fills every field for that calendar from
 * the app's package name, app name and the device's current time zone.
 */
package com.torvavia.soundcollection.utils.calendar;

import android.content.Context;
import android.graphics.Color;
import android.provider.CalendarContract;

import com.torvavia.soundcollection.R;

import java.util.TimeZone;

/**
 * 日历账户（CalendarContract.Calendars 的一行）
 */
public class CalendarBean {

    public String ACCOUNT_NAME;
    public String ACCOUNT_TYPE;
    public String NAME;
    public String CALENDAR_DISPLAY_NAME;
    public int CALENDAR_COLOR;
    public int CALENDAR_ACCESS_LEVEL;
    public String OWNER_ACCOUNT;
    public String CALENDAR_TIME_ZONE;

    /**
     * 应用自己的本地日历账户：账户名为包名，类型为本地账户
     */
    public static class DefaultBuilder {
        /**
         * build returns this same instance every time, so changes to the built bean affect later
         * build calls.
         */
        private final CalendarBean bean = new CalendarBean();

        public DefaultBuilder(Context context) {
            String appName = context.getString(R.string.app_name);
            // The package name serves as the account name, and it is also the key CalendarManager
            // looks the calendar up by.
            bean.ACCOUNT_NAME = context.getPackageName();
            bean.ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
            bean.NAME = appName;
            bean.CALENDAR_DISPLAY_NAME = appName;
            bean.CALENDAR_COLOR = Color.BLUE;
            bean.CALENDAR_ACCESS_LEVEL = CalendarContract.Calendars.CAL_ACCESS_OWNER;
            // The owner is set to the account name itself.
            bean.OWNER_ACCOUNT = bean.ACCOUNT_NAME;
            // The time zone is taken once, when the builder is created.
            bean.CALENDAR_TIME_ZONE = TimeZone.getDefault().getID();
        }

        public CalendarBean build() {
            return bean;
        }
    }
}
