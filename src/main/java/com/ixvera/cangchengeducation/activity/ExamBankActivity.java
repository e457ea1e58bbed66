/*
 * Lists the question banks of one type in a two-column grid. start puts the type string in the
 * intent, onCreate sets up the grid and asks the presenter for that type's banks, and bankList
 * fills the adapter. Tapping a bank opens SubjectItemActivity with that bank's id. The activity
 * shares the subject-item presenter and contract, so it must also implement subjectList, which it
 * leaves empty.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.ExamBankAdapter;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.ixvera.cangchengeducation.bean.SubjectItemBean;
import com.ixvera.cangchengeducation.contract.SubjectItemContract;
import com.ixvera.cangchengeducation.presenter.SubjectItemPresenter;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import java.util.List;

/**
 * 考试题库: the question banks of a type; a bank opens its question types.
 */
public class ExamBankActivity extends MVPActivity<SubjectItemPresenter> implements SubjectItemContract.View {
    /**
     * Created with the activity, so the click listener and bankList always work on the same
     * instance.
     */
    private final ExamBankAdapter mAdapter = new ExamBankAdapter();

    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, ExamBankActivity.class).putExtra("type", type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_item;
    }

    @Override
    protected SubjectItemPresenter initPresenter() {
        return new SubjectItemPresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommentTitleBar) findViewById(R.id.title_bar)).setTitle("考试题库");
        findViewById(R.id.title_bar_back).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(context, 2));
        rvList.setAdapter(mAdapter);
        // Looks the item up by position at click time, so it reflects the list most recently given
        // to setNewInstance.
        mAdapter.setOnItemClickListener((adapter, view, position) -> SubjectItemActivity.start(context, mAdapter.getItem(position).getId()));
        presenter.getBankList(getIntent().getStringExtra("type"));
    }

    @Override
    public void subjectList(SubjectItemBean bean) {
    }

    @Override
    public void bankList(List<ExamBankBean> list) {
        // Every bank gets the same background and icon. They are set on the beans before
        // setNewInstance, so the adapter already sees them on the first bind.
        for (ExamBankBean bean : list) {
            bean.setBg(R.drawable.bg_exam_bank);
            bean.setIcon(R.drawable.icon_exam_bank);
        }
        mAdapter.setNewInstance(list);
    }
}
