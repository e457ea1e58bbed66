/*
 * Finds the four annotated views of RecommendSchoolActivity by id and stores them in its fields,
 * then sets those fields back to null when unbind is called. The constructor uses the window's
 * decor view as the root for the search. unbind works only once.
 */
package com.ixvera.cangchengeducation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.SearchTitleBar;

import ezy.ui.layout.LoadingLayout;

public class RecommendSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; null means the bindings are already cleared.
   */
  private RecommendSchoolActivity target;

  @UiThread
  public RecommendSchoolActivity_ViewBinding(RecommendSchoolActivity target) {
    // Searches from the decor view, so any view anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendSchoolActivity_ViewBinding(RecommendSchoolActivity target, View source) {
    this.target = target;

    // Throws if an id is missing from source or the view has the wrong type; the string names the
    // field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommentTitleBar.class);
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rvSchool'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSchoolActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity no longer holds the views.
    target.titleBar = null;
    target.rvSchool = null;
    target.loadingLayout = null;
    target.searchBar = null;
  }
}
