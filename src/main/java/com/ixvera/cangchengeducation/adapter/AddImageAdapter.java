/*
 * Shows a grid of picked local images followed by an add tile, as two view types that share the
 * same sizing. Each cell is square: the screen width less twice the side inset and the gaps for
 * column + 1 columns, divided by the column count. The image inside is that size less a margin.
 * Image items load from a file path, and any other type shows the add icon.
 */
package com.ixvera.cangchengeducation.adapter;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.AddImage;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

public class AddImageAdapter extends BaseMultiItemQuickAdapter<AddImage, BaseViewHolder> {

    public static final int ITEM_TYPE_IMAGE = 1;
    public static final int ITEM_TYPE_ADD = 2;


    /**
     * Number of grid columns; it divides the width in convert, so it must not be zero.
     */
    private int column;
    /**
     * Side inset, passed to dip2px and counted on both sides; setSide does not refresh, so a new
     * value only affects rows bound afterwards.
     */
    private int side = 0;

    public AddImageAdapter(List<AddImage> data, int column) {
        super(data);
        addItemType(ITEM_TYPE_IMAGE, R.layout.item_select_image);
        addItemType(ITEM_TYPE_ADD, R.layout.item_add_image);
        this.column = column;
    }

    public void setSide(int side) {
        this.side = side;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddImage addImage) {
        // Example with a 1080 screen, side 0, column 3 and dip2px tripling its input: 1080 - 0 -
        // 192 = 888, so itemW is 296 and the image is 296 - 24 = 272 pixels square.
        int w = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), side * 2) - DensityUtils.dip2px(getContext(), 16 * (column + 1));

        int itemW = w / column;
        RelativeLayout rlParent = baseViewHolder.getView(R.id.rl_parent);
        ViewGroup.LayoutParams parentParams = rlParent.getLayoutParams();
        parentParams.width = itemW;
        parentParams.height = itemW;
        rlParent.setLayoutParams(parentParams);


        int margin = DensityUtils.dip2px(getContext(), 8);
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        ViewGroup.LayoutParams imageParams = ivImg.getLayoutParams();
        imageParams.height = imageParams.width = itemW - margin;
        ivImg.setLayoutParams(imageParams);


        // Only ITEM_TYPE_IMAGE treats the url as a local file path; every other type gets the add
        // icon.
        if (addImage.getItemType() == ITEM_TYPE_IMAGE) {
            GlideUtils.loadImage(getContext(), Uri.fromFile(new File(addImage.getUrl())), ivImg);
        } else {
            ivImg.setImageResource(R.drawable.icon_add_image);
        }
    }
}
