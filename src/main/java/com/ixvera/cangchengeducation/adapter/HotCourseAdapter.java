/*
 * Binds HotCourseInfo items as tiles sized so that about two and a half fit across the screen.
 * Each tile's image is loaded through GlideUtils and its label is set from the bean.
 */
package com.ixvera.cangchengeducation.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.HotCourseInfo;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HotCourseAdapter extends BaseQuickAdapter<HotCourseInfo, BaseViewHolder> {
    public HotCourseAdapter() {
        super(R.layout.item_hot_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCourseInfo bean) {



        ImageView ivCourse = helper.getView(R.id.iv_course);
        ViewGroup.LayoutParams layoutParams = ivCourse.getLayoutParams();
        // Sizing matches the course video tiles but with a 0.7 ratio. 954 px of usable width gives
        // 381 px wide and (int)(381 * 0.7) = 266 px high.
        int width = (int) ((DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 42)) / 2.5);
        layoutParams.width = width;
        layoutParams.height = (int) (width * 0.7);
        ivCourse.setLayoutParams(layoutParams);

        GlideUtils.loadImage(getContext(), bean.getCourseImg(), ivCourse);
        helper.setText(R.id.tv_course_name, bean.getSchoolName());

    }
}
