/*
 * Sets MyWrongsFragment's refresh layout, CommentRecyclerView and loading layout from a source
 * view, and unbind clears them; both are meant to run on the UI thread.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

public class MyWrongsFragment_ViewBinding implements Unbinder {
  private MyWrongsFragment target;

  @UiThread
  public MyWrongsFragment_ViewBinding(final MyWrongsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The rv_content view must be a CommentRecyclerView, not just any RecyclerView, or the type
    // check throws.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", CommentRecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWrongsFragment target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvContent = null;
    target.loadingLayout = null;
  }
}
