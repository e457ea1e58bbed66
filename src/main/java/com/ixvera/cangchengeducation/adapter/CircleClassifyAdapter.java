/*
 * Binds each circle category to a row from item_circle_classify that shows only its classify name
 * in tv_name.
 */
package com.ixvera.cangchengeducation.adapter;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.Cate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CircleClassifyAdapter extends BaseQuickAdapter<Cate.ClassifyBean, BaseViewHolder> {
    public CircleClassifyAdapter() {
        super(R.layout.item_circle_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cate.ClassifyBean item) {
        helper.setText(R.id.tv_name, item.getClassifyName());
    }
}
