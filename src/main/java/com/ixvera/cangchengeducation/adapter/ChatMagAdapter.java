/*
 * Binds chat messages to rows showing the sender's nickname, the message text and an avatar loaded
 * from its URL, and marks question messages with an extra label. The two constructors differ only
 * in whether an initial message list is given.
 */
package com.ixvera.cangchengeducation.adapter;

import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.ChatMsg;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChatMagAdapter extends BaseQuickAdapter<ChatMsg, BaseViewHolder> {

    public ChatMagAdapter() {
        super(R.layout.item_chat_msg);
    }

    public ChatMagAdapter(List<ChatMsg> data) {
        super(R.layout.item_chat_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatMsg chatMsg) {
        baseViewHolder.setText(R.id.tv_nick_name, chatMsg.getNickName());
        baseViewHolder.setText(R.id.tv_content, chatMsg.getText());

        ImageView ivUserHead = baseViewHolder.getView(R.id.iv_user_head);
        GlideUtils.loadImage(getContext(), chatMsg.getPhotoUrl(), ivUserHead);

        // The question label is shown only for questions and explicitly hidden otherwise, so
        // recycled rows do not keep a stale label.
        if (chatMsg.isQuestion()) {
            baseViewHolder.setGone(R.id.tv_question, false);
        } else {
            baseViewHolder.setGone(R.id.tv_question, true);
        }
    }
}
