/*
 * Wraps a list of SchoolBeans for MyFollowContract's fillData; data stays null until filled.
 */
package com.ixvera.cangchengeducation.bean.news;

import java.util.List;

public class SchoolPage {
    private List<SchoolBeans> data;

    public List<SchoolBeans> getData() {
        return data;
    }
}
