/*
 * Binds MyExercisesFragment's loading layout, list, refresh layout and ll_bank, and sends ll_bank
 * clicks to onViewClicked; unbind clears the fields and removes the listener.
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
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import ezy.ui.layout.LoadingLayout;

public class MyExercisesFragment_ViewBinding implements Unbinder {
  private MyExercisesFragment target;

  /**
   * The same view as target.llBank, kept here so the listener can still be removed after the
   * fragment's field is nulled.
   */
  private View llBankView;

  @UiThread
  public MyExercisesFragment_ViewBinding(final MyExercisesFragment target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // One lookup serves both the field and the click handler, and the message names both uses so a
    // missing id points at either one.
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    // Checks that the found view is a LinearLayout before storing it.
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    llBankView = view;
    // The listener is debounced, so a double tap within one frame gives a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExercisesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.llBank = null;
    target.rvContent = null;
    target.refreshLayout = null;
    // The fragment's field is already null at this point, which is why the saved reference is
    // used.
    llBankView.setOnClickListener(null);
    llBankView = null;
  }
}
