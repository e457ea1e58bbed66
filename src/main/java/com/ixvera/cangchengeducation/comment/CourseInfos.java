/*
 * Read-only course id, school name and course image string; AllCourseContract's view receives a
 * list of these.
 */
package com.ixvera.cangchengeducation.comment;

public class CourseInfos {
    private String courseId;
    private String schoolName;
    private String courseImg;

    public String getCourseId() {
        return courseId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getCourseImg() {
        return courseImg;
    }
}
