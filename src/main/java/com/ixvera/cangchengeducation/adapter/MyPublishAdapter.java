/*
 * Binds each of the user's posts to a row with its title, content, comment count and praise count.
 */
package com.ixvera.cangchengeducation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.MyPublish;

/**
 * The user's own circle posts, each with a delete button.
 */
public class MyPublishAdapter extends BaseQuickAdapter<MyPublish.RecordsBean, BaseViewHolder> {

    public MyPublishAdapter() {
        super(R.layout.item_my_publish);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublish.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_dec, item.getContent());
        // The counts are joined to an empty string because setText with a bare int would be read
        // as a string resource id.
        helper.setText(R.id.tv_comment_num, item.getCommentNum() + "");
        helper.setText(R.id.tv_praise_num, item.getPraiseNum() + "");
    }
}
