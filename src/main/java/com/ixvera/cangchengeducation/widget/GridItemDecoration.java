/*
 * Adds nothing to DividerItemDecoration; the orientation passes straight through to it.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A divider between rows (orientation 1, vertical) or columns (0), drawn with setDrawable's drawable.
 */
public class GridItemDecoration extends DividerItemDecoration {
    public GridItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
