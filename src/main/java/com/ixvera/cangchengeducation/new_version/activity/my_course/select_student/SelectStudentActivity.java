/*
 * Builds its ListView in code, loads the students once in onCreate and fills the list when they
 * arrive; a tap sets the result and closes the screen.
 */
package com.ixvera.cangchengeducation.new_version.activity.my_course.select_student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.new_version.activity.student_info_list.StudentInfoListBean;
import com.ixvera.cangchengeducation.respository.RetrofitHelper;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxBaseObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * Lists the user's students; the one tapped goes back as "SeleteStudentID" (request 2003).
 */
public class SelectStudentActivity extends RxAppCompatActivity {
    public static void start(Activity activity) {
        // The caller's onActivityResult must match this request code and read the id under the
        // exact extra key used below.
        activity.startActivityForResult(new Intent(activity, SelectStudentActivity.class), 2003);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        RetrofitHelper.getRepository().getStudentInfoList()
                .flatMap(new RxBaseFunc<>())
                .compose(bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBaseObserver<ResponseBean<List<StudentInfoListBean.DataBean>>>() {
                    @Override
                    protected void success(ResponseBean<List<StudentInfoListBean.DataBean>> value) {
                        List<StudentInfoListBean.DataBean> students = value.getData();
                        // The adapter holds names only, but they are added in list order, so an
                        // item's position is also its index in students.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(SelectStudentActivity.this, android.R.layout.simple_list_item_1);
                        for (StudentInfoListBean.DataBean student : students) {
                            adapter.add(student.getUser_name());
                        }
                        listView.setAdapter(adapter);
                        // For example, tapping the second row returns students.get(1).getId().
                        listView.setOnItemClickListener((parent, view, position, id) -> {
                            setResult(RESULT_OK, new Intent().putExtra("SeleteStudentID", students.get(position).getId()));
                            // Finishing right after setResult delivers RESULT_OK to the caller,
                            // while backing out without a tap leaves the caller with
                            // RESULT_CANCELED.
                            finish();
                        });
                    }
                });
    }
}
