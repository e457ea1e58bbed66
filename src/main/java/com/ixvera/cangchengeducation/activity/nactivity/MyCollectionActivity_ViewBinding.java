/*
 * Binds MyCollectionActivity's annotated view fields from a view tree and routes taps on the
 * select-all area and the remove button to onViewClicked. The constructor does all the binding at
 * once. unbind releases the fields and listeners and may run only once.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBarNew;
import com.ixvera.cangchengeducation.widget.MyRecyclerView;
import com.ixvera.cangchengeducation.widget.SelectorImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private View layCheckView;
    private MyCollectionActivity target;
    private View tvCancleView;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public MyCollectionActivity_ViewBinding(MyCollectionActivity myCollectionActivity) {
        this(myCollectionActivity, myCollectionActivity.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(final MyCollectionActivity myCollectionActivity, View view) {
        this.target = myCollectionActivity;
        // Throws if the id is missing or the view has another type; the string names the field in
        // that error.
        myCollectionActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", CommentTitleBarNew.class);
        myCollectionActivity.rv_list = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rv_list'", MyRecyclerView.class);
        myCollectionActivity.loadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        myCollectionActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        myCollectionActivity.buttom = Utils.findRequiredView(view, R.id.buttom, "field 'buttom'");
        myCollectionActivity.imCheck = Utils.findRequiredViewAsType(view, R.id.im_check, "field 'imCheck'", SelectorImageView.class);
        // The view is kept so that unbind can remove its listener.
        View layCheck = Utils.findRequiredView(view, R.id.lay_check, "method 'onViewClicked'");
        this.layCheckView = layCheck;
        // The debouncing listener ignores a tap that comes too soon after one that has already
        // been handled.
        layCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                myCollectionActivity.onViewClicked(clicked);
            }
        });
        // Same routing as lay_check: both views lead to the one onViewClicked, which tells them
        // apart by id.
        View tvCancle = Utils.findRequiredView(view, R.id.tv_cancle, "method 'onViewClicked'");
        this.tvCancleView = tvCancle;
        tvCancle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                myCollectionActivity.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyCollectionActivity myCollectionActivity = this.target;
        // A second unbind throws, because the first call cleared target.
        if (myCollectionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any later call fails at the check above.
        this.target = null;
        myCollectionActivity.titleBar = null;
        myCollectionActivity.rv_list = null;
        myCollectionActivity.loadingLayout = null;
        myCollectionActivity.refreshLayout = null;
        myCollectionActivity.buttom = null;
        myCollectionActivity.imCheck = null;
        // Listeners are removed so that the views no longer reference the activity.
        this.layCheckView.setOnClickListener(null);
        this.layCheckView = null;
        this.tvCancleView.setOnClickListener(null);
        this.tvCancleView = null;
    }
}
