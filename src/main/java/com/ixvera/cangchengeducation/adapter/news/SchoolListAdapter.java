/*
 * Binds schools to rows of a layout the caller chooses, each with name, address, a picture loaded
 * through GlideUtils, and a check box.
 */
package com.ixvera.cangchengeducation.adapter.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.news.SchoolBeans;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.ixvera.cangchengeducation.widget.SelectorImageView;

import java.util.List;

/**
 * School rows; in edit mode each row shows its check box.
 */
public class SchoolListAdapter extends BaseQuickAdapter<SchoolBeans, BaseViewHolder> {
    /**
     * One flag for all rows, false by default, so check boxes start hidden until
     * setEditMode(true).
     */
    private boolean editMode;

    public SchoolListAdapter(int layoutResId, List<SchoolBeans> data) {
        super(layoutResId, data);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so all check boxes change together.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolBeans item) {
        holder.setText(R.id.tv_school_name, item.getSchoolName());
        holder.setText(R.id.tv_address, item.getAddress());
        GlideUtils.loadImage(getContext(), item.getPic(), holder.getView(R.id.iv_school));
        holder.setGone(R.id.checkbox, !editMode);
        // The item's checked flag goes to the box on every bind, so selection is held in the beans
        // and a recycled row shows its own school's state.
        holder.<SelectorImageView>getView(R.id.checkbox).toggle(item.isChecked());
    }
}
