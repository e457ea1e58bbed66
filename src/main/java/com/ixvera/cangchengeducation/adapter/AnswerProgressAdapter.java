/*
 * Lists answer sections, each with a title, a count line and a seven-column grid of per-question
 * dots from a nested AnswerStatusAdapter. The section status decides what the count line says and
 * which status the grid is given, and that status sets the dot colour for wrong answers. A tap on
 * any dot goes to the listener set through setPagerItemClick, along with the section position, the
 * dot position and the section bean.
 */
package com.ixvera.cangchengeducation.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.AnswerListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AnswerProgressAdapter extends BaseQuickAdapter<AnswerListBean, BaseViewHolder> {

    /**
     * Read at tap time, so it may be set after rows are bound; while it is null, taps do nothing.
     */
    private PagerItemClick pagerItemClick;

    public AnswerProgressAdapter() {
        super(R.layout.item_answer_progress);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerListBean bean) {
        // A fresh grid adapter and layout manager are made on every bind, so no grid state carries
        // over between recycled rows.
        AnswerStatusAdapter answerStatusAdapter = new AnswerStatusAdapter();
        RecyclerView rvList = holder.getView(R.id.rv_list);
        rvList.setAdapter(answerStatusAdapter);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 7));
        answerStatusAdapter.setNewInstance(bean.getProgressBeans());

        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvNumber = holder.getView(R.id.tv_number);
        tvNumber.setText("（" + bean.getRightNumber() + "/" + bean.getNumber() + "）");
        tvTitle.setText(bean.getTitle() + "");


        LinearLayout llScore = holder.getView(R.id.ll_score);
        TextView tvRight = holder.getView(R.id.tv_right);
        TextView tvError = holder.getView(R.id.tv_error);
        TextView tvScore = holder.getView(R.id.tv_score);


        // Status 2 or 3 gets a summary; any other status keeps the (right/total) text set above
        // and passes its status straight to the grid.
        if ("3".equals(bean.getStatus()) || "2".equals(bean.getStatus())) {
            // Only the row at adapter position 5 with status 2 is shown as not graded, and its
            // grid is given status 1 so its wrong answers stay gray.
            if (holder.getPosition() == 5 && "2".equals(bean.getStatus())) {
                llScore.setVisibility(View.GONE);
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText("（未批改）");
                answerStatusAdapter.setmStatus("1");
            } else {
                // Coloured summary of the right count, the wrong count and the score. The score
                // row's views are filled too, though that row stays hidden in every branch.
                tvNumber.setText(Html.fromHtml("（答对<font color='#1469F0'>" + bean.getRightNumber() + "</font>题，答错<font color='#EC5647'>" + bean.getError() + "</font>题，得分<font color='#1469F0'>" + bean.getScore() + "</font>分）"));
                llScore.setVisibility(View.GONE);
                tvNumber.setVisibility(View.VISIBLE);
                tvRight.setText(bean.getRightNumber() + "");
                tvScore.setText(bean.getScore() + "");
                tvError.setText(bean.getError() + "");

                answerStatusAdapter.setmStatus(bean.getStatus());
            }

        } else {
            llScore.setVisibility(View.GONE);
            tvNumber.setVisibility(View.VISIBLE);

            answerStatusAdapter.setmStatus(bean.getStatus());

        }

        answerStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (pagerItemClick != null) {
                    // The parent position is read when the tap happens, not when the row was
                    // bound.
                    pagerItemClick.pageItemCallback(holder.getPosition(), position, bean);
                }
            }
        });

    }

    public void setPagerItemClick(PagerItemClick pagerItemClick) {
        this.pagerItemClick = pagerItemClick;
    }

    public interface PagerItemClick {
        void pageItemCallback(int parentPosition, int position, AnswerListBean bean);
    }


}
