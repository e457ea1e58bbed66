/*
 * Lists weeks. Each row has a week label, an open/close label and a two-column grid of that week's
 * courses, built anew on every bind. Taps on a course go by course id to the listener from
 * setSelectCourseListener. A week shows or hides its grid by its showChild flag at bind time, so a
 * caller that flips the flag must notify for the row to redraw.
 */
package com.ixvera.cangchengeducation.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.Week;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row per week: a header that opens or closes it, and the week's courses in two columns.
 */
public class WeekAdapter extends BaseQuickAdapter<Week, BaseViewHolder> {
    private SelectCourseListener selectCourseListener;

    public WeekAdapter() {
        super(R.layout.item_week);
    }

    @Override
    protected void convert(BaseViewHolder holder, Week item) {
        holder.setText(R.id.tv_week, item.getWeek());
        holder.setText(R.id.tv_arrow, item.isShowChild() ? "收起" : "展开");
        RecyclerView rvCourse = holder.getView(R.id.rv_course);
        holder.setGone(R.id.rv_course, !item.isShowChild());
        AdapterWeekCourse adapter = new AdapterWeekCourse();
        adapter.setOnItemClickListener((a, view, position) -> {
            // Checked at tap time, so a listener set after binding still gets taps; with none set,
            // taps are ignored.
            if (selectCourseListener != null) {
                selectCourseListener.selectCourse(adapter.getItem(position).getCourseId());
            }
        });
        rvCourse.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvCourse.setAdapter(adapter);
        adapter.setNewInstance(item.getList());
    }

    public void setSelectCourseListener(SelectCourseListener selectCourseListener) {
        this.selectCourseListener = selectCourseListener;
    }

    public interface SelectCourseListener {
        void selectCourse(String courseId);
    }
}
