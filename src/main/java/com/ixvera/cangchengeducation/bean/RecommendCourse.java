/*
 * A read-only course recommendation: course id, name and image, the school's id and name, and a
 * content text.
 */
package com.ixvera.cangchengeducation.bean;

public class RecommendCourse {
    private int courseId;
    private String courseName;
    private String courseImg;
    /**
     * The school id and the school name arrive with the course.
     */
    private int schoolId;
    private String schoolName;
    private String content;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getContent() {
        return content;
    }
}
