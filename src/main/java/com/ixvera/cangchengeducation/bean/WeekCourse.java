/*
 * Read-only course id, title and img strings, null until filled; Week keeps these in its list.
 */
package com.ixvera.cangchengeducation.bean;

public class WeekCourse {
    private String courseId;
    private String title;
    private String img;

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
