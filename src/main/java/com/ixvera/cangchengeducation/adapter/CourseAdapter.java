/*
 * Binds course categories to cells that show a square icon, loaded from the category image URL,
 * and the category name.
 */
package com.ixvera.cangchengeducation.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.CourseInfo;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CourseAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public CourseAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseInfo courseInfo) {
        ImageView ivCourseFlag = baseViewHolder.getView(R.id.iv_course_flag);
        ViewGroup.LayoutParams layoutParams = ivCourseFlag.getLayoutParams();

        // The screen width less dip2px(160) is shared by five icons; for a 1080 screen and dip2px
        // giving 480, each icon is (1080 - 480) / 5 = 120 pixels square.
        int imgW = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 160)) / 5;

        layoutParams.height = layoutParams.width = imgW;
        ivCourseFlag.setLayoutParams(layoutParams);

        baseViewHolder.setText(R.id.tv_course_name, courseInfo.getClassifyName());

        GlideUtils.loadImage(getContext(), courseInfo.getClassifyImg(), ivCourseFlag);

    }
}
