/*
 * Shows a month calendar with a list of the courses on the selected day. onCreate sets up the
 * title and the list, marks today, and asks the presenter for today's courses. Each day picked on
 * the calendar sends another presenter request, and the result comes back through fillData.
 * Tapping the month label opens a year-month picker that only redraws the calendar grid and the
 * label. The selected-day icon and the course item backgrounds follow the school's tab color,
 * applied on resume and on color-change bus events.
 */
package com.ixvera.cangchengeducation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.CalendarCourseAdapter;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.CalendarCourse;
import com.ixvera.cangchengeducation.contract.CalendarContract;
import com.ixvera.cangchengeducation.presenter.CalendarPresenter;
import com.ixvera.cangchengeducation.utils.DateUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.MyCalendarView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarActivity extends MVPActivity<CalendarPresenter> implements CalendarContract.View {

    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.calendar)
    MyCalendarView calendarView;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    /**
     * Created in initRV. changeColor and the item click handler both use it, so initRV must run
     * before any color change is applied.
     */
    private CalendarCourseAdapter courseAdapter;
    @BindView(R.id.tv_time)
    TextView tvTime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initRV();
        // The label and the initial selection both come from the current time, so the screen opens
        // on today's month and day.
        tvTime.setText(DateUtils.dateToYearMonth(Calendar.getInstance().getTime()));
        calendarView.setSelect(Calendar.getInstance());
        calendarView.setSelectDayListener(new MyCalendarView.SelectDayListener() {
            @Override
            public void selectDay(String day) {
                presenter.getData(day);
            }
        });
        // The first load passes today's date in DateUtils' long format. Later loads pass whatever
        // day string the calendar listener hands over.
        presenter.getData(DateUtils.dateToStrLong(Calendar.getInstance().getTime()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate, so the adapter built in initRV already exists here. The
        // string argument does not matter, because changeColor re-reads the stored school color
        // itself.
        if (UserInfoUtils.getSchoolColor(context) != null) {
            changeColor("null");
        }


    }

    @Subscribe(tags = {
            @Tag("event_type_change_color")
    }, thread = EventThread.MAIN_THREAD)
    public void changeColor(String color) {
        // The passed color string is ignored, and the tab color is always read from the stored
        // school color. A value outside the ten cases below matches nothing, so the current icon
        // and background stay as they are.
        String tabColor = UserInfoUtils.getSchoolColor(context).getTab_color();
        switch (tabColor) {
            case "7":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar);
                courseAdapter.setResId(R.drawable.bg_login_button);
                break;
            case "10":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar2);
                courseAdapter.setResId(R.drawable.bg_login_button2);
                break;
            case "4":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar3);
                courseAdapter.setResId(R.drawable.bg_login_button3);
                break;
            case "6":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar4);
                courseAdapter.setResId(R.drawable.bg_login_button4);
                break;
            case "3":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar5);
                courseAdapter.setResId(R.drawable.bg_login_button5);
                break;
            case "5":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar6);
                courseAdapter.setResId(R.drawable.bg_login_button6);
                break;
            case "2":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar7);
                courseAdapter.setResId(R.drawable.bg_login_button7);
                break;
            case "8":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar8);
                courseAdapter.setResId(R.drawable.bg_login_button8);
                break;
            case "9":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar9);
                courseAdapter.setResId(R.drawable.bg_login_button9);
                break;
            case "1":
                calendarView.setCalendarIcon(R.drawable.icon_select_calendar10);
                courseAdapter.setResId(R.drawable.bg_login_button10);
                break;
        }
    }

    private void initRV() {
        courseAdapter = new CalendarCourseAdapter();
        rvCourse.setLayoutManager(new LinearLayoutManager(context));
        rvCourse.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Opens the course detail for the tapped row, keyed by that row's course id.
                CourseIntroduceActivity.start(context, courseAdapter.getItem(position).getCourse_id());
            }
        });
        rvCourse.setNestedScrollingEnabled(false);

    }

    private void initTitle() {
        titleBar.setTitle("课程日历");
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CalendarActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected CalendarPresenter initPresenter() {
        return new CalendarPresenter(context);
    }


    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        showSelectData();
    }

    private void showSelectData() {

        // The type array turns on only the year and month columns of the picker; its order is
        // year, month, day, hour, minute, second.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so picking March gives 2, which becomes 3 before
                // the year and month go to DateUtils to rebuild the grid. Picking a month does not
                // fetch any courses; only selecting a day does.
                int month = calendar.get(Calendar.MONTH) + 1;
                calendarView.setData(DateUtils.getSupportBeginDayOfMonth(year, month));
                tvTime.setText(DateUtils.dateToYearMonth(date));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .build();

        pvTime.show();

    }

    @Override
    public void fillData(List<CalendarCourse> list) {
        // A non-empty list replaces the adapter's data. For null or empty, the old items are
        // cleared and the list is redrawn, so courses from a previously selected day do not stay
        // visible.
        if (list != null && list.size() > 0) {
            courseAdapter.setNewInstance(list);
        } else {
            courseAdapter.getData().clear();
            courseAdapter.notifyDataSetChanged();
        }

    }
}
