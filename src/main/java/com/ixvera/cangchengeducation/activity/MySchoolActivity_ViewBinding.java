/*
 * Butterknife binding for MySchoolActivity. The constructor fills titleBar, loadingParentLayout
 * and rvSchool from the given root view, and unbind clears them. There is only the two-argument
 * constructor, so the caller must supply the root view to search.
 */
package com.ixvera.cangchengeducation.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

import ezy.ui.layout.LoadingLayout;

public class MySchoolActivity_ViewBinding implements Unbinder {
  private MySchoolActivity target;

  public MySchoolActivity_ViewBinding(MySchoolActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBar.class);
    target.loadingParentLayout = Utils.findRequiredViewAsType(source, R.id.loading_parent_layout, "field 'loadingParentLayout'", LoadingLayout.class);
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySchoolActivity target = this.target;
    // Guards against a double unbind; once its fields are cleared, this binding cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.loadingParentLayout = null;
    target.rvSchool = null;
  }
}
