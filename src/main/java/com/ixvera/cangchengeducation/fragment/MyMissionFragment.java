/*
 * Shows a list of missions in a pull-to-refresh list, with this class supplying the views,
 * presenter and adapter to its RefreshFragment base. The adapter wraps the base class's mDataList,
 * so refreshAdapter only has to notify it after that list changes. A tap sends each mission,
 * serialized to JSON, to the publish screen or the details screen depending on its status. Bus
 * events restyle the rows when the colour changes, and sign-up or task-submission events start a
 * fresh pull-to-refresh.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.PublishTaskActivity;
import com.ixvera.cangchengeducation.activity.TaskDetailsActivity;
import com.ixvera.cangchengeducation.adapter.MissionAdapter;
import com.ixvera.cangchengeducation.base.fragment.RefreshFragment;
import com.ixvera.cangchengeducation.base.presenter.RefreshPresenter;
import com.ixvera.cangchengeducation.bean.Mission;
import com.ixvera.cangchengeducation.contract.MyMissionContract;
import com.ixvera.cangchengeducation.presenter.MyMissionPresenter;
import com.ixvera.cangchengeducation.utils.GsonUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyMissionFragment extends RefreshFragment<Mission, MyMissionPresenter> implements MyMissionContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Created in initRV during initView; refreshAdapter and changeColor dereference it, so neither
     * may run before initView.
     */
    private MissionAdapter adapter;

    public static MyMissionFragment newInstance() {
        return new MyMissionFragment();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    protected MyMissionPresenter initPresenter() {
        return new MyMissionPresenter(context);
    }

    @Override
    protected void initView() {
        initRV();
    }

    public void onResume() {
        super.onResume();
        // The colour is applied only when school colour info exists, because changeColor reads it
        // without a null check; the string passed in is never read.
        if (UserInfoUtils.getSchoolColor(context)!=null){
            changeColor("null");
        }
    }

    /**
     * Runs on the main thread for each event_type_change_color post as well as from onResume; the
     * posted value is ignored and the colour is read again from UserInfoUtils.
     */
    @Subscribe(
            tags = {@Tag("event_type_change_color")},
            thread = EventThread.MAIN_THREAD
    )
    public void changeColor(String color){
        UserInfoUtils.getSchoolColor(context).getTab_color();
        adapter.setStrColor(UserInfoUtils.getSchoolColor(context).getColor());
    }
    private void initRV() {
        // The adapter is given the mDataList reference, and refreshAdapter relies on
        // notifyDataSetChanged to show changes made to that list.
        adapter = new MissionAdapter(R.layout.item_my_mission, mDataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The status comes from the adapter's item, but the JSON is built from mDataList
                // at the same position, so the two must stay in step.
                Mission mission = MyMissionFragment.this.adapter.getItem(position);
                // status 0 reopens the task for editing, 1 and 2 show its details
                switch (mission.getStatus()) {
                    // A status other than 0, 1 or 2 matches no case, so the tap does nothing.
                    case 0:
                        PublishTaskActivity.start(context, GsonUtils.getInstance().toJson(mDataList.get(position)));
                        break;
                    case 1:
                    case 2:
                        TaskDetailsActivity.start(context, 0, TaskDetailsActivity.TYPE_MISSION, GsonUtils.getInstance().toJson(mDataList.get(position)));
                        break;
                }
            }
        });

        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(adapter);
    }

    @Override
    public void loadingData() {
        // The initial load asks for page 1 with RefreshPresenter.OPTION_REFRESH.
        presenter.getDataList(1, RefreshPresenter.OPTION_REFRESH);
    }

    @Subscribe(
            tags = {@Tag("event_type_sign_up_success"), @Tag("event_type_submit_task_success")},
            thread = EventThread.MAIN_THREAD
    )
    public void signUpSuccess(String isSign){
        // Both tags share this handler; autoRefresh shows the refresh header and fires the
        // layout's refresh callback, so the reload takes the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_mission;
    }
}
