// Stand-in for the calendar view library, which is not served: the weekday of a solar date.
package com.haibin.calendarview;

public final class SolarUtil {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The weekday of the date, month 1 to 12, such as "周一". */
    public static String getWeekFormCalendar(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.set(year, month - 1, day);
        return WEEK[date.get(java.util.Calendar.DAY_OF_WEEK) - 1];
    }
}
