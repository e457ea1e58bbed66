/*
 * Shows a course's introduction using data held by the host activity rather than fetched here.
 * initView reads the course details from CourseIntroduceActivity and writes the start date,
 * weekday and time range into text views. It then loads the course content into the WebView
 * through WebViewUtils, so loadingData has nothing to do.
 */
package com.ixvera.cangchengeducation.fragment;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.CourseIntroduceActivity;
import com.ixvera.cangchengeducation.base.fragment.BaseFragment;
import com.ixvera.cangchengeducation.utils.WebViewUtils;

public class CourseIntroduceFragment extends BaseFragment {
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    public static CourseIntroduceFragment newInstance() {
        return new CourseIntroduceFragment();
    }

    @Override
    protected void initView() {
        // The cast requires the fragment to be hosted by CourseIntroduceActivity; any other host
        // makes it throw ClassCastException.
        CourseIntroduceActivity courseIntroduceActivity = (CourseIntroduceActivity) getActivity();
        tvStartTime.setText(courseIntroduceActivity.getCourseDetails().getStart_date_text());
        // A full-width colon follows the weekday.
        tvWeek.setText(courseIntroduceActivity.getCourseDetails().getWeek() + "：");
        // Joins start and end hours with a hyphen: a start of "9:00" and an end of "10:30" give
        // "9:00-10:30".
        tvTime.setText(courseIntroduceActivity.getCourseDetails().getStart_time_h() + "-" +
                courseIntroduceActivity.getCourseDetails().getEnd_time_h());
        WebViewUtils.webViewLoadContent(context, wv, courseIntroduceActivity.getCourseDetails().getContent());
    }

    @Override
    protected void loadingData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_introduce;
    }

}
