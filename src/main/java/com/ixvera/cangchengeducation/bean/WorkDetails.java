/*
 * Read-only view of one work item that TaskDetailsContract's view receives through fillData. It
 * has a course title, two teacher names each paired with a remark, a creation-time text and two
 * string lists. Nothing shown sets any field, so either list may be null rather than empty.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class WorkDetails {
    private String courseTitle;
    private String privateTeacherName;
    private String private_teacher_remark;
    private String publicTeacherName;
    private String public_teacher_remark;
    private String create_time_text;
    private List<String> work;
    private List<String> teacher_work;

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getPrivateTeacherName() {
        return privateTeacherName;
    }

    public String getPrivate_teacher_remark() {
        return private_teacher_remark;
    }

    public String getPublicTeacherName() {
        return publicTeacherName;
    }

    public String getPublic_teacher_remark() {
        return public_teacher_remark;
    }

    public String getCreate_time_text() {
        return create_time_text;
    }

    public List<String> getWork() {
        return work;
    }

    public List<String> getTeacher_work() {
        return teacher_work;
    }
}
