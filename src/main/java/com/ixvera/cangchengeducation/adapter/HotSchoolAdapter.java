/*
 * Binds HotSchool items and picks the description, name and image for each row from several
 * optional fields. A blank field falls back to an empty string.
 */
package com.ixvera.cangchengeducation.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HotSchoolAdapter extends BaseQuickAdapter<HotSchool, BaseViewHolder> {
    public HotSchoolAdapter() {
        super(R.layout.item_hot_school);
    }

    @Override
    protected void convert(BaseViewHolder helper,  HotSchool item) {
        ImageView ivSchool = helper.getView(R.id.iv_school);
        // Remark wins over school content when both are non-empty because it is checked second. If
        // neither is set, the description stays empty.
        String describe = "";
        if (!TextUtils.isEmpty(item.getSchoolContent()))
            describe = item.getSchoolContent();
        if (!TextUtils.isEmpty(item.getRemark()))
            describe = item.getRemark();
        String name = "";
        String img = "";
        if (!TextUtils.isEmpty(item.getSchoolName()))
            name = item.getSchoolName();
        if (!TextUtils.isEmpty(item.getSchoolImg()))
            img = item.getSchoolImg();
        // The logo overrides the school image in the same way. An item with neither passes an
        // empty string to GlideUtils.
        if (!TextUtils.isEmpty(item.getLogo()))
            img = item.getLogo();
        helper.setText(R.id.tv_school_name, name);
        // Only the description is trimmed, while the name is shown as stored.
        helper.setText(R.id.tv_school_describe, describe.trim());
        GlideUtils.loadImage(getContext(), img, ivSchool);

    }
}
