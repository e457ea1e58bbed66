/*
 * Binds CourseInfos items into rows with a square flag image whose side is a fifth of the screen
 * width left after 160 dp. The label text and the image URL come from the bean.
 */
package com.ixvera.cangchengeducation.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.comment.CourseInfos;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CoursesAdapter extends BaseQuickAdapter<CourseInfos, BaseViewHolder> {
    public CoursesAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfos bean) {
        ImageView ivCourseFlag = helper.getView(R.id.iv_course_flag);
        ViewGroup.LayoutParams layoutParams = ivCourseFlag.getLayoutParams();
        // With a 1080 px screen and dip2px(160) = 480 px, the side is (1080 - 480) / 5 = 120 px,
        // and the next line uses it for both width and height.
        int width = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 160)) / 5;
        layoutParams.width = layoutParams.height= width;
        ivCourseFlag.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_course_name, bean.getSchoolName());
        GlideUtils.loadImage(getContext(), bean.getCourseImg(), ivCourseFlag);
    }
}
