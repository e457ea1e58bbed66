/*
 * Shows a list of TaskTime entries whose rows can be toggled open or closed, in a pull-to-refresh
 * layout. Each load goes through presenter.getData, and the result arrives in fillData, which ends
 * any refresh and replaces the adapter's list. Pull-to-refresh, the first load and the sign-up
 * event call getData directly, while the submit event goes through autoRefresh so the header is
 * shown. Colour-change events and onResume restyle the rows from the stored school colour.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.TaskParentAdapter;
import com.ixvera.cangchengeducation.base.fragment.MultiStateFragment;
import com.ixvera.cangchengeducation.bean.TaskTime;
import com.ixvera.cangchengeducation.contract.MyTaskContract;
import com.ixvera.cangchengeducation.presenter.MyTaskPresenter;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class MyTaskFragment extends MultiStateFragment<MyTaskPresenter> implements MyTaskContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;


    /**
     * Created in initRV during initView; changeColor uses it, so the colour handlers must not run
     * before initView.
     */
    private TaskParentAdapter adapter;


    public static MyTaskFragment newInstance() {
        return new MyTaskFragment();
    }
    public void onResume() {
        super.onResume();
        // The colour is applied only when school colour info exists, since changeColor reads it
        // without a null check; the string argument is not read.
        if (UserInfoUtils.getSchoolColor(context)!=null){
            changeColor("null");
        }
    }
    /**
     * Called on the main thread for each event_type_change_color post and from onResume; the
     * posted value is ignored.
     */
    @Subscribe(
            tags = {@Tag("event_type_change_color")},
            thread = EventThread.MAIN_THREAD
    )
    public void changeColor(String color){
        UserInfoUtils.getSchoolColor(context).getTab_color();
        adapter.setStrColor(UserInfoUtils.getSchoolColor(context).getColor());
    }
    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    protected MyTaskPresenter initPresenter() {
        return new MyTaskPresenter(context);
    }

    @Override
    protected void initView() {
        initRefreshLayout();
        initRV();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The result comes back through fillData, which also stops this refresh animation.
                presenter.getData();
            }
        });
    }

    private void initRV() {
        adapter = new TaskParentAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the show flag on the tapped entry in place, and notifyItemChanged rebinds
                // only that row; for example, tapping position 2 twice returns it to its first
                // state.
                MyTaskFragment.this.adapter.getItem(position).setShow(!MyTaskFragment.this.adapter.getItem(position).isShow());
                MyTaskFragment.this.adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void loadingData() {
        presenter.getData();
    }

    @Override
    public void fillData(List<TaskTime> data) {
        // Called on every delivery, so the refresh header stops whether the load came from a pull,
        // autoRefresh or the first load.
        refreshLayout.finishRefresh();
        // setNewInstance replaces the adapter's data with the list just delivered.
        adapter.setNewInstance(data);
    }

    @Subscribe(
            tags = @Tag("event_type_sign_up_success"),
            thread = EventThread.MAIN_THREAD
    )
    public void signUpSuccess(String courseId){
        // Reloads through the presenter without showing the refresh header, unlike
        // submitTaskSuccess.
        presenter.getData();
    }

    @Subscribe(
            tags = @Tag("event_type_submit_success"),
            thread = EventThread.MAIN_THREAD
    )
    public void submitTaskSuccess(String isSubmit){
        // Listens for event_type_submit_success; autoRefresh triggers the listener set in
        // initRefreshLayout, which calls presenter.getData.
        refreshLayout.autoRefresh();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_task;
    }
}
