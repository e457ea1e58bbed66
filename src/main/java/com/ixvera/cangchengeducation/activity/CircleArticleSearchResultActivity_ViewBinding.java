/*
 * Finds the search bar, article list, refresh layout and loading layout of
 * CircleArticleSearchResultActivity in the decor view or a given root view, and assigns them to
 * its fields. Each lookup throws if the id is missing or the view has a different type. unbind
 * sets all four fields and the target to null, so calling it a second time throws
 * IllegalStateException.
 */
package com.ixvera.cangchengeducation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class CircleArticleSearchResultActivity_ViewBinding implements Unbinder {
  private CircleArticleSearchResultActivity target;

  @UiThread
  public CircleArticleSearchResultActivity_ViewBinding(
      CircleArticleSearchResultActivity target) {
    // Using the decor view means the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleArticleSearchResultActivity_ViewBinding(CircleArticleSearchResultActivity target,
      View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchTitleBar.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleArticleSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.rvArticle = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
  }
}
