/*
 * Connects UserCenterFragment's layout to its @BindView fields and its onViewClicked handler. The
 * constructor looks up each required view by id, assigns the fields, and gives every clickable row
 * a DebouncingOnClickListener that forwards the tapped view to onViewClicked. References to the
 * clickable views are kept so unbind can detach their listeners and drop all field references.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first to mark the binding as released.
   */
  private UserCenterFragment target;

  private View tvNoLoginView;

  private View rlUserInfoView;

  private View rlMySchoolView;

  private View rlMsgView;

  private View rlPublishView;

  private View rlFeedbackView;

  private View rlAboutView;

  private View rlCleanCacheView;

  private View rlExitView;

  private View rlAgreementView;

  private View rlPolicyView;

  /**
   * Holds the six rows bound in the loop below, so unbind can detach their listeners.
   */
  private final List<View> rowViews = new ArrayList<>();

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_no_login is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_no_login, "field 'tvNoLogin' and method 'onViewClicked'");
    target.tvNoLogin = Utils.castView(view, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    tvNoLoginView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the first has been
    // handled, so a double tap does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    target.ivAbout = Utils.findRequiredViewAsType(source, R.id.iv_about, "field 'ivAbout'", ImageView.class);
    // Rows from here on have no field. Only the view is kept, so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_school, "method 'onViewClicked'");
    rlMySchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'onViewClicked'");
    rlPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onViewClicked'");
    rlCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'onViewClicked'");
    rlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
    rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_policy, "method 'onViewClicked'");
    rlPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds the six rows in the second @OnClick line the same way. An id added here also needs a
    // case in onViewClicked, or its tap does nothing.
    for (int id : new int[]{R.id.rl_new_school, R.id.rl_follow, R.id.rl_collection, R.id.rl_st_course, R.id.rl_st_active, R.id.rl_my_course}) {
      view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      rowViews.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // Guards against a second unbind. Because target is nulled straight after, the listeners below
    // are removed exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvNoLogin = null;
    target.ivSchool = null;
    target.ivExit = null;
    target.ivAbout = null;

    // Removing each listener breaks the path from the view back to the fragment that the anonymous
    // listener holds through target.
    tvNoLoginView.setOnClickListener(null);
    tvNoLoginView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    rlMySchoolView.setOnClickListener(null);
    rlMySchoolView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlPublishView.setOnClickListener(null);
    rlPublishView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlCleanCacheView.setOnClickListener(null);
    rlCleanCacheView = null;
    rlExitView.setOnClickListener(null);
    rlExitView = null;
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
    rlPolicyView.setOnClickListener(null);
    rlPolicyView = null;
    for (View row : rowViews) {
      row.setOnClickListener(null);
    }
    // Emptying the list releases the row views along with their now-cleared listeners.
    rowViews.clear();
  }
}
