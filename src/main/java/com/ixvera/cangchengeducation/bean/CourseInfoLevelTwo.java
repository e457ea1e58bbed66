/*
 * A read-only lesson entry: date and week as text, start time, end time and duration as longs, a
 * status code, an aid number and a video address.
 */
package com.ixvera.cangchengeducation.bean;

public class CourseInfoLevelTwo {
    private String title;
    private String date;
    private String week;
    /**
     * Times and duration are longs, and this class does not fix their unit.
     */
    private long start_time;
    private long end_time;
    private int status;
    private long duration;
    private int aid;
    private String video_url;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getStatus() {
        return status;
    }

    public long getDuration() {
        return duration;
    }

    public int getAid() {
        return aid;
    }

    public String getVideo_url() {
        return video_url;
    }
}
