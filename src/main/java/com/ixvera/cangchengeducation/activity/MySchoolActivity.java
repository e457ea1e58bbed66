/*
 * Lists the schools linked to the current user. Tapping a school opens the class list for that
 * school. onCreate sets up the title and the adapter and then asks the presenter for data, which
 * comes back through fillData. The list is filled from the presenter in a single step and is never
 * changed locally.
 */
package com.ixvera.cangchengeducation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.HotSchool;
import com.ixvera.cangchengeducation.adapter.HotSchoolAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.contract.MySchoolContract;
import com.ixvera.cangchengeducation.presenter.MySchoolPresenter;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 我的学校
 */
public class MySchoolActivity extends MultiStateActivity<MySchoolPresenter> implements MySchoolContract.View {

    /**
     * Bound by ButterKnife to views in activity_my_school.
     */
    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.loading_parent_layout)
    LoadingLayout loadingParentLayout;
    @BindView(R.id.rv_school)
    RecyclerView rvSchool;

    /**
     * Created in initRV and read by fillData and by the item-click listener.
     */
    private HotSchoolAdapter hotSchoolAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_school;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();

        // The adapter has to exist before getData, because fillData writes into it.
        initRV();

        // Loading states are shown through loadingParentLayout, which getMultiplesStatusView hands
        // to the base class.
        presenter.getData();
    }

    private void initRV(){
        // Uses the same adapter type as the recommended-schools page, so both pages lay out rows
        // the same way.
        hotSchoolAdapter = new HotSchoolAdapter();
        rvSchool.setLayoutManager(new LinearLayoutManager(context));
        rvSchool.setAdapter(hotSchoolAdapter);

        //推荐学校item点击
        hotSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Passes the school id of the tapped row to MyClassActivity.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //跳转至我的班级列表
                MyClassActivity.start(context, hotSchoolAdapter.getItem(position).getSchoolId());
            }
        });
    }

    private void initTitle() {
        titleBar.setTitle("我的学校");

        titleBar.setChildViewClickListener(new CommentTitleBar.TitleBarChildViewClickListener() {

            @Override
            public void leftBackClick() {
                finish();
            }

            @Override
            public void rightTextClick() {

            }

            @Override
            public void rightImgClick() {

            }
        });
    }

    /**
     * Opens the page with no extras; the presenter loads all of its data.
     */
    public static void start(Activity context){
        Intent intent = new Intent(context, MySchoolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MySchoolPresenter initPresenter() {
        // Gives the presenter the activity context.
        return new MySchoolPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        // Gives the base class its multi-state layout; here it is the view with id
        // loading_parent_layout.
        return loadingParentLayout;
    }

    @Override
    public void fillData(List<HotSchool> schoolList) {
        // Replaces whatever the adapter held with the new school list.
        hotSchoolAdapter.setNewInstance(schoolList);
    }
}
