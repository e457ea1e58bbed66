/*
 * Lets ImageView measure first, then keeps the width and replaces the height, ignoring the height
 * spec.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image whose height is 2/5 of its width.
 */
public class CustomImageView25 extends ImageView {
    public CustomImageView25(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is integer maths: a width of 1000 gives 400, and a width of 333 gives 133.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 2 / 5);
    }
}
