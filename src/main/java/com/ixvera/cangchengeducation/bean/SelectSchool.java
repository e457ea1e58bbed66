/*
 * Read-only school id and name, passed in lists to UploadTaskContract's school picker.
 */
package com.ixvera.cangchengeducation.bean;

public class SelectSchool {
    private String schoolId;
    private String schoolName;

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
