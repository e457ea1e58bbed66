/*
 * Fills CircleFragment's view fields from a source view and sends clicks on ll_airplane to
 * onViewClicked, and unbind clears all of it. Build it once the fragment's layout exists, and call
 * unbind only once, since a second call throws.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;

import ezy.ui.layout.LoadingLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this same view.
   */
  private View viewLlAirplane;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", SearchTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.ivAirplane = Utils.findRequiredViewAsType(source, R.id.iv_airplane, "field 'ivAirplane'", ImageView.class);
    // The view is looked up but not stored on the fragment, and a missing id throws here rather
    // than at the first click.
    viewLlAirplane = Utils.findRequiredView(source, R.id.ll_airplane, "method 'onViewClicked'");
    // Several fast taps in the same frame reach onViewClicked only once.
    viewLlAirplane.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding cannot be used again.
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.loadingLayout = null;
    target.ivAirplane = null;

    viewLlAirplane.setOnClickListener(null);
    viewLlAirplane = null;
  }
}
