/*
 * Holds one calendar event row, with start and end times in milliseconds, and creates it through
 * the nested Build class. The five values every event needs go through the Build constructor. The
 * optional ones are assigned to Build's public fields before build() copies all ten values into a
 * new Event.
 */
package com.torvavia.soundcollection.utils.calendar;

/**
 * 日历事件（CalendarContract.Events 的一行）；时间为毫秒
 */
public class Event {

    public String TITLE;
    public String DESCRIPTION;
    public long DTSTART;
    public long DTEND;
    public String EVENT_TIMEZONE;
    public int ACCESS_LEVEL;
    public int STATUS;
    public int HAS_ALARM;
    public String RRULE;
    public int AVAILABILITY;

    /**
     * An optional field that is left unset reaches the Event as 0, or as null for RRULE, because
     * build() copies each field without checking it.
     */
    public static class Build {
        public int ACCESS_LEVEL;
        public int STATUS;
        public int HAS_ALARM;
        public String RRULE;
        public int AVAILABILITY;

        private final String title;
        private final String description;
        private final long dtStart;
        private final long dtEnd;
        private final String timeZone;

        public Build(String title, String description, long dtStart, long dtEnd, String timeZone) {
            this.title = title;
            this.description = description;
            this.dtStart = dtStart;
            this.dtEnd = dtEnd;
            this.timeZone = timeZone;
        }

        /**
         * Each call makes a new Event, so changing the builder's public fields afterwards affects
         * only later builds, not events already returned.
         */
        public Event build() {
            Event event = new Event();
            event.TITLE = title;
            event.DESCRIPTION = description;
            event.DTSTART = dtStart;
            event.DTEND = dtEnd;
            event.EVENT_TIMEZONE = timeZone;
            event.ACCESS_LEVEL = ACCESS_LEVEL;
            event.STATUS = STATUS;
            event.HAS_ALARM = HAS_ALARM;
            event.RRULE = RRULE;
            event.AVAILABILITY = AVAILABILITY;
            return event;
        }
    }
}
