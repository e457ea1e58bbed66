/*
 * Lets the user pick a school and bind a typed student name to it. onCreate asks the presenter for
 * schools, and fillSchools stores them. Each tap on the school label builds a picker from that
 * stored list. The bind button sends the name and the picked school id. On success the screen
 * shows a toast, posts "bind_school_success" on RxBus and closes.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hwangjr.rxbus.RxBus;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.contract.news.StudentsInfoContract;
import com.ixvera.cangchengeducation.presenter.news.StudentsInfoPresenter;
import com.ixvera.cangchengeducation.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生信息: binds a student, by name, to a school.
 */
public class StudentsInfoActivity extends MVPActivity<StudentsInfoPresenter> implements StudentsInfoContract.View {
    /**
     * Starts empty, so a tap before fillSchools opens an empty picker instead of failing on null.
     * fillSchools replaces this list by assignment.
     */
    private List<SchoolBeans> schools = new ArrayList<>();
    /**
     * Stays 0 until a school is picked, so binding without a pick sends 0.
     */
    private int schoolId;

    public static void start(Context context, boolean flag) {
        context.startActivity(new Intent(context, StudentsInfoActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvSchool = findViewById(R.id.tv_school);
        // Names are rebuilt on each tap, so the picker shows whatever list fillSchools stored
        // last.
        tvSchool.setOnClickListener(v -> {
            List<String> names = new ArrayList<>();
            for (SchoolBeans school : schools) {
                names.add(school.getSchoolName());
            }
            OptionsPickerView picker = new OptionsPickerBuilder(context, (options1, option2, options3, view) -> {
                // options1 indexes both lists, which line up because names were built from schools
                // in order. Picking the third name stores the id of schools.get(2).
                schoolId = schools.get(options1).getSchoolId();
                tvSchool.setText(names.get(options1));
            }).build();
            picker.setPicker(names);
            picker.show();
        });
        findViewById(R.id.btn_bind).setOnClickListener(v ->
                presenter.bindStudent(((EditText) findViewById(R.id.et_name)).getText().toString(), schoolId));
        // Requested only after the listeners are set. The schools arrive later through
        // fillSchools.
        presenter.getSchools();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_students_info;
    }

    @Override
    protected StudentsInfoPresenter initPresenter() {
        return new StudentsInfoPresenter(context);
    }

    @Override
    public void fillSchools(List<SchoolBeans> list) {
        schools = list;
    }

    @Override
    public void bindSuccess() {
        UIUtils.showToast("绑定成功");
        RxBus.get().post("bind_school_success", "null");
        finish();
    }
}
