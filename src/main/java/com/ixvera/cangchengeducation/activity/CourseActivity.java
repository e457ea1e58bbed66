/*
 * Shows a category's name from the Intent as the title and hosts a CourseFragment built from the
 * classifyId extra.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.fragment.CourseFragment;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;

/**
 * A category's courses, shown by CourseFragment.
 */
public class CourseActivity extends BaseActivity {

    public static void start(Context context, String classifyId, String classifyName) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("classifyId", classifyId);
        intent.putExtra("classifyName", classifyName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CommentTitleBar) findViewById(R.id.title_bar)).setTitle(getIntent().getStringExtra("classifyName"));
        findViewById(R.id.title_bar_back).setOnClickListener(v -> finish());
        // After recreation the FragmentManager restores the fragment it already holds, so adding
        // one only when savedInstanceState is null avoids stacking a second CourseFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, CourseFragment.newInstance(getIntent().getStringExtra("classifyId"))).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }
}
