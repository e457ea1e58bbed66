/*
 * Formats dates for display and for requests, and builds a month grid of CalendarData cells whose
 * weeks start on Sunday.
 */
package com.ixvera.cangchengeducation.utils;

import com.ixvera.cangchengeducation.bean.CalendarData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    /**
     * The day, e.g. 2024-03-05; the form the calendar sends to the server.
     */
    public static String dateToStrLong(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /**
     * Year and month, e.g. 2024年03月.
     */
    public static String dateToYearMonth(Date date) {
        return format("yyyy年MM月", date);
    }

    /**
     * Time of day, e.g. 09:30.
     */
    public static String dateToHourMinute(Date date) {
        return format("HH:mm", date);
    }

    /**
     * A new SimpleDateFormat is made on each call, because that class holds mutable state and is
     * not safe to share between threads.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The cells of a month grid whose weeks begin on Sunday: one blank cell (no date) for each
     * weekday before the 1st, then one cell per day.
     */
    public static List<CalendarData> getSupportBeginDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so every cell's Date falls at midnight. month is 1-based
        // here, and 1 is subtracted for Calendar's 0-based months.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        List<CalendarData> list = new ArrayList<>();
        // DAY_OF_WEEK counts from SUNDAY as 1. March 2024 begins on a Friday (6), so five blank
        // cells are added, then 31 day cells follow, 36 in all.
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            list.add(new CalendarData("", null));
        }
        // getActualMaximum gives the real month length, for example 29 for February 2024.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // getTime returns a new Date for each cell, so the cells do not share one mutable
            // object.
            list.add(new CalendarData(String.valueOf(day), calendar.getTime()));
        }
        return list;
    }
}
