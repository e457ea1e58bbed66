/*
 * One week label with its WeekCourse list; showChild starts false and, as the only settable field,
 * can be flipped after loading.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class Week {
    private String week;
    private List<WeekCourse> list;
    private boolean showChild;

    public String getWeek() {
        return week;
    }

    public List<WeekCourse> getList() {
        return list;
    }

    public boolean isShowChild() {
        return showChild;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }
}
