/*
 * A read-only assignment record: task name and content, work time text, course title, status code,
 * teacher, course, and two string lists, work and teacher_work. There are no setters, so every
 * field comes from deserialization.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class Mission {
    private int aid;
    private int status;
    private String taskName;
    private String taskContent;
    private String work_time;
    /**
     * courseTitle and course.getTitle() are separate fields, and either can be set without the
     * other.
     */
    private String courseTitle;
    private Teacher teacher;
    private Course course;
    /**
     * Two string lists are kept apart, work and teacher_work; both are null unless filled.
     */
    private List<String> work;
    private List<String> teacher_work;

    public int getAid() {
        return aid;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public Course getCourse() {
        return course;
    }

    public List<String> getWork() {
        return work;
    }

    public List<String> getTeacher_work() {
        return teacher_work;
    }

    /**
     * Holds only a name and a remark, fewer fields than CourseDetails.Teacher.
     */
    public static class Teacher {
        private String name;
        private String remark;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class Course {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
