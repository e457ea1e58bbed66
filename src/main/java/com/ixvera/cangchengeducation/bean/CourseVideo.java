/*
 * A read-only video entry with title, cover image and video address, and no setters.
 */
package com.ixvera.cangchengeducation.bean;

public class CourseVideo {
    private String title;
    private String img;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
