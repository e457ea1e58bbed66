/*
 * Shows the details of one homework task in one of two modes, picked by the "type" extra that
 * start writes. In TYPE_MISSION mode the whole record comes in the "mission" extra as a JSON
 * string. It is parsed with Gson and bound to the views at once. In TYPE_TASK mode the task row is
 * hidden and the presenter is asked to load the record by the "id" extra, and fillData binds the
 * resulting WorkDetails. Both modes fill the same two DetailsTaskAdapter lists, one for the
 * uploaded work and one for the teacher's work. The status text colour follows the stored school
 * colour, applied on resume and again on each "event_type_change_color" bus event.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.DetailsTaskAdapter;
import com.ixvera.cangchengeducation.base.activity.MultiStateActivity;
import com.ixvera.cangchengeducation.bean.Mission;
import com.ixvera.cangchengeducation.bean.WorkDetails;
import com.ixvera.cangchengeducation.contract.TaskDetailsContract;
import com.ixvera.cangchengeducation.presenter.TaskDetailsPresenter;
import com.ixvera.cangchengeducation.utils.GsonUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.CommentRecyclerView;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import ezy.ui.layout.LoadingLayout;

public class TaskDetailsActivity extends MultiStateActivity<TaskDetailsPresenter> implements TaskDetailsContract.View {


    /**
     * Values of the "type" extra. Any other value, including the default 0 when the extra is
     * missing, runs neither branch in onCreate, so only the title bar and empty lists are set up.
     */
    public static final int TYPE_MISSION = 1;
    public static final int TYPE_TASK = 2;
    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_task)
    CommentRecyclerView rvTask;
    @BindView(R.id.tv_upload_time)
    TextView tvUploadTime;
    @BindView(R.id.rv_work)
    CommentRecyclerView rvWork;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    /**
     * Created in initRV. They must exist before initView or fillData call setNewInstance on them.
     */
    private DetailsTaskAdapter workAdapter;
    private DetailsTaskAdapter teacherWorkAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRV has to run before the switch, because both the mission branch and the later
        // fillData push lists into the adapters it creates.
        initTitle();
        initRV();
        switch (getType()) {
            case TYPE_MISSION:
                // The mission data is already in the intent, so the content state is shown
                // directly with no loading step.
                showContent();
                initView();
                break;
            case TYPE_TASK:
                rlTask.setVisibility(View.GONE);
                // The task row is hidden in this mode. fillData, the contract's view method, binds
                // the loaded WorkDetails.
                presenter.getData(getId());
                break;

            default:
                break;
        }
    }

    private void initView() {
        // Status 0, 1 and 2 each get a label. Any other value leaves tvStatus with its layout
        // text. Each getMission() call parses the JSON extra again, and since the extra does not
        // change, every call yields the same values.
        switch (getMission().getStatus()) {
            case 0:
                tvStatus.setText("未完成");
                break;
            case 1:
                tvStatus.setText("已完成");
                break;
            case 2:
                tvStatus.setText("已批准");
                break;
        }
        tvTitle.setText(getMission().getTaskName());
        tvContent.setText(getMission().getTaskContent());
        tvTime.setText(getMission().getWork_time());
        // The teacher name goes to both tvTeacher and tvTeacherName, just as the course title goes
        // to both tvCourseName and tvCourse below.
        tvTeacher.setText(getMission().getTeacher().getName());

        tvCourseName.setText(getMission().getCourse().getTitle());
        tvCourse.setText(getMission().getCourse().getTitle());
        tvTeacherName.setText(getMission().getTeacher().getName());
        tvRemark.setText(getMission().getTeacher().getRemark());
        // setNewInstance replaces each adapter's whole list with the mission's work and
        // teacher_work lists.
        workAdapter.setNewInstance(getMission().getWork());
        teacherWorkAdapter.setNewInstance(getMission().getTeacher_work());
    }

    private void initTitle() {
        titleBar.setTitle("任务详情");
        titleBar.setChildViewClickListener(new CommentTitleBar.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {
                finish();
            }

            @Override
            public void rightTextClick() {

            }

            @Override
            public void rightImgClick() {

            }
        });
    }

    private void initRV() {
        rvTask.setLayoutManager(new LinearLayoutManager(context));
        workAdapter = new DetailsTaskAdapter();
        // Only the uploaded-work adapter is switched to mode 1. The teacher-work adapter keeps its
        // default mode.
        workAdapter.setmType(1);
        rvTask.setAdapter(workAdapter);
        rvTask.setNestedScrollingEnabled(false);
        rvWork.setLayoutManager(new LinearLayoutManager(context));
        teacherWorkAdapter = new DetailsTaskAdapter();
        rvWork.setAdapter(teacherWorkAdapter);
        rvWork.setNestedScrollingEnabled(false);
    }

    /**
     * The type chooses how the screen loads: for TYPE_MISSION, mission must be a JSON form of
     * Mission; for TYPE_TASK, only taskId is read.
     */
    public static void start(Context context, int taskId, int type, String mission) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra("id", taskId);
        intent.putExtra("type", type);
        intent.putExtra("mission", mission);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tase_details;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The colour is applied only when a school colour is stored, because changeColor reads it
        // without a null check. The string argument is not used.
        if (UserInfoUtils.getSchoolColor(context) != null) {
            changeColor("null");
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("event_type_change_color")
    })
    public void changeColor(String color) {
        // Color.parseColor needs a form such as "#RRGGBB" and throws IllegalArgumentException on
        // text it cannot parse.
        tvStatus.setTextColor(Color.parseColor(UserInfoUtils.getSchoolColor(context).getColor()));
    }
    private Mission getMission() {
        return GsonUtils.getInstance().fromJson(getIntent().getStringExtra("mission"), Mission.class);
    }
    private int getType() {
        // Falls back to 0 when the extra is absent, and 0 matches neither TYPE_MISSION nor
        // TYPE_TASK.
        return getIntent().getIntExtra("type", 0);
    }

    private int getId() {
        return getIntent().getIntExtra("id", 0);
    }

    @Override
    protected TaskDetailsPresenter initPresenter() {
        return new TaskDetailsPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    public void fillData(WorkDetails data) {
        tvCourse.setText(data.getCourseTitle());
        String name = "";
        String remark = "";
        // The private teacher is checked first and the public one second, so the public one wins
        // when both are set. For example, private "A" and public "B" show "B" with the public
        // remark. When neither is set, both views are cleared to "".
        if (!TextUtils.isEmpty(data.getPrivateTeacherName())) {
            name = data.getPrivateTeacherName();
            remark = data.getPrivate_teacher_remark();
        }
        if (!TextUtils.isEmpty(data.getPublicTeacherName())) {
            name = data.getPublicTeacherName();
            remark = data.getPublic_teacher_remark();
        }
        tvTeacherName.setText(name);
        tvRemark.setText(remark);
        // The same create_time_text fills both the upload-time and the work-time views.
        tvUploadTime.setText(data.getCreate_time_text());
        tvWorkTime.setText(data.getCreate_time_text());
        workAdapter.setNewInstance(data.getWork());
        teacherWorkAdapter.setNewInstance(data.getTeacher_work());
    }

}
