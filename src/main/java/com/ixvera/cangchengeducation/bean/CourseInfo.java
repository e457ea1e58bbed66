/*
 * Category tile data with a String id, a name, an image and an int type whose values are not
 * interpreted here.
 */
package com.ixvera.cangchengeducation.bean;

public class CourseInfo {
    private String classifyId;
    private String classifyName;
    private String classifyImg;
    private int classifyType;

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getClassifyImg() {
        return classifyImg;
    }

    public int getClassifyType() {
        return classifyType;
    }
}
