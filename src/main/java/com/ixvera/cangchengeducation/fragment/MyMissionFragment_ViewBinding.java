/*
 * Finds MyMissionFragment's refresh layout, RecyclerView and loading layout by id in a source view
 * and stores them in its fields, and unbind nulls those three fields.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyMissionFragment_ViewBinding implements Unbinder {
  private MyMissionFragment target;

  public MyMissionFragment_ViewBinding(MyMissionFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at binding time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyMissionFragment target = this.target;
    // Binding is one-shot: after unbind, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvContent = null;
    target.loadingLayout = null;
  }
}
