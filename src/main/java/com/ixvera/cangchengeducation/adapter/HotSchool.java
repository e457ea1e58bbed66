/*
 * Read-only holder for one school: id, name, description, remark, image and logo. It has no
 * constructor or setters, so every field keeps its default, 0 or null, until something outside
 * this class fills it.
 */
package com.ixvera.cangchengeducation.adapter;

public class HotSchool {
    private int schoolId;
    private String schoolName;
    private String schoolContent;
    private String remark;
    private String schoolImg;
    private String logo;

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolContent() {
        return schoolContent;
    }

    public String getRemark() {
        return remark;
    }

    public String getSchoolImg() {
        return schoolImg;
    }

    public String getLogo() {
        return logo;
    }
}
