/*
 * Lists the user's classes at one school. start puts the school id in the intent, and onCreate
 * wires the title bar and list and asks the presenter for that school's classes. fillData hands
 * the classes to an inline adapter that shows only each class name. Tapping a row opens
 * ChatActivity with that class's room number and name.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.MyClass;
import com.ixvera.cangchengeducation.contract.MyClassContract;
import com.ixvera.cangchengeducation.presenter.MyClassPresenter;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 我的班级: the user's classes at one school; a class opens its group chat.
 */
public class MyClassActivity extends MultiStateActivity<MyClassPresenter> implements MyClassContract.View {
    /**
     * The adapter is defined inline because each row shows a single text. The item layout must
     * contain tv_class_name.
     */
    private final BaseQuickAdapter<MyClass, BaseViewHolder> adapter = new BaseQuickAdapter<MyClass, BaseViewHolder>(R.layout.item_my_class) {
        @Override
        protected void convert(BaseViewHolder holder, MyClass item) {
            holder.setText(R.id.tv_class_name, item.getClassName());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommentTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("我的班级");
        // The listener interface needs all three callbacks, but only the back arrow does anything;
        // the right image and the right text stay inert.
        titleBar.setChildViewClickListener(new CommentTitleBar.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {
                finish();
            }

            @Override
            public void rightImgClick() {
            }

            @Override
            public void rightTextClick() {
            }
        });
        RecyclerView rvClass = findViewById(R.id.rv_class);
        rvClass.setLayoutManager(new LinearLayoutManager(context));
        rvClass.setAdapter(adapter);
        // Both values are read by position at click time, so the room number and name come from
        // the same row of the current list.
        adapter.setOnItemClickListener((a, view, position) ->
                ChatActivity.start(context, adapter.getItem(position).getRoomNum(), adapter.getItem(position).getClassName()));
        presenter.getData(getSchoolId());
    }

    public static void start(Context context, int schoolId) {
        context.startActivity(new Intent(context, MyClassActivity.class).putExtra("schoolId", schoolId));
    }

    /**
     * A missing extra gives 0, which is then sent to the presenter as the school id.
     */
    private int getSchoolId() {
        return getIntent().getIntExtra("schoolId", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected MyClassPresenter initPresenter() {
        return new MyClassPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return findViewById(R.id.loading_layout);
    }

    @Override
    public void fillData(List<MyClass> classList) {
        // Replaces the whole list rather than adding to it.
        adapter.setNewInstance(classList);
    }
}
