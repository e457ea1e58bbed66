/*
 * Loads the user's students, picks the first, then fetches that student's courses and passes them
 * to the IMyCourse view. Both calls go through the repository and are observed on the main thread.
 * allStudent, myCourse and currentStudentID keep the latest results for the screen to read back.
 */
package com.ixvera.cangchengeducation.new_version.activity.my_course;

import com.ixvera.cangchengeducation.new_version.activity.student_info_list.StudentInfoListBean;
import com.ixvera.cangchengeducation.respository.Repository;
import com.ixvera.cangchengeducation.respository.RetrofitHelper;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's students and the week of courses of the one chosen (the first, until another is picked).
 */
public class MyCoursePresenter {
    private final IMyCourse view;
    private final Repository repository = RetrofitHelper.getRepository();
    /**
     * Starts empty, so getAllStudent returns a list even before the first load completes.
     */
    private List<StudentInfoListBean.DataBean> allStudent = new ArrayList<>();
    private MyCourseBean.DataBean myCourse;
    /**
     * Stays null until a student is chosen, and onRefresh uses that to decide what to reload.
     */
    private String currentStudentID;

    public MyCoursePresenter(IMyCourse view) {
        this.view = view;
    }

    public void getStudentInfoList() {
        repository.getStudentInfoList()
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<StudentInfoListBean.DataBean>>>() {
                    @Override
                    protected void success(ResponseBean<List<StudentInfoListBean.DataBean>> value) {
                        allStudent = value.getData();
                        // With no students, no course request is made and currentStudentID keeps
                        // its old value.
                        if (allStudent.isEmpty()) {
                            view.showNoStudent();
                        } else {
                            onStudentCheckResult(allStudent.get(0).getId());
                        }
                    }
                });
    }

    public void onStudentCheckResult(String studentId) {
        // Set before the request, so a refresh retries this student even if the request failed.
        currentStudentID = studentId;
        repository.getStudentCourse(studentId)
                .flatMap(new RxBaseFunc<>())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<MyCourseBean.DataBean>>() {
                    @Override
                    protected void success(ResponseBean<MyCourseBean.DataBean> value) {
                        myCourse = value.getData();
                        view.onShowCourse(myCourse);
                    }
                });
    }

    /**
     * For example, after student "7" is picked, a refresh fetches that student's courses again
     * instead of reloading the list and falling back to the first student.
     */
    public void onRefresh() {
        if (currentStudentID == null) {
            getStudentInfoList();
        } else {
            onStudentCheckResult(currentStudentID);
        }
    }

    public List<StudentInfoListBean.DataBean> getAllStudent() {
        return allStudent;
    }

    public MyCourseBean.DataBean getMyCourse() {
        return myCourse;
    }

    public String getCurrentStudentID() {
        return currentStudentID;
    }
}
