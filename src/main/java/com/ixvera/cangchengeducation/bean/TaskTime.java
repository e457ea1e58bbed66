/*
 * Groups one time string with its Task list; show starts false and is the only field with a
 * setter.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

/**
 * The tasks of one day.
 */
public class TaskTime {
    private String time;
    private List<Task> list;
    private boolean show;

    public String getTime() {
        return time;
    }

    public List<Task> getList() {
        return list;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Read-only title, roomNum and workId; workId is an int, so it reads 0 until filled.
     */
    public static class Task {
        private String title;
        private String roomNum;
        private int workId;

        public String getTitle() {
            return title;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public int getWorkId() {
            return workId;
        }
    }
}
