/*
 * Connects SingleInputActivity's view fields to its layout and sends taps on the previous, next
 * and answer buttons to its onViewClicked. The constructor looks up every required view; a missing
 * id or a wrong type throws an exception whose message names the field. It also keeps its own
 * references to the three clickable views. unbind clears the activity's fields, detaches those
 * listeners and works only once.
 */
package com.ixvera.cangchengeducation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.NoScrollViewPager;

public class SingleInputActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second call is detected.
   */
  private SingleInputActivity target;

  /**
   * Kept apart from the activity's tvLast field, so the listener can still be removed after that
   * field is cleared. The same holds for tvNextView and tvAnswerView.
   */
  private View tvLastView;

  private View tvNextView;

  private View tvAnswerView;

  @UiThread
  public SingleInputActivity_ViewBinding(SingleInputActivity target) {
    // With no root given, the window's decor view is searched, so any id in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleInputActivity_ViewBinding(final SingleInputActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBar.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", NoScrollViewPager.class);
    // The description names both the field and the method, so an error message tells which use
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not move two questions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same onViewClicked, which must tell them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleInputActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vpView = null;
    target.tvLast = null;
    target.tvNumber = null;
    target.tvNext = null;
    target.tvAnswer = null;
    target.rlBottom = null;
    target.tvName = null;
    target.rlName = null;
    // Removing the listeners means the views no longer hold a reference to the activity.
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
  }
}
