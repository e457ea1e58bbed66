/*
 * Binds the lessons of a course, showing the title, a time line and a status label chosen by a
 * numeric status from 0 to 4.
 */
package com.ixvera.cangchengeducation.adapter;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.bean.CourseInfoLevelTwo;
import com.ixvera.cangchengeducation.utils.DateUtils;
import com.ixvera.cangchengeducation.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;

public class CourseInfoLevelTwoAdapter extends BaseQuickAdapter<CourseInfoLevelTwo, BaseViewHolder> {

    public CourseInfoLevelTwoAdapter() {
        super(R.layout.item_course_info_level_two);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseInfoLevelTwo courseInfoLevelTwo) {
        baseViewHolder.setText(R.id.tv_title, courseInfoLevelTwo.getTitle());
        // Start and end times are in seconds. Multiplying by 1000L gives milliseconds in long
        // arithmetic, so 3000000 seconds becomes 3000000000 ms without int overflow. The line
        // reads date, week, then the start and end times.
        String strTime = courseInfoLevelTwo.getDate() + " " + courseInfoLevelTwo.getWeek() + " " + DateUtils.dateToHourMinute(new Date(courseInfoLevelTwo.getStart_time() * 1000L)) + "-" + DateUtils.dateToHourMinute(new Date(courseInfoLevelTwo.getEnd_time() * 1000L));

        // The label is made visible first because only the playback case hides it; otherwise a row
        // recycled from case 3 would keep it hidden.
        baseViewHolder.setGone(R.id.tv_status, false);
        switch (courseInfoLevelTwo.getStatus()) {
            case 0:  //等待直播
                baseViewHolder.setText(R.id.tv_time, strTime);
                baseViewHolder.setText(R.id.tv_status, "等待直播");
                break;
            case 1:
                baseViewHolder.setText(R.id.tv_time, strTime);//直播中
                baseViewHolder.setText(R.id.tv_status, "直播中");
                break;
            case 2: //转码中
                baseViewHolder.setText(R.id.tv_time, "");
                baseViewHolder.setText(R.id.tv_status, "转码中");
                break;
            case 3: //回放
                // Playback shows its duration, converted by TimeUtils.secondToTime, in place of
                // the scheduled time, and no label.
                baseViewHolder.setText(R.id.tv_time, "回放 时长 " + TimeUtils.secondToTime(courseInfoLevelTwo.getDuration()));
                baseViewHolder.setGone(R.id.tv_status, true);
                break;
            case 4:  //结束
                // Like transcoding, an ended lesson clears the time line and shows that no
                // playback exists yet.
                baseViewHolder.setText(R.id.tv_time, "");
                baseViewHolder.setText(R.id.tv_status, "直播结束，暂无回放");
                break;
        }

    }
}
