/*
 * Gives each fragment view a presenter made by initPresenter, with this fragment attached as the
 * presenter's view.
 */
package com.ixvera.cangchengeducation.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;

public abstract class MVPFragment<P extends MVPPresenter> extends BaseFragment {
    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Created and attached before super.onViewCreated, so initView and loadingData in the base
        // class can already use the presenter.
        presenter = initPresenter();
        // The fragment is an RxFragment and so a LifecycleProvider, which makes
        // getLifecycleProvider in the presenter return the fragment rather than the activity.
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract P initPresenter();
}
