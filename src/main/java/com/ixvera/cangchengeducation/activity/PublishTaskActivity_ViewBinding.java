/*
 * Butterknife binding for PublishTaskActivity. The constructor fills eight display fields and the
 * submit button from the root view, and routes submit clicks to target.onViewClicked. The submit
 * view is also kept in tvSubmitView, so unbind can remove its listener after clearing the
 * activity's fields. Without that, the view's listener would keep a reference to the activity.
 * unbind may run only once.
 */
package com.ixvera.cangchengeducation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.ShowSelectImageView;

public class PublishTaskActivity_ViewBinding implements Unbinder {
  private PublishTaskActivity target;

  /**
   * Kept apart from target.tvSubmit because unbind nulls the activity's field but still has to
   * reach the view to detach its listener.
   */
  private View tvSubmitView;

  public PublishTaskActivity_ViewBinding(final PublishTaskActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.selectPhoto = Utils.findRequiredViewAsType(source, R.id.select_photo, "field 'selectPhoto'", ShowSelectImageView.class);
    // The view is looked up first as a plain View and then cast, so one reference serves both the
    // field and the listener. The description names both bindings in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener always calls the activity it
        // was built for.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvTeacher = null;
    target.tvCourseName = null;
    target.selectPhoto = null;
    target.tvSubmit = null;

    // Detaching the listener releases the view's last reference back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
