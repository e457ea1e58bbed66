/*
 * View callbacks show choice lists for type, school, grade and course, report one public school,
 * and signal submitSuccess. getPublicCourse takes the grade as an int, while submitWork takes
 * gradeId as a String alongside type, schoolType, courseId, classId and images.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.SelectCourse;
import com.ixvera.cangchengeducation.bean.SelectGrade;
import com.ixvera.cangchengeducation.bean.SelectSchool;

import java.util.List;

public interface UploadTaskContract {
    interface View {
        void showSelectType();

        void showSelectSchool(List<SelectSchool> list);

        void getPublicSchoolSuccess(SelectSchool school);

        void showSelectGrade(List<SelectGrade> list);

        void showSelectCourse(List<SelectCourse> list);

        void submitSuccess();
    }

    interface Presenter {
        void getPublicSchool();

        void getPrivateSchool();

        void getPublicGrade(String schoolId);

        void getPublicCourse(String schoolId, int grade);

        void submitWork(String type, String schoolType, String gradeId, String courseId, List<String> imageList, String classId);
    }
}
