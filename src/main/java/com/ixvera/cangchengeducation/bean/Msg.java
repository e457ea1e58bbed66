/*
 * A read-only notice with title, content and a creation time kept as text.
 */
package com.ixvera.cangchengeducation.bean;

public class Msg {
    private String createdTime;
    private String title;
    private String content;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
