/*
 * Callbacks for showing one student's course week, or the state with no student.
 */
package com.ixvera.cangchengeducation.new_version.activity.my_course;

public interface IMyCourse {
    void onShowCourse(MyCourseBean.DataBean mCourseBean);

    void showNoStudent();
}
