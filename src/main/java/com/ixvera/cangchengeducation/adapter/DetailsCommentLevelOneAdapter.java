/*
 * Shows top-level comments, and each row hosts a nested RecyclerView of its replies. Every view
 * holder owns one DetailsCommentLevelTwoAdapter created with it, and each bind points that nested
 * list at the current comment's children. A tap on a reply is passed, with the tapped reply bean,
 * to the listener set through setSelectChildReplyListener if one is set.
 */
package com.ixvera.cangchengeducation.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.DetailsCommentLevelOne;
import com.ixvera.cangchengeducation.bean.DetailsCommentLevelTwo;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * BaseQuickAdapter is typed on MyViewHolder so that the holders it creates carry the reply adapter
 * that convert uses.
 */
public class DetailsCommentLevelOneAdapter extends BaseQuickAdapter<DetailsCommentLevelOne, DetailsCommentLevelOneAdapter.MyViewHolder> {
    public SelectChildReplyListener selectChildReplyListener;

    public DetailsCommentLevelOneAdapter() {
        super(R.layout.item_details_comment_level_one);
    }

    public DetailsCommentLevelOneAdapter(int layoutResId, List<DetailsCommentLevelOne> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(DetailsCommentLevelOneAdapter.MyViewHolder baseViewHolder, DetailsCommentLevelOne bean) {
        RecyclerView rvReply =  baseViewHolder.getView(R.id.rv_reply);
        // The layout manager and adapter are set again on every bind. setNewInstance then replaces
        // the reply list wholesale, so a recycled row shows only this comment's replies.
        rvReply.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReply.setAdapter(baseViewHolder.commentLevelTwoAdapter);
        baseViewHolder.commentLevelTwoAdapter.setNewInstance(bean.getChildren());
        // The listener is replaced on each bind and reads the reply from the holder's adapter at
        // tap time, so it matches the list shown at that moment.
        baseViewHolder.commentLevelTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (null != selectChildReplyListener) {
                    selectChildReplyListener.selectReply(baseViewHolder.commentLevelTwoAdapter.getItem(position));
                }
            }
        });
        ImageView ivHead = baseViewHolder.getView(R.id.iv_user_head);
        GlideUtils.loadImage(getContext(),bean.getHeadImg(),ivHead);
        baseViewHolder.setText(R.id.tv_name,bean.getUserName());
        baseViewHolder.setText(R.id.tv_time,bean.getIntervalTime());
        baseViewHolder.setText(R.id.tv_content,bean.getContent());
        // Concatenating with "" turns the count into a String, so setText receives text rather
        // than a number that the int overload would treat as a string resource id.
        baseViewHolder.setText(R.id.tv_reply_num,bean.getNum() + "");

    }

    public void setSelectChildReplyListener(SelectChildReplyListener selectChildReplyListener) {
        this.selectChildReplyListener = selectChildReplyListener;
    }

    public static class MyViewHolder extends BaseViewHolder {
        public DetailsCommentLevelTwoAdapter commentLevelTwoAdapter;
        public MyViewHolder(View view) {
            super(view);
            // Each holder creates its own reply adapter once and keeps reusing it across binds for
            // as long as the holder lives.
            commentLevelTwoAdapter = new DetailsCommentLevelTwoAdapter();
        }
    }

    /**
     * Implemented by the host screen to receive the reply bean a user tapped in any nested reply
     * list.
     */
    public interface SelectChildReplyListener {
        void selectReply(DetailsCommentLevelTwo bean);
    }
}
