/*
 * Search hits split into courses and schools, reusing RecommendCourse and HotSchool; either list
 * is null unless filled.
 */
package com.ixvera.cangchengeducation.bean;

import com.ixvera.cangchengeducation.adapter.HotSchool;

import java.util.List;

public class SearchResult {
    private List<RecommendCourse> courseList;
    private List<HotSchool> schoolList;

    public List<RecommendCourse> getCourseList() {
        return courseList;
    }

    public List<HotSchool> getSchoolList() {
        return schoolList;
    }
}
