/*
 * Shows tasks grouped under a day header. Each group row builds its own inner adapter for its task
 * list and hides that list unless the group's show flag is set. Inner rows label their button by
 * whether a work id exists. The outer adapter handles that button: it starts an upload for the
 * task's room number or opens the handed-in work. setStrColor recolors every header by rebinding
 * all rows.
 */
package com.ixvera.cangchengeducation.adapter;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.TaskDetailsActivity;
import com.ixvera.cangchengeducation.activity.UploadTaskActivity;
import com.ixvera.cangchengeducation.bean.TaskTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Task groups by day. An open group lists its tasks: one not yet handed in offers the upload, one
 * handed in opens its work.
 */
public class TaskParentAdapter extends BaseQuickAdapter<TaskTime, BaseViewHolder> {
    /**
     * Parsed with Color.parseColor on every bind, so it must be a valid color string such as the
     * ARGB default, or binding throws.
     */
    private String strColor = "#ff1469f0";

    public TaskParentAdapter() {
        super(R.layout.item_task_time);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskTime item) {
        holder.setText(R.id.tv_time, item.getTime());
        holder.setTextColor(R.id.tv_time, Color.parseColor(strColor));
        holder.setGone(R.id.rv_task, !item.isShow());
        RecyclerView rvTask = holder.getView(R.id.rv_task);
        // A new inner adapter on each bind, so the click handler below always reads this group's
        // tasks.
        TaskAdapter adapter = new TaskAdapter();
        // Registering tv_upload as a child click view is what sends its taps to the child click
        // listener. Taps elsewhere on the row trigger nothing.
        adapter.addChildClickViewIds(R.id.tv_upload);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            TaskTime.Task task = adapter.getItem(position);
            // Work id 0 selects the upload path, the same test TaskAdapter.convert uses to choose
            // the button label.
            if (task.getWorkId() == 0) {
                // Cast to Activity, so this branch needs the adapter's context to be an Activity
                // or it throws ClassCastException.
                UploadTaskActivity.start((Activity) getContext(), task.getRoomNum());
            } else {
                TaskDetailsActivity.start(getContext(), task.getWorkId(), TaskDetailsActivity.TYPE_TASK, null);
            }
        });
        rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTask.setAdapter(adapter);
        adapter.setNewInstance(item.getList());
    }

    public void setStrColor(String color) {
        strColor = color;
        notifyDataSetChanged();
    }

    private static class TaskAdapter extends BaseQuickAdapter<TaskTime.Task, BaseViewHolder> {
        TaskAdapter() {
            super(R.layout.item_task);
        }

        @Override
        protected void convert(BaseViewHolder holder, TaskTime.Task item) {
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_upload, item.getWorkId() == 0 ? "上传作业" : "查看作业");
        }
    }
}
