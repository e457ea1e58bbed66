/*
 * Fills TeacherIntroduceFragment's head image, its name and remark texts and its photo list from a
 * source view, and unbind sets the four fields back to null.
 */
package com.ixvera.cangchengeducation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TeacherIntroduceFragment_ViewBinding implements Unbinder {
    private TeacherIntroduceFragment target;

    public TeacherIntroduceFragment_ViewBinding(TeacherIntroduceFragment target, View source) {
        this.target = target;

        // The head view must be a RoundedImageView, so a plain ImageView under this id makes the
        // lookup throw.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // A missing or mistyped view stops binding here with an exception that names the field.
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherIntroduceFragment target = this.target;
        // Throws if unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserHead = null;
        target.tvTeacherName = null;
        target.tvRemark = null;
        target.rvPhoto = null;
    }
}
