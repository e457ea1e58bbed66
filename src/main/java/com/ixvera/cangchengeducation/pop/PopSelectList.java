/*
 * Keeps two parallel arrays, ids and names, sized by a subclass and filled through set, then shows
 * the names as an AlertDialog item list. The tapped index picks the id and name at that same
 * position for the listener.
 */
package com.ixvera.cangchengeducation.pop;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Lists named items to choose one; the listener gets its id and name.
 */
public class PopSelectList {
    private final Context context;
    private final String[] ids;
    private final String[] names;
    private SelectClassifyListener selectClassifyListener;

    /**
     * Package-private, so only the subclasses here create and fill it; size fixes both arrays.
     */
    PopSelectList(Context context, int size) {
        this.context = context;
        this.ids = new String[size];
        this.names = new String[size];
    }

    /**
     * i must be below the size given to the constructor, or the array store throws
     * ArrayIndexOutOfBoundsException.
     */
    void set(int i, String id, String name) {
        ids[i] = id;
        names[i] = name;
    }

    public void setSelectClassifyListener(SelectClassifyListener selectClassifyListener) {
        this.selectClassifyListener = selectClassifyListener;
    }

    /**
     * Each call builds a new dialog from the current arrays; set the listener first, because the
     * tap calls it directly.
     */
    public void show() {
        new AlertDialog.Builder(context).setItems(names, (dialog, which) ->
                selectClassifyListener.selectClassify(ids[which], names[which])).show();
    }

    public interface SelectClassifyListener {
        void selectClassify(String id, String name);
    }
}
