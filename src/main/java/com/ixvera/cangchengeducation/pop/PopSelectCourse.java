package com.ixvera.cangchengeducation.pop;

import android.app.AlertDialog;
import android.content.Context;

import com.ixvera.cangchengeducation.bean.SelectCourse;

import java.util.List;

/**
 * Lists the courses to choose one; the listener gets its id and name.
 */
public class PopSelectCourse {
    private final Context context;
    private final List<SelectCourse> list;
    private SelectClassifyListener selectClassifyListener;

    public PopSelectCourse(Context context, List<SelectCourse> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectClassifyListener(SelectClassifyListener selectClassifyListener) {
        this.selectClassifyListener = selectClassifyListener;
    }

    public void show() {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(context).setItems(names, (dialog, which) ->
                selectClassifyListener.selectClassify(list.get(which).getId(), names[which])).show();
    }

    public interface SelectClassifyListener {
        void selectClassify(String id, String name);
    }
}
