/*
 * Lists exercises by title, each with a status label looked up from the numeric status string the
 * bean carries.
 */
package com.ixvera.cangchengeducation.adapter;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.ExercisesListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyExersiAdapter extends BaseQuickAdapter<ExercisesListBean.DataBean, BaseViewHolder> {
    /**
     * Indexed by the parsed status: "0" gives the first label and "3" the last. A value outside 0
     * to 3, or text that is not a number, throws while the row binds.
     */
    private static final String[] STATUS = {"未开始", "已保存", "已交卷", "已批改"};

    public MyExersiAdapter() {
        super(R.layout.item_name_score);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExercisesListBean.DataBean bean) {
        holder.setText(R.id.tv_name, bean.getTitle());
        holder.setText(R.id.tv_score, STATUS[Integer.parseInt(bean.getStatus())]);
    }
}
