/*
 * Builds an expandable two-level course list. Each top-level row shows a title, an arrow and a
 * nested list of its lessons driven by a CourseInfoLevelTwoAdapter. The nested list and its
 * adapter are made once per view holder and only refilled on each bind. A tap on a lesson is
 * resolved to its item and handed to the listener set through setSelectCourseListener.
 */
package com.ixvera.cangchengeducation.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.CourseInfoLevelOne;
import com.ixvera.cangchengeducation.bean.CourseInfoLevelTwo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CourseInfoLevelOneAdapter extends BaseQuickAdapter<CourseInfoLevelOne, CourseInfoLevelOneAdapter.MyBaseViewHolder> {

    private SelectCourseListener selectCourseListener;


    public CourseInfoLevelOneAdapter() {
        super(R.layout.item_course_info_level_one);
    }

    @Override
    protected void convert(MyBaseViewHolder holder, CourseInfoLevelOne courseInfoLevelOne) {

        // Replaces the nested data with this row's children, since a recycled holder still holds
        // the previous row's lessons.
        holder.courseInfoLevelTwoAdapter.setNewInstance(courseInfoLevelOne.getChildren());

        // Set again on each bind; the tapped position is mapped through the nested adapter, and
        // nothing happens while no listener is set.
        holder.courseInfoLevelTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (selectCourseListener != null) {
                    selectCourseListener.selectCourse(holder.courseInfoLevelTwoAdapter.getItem(position));
                }
            }
        });
        holder.setText(R.id.tv_title, courseInfoLevelOne.getTitle());
        // Expanded rows show the nested list with the down arrow; collapsed rows hide it and show
        // the up arrow.
        if (courseInfoLevelOne.isShowChild()) {
            holder.setGone(R.id.rv, false);
            holder.setImageResource(R.id.iv_arrow, R.drawable.icon_arrow_down_gray);
        } else {
            holder.setGone(R.id.rv, true);
            holder.setImageResource(R.id.iv_arrow, R.drawable.icon_arrow_up);
        }

    }


    public void setSelectCourseListener(SelectCourseListener selectCourseListener) {
        this.selectCourseListener = selectCourseListener;
    }

    public interface SelectCourseListener {
        void selectCourse(CourseInfoLevelTwo infoLevelTwo);
    }

    /**
     * An inner class rather than a static one, so its constructor can reach the enclosing
     * adapter's context for the layout manager.
     */
    public class MyBaseViewHolder extends BaseViewHolder {

        public final RecyclerView rv;
        public final CourseInfoLevelTwoAdapter courseInfoLevelTwoAdapter;


        public MyBaseViewHolder(View view) {
            super(view);
            rv = view.findViewById(R.id.rv);
            courseInfoLevelTwoAdapter = new CourseInfoLevelTwoAdapter();
            rv.setLayoutManager(new LinearLayoutManager(CourseInfoLevelOneAdapter.this.getContext()));
            rv.setAdapter(courseInfoLevelTwoAdapter);

        }
    }

}
