/*
 * Read-only top-level comment with author, avatar, relative time text, body, a count and nested
 * replies.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

/**
 * A comment on a circle post, with its replies.
 */
public class DetailsCommentLevelOne {
    private int id;
    private String headImg;
    private String userName;
    /**
     * Time is text ready to show; nothing here computes it.
     */
    private String intervalTime;
    private String content;
    /**
     * Delivered with the comment and not computed from children.
     */
    private int num;
    private List<DetailsCommentLevelTwo> children;

    public int getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public String getContent() {
        return content;
    }

    public int getNum() {
        return num;
    }

    public List<DetailsCommentLevelTwo> getChildren() {
        return children;
    }
}
