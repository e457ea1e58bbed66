/*
 * A read-only school entry with a numeric id, a name and an image string, and no setters.
 */
package com.ixvera.cangchengeducation.bean;

public class CourseSchool {
    private int schoolId;
    private String schoolName;
    private String schoolImg;

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolImg() {
        return schoolImg;
    }
}
