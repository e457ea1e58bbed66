/*
 * Shows one student's weekly courses in five fixed rows, one per weekday from Monday to Friday. In
 * initPresenter the activity creates a MyCoursePresenter bound to itself as the IMyCourse view,
 * and initData starts loading from the presenter's student list. The callbacks onShowCourse and
 * showNoStudent fill the rows or show an empty state. A tap on a row reads the presenter's current
 * course data again and may open an apply-info screen. Each resume after the first asks the
 * presenter to refresh, and a student id that comes back with request code 2003 is handed to the
 * presenter.
 */
package com.ixvera.cangchengeducation.new_version.activity.my_course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.nactivity.shetuan_apply.SheTuanApplyInfoActivity;
import com.ixvera.cangchengeducation.new_version.activity.my_course.select_student.SelectStudentActivity;
import com.ixvera.cangchengeducation.new_version.activity.student_info_list.StudentInfoListBean;
import com.ixvera.cangchengeducation.new_version.base.BaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ym.ymbasic.netstatus.NetUtils;
import com.ym.ymbasic.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the IMyCourse view for its presenter and as the shared click listener for the five
 * weekday rows. Each day has the same set of views: type, base time, name, quality time and
 * address.
 */
public class MyCourseActivity extends BaseActivity implements IMyCourse, View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_kc_1_type)
    TextView tvKc1Type;
    @BindView(R.id.tv_kc_1_kc_data)
    TextView tvKc1KcData;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_kc_1_name)
    TextView tvKc1Name;
    @BindView(R.id.tv_kc_1_time)
    TextView tvKc1Time;
    @BindView(R.id.tv_kc_1_address)
    TextView tvKc1Address;
    @BindView(R.id.tv_kc_2_type)
    TextView tvKc2Type;
    @BindView(R.id.tv_kc_2_kc_data)
    TextView tvKc2KcData;
    @BindView(R.id.tv_kc_2_name)
    TextView tvKc2Name;
    @BindView(R.id.tv_kc_2_time)
    TextView tvKc2Time;
    @BindView(R.id.tv_kc_2_address)
    TextView tvKc2Address;
    @BindView(R.id.tv_kc_3_type)
    TextView tvKc3Type;
    @BindView(R.id.tv_kc_3_kc_data)
    TextView tvKc3KcData;
    @BindView(R.id.tv_kc_3_name)
    TextView tvKc3Name;
    @BindView(R.id.tv_kc_3_time)
    TextView tvKc3Time;
    @BindView(R.id.tv_kc_3_address)
    TextView tvKc3Address;
    @BindView(R.id.tv_kc_4_type)
    TextView tvKc4Type;
    @BindView(R.id.tv_kc_4_kc_data)
    TextView tvKc4KcData;
    @BindView(R.id.tv_kc_4_name)
    TextView tvKc4Name;
    @BindView(R.id.tv_kc_4_time)
    TextView tvKc4Time;
    @BindView(R.id.tv_kc_4_address)
    TextView tvKc4Address;
    @BindView(R.id.tv_kc_5_type)
    TextView tvKc5Type;
    @BindView(R.id.tv_kc_5_kc_data)
    TextView tvKc5KcData;
    @BindView(R.id.tv_kc_5_name)
    TextView tvKc5Name;
    @BindView(R.id.tv_kc_5_time)
    TextView tvKc5Time;
    @BindView(R.id.tv_kc_5_address)
    TextView tvKc5Address;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.iv_change_user)
    ImageView ivChangeUser;
    @BindView(R.id.ll_kc_1)
    LinearLayout llKc1;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_gradle)
    TextView tvUserGradle;
    @BindView(R.id.tv_user_school)
    TextView tvUserSchool;
    @BindView(R.id.ll_kc_2)
    LinearLayout llKc2;
    @BindView(R.id.ll_kc_3)
    LinearLayout llKc3;
    @BindView(R.id.ll_kc_4)
    LinearLayout llKc4;
    @BindView(R.id.ll_kc_5)
    LinearLayout llKc5;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Created once in initPresenter. onClick, initData, onResume and onActivityResult all call it,
     * so it must exist before any of them runs.
     */
    private MyCoursePresenter presenter;


    /**
     * True until the first onResume. That first pass only clears the flag and leaves loading to
     * initData, so the initial data is not fetched twice.
     */
    private boolean isFrist = true;

    /**
     * Launches the screen with a plain intent and no extras. The student to show comes from the
     * presenter, not from the caller.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, MyCourseActivity.class));
    }

    /**
     * Network changes are ignored here: neither a connect nor a disconnect reloads the course
     * data.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_course;
    }

    /**
     * Passes this activity as the view, so the presenter reports results through onShowCourse and
     * showNoStudent.
     */
    @Override
    public void initPresenter() {
        presenter = new MyCoursePresenter(this);
    }


    /**
     * The back area finishes the activity, and the change-user icon opens the student selection
     * screen. All five weekday rows go to the one onClick below.
     */
    @Override
    public void initView() {

        tvTitle.setText("课程清单");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivChangeUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectStudentActivity.start(MyCourseActivity.this);

            }
        });
        // These rows share one listener, so onClick tells them apart by view id (ll_kc_1 for
        // Monday through ll_kc_5 for Friday).
        llKc1.setOnClickListener(this);
        llKc2.setOnClickListener(this);
        llKc3.setOnClickListener(this);
        llKc4.setOnClickListener(this);
        llKc5.setOnClickListener(this);

    }

    /**
     * Builds a picker from the presenter's students, one user_name per student in the same order.
     * Picker index i therefore matches allStudent index i, and an empty student list gives a
     * picker with no options.
     */
    private void onChangeStudent() {

        List<StudentInfoListBean.DataBean> allStudent = presenter.getAllStudent();
        LogUtils.e( "得到学生："+allStudent.size());
        List<String> list = new ArrayList<>();
        for (int i = 0; i < allStudent.size(); i++) {
            LogUtils.e( "得到学生："+allStudent.get(i).getUser_name());
            list.add(allStudent.get(i).getUser_name());
        }
        // The select listener has an empty body, so this method itself does nothing with the
        // chosen index.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        }).build();

        pvOptions.setPicker(list);
        pvOptions.show();

    }

    @Override
    public void initData() {
        // Loading starts from the student list rather than from the course list. What the screen
        // shows next depends on the presenter's callback.
        presenter.getStudentInfoList();
    }

    @Override
    protected View getLoadingTargetView() {
        // Hands llContainer to the base class as its loading target. The empty state from
        // showNoStudent is drawn through the same base class.
        return llContainer;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    /**
     * Fills the header and the weekday rows from one course result. No row is cleared first, so a
     * weekday missing from the list keeps whatever it showed before.
     */
    @Override
    public void onShowCourse(MyCourseBean.DataBean mCourseBean) {
        // Sex values 0 and 1 both get the male head icon and 2 gets the female one. Any other
        // value leaves the current image in place.
        switch (mCourseBean.getChildren_info().getSex()) {
            case 1:
                ivUserHead.setImageResource(R.mipmap.icon_nan_h);
                break;
            case 0:
                ivUserHead.setImageResource(R.mipmap.icon_nan_h);
                break;
            case 2:
                ivUserHead.setImageResource(R.mipmap.icon_nv_h);
                break;
        }
        tvUserName.setText(mCourseBean.getChildren_info().getUser_name());
        // Grade and class are joined with a dot. For example, grade "Grade 3" and class "Class 2"
        // show as "Grade 3.Class 2".
        tvUserGradle.setText(mCourseBean.getChildren_info().getGrade_name() + "." + mCourseBean.getChildren_info().getClass_name());
        tvUserSchool.setText(mCourseBean.getChildren_info().getSchool_name());

        // Each entry fills the row of its weekday (Monday to Friday)
        for (int i = 0; i < mCourseBean.getList().size(); i++) {
            MyCourseBean.DataBean.ListBean listBean = mCourseBean.getList().get(i);
            // Entries are matched by exact week string, and any other week value is skipped. If
            // two entries share a day, the later one overwrites the row, which is the same one
            // dayCourse picks.
            if (listBean.getWeek().equals("周一")) {
                tvKc1Type.setText(listBean.getBase().getTitle());
                tvKc1KcData.setText(listBean.getBase().getClasstime());
                // Quality and its class_hour_type are checked for null before the comparison with
                // 2, because unboxing a null Integer would throw. A day without quality shows "无".
                if (listBean.getQuality() != null && listBean.getQuality().getClass_hour_type() != null && listBean.getQuality().getClass_hour_type() == 2) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("[双课时]" + listBean.getQuality().getTitle());
                    // Span 0 to 5 covers exactly the five characters of the "[双课时]" prefix, so
                    // only that prefix turns orange-red and the title keeps its normal color.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fc441e")), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvKc1Name.setText(builder);
                } else {
                    tvKc1Name.setText(listBean.getQuality() == null ? "无" : listBean.getQuality().getTitle());
                }
                // A quality course whose title is literally "无" counts as no course, so its time
                // and address show "无" too.
                if (listBean.getQuality() == null || listBean.getQuality().getTitle().equals("无")) {
                    tvKc1Time.setText("无");
                    tvKc1Address.setText("无");
                } else {
                    tvKc1Time.setText(listBean.getQuality().getClasstime());
                    tvKc1Address.setText(listBean.getQuality().getClass_address());
                }
            } else if (listBean.getWeek().equals("周二")) {
                tvKc2Type.setText(listBean.getBase().getTitle());
                tvKc2KcData.setText(listBean.getBase().getClasstime());
                if (listBean.getQuality() != null && listBean.getQuality().getClass_hour_type() != null && listBean.getQuality().getClass_hour_type() == 2) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("[双课时]" + listBean.getQuality().getTitle());
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fc441e")), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvKc2Name.setText(builder);
                } else {
                    tvKc2Name.setText(listBean.getQuality() == null ? "无" : listBean.getQuality().getTitle());
                }
                if (listBean.getQuality() == null || listBean.getQuality().getTitle().equals("无")) {
                    tvKc2Time.setText("无");
                    tvKc2Address.setText("无");
                }else {
                    tvKc2Time.setText(listBean.getQuality().getClasstime());
                    tvKc2Address.setText(listBean.getQuality().getClass_address());
                }
            } else if (listBean.getWeek().equals("周三")) {
                tvKc3Type.setText(listBean.getBase().getTitle());
                tvKc3KcData.setText(listBean.getBase().getClasstime());
                if (listBean.getQuality() != null && listBean.getQuality().getClass_hour_type() != null && listBean.getQuality().getClass_hour_type() == 2) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("[双课时]" + listBean.getQuality().getTitle());
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fc441e")), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvKc3Name.setText(builder);
                } else {
                    tvKc3Name.setText(listBean.getQuality() == null ? "无" : listBean.getQuality().getTitle());
                }
                if (listBean.getQuality() == null || listBean.getQuality().getTitle().equals("无")) {
                    tvKc3Time.setText("无");
                    tvKc3Address.setText("无");
                }else {
                    tvKc3Time.setText(listBean.getQuality().getClasstime());
                    tvKc3Address.setText(listBean.getQuality().getClass_address());
                }
            } else if (listBean.getWeek().equals("周四")) {
                tvKc4Type.setText(listBean.getBase().getTitle());
                tvKc4KcData.setText(listBean.getBase().getClasstime());
                if (listBean.getQuality() != null && listBean.getQuality().getClass_hour_type() != null && listBean.getQuality().getClass_hour_type() == 2) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("[双课时]" + listBean.getQuality().getTitle());
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fc441e")), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvKc4Name.setText(builder);
                } else {
                    tvKc4Name.setText(listBean.getQuality() == null ? "无" : listBean.getQuality().getTitle());
                }
                if (listBean.getQuality() == null || listBean.getQuality().getTitle().equals("无")) {
                    tvKc4Time.setText("无");
                    tvKc4Address.setText("无");
                }else {
                    tvKc4Time.setText(listBean.getQuality().getClasstime());
                    tvKc4Address.setText(listBean.getQuality().getClass_address());
                }
            } else if (listBean.getWeek().equals("周五")) {
                tvKc5Type.setText(listBean.getBase().getTitle());
                tvKc5KcData.setText(listBean.getBase().getClasstime());
                if (listBean.getQuality() != null && listBean.getQuality().getClass_hour_type() != null && listBean.getQuality().getClass_hour_type() == 2) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("[双课时]" + listBean.getQuality().getTitle());
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fc441e")), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvKc5Name.setText(builder);
                } else {
                    tvKc5Name.setText(listBean.getQuality() == null ? "无" : listBean.getQuality().getTitle());
                }
                if (listBean.getQuality() == null || listBean.getQuality().getTitle().equals("无")) {
                    tvKc5Time.setText("无");
                    tvKc5Address.setText("无");
                }else {
                    tvKc5Time.setText(listBean.getQuality().getClasstime());
                    tvKc5Address.setText(listBean.getQuality().getClass_address());
                }
            }
        }

    }

    @Override
    public void showNoStudent() {
        // Shows the base class's empty view with an empty message and the kong3 image instead of
        // the course rows.
        showEmpty("", R.mipmap.kong3);
    }

    @Override
    public void onClick(View view) {
        // Like onShowCourse, this picks entries by their week string. A day without an entry,
        // or a tap before the data arrives, reads as no quality course and does nothing.
        MyCourseBean.DataBean myCourse = presenter.getMyCourse();

        switch (view.getId()) {
            case R.id.ll_kc_1:
                // The screen opens only when the day's quality course exists and its classtime is
                // neither "无" nor "不参与". This test reads classtime, while onShowCourse decides "无"
                // from the title. The call passes the student's name, an empty string, the
                // constant 2, the course's baoming id and the presenter's current student id.
                if (dayCourse(myCourse, "周一").getQuality() != null && !dayCourse(myCourse, "周一").getQuality().getClasstime().equals("无") && !dayCourse(myCourse, "周一").getQuality().getClasstime().equals("不参与")) {
                    SheTuanApplyInfoActivity.start(MyCourseActivity.this, myCourse.getChildren_info().getUser_name(), "", 2,dayCourse(myCourse, "周一").getQuality().getBaoming_id(),presenter.getCurrentStudentID() );
                }
                break;
            case R.id.ll_kc_2:
                if (dayCourse(myCourse, "周二").getQuality() != null && !dayCourse(myCourse, "周二").getQuality().getClasstime().equals("无") && !dayCourse(myCourse, "周二").getQuality().getClasstime().equals("不参与")) {
                    SheTuanApplyInfoActivity.start(MyCourseActivity.this, myCourse.getChildren_info().getUser_name(), "", 2,dayCourse(myCourse, "周二").getQuality().getBaoming_id(),presenter.getCurrentStudentID() );
                }
                break;
            case R.id.ll_kc_3:
                if (dayCourse(myCourse, "周三").getQuality() != null && !dayCourse(myCourse, "周三").getQuality().getClasstime().equals("无") && !dayCourse(myCourse, "周三").getQuality().getClasstime().equals("不参与")) {
                    SheTuanApplyInfoActivity.start(MyCourseActivity.this, myCourse.getChildren_info().getUser_name(), "", 2,dayCourse(myCourse, "周三").getQuality().getBaoming_id(),presenter.getCurrentStudentID() );
                }
                break;
            case R.id.ll_kc_4:
                if (dayCourse(myCourse, "周四").getQuality() != null && !dayCourse(myCourse, "周四").getQuality().getClasstime().equals("无") && !dayCourse(myCourse, "周四").getQuality().getClasstime().equals("不参与")) {
                    SheTuanApplyInfoActivity.start(MyCourseActivity.this, myCourse.getChildren_info().getUser_name(), "", 2,dayCourse(myCourse, "周四").getQuality().getBaoming_id(),presenter.getCurrentStudentID());
                }
                break;
            case R.id.ll_kc_5:
                if (dayCourse(myCourse, "周五").getQuality() != null && !dayCourse(myCourse, "周五").getQuality().getClasstime().equals("无") && !dayCourse(myCourse, "周五").getQuality().getClasstime().equals("不参与")) {
                    SheTuanApplyInfoActivity.start(MyCourseActivity.this, myCourse.getChildren_info().getUser_name(), "", 2,dayCourse(myCourse, "周五").getQuality().getBaoming_id(),presenter.getCurrentStudentID() );
                }
                break;
        }


    }

    /** The last entry for the week day, as onShowCourse shows it, or an empty one. */
    private MyCourseBean.DataBean.ListBean dayCourse(MyCourseBean.DataBean myCourse, String week) {
        // Starts from a new, empty entry so that callers can always call getQuality on the result,
        // even when no entry matches the day.
        MyCourseBean.DataBean.ListBean day = new MyCourseBean.DataBean.ListBean();
        // A null myCourse ends the loop before getList is called. The loop also never breaks, so
        // the last match wins: with two "周三" entries at indexes 1 and 4, the entry at index 4 is
        // returned.
        for (int i = 0; myCourse != null && i < myCourse.getList().size(); i++) {
            if (myCourse.getList().get(i).getWeek().equals(week)) day = myCourse.getList().get(i);
        }
        return day;
    }

    @Override
    protected void onResume() {


        // The super call runs first so the base class finishes resuming before the presenter is
        // asked to reload.
        super.onResume();
        // Every resume after the first one refreshes the data, for example after coming back from
        // the apply-info or student selection screens.
        if (!isFrist) {
            presenter.onRefresh();
        } else {
            isFrist = false;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2003 with RESULT_OK is handled. The extra key "SeleteStudentID" must
        // match the sender's key exactly as spelled, or the presenter receives null.
        if (requestCode == 2003 && resultCode == Activity.RESULT_OK) {
            presenter.onStudentCheckResult(data.getStringExtra("SeleteStudentID"));
        }


    }
}
