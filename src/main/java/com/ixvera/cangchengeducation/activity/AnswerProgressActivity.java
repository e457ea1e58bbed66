/*
 * Lists one paper's questions grouped by question type and opens CompleteTopicActivity at a tapped
 * question. The status extra chooses which presenter call loads the list. The request is repeated
 * in every onResume, so the list shows answers changed in the paper screen. The loaded title is
 * kept for the paper screen's title.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.AnswerProgressAdapter;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.AnswerListBean;
import com.ixvera.cangchengeducation.bean.AnswerProgressBean;
import com.ixvera.cangchengeducation.contract.AnswerProgressContract;
import com.ixvera.cangchengeducation.presenter.AnswerProgressPresenter;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

/**
 * A paper's answers by question type: saved ones (status "1") or marked ones; a question opens the paper there.
 */
public class AnswerProgressActivity extends MVPActivity<AnswerProgressPresenter> implements AnswerProgressContract.View, AnswerProgressAdapter.PagerItemClick {
    private final AnswerProgressAdapter mAdapter = new AnswerProgressAdapter();
    private CommentTitleBar titleBar;
    private String title;

    public static void start(Context context, String exercisesId, String status) {
        context.startActivity(new Intent(context, AnswerProgressActivity.class).putExtra("exercisesId", exercisesId).putExtra("status", status));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_item;
    }

    @Override
    protected AnswerProgressPresenter initPresenter() {
        return new AnswerProgressPresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        findViewById(R.id.title_bar_back).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(mAdapter);
        mAdapter.setPagerItemClick(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the user returns from
        // a question.
        if ("1".equals(getStatus())) {
            presenter.getSaveAnswerProgress(getExercisesId());
        } else {
            presenter.getAnswerProgress(getExercisesId());
        }
    }

    @Override
    public void answerProgress(AnswerProgressBean bean) {
        title = bean.getTitle();
        titleBar.setTitle(title);
        mAdapter.setNewInstance(bean.getList());
    }

    /**
     * Turns a position inside one type group into a position over the whole paper by adding the
     * question counts of all earlier groups. Example: with groups of 5 and 3 questions, tapping
     * the second question (position 1) of the third group (parentPosition 2) gives index = 1 + 5 +
     * 3 = 9. This matches CompleteTopicActivity, which joins the types in the same order.
     */
    @Override
    public void pageItemCallback(int parentPosition, int position, AnswerListBean bean) {
        int index = position;
        for (int i = 0; i < parentPosition; i++) {
            index += mAdapter.getItem(i).getNumber();
        }
        // Status "1" opens the paper with type 1; any other status uses type 2.
        CompleteTopicActivity.startIndex(context, getExercisesId(), title, "1".equals(getStatus()) ? 1 : 2, parentPosition + 1, index, false);
    }

    private String getExercisesId() {
        return getIntent().getStringExtra("exercisesId");
    }

    private String getStatus() {
        return getIntent().getStringExtra("status");
    }
}
