/*
 * A read-only title and content of an article, with no setters.
 */
package com.ixvera.cangchengeducation.bean;

public class ArticleDetails {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
