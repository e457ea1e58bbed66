/*
 * Lists question banks, each carrying a count taken from WrongTopicBean as its score, built from
 * two presenter round-trips. getBankList("1") delivers the banks to bankList, which stores them
 * and then asks for the counts; fillData writes those counts onto the stored banks and shows them.
 * The order matters, because fillData only updates the list that bankList stored. The chain starts
 * on every onResume and on each pull-to-refresh, while loadingData does nothing, and tapping a
 * bank opens WrongTopicActivity for it.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.WrongTopicActivity;
import com.ixvera.cangchengeducation.adapter.MyWrongAdapter;
import com.ixvera.cangchengeducation.base.fragment.MultiStateFragment;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.ixvera.cangchengeducation.bean.WrongTopicBean;
import com.ixvera.cangchengeducation.contract.MyWrongContract;
import com.ixvera.cangchengeducation.presenter.MyWrongPresenter;
import com.ixvera.cangchengeducation.widget.CommentRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWrongsFragment extends MultiStateFragment<MyWrongPresenter> implements MyWrongContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_content)
    CommentRecyclerView rvContent;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private MyWrongAdapter adapter;
    /**
     * Starts empty and is replaced by whatever list bankList receives; fillData scores and
     * displays whatever this field holds at that moment.
     */
    private List<ExamBankBean> mBankBeanList = new ArrayList<>();

    public static MyWrongsFragment newInstance() {
        return new MyWrongsFragment();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    protected MyWrongPresenter initPresenter() {
        return new MyWrongPresenter(context);
    }

    @Override
    protected void initView() {
        initRefreshLayout();
        initRV();
    }

    @Override
    protected void loadingData() {
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts the same chain as onResume: first the banks, then their counts.
                presenter.getBankList("1");
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from WrongTopicActivity, so the list and
        // counts are fetched again each time the fragment becomes visible.
        presenter.getBankList("1");

    }

    private void initRV() {
        adapter = new MyWrongAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ExamBankBean bean = MyWrongsFragment.this.adapter.getItem(position);
                // A null bank is skipped instead of being passed to WrongTopicActivity.
                if (bean != null) {
                    WrongTopicActivity.start(context, bean);
                }
            }
        });
    }

    @Override
    public void fillData(WrongTopicBean wrongTopicBean) {
        // Index i picks the matching getBad_numN value; for example, the bank at index 2 gets
        // getBad_num3(). Banks past index 5 keep their existing score, and if there are fewer than
        // six banks the extra counts go unused.
        for (int i=0;i<mBankBeanList.size();i++){
            switch (i){
                case 0:
                    mBankBeanList.get(i).setScore(wrongTopicBean.getBad_num1()+"");
                    break;
                case 1:
                    mBankBeanList.get(i).setScore(wrongTopicBean.getBad_num2()+"");
                    break;
                case 2:
                    mBankBeanList.get(i).setScore(wrongTopicBean.getBad_num3()+"");
                    break;
                case 3:
                    mBankBeanList.get(i).setScore(wrongTopicBean.getBad_num4()+"");
                    break;
                case 4:
                    mBankBeanList.get(i).setScore(wrongTopicBean.getBad_num5()+"");
                    break;
                case 5:
                    mBankBeanList.get(i).setScore(wrongTopicBean.getBad_num6()+"");
                    break;
            }
        }
        // The scored list itself goes to the adapter only after every score is set, so the rows
        // show the new counts when they are drawn.
        adapter.setNewInstance(mBankBeanList);
        refreshLayout.finishRefresh();
    }

    @Override
    public void bankList(List<ExamBankBean> list) {
        // Keeps the presenter's list object itself rather than copying its elements, so fillData
        // scores and displays that same list.
        mBankBeanList=list;
        // Counts are requested only after the banks arrive, because fillData has nothing to score
        // until this list is filled.
        presenter.getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_wrong;
    }
}
