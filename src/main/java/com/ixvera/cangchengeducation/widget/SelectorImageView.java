/*
 * Keeps no checked state: each toggle call sets the image from its argument, and the constructor
 * starts it unchecked.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvera.cangchengeducation.R;

/**
 * A check mark that shows icon_checked or icon_unchecked.
 */
public class SelectorImageView extends ImageView {
    public SelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggle(false);
    }

    public void toggle(boolean checked) {
        setImageResource(checked ? R.drawable.icon_checked : R.drawable.icon_unchecked);
    }
}
