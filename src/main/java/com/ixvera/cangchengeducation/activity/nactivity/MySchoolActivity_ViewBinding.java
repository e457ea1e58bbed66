/*
 * Binds MySchoolActivity's fields to the school image, name, area and address views and the school
 * row, and sends taps on that row to the activity's onClick. The row is both a field and a click
 * target, so its view is also kept in rlSchoolView. That lets unbind detach the listener after the
 * field is cleared. A second unbind throws.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBarNew;

public class MySchoolActivity_ViewBinding implements Unbinder {
  private MySchoolActivity target;

  /**
   * Kept apart from the activity's rlSchool field, so the listener can still be removed after that
   * field is set to null.
   */
  private View rlSchoolView;

  @UiThread
  public MySchoolActivity_ViewBinding(MySchoolActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySchoolActivity_ViewBinding(final MySchoolActivity target, View source) {
    this.target = target;

    View view;
    // The title bar must be a CommentTitleBarNew; any other view type throws here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBarNew.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description names both the field and the method, so an error message says which use
    // needed the view.
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onClick'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    rlSchoolView = view;
    // Debounced, so taps that follow right away do not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind throw.
    this.target = null;

    target.titleBar = null;
    target.images = null;
    target.tvName = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.rlSchool = null;

    // Removing the listener stops the row from holding a reference to the activity after unbind.
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
  }
}
