/*
 * Binds UploadTaskActivity's form views and sends taps on five views, the grade, type, school and
 * course rows and the submit button, to one onViewClicked. The grade row and the submit button are
 * both activity fields and click targets. The type, school and course rows are click targets only.
 * This class keeps its own reference to all five clickable views, so unbind can detach their
 * listeners after clearing the fields. A second unbind throws.
 */
package com.ixvera.cangchengeducation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.ShowSelectImageView;

public class UploadTaskActivity_ViewBinding implements Unbinder {
  private UploadTaskActivity target;

  /**
   * These kept views are the only references to the type, school and course rows, because the
   * activity has no fields for them.
   */
  private View rlSelectGradeView;

  private View tvSubmitView;

  private View rlSelectTypeView;

  private View rlSelectSchoolView;

  private View rlSelectCourseView;

  /**
   * Takes an explicit root; the caller chooses the view that is searched.
   */
  public UploadTaskActivity_ViewBinding(final UploadTaskActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The description names both the field and the method, so an error message says which use
    // needed the view.
    view = Utils.findRequiredView(source, R.id.rl_select_grade, "field 'rlSelectGrade' and method 'onViewClicked'");
    target.rlSelectGrade = Utils.castView(view, R.id.rl_select_grade, "field 'rlSelectGrade'", RelativeLayout.class);
    rlSelectGradeView = view;
    // Debounced, so a second tap that follows right away is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five targets call the same onViewClicked, which must tell them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ShowSelectImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up but never cast, because only its click is used.
    view = Utils.findRequiredView(source, R.id.rl_select_type, "method 'onViewClicked'");
    rlSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_school, "method 'onViewClicked'");
    rlSelectSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_course, "method 'onViewClicked'");
    rlSelectCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.titleBar = null;
    target.tvType = null;
    target.rlSelectGrade = null;
    target.tvSchool = null;
    target.tvGrade = null;
    target.tvCourse = null;
    target.selectImg = null;
    target.tvSubmit = null;

    // Detaching each listener stops the views from holding a reference to the activity after
    // unbind.
    rlSelectGradeView.setOnClickListener(null);
    rlSelectGradeView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    rlSelectTypeView.setOnClickListener(null);
    rlSelectTypeView = null;

    rlSelectSchoolView.setOnClickListener(null);
    rlSelectSchoolView = null;

    rlSelectCourseView.setOnClickListener(null);
    rlSelectCourseView = null;
  }
}
