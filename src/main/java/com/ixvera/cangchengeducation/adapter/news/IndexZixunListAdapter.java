/*
 * Binds news items to rows of a layout the caller chooses, each showing the title and a check box.
 */
package com.ixvera.cangchengeducation.adapter.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.news.ZixunBeans;
import com.ixvera.cangchengeducation.widget.SelectorImageView;

import java.util.List;

/**
 * News rows; in edit mode each row shows its check box.
 */
public class IndexZixunListAdapter extends BaseQuickAdapter<ZixunBeans, BaseViewHolder> {
    /**
     * Shared by all rows and false by default, so check boxes start hidden.
     */
    private boolean editMode;

    public IndexZixunListAdapter(int layoutResId, List<ZixunBeans> data) {
        super(layoutResId, data);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so all check boxes appear or disappear together.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ZixunBeans item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setGone(R.id.checkbox, !editMode);
        // The item's checked flag is passed to the box on every bind, so a recycled row takes its
        // state from the bean.
        holder.<SelectorImageView>getView(R.id.checkbox).toggle(item.isChecked());
    }
}
