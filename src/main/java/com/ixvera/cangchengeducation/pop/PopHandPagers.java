/*
 * Asks 是否保存答题进度 (save the answering progress?) when leaving a paper. 保存 calls the onclick callback
 * with a null View, so set it before the user can tap; 不保存 finishes the Activity directly.
 */
package com.ixvera.cangchengeducation.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Leaving a paper: save the answers, or leave without saving. */
public class PopHandPagers {
    private final AlertDialog dialog;
    private View.OnClickListener onclick;

    public PopHandPagers(Context context) {
        dialog = new AlertDialog.Builder(context).setMessage("是否保存答题进度？")
                .setPositiveButton("保存", (d, which) -> onclick.onClick(null))
                .setNegativeButton("不保存", (d, which) -> ((Activity) context).finish()).create();
    }

    public void show() {
        dialog.show();
    }

    public void setOnclick(View.OnClickListener onclick) {
        this.onclick = onclick;
    }
}
