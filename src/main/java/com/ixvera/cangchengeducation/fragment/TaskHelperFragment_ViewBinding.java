/*
 * Binds TaskHelperFragment's title bar, tab layout and ViewPager from a source view and nulls them
 * on unbind; there are no click bindings to undo.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

public class TaskHelperFragment_ViewBinding implements Unbinder {
  private TaskHelperFragment target;

  @UiThread
  public TaskHelperFragment_ViewBinding(final TaskHelperFragment target, View source) {
    this.target = target;

    // Each field is set only if its id exists in source with the given class; otherwise the lookup
    // throws and the fields after it stay unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHelperFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.vpContent = null;
  }
}
