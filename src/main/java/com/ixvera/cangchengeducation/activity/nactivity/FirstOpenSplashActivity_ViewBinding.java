/*
 * Connects FirstOpenSplashActivity's annotated fields to views found by id in its layout, routes
 * taps on five of those views to onViewClicked, and undoes all of it in unbind. The constructor
 * fills every field and keeps each clickable view in its own field so that unbind can clear its
 * listener. unbind nulls the activity's fields and those listeners and may run only once.
 * splashVp, layoutGuide, pager, imager and guangao are looked up by id alone and get no listener.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CounterButton;

public class FirstOpenSplashActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is set to null in unbind, which is how a second unbind is detected.
   */
  private FirstOpenSplashActivity target;

  private View startClick;

  private View start1Click;

  private View openClick;

  private View imagevClick;

  private View jumpClick;

  @UiThread
  public FirstOpenSplashActivity_ViewBinding(FirstOpenSplashActivity target) {
    // Looks up views under the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstOpenSplashActivity_ViewBinding(final FirstOpenSplashActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent or the view has the wrong type, quoting
    // the field text in the message, so a layout that drops one of these ids fails here at bind
    // time.
    target.splashVp = Utils.findRequiredViewAsType(source, R.id.splash_vp, "field 'splashVp'", ViewPager.class);
    target.layoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layoutGuide'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startClick = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on one already being handled,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start1, "field 'start1' and method 'onViewClicked'");
    target.start1 = Utils.castView(view, R.id.start1, "field 'start1'", TextView.class);
    start1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
    openClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", RelativeLayout.class);
    target.imager = Utils.findRequiredViewAsType(source, R.id.imager, "field 'imager'", RelativeLayout.class);
    target.guangao = Utils.findRequiredViewAsType(source, R.id.guangao, "field 'guangao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imagev, "field 'imagev' and method 'onViewClicked'");
    target.imagev = Utils.castView(view, R.id.imagev, "field 'imagev'", ImageView.class);
    imagevClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump, "field 'jump' and method 'onViewClicked'");
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", CounterButton.class);
    jumpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling the field makes a second call throw instead of clearing the
    // views twice.
    FirstOpenSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashVp = null;
    target.layoutGuide = null;
    target.start = null;
    target.start1 = null;
    target.open = null;
    target.pager = null;
    target.imager = null;
    target.guangao = null;
    target.imagev = null;
    target.jump = null;

    // Each anonymous listener captures target, so clearing them stops these views from holding on
    // to the activity.
    startClick.setOnClickListener(null);
    startClick = null;
    start1Click.setOnClickListener(null);
    start1Click = null;
    openClick.setOnClickListener(null);
    openClick = null;
    imagevClick.setOnClickListener(null);
    imagevClick = null;
    jumpClick.setOnClickListener(null);
    jumpClick = null;
  }
}
