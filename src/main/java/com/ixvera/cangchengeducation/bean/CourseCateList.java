/*
 * Pairs the videos and the schools of a course category; both lists are null unless filled.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class CourseCateList {
    private List<CourseVideo> videoList;
    private List<CourseSchool> schoolList;

    public List<CourseVideo> getVideoList() {
        return videoList;
    }

    public List<CourseSchool> getSchoolList() {
        return schoolList;
    }
}
