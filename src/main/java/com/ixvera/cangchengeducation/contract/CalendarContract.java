/*
 * getData takes a date as a String; the view receives CalendarCourse items through fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.CalendarCourse;

import java.util.List;

public interface CalendarContract {
    interface View {
        void fillData(List<CalendarCourse> list);
    }

    interface Presenter {
        void getData(String date);
    }
}
