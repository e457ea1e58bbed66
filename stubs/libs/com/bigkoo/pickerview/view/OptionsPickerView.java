// Stand-in for the PickerView library: a list dialog of the options' texts; a tap picks one.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<?> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> options) {
        this.options = options;
    }

    public void show() {
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        // A tap picks the item at once; the library's wheel picker waits for its confirm button.
        new AlertDialog.Builder(context).setItems(texts, (dialog, which) ->
                listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView())).show();
    }
}
