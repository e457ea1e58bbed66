/*
 * Overrides only the height handed to measuring; width and everything else stay RecyclerView's
 * own.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that takes the full height of its rows, to sit inside a scrolling page.
 */
public class CommentRecyclerView extends RecyclerView {
    public CommentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // This is the largest size a MeasureSpec can hold, because its top two bits carry the
        // mode; AT_MOST with it sets aside the parent's height limit.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
