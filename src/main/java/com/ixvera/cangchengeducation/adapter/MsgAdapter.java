/*
 * Binds each Msg into a row by copying its creation time, title and content straight into three
 * text views, with no formatting or null checks of its own.
 */
package com.ixvera.cangchengeducation.adapter;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.Msg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {

    public MsgAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder holder, Msg msg) {
        holder.setText(R.id.tv_time, msg.getCreatedTime());
        holder.setText(R.id.tv_title, msg.getTitle());
        holder.setText(R.id.tv_content, msg.getContent());
    }
}
