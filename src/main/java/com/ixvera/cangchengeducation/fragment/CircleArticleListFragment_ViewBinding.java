/*
 * Fills the fragment's three view fields from the inflated layout and clears them again on unbind.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class CircleArticleListFragment_ViewBinding implements Unbinder {
    private CircleArticleListFragment target;

    public CircleArticleListFragment_ViewBinding(CircleArticleListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or has a different
        // view type, so a layout change surfaces here.
        target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        CircleArticleListFragment target = this.target;
        // Each binding unbinds once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvArticle = null;
        target.refreshLayout = null;
        target.loadingLayout = null;
    }
}
