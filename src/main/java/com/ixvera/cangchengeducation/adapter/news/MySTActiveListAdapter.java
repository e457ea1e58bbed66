/*
 * Lists activity entries by title, with the student name read through each entry's user info.
 * Every entry must carry user info for its row to bind.
 */
package com.ixvera.cangchengeducation.adapter.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.news.ActiveBeans;

public class MySTActiveListAdapter extends BaseQuickAdapter<ActiveBeans, BaseViewHolder> {
    public MySTActiveListAdapter() {
        super(R.layout.item_my_st_active);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActiveBeans item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_name, item.getUserinfo().getStuname());
    }
}
