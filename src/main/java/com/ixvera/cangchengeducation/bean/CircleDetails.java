/*
 * Read-only. Unlike CircleArticleItem, the praise count and the praise flag have no setters here.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

/**
 * A circle post with all its images.
 */
public class CircleDetails {
    private String title;
    private String content;
    private String name;
    private String header;
    /**
     * The full image list, where CircleArticleItem carries a single img string.
     */
    private List<String> imgs;
    private int praiseNum;
    private int isPraise;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }
}
