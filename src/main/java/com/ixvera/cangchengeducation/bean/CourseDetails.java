/*
 * Read-only course detail made of schedule text fields, a content body, a nested teacher and a
 * section list. Each section is a CourseInfoLevelOne holding its lessons as CourseInfoLevelTwo.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class CourseDetails {
    private String title;
    /**
     * The date, weekday and hour fields arrive as text; nothing here parses them.
     */
    private String start_date_text;
    private String week;
    private String start_time_h;
    private String end_time_h;
    private String content;
    private Teacher teacher;
    /**
     * The top level of a two-level section list; each section keeps its own expanded flag.
     */
    private List<CourseInfoLevelOne> course_section;

    public String getTitle() {
        return title;
    }

    public String getStart_date_text() {
        return start_date_text;
    }

    public String getWeek() {
        return week;
    }

    public String getStart_time_h() {
        return start_time_h;
    }

    public String getEnd_time_h() {
        return end_time_h;
    }

    public String getContent() {
        return content;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public List<CourseInfoLevelOne> getCourse_section() {
        return course_section;
    }

    /**
     * A nested teacher profile with avatar, name, remark and a list of image strings, all
     * read-only.
     */
    public static class Teacher {
        private String head_img;
        private String name;
        private String remark;
        private List<String> images;

        public String getHead_img() {
            return head_img;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
