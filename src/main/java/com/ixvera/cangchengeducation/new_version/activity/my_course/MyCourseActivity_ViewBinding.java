/*
 * Binds 43 view fields of MyCourseActivity, either from the activity's own window or from a given
 * view, and unbind nulls the same 43. Apart from the title, the arrows, the user details and the
 * container, the fields form five groups, kc1 to kc5. Each group is a LinearLayout with type,
 * data, name, time and address TextViews. No click listeners are set, so unbind only clears
 * fields. Binding must come after setContentView, because the lookups search views that already
 * exist.
 */
package com.ixvera.cangchengeducation.new_version.activity.my_course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.cangchengeducation.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * For use from the activity itself: the decor view holds the whole window, so every id set by
   * setContentView can be reached.
   */
  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so the same fields can be filled from a view other than the window.
   */
  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and each throws if its id is missing or the view is of another
    // class. A throw leaves the fields above it set and the rest untouched.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // The kc1 TextViews are bound before ivLeft, llLeft, ivRight and llRight, while llKc1 comes
    // further down. The order only decides which field a failed binding stops at.
    target.tvKc1Type = Utils.findRequiredViewAsType(source, R.id.tv_kc_1_type, "field 'tvKc1Type'", TextView.class);
    target.tvKc1KcData = Utils.findRequiredViewAsType(source, R.id.tv_kc_1_kc_data, "field 'tvKc1KcData'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tvKc1Name = Utils.findRequiredViewAsType(source, R.id.tv_kc_1_name, "field 'tvKc1Name'", TextView.class);
    target.tvKc1Time = Utils.findRequiredViewAsType(source, R.id.tv_kc_1_time, "field 'tvKc1Time'", TextView.class);
    target.tvKc1Address = Utils.findRequiredViewAsType(source, R.id.tv_kc_1_address, "field 'tvKc1Address'", TextView.class);
    // Groups 2 to 5 repeat the same five ids with the number changed; for example, tv_kc_3_time
    // fills tvKc3Time.
    target.tvKc2Type = Utils.findRequiredViewAsType(source, R.id.tv_kc_2_type, "field 'tvKc2Type'", TextView.class);
    target.tvKc2KcData = Utils.findRequiredViewAsType(source, R.id.tv_kc_2_kc_data, "field 'tvKc2KcData'", TextView.class);
    target.tvKc2Name = Utils.findRequiredViewAsType(source, R.id.tv_kc_2_name, "field 'tvKc2Name'", TextView.class);
    target.tvKc2Time = Utils.findRequiredViewAsType(source, R.id.tv_kc_2_time, "field 'tvKc2Time'", TextView.class);
    target.tvKc2Address = Utils.findRequiredViewAsType(source, R.id.tv_kc_2_address, "field 'tvKc2Address'", TextView.class);
    target.tvKc3Type = Utils.findRequiredViewAsType(source, R.id.tv_kc_3_type, "field 'tvKc3Type'", TextView.class);
    target.tvKc3KcData = Utils.findRequiredViewAsType(source, R.id.tv_kc_3_kc_data, "field 'tvKc3KcData'", TextView.class);
    target.tvKc3Name = Utils.findRequiredViewAsType(source, R.id.tv_kc_3_name, "field 'tvKc3Name'", TextView.class);
    target.tvKc3Time = Utils.findRequiredViewAsType(source, R.id.tv_kc_3_time, "field 'tvKc3Time'", TextView.class);
    target.tvKc3Address = Utils.findRequiredViewAsType(source, R.id.tv_kc_3_address, "field 'tvKc3Address'", TextView.class);
    target.tvKc4Type = Utils.findRequiredViewAsType(source, R.id.tv_kc_4_type, "field 'tvKc4Type'", TextView.class);
    target.tvKc4KcData = Utils.findRequiredViewAsType(source, R.id.tv_kc_4_kc_data, "field 'tvKc4KcData'", TextView.class);
    target.tvKc4Name = Utils.findRequiredViewAsType(source, R.id.tv_kc_4_name, "field 'tvKc4Name'", TextView.class);
    target.tvKc4Time = Utils.findRequiredViewAsType(source, R.id.tv_kc_4_time, "field 'tvKc4Time'", TextView.class);
    target.tvKc4Address = Utils.findRequiredViewAsType(source, R.id.tv_kc_4_address, "field 'tvKc4Address'", TextView.class);
    target.tvKc5Type = Utils.findRequiredViewAsType(source, R.id.tv_kc_5_type, "field 'tvKc5Type'", TextView.class);
    target.tvKc5KcData = Utils.findRequiredViewAsType(source, R.id.tv_kc_5_kc_data, "field 'tvKc5KcData'", TextView.class);
    target.tvKc5Name = Utils.findRequiredViewAsType(source, R.id.tv_kc_5_name, "field 'tvKc5Name'", TextView.class);
    target.tvKc5Time = Utils.findRequiredViewAsType(source, R.id.tv_kc_5_time, "field 'tvKc5Time'", TextView.class);
    target.tvKc5Address = Utils.findRequiredViewAsType(source, R.id.tv_kc_5_address, "field 'tvKc5Address'", TextView.class);
    // The head view is bound as a plain ImageView here, so any ImageView subclass in the layout
    // passes the check.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.ivChangeUser = Utils.findRequiredViewAsType(source, R.id.iv_change_user, "field 'ivChangeUser'", ImageView.class);
    target.llKc1 = Utils.findRequiredViewAsType(source, R.id.ll_kc_1, "field 'llKc1'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserGradle = Utils.findRequiredViewAsType(source, R.id.tv_user_gradle, "field 'tvUserGradle'", TextView.class);
    target.tvUserSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'tvUserSchool'", TextView.class);
    // The containers llKc2 to llKc5 come after the user fields, while llKc1 was bound among the
    // user fields above.
    target.llKc2 = Utils.findRequiredViewAsType(source, R.id.ll_kc_2, "field 'llKc2'", LinearLayout.class);
    target.llKc3 = Utils.findRequiredViewAsType(source, R.id.ll_kc_3, "field 'llKc3'", LinearLayout.class);
    target.llKc4 = Utils.findRequiredViewAsType(source, R.id.ll_kc_4, "field 'llKc4'", LinearLayout.class);
    target.llKc5 = Utils.findRequiredViewAsType(source, R.id.ll_kc_5, "field 'llKc5'", LinearLayout.class);
    // llContainer is the last lookup, so if it succeeds every field above is set.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while this binding drops its own reference.
    MyCourseActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, 43 in all, so a field added to the
    // constructor needs its line here too.
    target.tvTitle = null;
    target.tvRight = null;
    target.llTitle = null;
    target.tvKc1Type = null;
    target.tvKc1KcData = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvKc1Name = null;
    target.tvKc1Time = null;
    target.tvKc1Address = null;
    target.tvKc2Type = null;
    target.tvKc2KcData = null;
    target.tvKc2Name = null;
    target.tvKc2Time = null;
    target.tvKc2Address = null;
    target.tvKc3Type = null;
    target.tvKc3KcData = null;
    target.tvKc3Name = null;
    target.tvKc3Time = null;
    target.tvKc3Address = null;
    target.tvKc4Type = null;
    target.tvKc4KcData = null;
    target.tvKc4Name = null;
    target.tvKc4Time = null;
    target.tvKc4Address = null;
    target.tvKc5Type = null;
    target.tvKc5KcData = null;
    target.tvKc5Name = null;
    target.tvKc5Time = null;
    target.tvKc5Address = null;
    target.ivUserHead = null;
    target.ivChangeUser = null;
    target.llKc1 = null;
    target.tvUserName = null;
    target.tvUserGradle = null;
    target.tvUserSchool = null;
    target.llKc2 = null;
    target.llKc3 = null;
    target.llKc4 = null;
    target.llKc5 = null;
    target.llContainer = null;
  }
}
