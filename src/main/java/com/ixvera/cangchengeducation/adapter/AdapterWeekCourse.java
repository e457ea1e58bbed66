/*
 * Binds weekly course items to list rows. Each photo is sized to half the screen width less a
 * fixed inset, with a height of 0.67 of that width. The item's title is shown, and its image URL
 * is loaded into the photo.
 */
package com.ixvera.cangchengeducation.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.WeekCourse;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AdapterWeekCourse extends BaseQuickAdapter<WeekCourse, BaseViewHolder> {

    public AdapterWeekCourse() {
        super(R.layout.item_week_cource);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekCourse item) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        ViewGroup.LayoutParams layoutParams =  ivPhoto.getLayoutParams();
        // Example: with a screen width of 1080 and dip2px returning 126 for 42, imgW is (1080 -
        // 126) / 2 = 477, and the height below is (int) (477 * 0.67) = 319.
        int imgW = (DensityUtils.getScreenWidth(getContext())-DensityUtils.dip2px(getContext(),42))/2;
        layoutParams.width = imgW;
        layoutParams.height = (int) (imgW * 0.67);
        ivPhoto.setLayoutParams(layoutParams);

        holder.setText(R.id.tv_name, item.getTitle());

        GlideUtils.loadImage(getContext(),item.getImg(),ivPhoto);
    }
}
