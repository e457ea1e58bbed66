/*
 * A read-only course entry for the calendar: id, image, title, school, teacher and preformatted
 * date text.
 */
package com.ixvera.cangchengeducation.bean;

public class CalendarCourse {
    /**
     * A numeric id, unlike the String ids in several other beans.
     */
    private int course_id;
    private String img;
    private String title;
    private String school;
    private String teacher;
    private String date_text;

    public int getCourse_id() {
        return course_id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getSchool() {
        return school;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getDate_text() {
        return date_text;
    }
}
