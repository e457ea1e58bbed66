/*
 * Colours one numbered dot per question for the grid inside AnswerProgressAdapter. Correct answers
 * get the theme dot; other answers are red only when the parent status is 2 or 3, and gray
 * otherwise. A non-empty check flag then overrides that choice.
 */
package com.ixvera.cangchengeducation.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.QuestionProgressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AnswerStatusAdapter extends BaseQuickAdapter<QuestionProgressBean, BaseViewHolder> {

    /**
     * Empty until setmStatus is called, which counts as neither 2 nor 3; setting it does not
     * refresh rows already bound.
     */
    private String mStatus = "";

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }


    public AnswerStatusAdapter() {
        super(R.layout.item_answer_status);
    }


    @Override
    protected void convert(BaseViewHolder holder, QuestionProgressBean bean) {
        TextView tvNumber = holder.getView(R.id.tv_number);

        if ("1".equals(bean.getIs_right())) {
            tvNumber.setBackgroundResource(R.drawable.dot_theme);
        } else {

            if ("3".equals(mStatus) || "2".equals(mStatus)) {
                tvNumber.setBackgroundResource(R.drawable.dot_ec5647);
            } else {
                tvNumber.setBackgroundResource(R.drawable.dot_bfbfbf);
            }
        }


        // Runs after the answer colouring, so a present check flag always wins: 1 gives the theme
        // dot, and any other value gives gray.
        if (!TextUtils.isEmpty(bean.getIs_check())) {
            if ("1".equals(bean.getIs_check())) {
                tvNumber.setBackgroundResource(R.drawable.dot_theme);
            } else {
                tvNumber.setBackgroundResource(R.drawable.dot_bfbfbf);
            }
        }


        // Dots are numbered from one, so position 0 shows 1.
        tvNumber.setText(holder.getPosition() + 1 + "");
    }


}
