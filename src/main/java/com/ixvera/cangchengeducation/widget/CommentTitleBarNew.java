/*
 * Adds a setter for the right text to CommentTitleBar; everything else, including clicks on that
 * text, comes from the base class.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of the newer screens, which also show a right text.
 */
public class CommentTitleBarNew extends CommentTitleBar {
    public CommentTitleBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }
}
