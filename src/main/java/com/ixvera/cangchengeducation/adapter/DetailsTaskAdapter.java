/*
 * Shows a list of image URLs, one per row, loading each through GlideUtils. Every row gets a title
 * chosen by mType.
 */
package com.ixvera.cangchengeducation.adapter;

import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DetailsTaskAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * This starts at 0, so rows take the second title until setmType(1) is called. setmType does
     * not notify, so rows already bound keep their old title until they are rebound.
     */
    private int mType = 0;

    public DetailsTaskAdapter() {
        super(R.layout.item_details_task);
    }

    /**
     * @param type 1：作业原件，其他：教师批注
     */
    public void setmType(int type) {
        mType = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        GlideUtils.loadImage(getContext(), item, ivImg);
        if (mType == 1) {
            helper.setText(R.id.tv_title, "作业原件");
        } else {
            helper.setText(R.id.tv_title, "教师批注");
        }
    }
}
