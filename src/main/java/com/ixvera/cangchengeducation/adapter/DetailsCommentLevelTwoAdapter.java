/*
 * Binds a reply row with an avatar loaded through GlideUtils, a name line built from the replier
 * and the replied-to user, and the time and content.
 */
package com.ixvera.cangchengeducation.adapter;

import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.DetailsCommentLevelTwo;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DetailsCommentLevelTwoAdapter extends BaseQuickAdapter<DetailsCommentLevelTwo, BaseViewHolder> {

    public DetailsCommentLevelTwoAdapter() {
        super(R.layout.item_details_comment_level_two);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailsCommentLevelTwo bean) {
        ImageView ivHead = holder. getView(R.id.iv_user_head);
        GlideUtils.loadImage(getContext(), bean.getHeadImg(), ivHead);

        // With no reply target the line still ends in "回复:", so a user named A shows "A回复:". With
        // a target B it reads "A回复:B".
        if(bean.getReplyUser()!=null){
            holder.setText(R.id.tv_name, bean.getUserName() + "回复:" + bean.getReplyUser().getUser_name() );
        }else{
            holder.setText(R.id.tv_name, bean.getUserName() + "回复:");
        }

        holder.setText(R.id.tv_time, bean.getIntervalTime());
        holder.setText(R.id.tv_content, bean.getContent());
    }
}
