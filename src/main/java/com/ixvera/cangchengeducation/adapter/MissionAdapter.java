/*
 * Binds Mission items into task rows showing title, content, time, teacher and course. The status
 * label's text follows the status code, and one colour held by the adapter applies to the status
 * text of every row.
 */
package com.ixvera.cangchengeducation.adapter;

import android.graphics.Color;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.Mission;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MissionAdapter extends BaseQuickAdapter<Mission, BaseViewHolder> {
    /**
     * Color.parseColor reads this on every bind, so it must be a #RRGGBB or #AARRGGBB string, or
     * binding throws.
     */
    private String strColor = "#ff1469f0";

    public MissionAdapter(int layoutResId, List<Mission> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Mission item) {
        holder.setTextColor(R.id.tv_status, Color.parseColor(strColor));
        holder.setText(R.id.tv_title, item.getTaskName());
        holder.setText(R.id.tv_content, item.getTaskContent());
        holder.setText(R.id.tv_time, item.getWork_time());
        // When a mission has no teacher, this view is not set and keeps whatever text it already
        // had.
        if(item.getTeacher()!=null)
            holder.setText(R.id.tv_teacher, item.getTeacher().getName());
        holder.setText(R.id.tv_course_name, item.getCourseTitle());
        // Status codes other than 0, 1 and 2 leave the status text unchanged.
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.tv_status, "未完成");
                break;
            case 1:
                holder.setText(R.id.tv_status, "已完成");
                break;
            case 2:
                holder.setText(R.id.tv_status, "已批准");
                break;
        }

    }

    public void setStrColor(String color) {
        strColor = color;
        // Rebinding every row makes the new colour take effect on rows already shown.
        notifyDataSetChanged();
    }
}
