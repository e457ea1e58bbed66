/*
 * Lists the user's exercises in pages of ten, with a header link to the exam bank. mPage holds the
 * last page requested: resume and pull-to-refresh reset it to 1 and load-more increments it.
 * fillData reads mPage to decide whether the returned list replaces or extends the adapter's
 * items. Tapping an item opens either the answering screen or a progress screen, depending on its
 * status.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.AnswerProgressActivity;
import com.ixvera.cangchengeducation.activity.CompleteTopicActivity;
import com.ixvera.cangchengeducation.activity.ExamBankActivity;
import com.ixvera.cangchengeducation.adapter.MyExersiAdapter;
import com.ixvera.cangchengeducation.base.fragment.MultiStateFragment;
import com.ixvera.cangchengeducation.bean.ExercisesListBean;
import com.ixvera.cangchengeducation.contract.MyExerciseContract;
import com.ixvera.cangchengeducation.presenter.MyExercisePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class MyExercisesFragment extends MultiStateFragment<MyExercisePresenter> implements MyExerciseContract.View{

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.ll_bank)
    LinearLayout llBank;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MyExersiAdapter adapter;

    public static MyExercisesFragment newInstance() {
        return new MyExercisesFragment();
    }

    /**
     * One-based page index shared by the request listeners and fillData; it must be set before
     * each getData call, because fillData reads it to choose between replacing and appending.
     */
    private int mPage = 1;

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_exerses;
    }

    /**
     * Left empty because onResume already requests the first page each time the fragment resumes.
     */
    @Override
    protected void loadingData() {
    }

    @Override
    protected MyExercisePresenter initPresenter() {
        return new MyExercisePresenter(this.context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means that coming back to this screen reloads page 1 and drops any later
        // pages that were loaded.
        mPage=1;
        presenter.getData("10",""+mPage);
    }

    @Override
    protected void initView() {
        initRV();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                presenter.getData("10", "" + mPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the response for, say, page 3 is appended in
                // fillData rather than replacing the list.
                mPage++;
                presenter.getData("10", "" + mPage);
            }
        });
    }

    private void initRV() {
        adapter = new MyExersiAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ExercisesListBean.DataBean item = MyExercisesFragment.this.adapter.getItem(position);
                // Status "0" opens the answering screen; every other status, including unknown
                // ones, opens the progress screen and passes that status along.
                switch (item.getStatus()){
                    case "0":
                        //直接进入做题界面
                        CompleteTopicActivity.startIndex(MyExercisesFragment.this.context,item.getExercises_id(),""+item.getTitle(),1,1,0,false);
                        break;
                    default:
                        AnswerProgressActivity.start(MyExercisesFragment.this.context,item.getExercises_id(),item.getStatus());
                        break;
                }
            }
        });
    }


    @Override
    public void fillData(List<ExercisesListBean.DataBean> dataList) {
        // Both spinners are finished on every response, because either a refresh or a load-more
        // may have started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null or empty later page leaves the current items untouched; an empty first page
        // clears them.
        if ((dataList == null || dataList.size() == 0) && mPage != 1) {
            return;
        }
        // Page 1 replaces everything shown, for example 20 items from pages 1 and 2 after a
        // refresh; later pages are appended.
        if (mPage == 1) {
            adapter.setNewInstance(dataList);
        } else {
            adapter.addData(dataList);
        }

    }



    /**
     * Bound by ButterKnife to the ll_bank header; the fixed "2" is passed to the exam bank screen
     * as it is.
     */
    @OnClick(R.id.ll_bank)
    public void onViewClicked() {
        //进入考试题库
        ExamBankActivity.start(context,"2");
    }
}
