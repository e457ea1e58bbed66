/*
 * Binds each picture bean to a row that shows only its thumbnail, loaded through GlideUtils from
 * the bean's thumbnail URL into the row's image view.
 */
package com.ixvera.cangchengeducation.adapter.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.news.Pic360Bean;
import com.ixvera.cangchengeducation.utils.GlideUtils;

public class ImagesAdapterN extends BaseQuickAdapter<Pic360Bean, BaseViewHolder> {
    public ImagesAdapterN() {
        super(R.layout.item_image360);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pic360Bean bean) {
        GlideUtils.loadImage(getContext(), bean.getThumb_url(), helper.getView(R.id.iv_img));
    }
}
