/*
 * Shows 校外作业 (homework from outside school) and 校内作业 (homework from school) as a list and forwards
 * the tap to selectOutside or selectInside. Set the listener before a row can be tapped; each show
 * builds a new dialog.
 */
package com.ixvera.cangchengeducation.pop;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks whether the homework is from outside school or from school.
 */
public class PopSelectUploadType {
    private final Context context;
    private SelectTypeListener selectTypeListener;

    public PopSelectUploadType(Context context) {
        this.context = context;
    }

    public void setSelectTypeListener(SelectTypeListener selectTypeListener) {
        this.selectTypeListener = selectTypeListener;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(new String[]{"校外作业", "校内作业"}, (dialog, which) -> {
            // Index 0 is the first row, outside; the only other row, index 1, is inside.
            if (which == 0) {
                selectTypeListener.selectOutside();
            } else {
                selectTypeListener.selectInside();
            }
        }).show();
    }

    public interface SelectTypeListener {
        void selectOutside();

        void selectInside();
    }
}
