/*
 * Binds second-level comment replies to rows with the author's avatar, a name line, the interval
 * time and the content. The no-argument constructor uses item_comment_reply; the other takes the
 * caller's layout and an initial list.
 */
package com.ixvera.cangchengeducation.adapter;

import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.DetailsCommentLevelTwo;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<DetailsCommentLevelTwo, BaseViewHolder> {


    public CommentReplyAdapter(int layoutResId, List<DetailsCommentLevelTwo> data) {
        super(layoutResId, data);
    }

    public CommentReplyAdapter() {
        super(R.layout.item_comment_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsCommentLevelTwo item) {
        ImageView ivHead = helper.getView(R.id.iv_user_head);
        GlideUtils.loadImage(getContext(), item.getHeadImg(), ivHead);

        // Reads as the author's name, then "reply:", then the replied-to user's name; getReplyUser
        // must not return null for any item.
        helper.setText(R.id.tv_name, item.getUserName() + "回复:" + item.getReplyUser().getUser_name());
        helper.setText(R.id.tv_time, item.getIntervalTime());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
