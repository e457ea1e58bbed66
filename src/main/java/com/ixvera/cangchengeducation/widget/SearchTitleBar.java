/*
 * Inflates the search bar layout, sets its hint and cancel text in code, and forwards three user
 * actions to one listener that is read at the moment of each action. A screen that searches in
 * place and a screen that only opens a search screen can share this view and use the callbacks
 * they need. setSearchKey fills the box without calling search.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.cangchengeducation.R;

/**
 * A search box and a cancel text. The keyboard's search action calls search(key), cancel calls
 * cancel(), and a tap on the box calls jumpSearch() for screens that search elsewhere.
 */
public class SearchTitleBar extends RelativeLayout {
    private final EditText etSearch;
    private final View line;
    private SearchTitleChildClickListener listener;

    public SearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_search_title_bar, this);
        etSearch = findViewById(R.id.search_bar_edit);
        line = findViewById(R.id.search_bar_line);
        TextView tvCancel = findViewById(R.id.search_bar_cancel);
        etSearch.setHint("搜索");
        tvCancel.setText("取消");
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // For other IME actions, or when there is no listener, this returns false so the
            // EditText handles the key as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || listener == null) return false;
            // The key is trimmed and may be empty.
            listener.search(etSearch.getText().toString().trim());
            return true;
        });
        etSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) listener.jumpSearch();
            // Returning false lets the EditText still take focus and place the cursor, so a tap
            // both calls jumpSearch and leaves the box editable.
            return false;
        });
        tvCancel.setOnClickListener(v -> {
            if (listener != null) listener.cancel();
        });
    }

    public void setSearchTitleChildClickListener(SearchTitleChildClickListener listener) {
        this.listener = listener;
    }

    public void setSearchKey(String key) {
        etSearch.setText(key);
    }

    public void showLine(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }

    public interface SearchTitleChildClickListener {
        void search(String key);

        void cancel();

        void jumpSearch();
    }
}
