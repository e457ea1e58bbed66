/*
 * Binds Image360Activity's fields: a centred text, a list, a VrPanoramaView from the Google VR
 * SDK, a bottom bar and a top bar with its text. It also sends taps on iv_back to onViewClicked.
 * The back view has no field in the activity, so this class keeps it in viewBack to detach its
 * listener in unbind. unbind works once and throws afterwards.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixvera.cangchengeducation.R;

public class Image360Activity_ViewBinding implements Unbinder {
    private Image360Activity target;

    /**
     * The only reference to the back view, used by unbind to remove its listener.
     */
    private View viewBack;

    public Image360Activity_ViewBinding(Image360Activity target) {
        // With no root given, the window's decor view is searched, so views anywhere in the
        // activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    public Image360Activity_ViewBinding(final Image360Activity target, View source) {
        this.target = target;

        target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // The layout id my_vr_view and the field vrpview are paired only here; a wrong type or a
        // missing id throws with the field name in the message.
        target.vrpview = Utils.findRequiredViewAsType(source, R.id.my_vr_view, "field 'vrpview'", VrPanoramaView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
        target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
        // Looked up but not cast, because only its click is used.
        viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Debounced, so a second tap that follows right away does not reach onViewClicked again.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Image360Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target is what makes a second unbind throw.
        this.target = null;

        target.tv_center = null;
        target.rv_list = null;
        target.vrpview = null;
        target.bottom = null;
        target.bar = null;
        target.tvBar = null;
        // Removing the listener stops the back view from holding a reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
