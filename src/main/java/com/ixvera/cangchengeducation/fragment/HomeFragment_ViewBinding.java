/*
 * Looks up the home page's views by ID and assigns them to HomeFragment's fields, throwing if a
 * required view is missing or has the wrong type. The advert image and the "more" row also get
 * click listeners that forward to HomeFragment.onViewClicked. unbind clears every field and
 * detaches those two listeners, and it may run only once.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentRecyclerView;
import com.ixvera.cangchengeducation.widget.CustomImageView25;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

import ezy.ui.layout.LoadingLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; llMoreView is held the same way.
   */
  private View ivCourseView;

  private View llMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.searchTitleBar = Utils.findRequiredViewAsType(source, R.id.search_title_bar, "field 'searchTitleBar'", SearchTitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", CommentRecyclerView.class);
    // Looked up untyped first because the same view becomes the ivCourse field after castView and
    // also serves as a click source for onViewClicked.
    View view = Utils.findRequiredView(source, R.id.iv_course, "field 'ivCourse' and method 'onViewClicked'");
    target.ivCourse = Utils.castView(view, R.id.iv_course, "field 'ivCourse'", CustomImageView25.class);
    ivCourseView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an accepted one, then
    // hands the view to the fragment's handler, which tells the two sources apart by their ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", CommentRecyclerView.class);
    target.rvHotSchool = Utils.findRequiredViewAsType(source, R.id.rv_hot_school, "field 'rvHotSchool'", CommentRecyclerView.class);
    target.rvRecommendCourse = Utils.findRequiredViewAsType(source, R.id.rv_recommend_course, "field 'rvRecommendCourse'", CommentRecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    View view2 = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view2, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTitleBar = null;
    target.banner = null;
    target.rvCourse = null;
    target.ivCourse = null;
    target.rvHotCourse = null;
    target.rvHotSchool = null;
    target.rvRecommendCourse = null;
    target.loadingLayout = null;
    target.llMore = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the fragment, whose fields were cleared
    // above.
    ivCourseView.setOnClickListener(null);
    ivCourseView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
