package com.ixvera.cangchengeducation.pop;

import android.app.AlertDialog;
import android.content.Context;

import com.ixvera.cangchengeducation.bean.SelectSchool;

import java.util.List;

/**
 * Lists the schools to choose one; the listener gets its id and name.
 */
public class PopSelectSchool {
    private final Context context;
    private final List<SelectSchool> list;
    private SelectClassifyListener selectClassifyListener;

    public PopSelectSchool(Context context, List<SelectSchool> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectClassifyListener(SelectClassifyListener selectClassifyListener) {
        this.selectClassifyListener = selectClassifyListener;
    }

    public void show() {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getSchoolName();
        }
        new AlertDialog.Builder(context).setItems(names, (dialog, which) ->
                selectClassifyListener.selectClassify(list.get(which).getSchoolId(), names[which])).show();
    }

    public interface SelectClassifyListener {
        void selectClassify(String id, String name);
    }
}
