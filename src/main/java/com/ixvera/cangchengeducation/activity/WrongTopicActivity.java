/*
 * Lists the questions of one wrong-question bank, each with its answer and analysis. The
 * ExamBankBean passed as a Serializable extra gives both the screen title and the id sent to
 * presenter.getData. The presenter answers through fillData, which replaces the whole list. The
 * screen uses the subject-item layout and the name/score row, with the answer and analysis shown
 * in the score text.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;
import com.ixvera.cangchengeducation.contract.WrongTopicContract;
import com.ixvera.cangchengeducation.presenter.WrongTopicPresenter;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import java.util.List;

/**
 * The questions of one type in the user's wrong-question bank, with their answers and analyses.
 */
public class WrongTopicActivity extends MVPActivity<WrongTopicPresenter> implements WrongTopicContract.View {
    /**
     * Created as a field initializer, so the adapter exists before onCreate calls the presenter.
     * Each row puts "答案：", the answer and a line break before the analysis; for example, answer B
     * with analysis X shows two lines, "答案：B" and "X". A null value prints as "null".
     */
    private final BaseQuickAdapter<TopicTypeBean.ListBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<TopicTypeBean.ListBean, BaseViewHolder>(R.layout.item_name_score) {
        @Override
        protected void convert(BaseViewHolder holder, TopicTypeBean.ListBean bean) {
            holder.setText(R.id.tv_name, bean.getTitle());
            holder.setText(R.id.tv_score, "答案：" + bean.getAnswer_val() + "\n" + bean.getAnalysis());
        }
    };

    /**
     * The bank goes through the Intent as a Serializable extra, so ExamBankBean must stay
     * Serializable.
     */
    public static void start(Context context, ExamBankBean bank) {
        context.startActivity(new Intent(context, WrongTopicActivity.class).putExtra("bank", bank));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_item;
    }

    @Override
    protected WrongTopicPresenter initPresenter() {
        return new WrongTopicPresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommentTitleBar) findViewById(R.id.title_bar)).setTitle(getBank().getName());
        // The back view inside the title bar gets its own listener that closes the screen.
        findViewById(R.id.title_bar_back).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(mAdapter);
        // The same bank gives the id for the request and the name for the title.
        presenter.getData(getBank().getId());
    }

    @Override
    public void fillData(List<TopicTypeBean.ListBean> list) {
        mAdapter.setNewInstance(list);
    }

    /**
     * Reads the extra again on each call and returns null if it is missing. onCreate expects it to
     * be present.
     */
    private ExamBankBean getBank() {
        return (ExamBankBean) getIntent().getSerializableExtra("bank");
    }
}
