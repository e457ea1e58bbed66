/*
 * Binds the fragment's single RecyclerView field from the inflated layout and nulls it on unbind.
 * Unbinding a second time throws IllegalStateException.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;

public class CourseArrangeFragment_ViewBinding implements Unbinder {
    private CourseArrangeFragment target;

    public CourseArrangeFragment_ViewBinding(CourseArrangeFragment target, View source) {
        this.target = target;

        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseArrangeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCourse = null;
    }
}
