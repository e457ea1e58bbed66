/*
 * Read-only int id and title; checked starts false and is the only field with a setter, so it can
 * change after loading.
 */
package com.ixvera.cangchengeducation.bean.news;

/**
 * A news item the user has collected.
 */
public class ZixunBeans {
    private int id;
    private String title;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
