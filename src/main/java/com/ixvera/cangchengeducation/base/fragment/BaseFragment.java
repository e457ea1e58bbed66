/*
 * Ties a fragment's setup to its view: the layout, the view bindings and the RxBus registration
 * are all made per view, and onDestroyView releases the registration and the bindings before the
 * framework tears the view down. Subclasses fill in the layout id, view setup and first load, and
 * onViewCreated calls initView before loadingData.
 */
package com.ixvera.cangchengeducation.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views and registers on RxBus, then runs initView and the first load.
 */
public abstract class BaseFragment extends RxFragment {
    /**
     * Set on each onCreateView; the cast throws ClassCastException if the host activity is not a
     * BaseActivity, and the field is null before the first view is created.
     */
    protected BaseActivity context;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = (BaseActivity) getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so the fragment receives bus events only
        // while it has a view.
        RxBus.get().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadingData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadingData();

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        // Unbinding releases the references to the old view hierarchy, which the fragment instance
        // can outlive.
        unbinder.unbind();
        super.onDestroyView();
    }
}
