/*
 * A read-only popular-course tile with a numeric course id, an image and a school name, and no
 * setters.
 */
package com.ixvera.cangchengeducation.bean;

public class HotCourseInfo {
    private int courseId;
    private String courseImg;
    private String schoolName;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
