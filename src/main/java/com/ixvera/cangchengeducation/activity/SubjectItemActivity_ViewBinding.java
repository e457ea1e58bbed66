/*
 * Binds SubjectItemActivity's title bar and list to title_bar and rv_list. When no root is given,
 * the window's decor view is searched. unbind clears both fields and throws if called again.
 */
package com.ixvera.cangchengeducation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

public class SubjectItemActivity_ViewBinding implements Unbinder {
  private SubjectItemActivity target;

  @UiThread
  public SubjectItemActivity_ViewBinding(SubjectItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectItemActivity_ViewBinding(final SubjectItemActivity target, View source) {
    this.target = target;

    // A missing id or a wrong type throws at once, with the quoted field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target is what makes a second unbind throw.
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
  }
}
