/*
 * Copies each school's getSchoolId and getSchoolName into the PopSelectList arrays at the same
 * index, so row i of the dialog is list item i; an empty list gives no rows.
 */
package com.ixvera.cangchengeducation.pop;

import android.content.Context;

import com.ixvera.cangchengeducation.bean.SelectSchool;

import java.util.List;

/**
 * Lists the schools to choose one.
 */
public class PopSelectSchool extends PopSelectList {
    public PopSelectSchool(Context context, List<SelectSchool> list) {
        super(context, list.size());
        for (int i = 0; i < list.size(); i++) {
            set(i, list.get(i).getSchoolId(), list.get(i).getSchoolName());
        }
    }
}
