/*
 * Wires OpenUserActivity to its layout. The constructor looks up views by id under source, stores
 * them into the activity's fields, and attaches a debouncing listener to each of the four buttons
 * that forwards to onclick. It keeps its own references to those buttons so unbind can detach the
 * listeners. unbind then clears both the activity fields and the listeners.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;

public class OpenUserActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null afterwards marks the binding as cleared.
     */
    private OpenUserActivity target;

    private View nextView;
    private View next1View;
    private View jumpView;
    private View jump1View;

    public OpenUserActivity_ViewBinding(OpenUserActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    public OpenUserActivity_ViewBinding(final OpenUserActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field or method in the failure raised when a required id is
        // missing from the layout.
        target.h1 = Utils.findRequiredViewAsType(source, R.id.h1, "field 'h1'", ImageView.class);
        target.lay = Utils.findRequiredView(source, R.id.lay, "field 'lay'");
        target.lay1 = Utils.findRequiredView(source, R.id.lay1, "field 'lay1'");
        view = Utils.findRequiredView(source, R.id.next, "method 'onclick'");
        nextView = view;
        // The debouncing listener forwards to onclick, so every button click arrives at onclick
        // through the listener set here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next1, "method 'onclick'");
        next1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jump, "method 'onclick'");
        jumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jump1, "method 'onclick'");
        jump1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenUserActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.h1 = null;
        target.lay = null;
        target.lay1 = null;

        // Removing the listeners drops the references from the views back to the activity.
        nextView.setOnClickListener(null);
        nextView = null;
        next1View.setOnClickListener(null);
        next1View = null;
        jumpView.setOnClickListener(null);
        jumpView = null;
        jump1View.setOnClickListener(null);
        jump1View = null;
    }
}
