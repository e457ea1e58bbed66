/*
 * Shows a question's analysis in a dialog titled 答案解析 (answer analysis). Its positive button,
 * 加入错题库 (add to the wrong-question bank), calls the caller's callback with a null View, and 关闭
 * only closes. The dialog is built once, so show, dismiss and setShowAdd all act on the same
 * instance.
 */
package com.ixvera.cangchengeducation.pop;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** The analysis of a question, with a button that adds it to the wrong-question bank. */
public class PopAnswerAnalysis {
    private final AlertDialog dialog;
    private View.OnClickListener callback;

    public PopAnswerAnalysis(Context context, String analysis) {
        dialog = new AlertDialog.Builder(context).setTitle("答案解析").setMessage(analysis)
                .setPositiveButton("加入错题库", (d, which) -> callback.onClick(null))
                .setNegativeButton("关闭", null).create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnclickCallback(View.OnClickListener callback) {
        this.callback = callback;
    }

    /** "1": already in the bank; "2": no adding (a paper's answers). */
    public void setShowAdd(String flag) {
        // Both flags hide the add button; any other value, null included, shows it. AlertDialog
        // creates its buttons only when it is first shown, so call this after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility("1".equals(flag) || "2".equals(flag) ? View.GONE : View.VISIBLE);
    }
}
