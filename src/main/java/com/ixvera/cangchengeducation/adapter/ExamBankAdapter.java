/*
 * Binds each ExamBankBean to a single TextView, taking the background resource, the top icon
 * resource and the name text from the bean.
 */
package com.ixvera.cangchengeducation.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExamBankAdapter extends BaseQuickAdapter<ExamBankBean, BaseViewHolder> {

    public ExamBankAdapter() {
        super(R.layout.item_exam_bank);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamBankBean examBankBean) {
        TextView txt = holder.getView(R.id.tv_name);
        txt.setBackgroundResource(examBankBean.getBg());

        Drawable icon = getContext().getResources().getDrawable(examBankBean.getIcon());
        // A drawable without bounds is not drawn by setCompoundDrawables, so the icon is given its
        // minimum width and height first.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        txt.setCompoundDrawables(null, icon, null, null);

        // The empty-string prefix turns a null name into the text "null" instead of passing null
        // to setText.
        txt.setText("" + examBankBean.getName());
    }
}
