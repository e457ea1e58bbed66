/*
 * The post fields have no setters. Only the comment count, the praise count and the praise flag
 * can be changed, so a shown item can be updated in place.
 */
package com.ixvera.cangchengeducation.bean;

/**
 * A circle post in a list.
 */
public class CircleArticleItem {
    private int id;
    private String title;
    private String content;
    private String name;
    private String header;
    private String img;
    private int commentNum;
    private int praiseNum;
    /**
     * Praise state is kept as an int rather than a boolean; its values come from the data source
     * and from setIsPraise.
     */
    private int isPraise;

    public int getId() {
        return id;
    }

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

    public String getImg() {
        return img;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * Stored as given; nothing here keeps the count non-negative.
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
