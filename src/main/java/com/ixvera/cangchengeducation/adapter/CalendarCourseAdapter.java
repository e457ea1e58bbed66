/*
 * Binds course cards with a photo and the course, school, teacher and time text. Every details
 * button is painted with one shared background resource.
 */
package com.ixvera.cangchengeducation.adapter;

import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.CalendarCourse;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CalendarCourseAdapter extends BaseQuickAdapter<CalendarCourse, BaseViewHolder> {
    /**
     * Shared background for all details buttons; assigning this public field directly skips the
     * refresh that setResId performs.
     */
    public int resId = R.drawable.bg_details_button;

    public CalendarCourseAdapter() {
        super(R.layout.item_calend_course);
    }

    @Override
    protected void convert(BaseViewHolder holder, CalendarCourse calendarCourse) {
        ImageView ivPhoto = holder.getView(R.id.iv_course_photo);
        GlideUtils.loadImage(getContext(), calendarCourse.getImg(), ivPhoto);
        holder.setText(R.id.tv_course_name, calendarCourse.getTitle());
        holder.setText(R.id.tv_school_name, calendarCourse.getSchool());
        holder.setText(R.id.tv_teacher, calendarCourse.getTeacher());
        holder.setText(R.id.tv_time, calendarCourse.getDate_text());
        holder.setBackgroundResource(R.id.tv_details, resId);

    }

    public void setResId(int resId) {
        this.resId = resId;
        // Rebinds all rows so the new background also appears on cards already on screen.
        notifyDataSetChanged();
    }
}
