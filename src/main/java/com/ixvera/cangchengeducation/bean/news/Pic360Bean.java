/*
 * Read-only pair of a thumbnail URL and a full URL, kept in SchoolBeans.pic360.
 */
package com.ixvera.cangchengeducation.bean.news;

public class Pic360Bean {
    private String thumb_url;
    private String url;

    public String getThumb_url() {
        return thumb_url;
    }

    public String getUrl() {
        return url;
    }
}
