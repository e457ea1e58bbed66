/*
 * Lists the question types of one subject with done/total counts and opens the matching practice
 * screen at the user's next question. Each onResume requests the bank list. bankList stores that
 * list and only then requests the subject counts, and subjectList writes those counts into the
 * stored entries and passes them to the adapter. Because of this order, the counts land on the
 * newest list, and coming back from a practice screen refreshes them.
 */
package com.ixvera.cangchengeducation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.MyWrongAdapter;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.ixvera.cangchengeducation.bean.SubjectItemBean;
import com.ixvera.cangchengeducation.contract.SubjectItemContract;
import com.ixvera.cangchengeducation.presenter.SubjectItemPresenter;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 具体科目
 */
public class SubjectItemActivity extends MVPActivity<SubjectItemPresenter> implements SubjectItemContract.View {
    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String mCateId = "";
    private MyWrongAdapter mAdapter;
    /**
     * Starts empty, so subjectList has nothing to update before bankList replaces it.
     */
    private List<ExamBankBean> mBankBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_item;
    }

    @Override
    protected SubjectItemPresenter initPresenter() {
        return new SubjectItemPresenter(context);
    }

    public static void start(Activity context, String cateId) {
        Intent intent = new Intent(context, SubjectItemActivity.class);
        // A null cateId is sent as the text "null".
        intent.putExtra("cateId", "" + cateId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setChildViewClickListener(new CommentTitleBar.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {
                finish();
            }

            @Override
            public void rightImgClick() {

            }

            @Override
            public void rightTextClick() {

            }
        });
        mCateId = getIntent().getStringExtra("cateId");

        initRV();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so answers given on a practice screen show in the counts when the
        // user comes back.
        presenter.getBankList("1");
    }

    private void initRV() {
        mAdapter = new MyWrongAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picks the zero-based start question. With 3 of 10 done it is 3, the fourth
                // question; when all are done, such as 10 of 10, it is 9, the last one; 0 of 0
                // gives 0.
                int index = 0;
                if (mAdapter.getItem(position).getNumber() == mAdapter.getItem(position).getTotalNumber()) {  //如果做过一遍了
                    if (mAdapter.getItem(position).getNumber() == 0) {
                        index = 0;
                    } else {
                        index = mAdapter.getItem(position).getNumber() - 1;
                    }
                } else {
                    index = mAdapter.getItem(position).getNumber();
                }
                // The list position, not the item's data, picks the screen, so the positions must
                // follow the order of the bank list. Positions above 5 open nothing, and each
                // screen opens in mode 0.
                switch (position) {
                    case 0:
                        SingleChoiceActivity.startIndex(context, mCateId, mAdapter.getItem(position).getId(), 0, index);
                        return;
                    case 1:
                        MultipleChoiceActivity.startIndex(context, mCateId, mAdapter.getItem(position).getId(), 0, index);
                        return;
                    case 2:
                        JudgeChoiceActivity.startIndex(context, mCateId, mAdapter.getItem(position).getId(), 0, index);
                        return;
                    case 3:
                        SingleInputActivity.start(context, mCateId, mAdapter.getItem(position).getId(), 0, index);
                        return;
                    case 4:
                        MultiInputActivity.start(context, mCateId, mAdapter.getItem(position).getId(), 0, index);
                        return;
                    case 5:
                        ShortInputActivity.start(context, mCateId, mAdapter.getItem(position).getId(), 0, index);
                        return;
                }
            }
        });
    }

    @Override
    public void subjectList(SubjectItemBean bean) {
        titleBar.setTitle("" + bean.getCate_name());
        // Counts map by position: entry i takes do_num and question_num with suffix i+1. For
        // example, 4 done of 20 gives the score "4/20". Entries after the sixth keep their old
        // values.
        for (int i = 0; i < mBankBeanList.size(); i++) {
            switch (i) {
                case 0:
                    mBankBeanList.get(i).setNumber(bean.getDo_num1());
                    mBankBeanList.get(i).setTotalNumber(bean.getQuestion_num1());
                    mBankBeanList.get(i).setScore(bean.getDo_num1() + "/" + bean.getQuestion_num1());
                    break;
                case 1:
                    mBankBeanList.get(i).setNumber(bean.getDo_num2());
                    mBankBeanList.get(i).setTotalNumber(bean.getQuestion_num2());
                    mBankBeanList.get(i).setScore(bean.getDo_num2() + "/" + bean.getQuestion_num2());
                    break;
                case 2:
                    mBankBeanList.get(i).setNumber(bean.getDo_num3());
                    mBankBeanList.get(i).setTotalNumber(bean.getQuestion_num3());
                    mBankBeanList.get(i).setScore(bean.getDo_num3() + "/" + bean.getQuestion_num3());
                    break;
                case 3:
                    mBankBeanList.get(i).setNumber(bean.getDo_num4());
                    mBankBeanList.get(i).setTotalNumber(bean.getQuestion_num4());
                    mBankBeanList.get(i).setScore(bean.getDo_num4() + "/" + bean.getQuestion_num4());
                    break;
                case 4:
                    mBankBeanList.get(i).setNumber(bean.getDo_num5());
                    mBankBeanList.get(i).setTotalNumber(bean.getQuestion_num5());
                    mBankBeanList.get(i).setScore(bean.getDo_num5() + "/" + bean.getQuestion_num5());
                    break;
                case 5:
                    mBankBeanList.get(i).setNumber(bean.getDo_num6());
                    mBankBeanList.get(i).setTotalNumber(bean.getQuestion_num6());
                    mBankBeanList.get(i).setScore(bean.getDo_num6() + "/" + bean.getQuestion_num6());
                    break;
            }
        }
        // The adapter gets the same list objects that the click handler later reads through
        // getItem.
        mAdapter.setNewInstance(mBankBeanList);
    }

    @Override
    public void bankList(List<ExamBankBean> list) {
        // The list is replaced before the counts are requested, so subjectList writes into the
        // newest entries.
        this.mBankBeanList = list;
        presenter.getSubjectList("" + mCateId);
    }
}
