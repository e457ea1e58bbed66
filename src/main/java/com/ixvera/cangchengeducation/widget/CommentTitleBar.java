/*
 * Inflates the title bar layout into this view and routes taps on the back arrow, the right image
 * and the right text to one listener. The listener is read at tap time, so it may be set or
 * replaced after construction, and taps made before one is set are ignored. Only setRightImg also
 * makes its view visible; the other setters change text or visibility alone.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cangchengeducation.R;

/**
 * Back arrow, centred title, a right image and a right text, and a bottom line.
 */
public class CommentTitleBar extends RelativeLayout {
    private final TextView tvTitle;
    private final ImageView ivBack;
    private final ImageView ivRight;
    private final View line;
    /**
     * Protected so that CommentTitleBarNew can set its text.
     */
    protected final TextView tvRight;
    private TitleBarChildViewClickListener listener;

    public CommentTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the lookups below, which search the inflated children.
        inflate(context, R.layout.widget_title_bar, this);
        tvTitle = findViewById(R.id.title_bar_title);
        ivBack = findViewById(R.id.title_bar_back);
        ivRight = findViewById(R.id.title_bar_right_img);
        tvRight = findViewById(R.id.title_bar_right_text);
        line = findViewById(R.id.title_bar_line);
        ivBack.setOnClickListener(v -> {
            if (listener != null) listener.leftBackClick();
        });
        ivRight.setOnClickListener(v -> {
            if (listener != null) listener.rightImgClick();
        });
        tvRight.setOnClickListener(v -> {
            if (listener != null) listener.rightTextClick();
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setChildViewClickListener(TitleBarChildViewClickListener listener) {
        this.listener = listener;
    }

    public void showBack(boolean show) {
        // GONE rather than INVISIBLE, so the hidden arrow takes no space.
        ivBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void showLine(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightImg(int drawableRes) {
        ivRight.setImageResource(drawableRes);
        ivRight.setVisibility(VISIBLE);
    }

    public interface TitleBarChildViewClickListener {
        void leftBackClick();

        void rightImgClick();

        void rightTextClick();
    }
}
