// Stand-in for the AlertView library: a platform AlertDialog; the first two destructive/other buttons are positions 0 and 1, cancel is -1.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> buttons = new ArrayList<>();
    private final Context context;
    private final OnItemClickListener listener;

    /**
     * Only Alert exists here; the library also has ActionSheet.
     */
    public enum Style {
        Alert
    }

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        if (cancel != null) {
            builder.setNegativeButton(cancel, (dialog, which) -> click(-1));
        }
        if (buttons.size() > 0) {
            builder.setPositiveButton(buttons.get(0), (dialog, which) -> click(0));
        }
        // Buttons past the second are dropped here, while the library shows every destructive and
        // other button.
        if (buttons.size() > 1) {
            builder.setNeutralButton(buttons.get(1), (dialog, which) -> click(1));
        }
        builder.show();
    }

    private void click(int position) {
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }
}
