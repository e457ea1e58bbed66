/*
 * Lists the user's messages. onCreate builds a vertical list, raises the loading state and asks
 * the presenter for the data once. fillData replaces the adapter's contents with whatever list
 * arrives. Nothing here refreshes or pages, so the list loads only when the screen is created.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.MsgAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.Msg;
import com.ixvera.cangchengeducation.contract.MsgContract;
import com.ixvera.cangchengeducation.presenter.MsgPresenter;

import java.util.List;

import ezy.ui.layout.LoadingLayout;

/**
 * 我的消息: the user's system messages.
 */
public class MsgActivity extends MultiStateActivity<MsgPresenter> implements MsgContract.View {
    /**
     * onCreate attaches this adapter and fillData fills it, so both work on the same instance.
     */
    private final MsgAdapter msgAdapter = new MsgAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MsgActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(msgAdapter);
        // The loading state is raised before the request, so it is already in place however
        // quickly the answer comes back.
        showLoading();
        presenter.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected MsgPresenter initPresenter() {
        return new MsgPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    @Override
    public void fillData(List<Msg> list) {
        // setNewInstance swaps in the given list rather than appending to it, so a second call
        // shows only the new messages.
        msgAdapter.setNewInstance(list);
    }
}
