/*
 * Confirms handing in a paper with the warning that answers can't be changed afterwards. 交卷 calls
 * onclick with a null View, so set it first; 取消 only closes. The dialog is built once, so dismiss
 * closes the one that show opened.
 */
package com.ixvera.cangchengeducation.pop;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Confirms handing in a paper. */
public class PopSubmitPagers {
    private final AlertDialog dialog;
    private View.OnClickListener onclick;

    public PopSubmitPagers(Context context) {
        dialog = new AlertDialog.Builder(context).setMessage("交卷后不能再修改答案，确定交卷吗？")
                .setPositiveButton("交卷", (d, which) -> onclick.onClick(null))
                .setNegativeButton("取消", null).create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnclick(View.OnClickListener onclick) {
        this.onclick = onclick;
    }
}
