/*
 * Copies each grade's id and name into the PopSelectList arrays at the same index, so row i of the
 * dialog is list item i; an empty list gives a dialog with no rows.
 */
package com.ixvera.cangchengeducation.pop;

import android.content.Context;

import com.ixvera.cangchengeducation.bean.SelectGrade;

import java.util.List;

/**
 * Lists the grades to choose one.
 */
public class PopSelectGrade extends PopSelectList {
    public PopSelectGrade(Context context, List<SelectGrade> list) {
        super(context, list.size());
        for (int i = 0; i < list.size(); i++) {
            set(i, list.get(i).getId(), list.get(i).getName());
        }
    }
}
