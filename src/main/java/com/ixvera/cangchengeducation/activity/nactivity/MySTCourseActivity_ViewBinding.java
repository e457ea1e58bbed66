/*
 * Binds the four views MySTCourseActivity declares with @BindView, looking them up under a source
 * view that defaults to the window's decor view. unbind nulls those fields and forgets the target,
 * and it may run only once.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBarNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MySTCourseActivity_ViewBinding implements Unbinder {
    private MySTCourseActivity target;

    public MySTCourseActivity_ViewBinding(MySTCourseActivity target) {
        // The activity's content must already be set, since the lookups search the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MySTCourseActivity_ViewBinding(MySTCourseActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBarNew.class);
        // The layout id rv_list fills the field rvMsg; each lookup throws if the id is missing or
        // the view has another type.
        target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMsg'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MySTCourseActivity target = this.target;
        // The first unbind clears the target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvMsg = null;
        target.loadingLayout = null;
        target.refreshLayout = null;
    }
}
