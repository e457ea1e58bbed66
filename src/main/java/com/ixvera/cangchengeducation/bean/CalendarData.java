/*
 * The day label and the date are fixed at construction, and only the selection flag changes
 * afterwards.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.Date;

/**
 * A cell of the month grid; a blank cell before the 1st has no date.
 */
public class CalendarData {
    private String dayOfMonth;
    /**
     * Null for a blank cell, so callers check it before use.
     */
    private Date date;
    /**
     * False until setSelect is called.
     */
    private boolean select;

    public CalendarData(String dayOfMonth, Date date) {
        this.dayOfMonth = dayOfMonth;
        this.date = date;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public Date getDate() {
        return date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
