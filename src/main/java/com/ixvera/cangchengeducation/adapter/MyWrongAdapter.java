/*
 * Lists wrong-answer items, one row per bean with its name and score. It uses the same
 * name-and-score row layout as the exercise list.
 */
package com.ixvera.cangchengeducation.adapter;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyWrongAdapter extends BaseQuickAdapter<ExamBankBean, BaseViewHolder> {

    public MyWrongAdapter() {
        super(R.layout.item_name_score);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamBankBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_score, bean.getScore());
    }
}
