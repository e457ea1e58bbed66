/*
 * Binds each CourseSchool item into a grid row. Before the name is set and the image is loaded
 * through GlideUtils, the school image is resized to half of what is left of the screen width
 * after a 42 dp margin.
 */
package com.ixvera.cangchengeducation.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.CourseSchool;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CourseSchoolAdapter extends BaseQuickAdapter<CourseSchool, BaseViewHolder> {
    public CourseSchoolAdapter() {
        super(R.layout.item_course_school);
    }

    public CourseSchoolAdapter(int layoutResId, List<CourseSchool> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSchool bean) {
        ImageView ivSchool = helper.getView(R.id.iv_school);
        ViewGroup.LayoutParams layoutParams = ivSchool.getLayoutParams();
        // The width is computed on every bind. For example, a 1080 px screen with dip2px(42) = 126
        // px gives (1080 - 126) / 2 = 477 px, and integer division drops any odd pixel.
        layoutParams.width = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 42)) / 2;
        ivSchool.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_school_name, bean.getSchoolName());
        GlideUtils.loadImage(getContext(), bean.getSchoolImg(), ivSchool);
    }
}
