/*
 * Binds CourseVideo items into tiles sized so that about two and a half fit across the screen,
 * each with a fixed aspect ratio. Each tile's title is set and its image is loaded through
 * GlideUtils.
 */
package com.ixvera.cangchengeducation.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.CourseVideo;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CourseVideoAdapter extends BaseQuickAdapter<CourseVideo, BaseViewHolder> {
    public CourseVideoAdapter() {
        super(R.layout.item_course_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseVideo bean) {
        ImageView ivCourse = helper.getView(R.id.iv_course);
        ViewGroup.LayoutParams layoutParams = ivCourse.getLayoutParams();
        // Dividing by 2.5 makes the arithmetic double before the cast truncates. 954 px of usable
        // width gives 381 px wide and, on the next line, (int)(381 * 0.66) = 251 px high.
        int width = (int) ((DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 42)) / 2.5);
        layoutParams.width = width;
        layoutParams.height = (int) (width * 0.66);
        ivCourse.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_name, bean.getTitle());
        GlideUtils.loadImage(getContext(), bean.getImg(), ivCourse);
    }
}
