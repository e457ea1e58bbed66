/*
 * Binds a MyFollowActivity's views and two click handlers, searching a source view that by default
 * is the activity window's decor view. The constructor fills six typed fields on the target and
 * sets debouncing click listeners on two views that both call target.onViewClicked with the tapped
 * view. unbind must be called at most once: it nulls the fields, removes both listeners and
 * forgets the target, so a second call throws.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBarNew;
import com.ixvera.cangchengeducation.widget.MyRecyclerView;
import com.ixvera.cangchengeducation.widget.SelectorImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyFollowActivity_ViewBinding implements Unbinder {
    private MyFollowActivity target;
    /**
     * Both click views are kept only so unbind can detach the listeners set on them.
     */
    private View layCheckView;
    private View tvCancleView;

    public MyFollowActivity_ViewBinding(MyFollowActivity target) {
        // Searching from the decor view means the activity's content must already be set, or the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBarNew.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", MyRecyclerView.class);
        target.imCheck = Utils.findRequiredViewAsType(source, R.id.im_check, "field 'imCheck'", SelectorImageView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lay_check, "method 'onViewClicked'");
        layCheckView = view;
        // Both listeners hand the tapped view to the same target method, so it receives either the
        // lay_check or the tv_cancle view and must tell them apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyFollowActivity target = this.target;
        // The target is cleared on the first call, so a repeated unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv_list = null;
        target.imCheck = null;
        target.loadingLayout = null;
        target.refreshLayout = null;
        target.buttom = null;

        // Detaching the listeners drops the anonymous classes' hold on the final target reference.
        layCheckView.setOnClickListener(null);
        layCheckView = null;
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
    }
}
