/*
 * Wraps a list of ZixunBeans for MyCollectionContract's fillData; data stays null until filled.
 */
package com.ixvera.cangchengeducation.bean.news;

import java.util.List;

public class ZiXunPage {
    private List<ZixunBeans> data;

    public List<ZixunBeans> getData() {
        return data;
    }
}
