/*
 * Binds circle article items to rows in a layout chosen by the caller. That layout must contain
 * every view id used here: title, summary, author, comment and praise counts, avatar, cover photo
 * and the praise icon.
 */
package com.ixvera.cangchengeducation.adapter;

import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.CircleArticleItem;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CircleArticleListAdapter extends BaseQuickAdapter<CircleArticleItem, BaseViewHolder> {

    public CircleArticleListAdapter(int layoutResId, List<CircleArticleItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleArticleItem item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_dec, item.getContent());
        helper.setText(R.id.tv_user, item.getName());
        // Counts are turned into strings by empty-string concatenation so they display as number
        // text.
        helper.setText(R.id.tv_comment_num, item.getCommentNum() + "");
        helper.setText(R.id.tv_praise_num, item.getPraiseNum() + "");

        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        ImageView ivUserHead = helper.getView(R.id.iv_user_head);
        GlideUtils.loadImage(getContext(), item.getHeader(), ivUserHead);
        GlideUtils.loadImage(getContext(), item.getImg(), ivPhoto);
        // Only an isPraise of exactly 1 gets the yellow icon; any other value, 0 included, shows
        // the plain one. Both branches set an icon, so recycled rows are reset.
        if (item.getIsPraise() == 1) {
            helper.setImageResource(R.id.iv_praise, R.drawable.icon_praise_yellow);
        } else {
            helper.setImageResource(R.id.iv_praise, R.drawable.icon_praise);
        }
    }
}
