/*
 * Binds recommended courses to rows built from one item layout: course name, school name, and a
 * cover image fetched through GlideUtils into the row's image view. Every field is set on each
 * bind, so a recycled row always shows the new course.
 */
package com.ixvera.cangchengeducation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.RecommendCourse;
import com.ixvera.cangchengeducation.utils.GlideUtils;

public class RecommendCourseAdapter extends BaseQuickAdapter<RecommendCourse, BaseViewHolder> {
    public RecommendCourseAdapter() {
        super(R.layout.item_recommend_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCourse bean) {
        helper.setText(R.id.tv_course_name, bean.getCourseName());
        helper.setText(R.id.tv_school_name, bean.getSchoolName());
        GlideUtils.loadImage(getContext(), bean.getCourseImg(), helper.getView(R.id.iv_course));
    }
}
