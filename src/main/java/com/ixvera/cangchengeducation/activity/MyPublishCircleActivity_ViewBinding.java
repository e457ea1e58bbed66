/*
 * Butterknife binding for MyPublishCircleActivity. The constructors look up the title bar, loading
 * layout and list by id and assign them to the activity's fields, and unbind sets those fields
 * back to null. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's content view is set. findRequiredViewAsType throws if a view is missing or
 * of the wrong type, and names the field in its message.
 */
package com.ixvera.cangchengeducation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import ezy.ui.layout.LoadingLayout;

public class MyPublishCircleActivity_ViewBinding implements Unbinder {
  private MyPublishCircleActivity target;

  @UiThread
  public MyPublishCircleActivity_ViewBinding(MyPublishCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishCircleActivity_ViewBinding(MyPublishCircleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishCircleActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing. target is nulled first,
    // so the guard trips on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.loadingLayout = null;
    target.rvCircle = null;
  }
}
