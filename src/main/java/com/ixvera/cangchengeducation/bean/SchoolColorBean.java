/*
 * Two color values kept as Strings, one for tabs and one general.
 */
package com.ixvera.cangchengeducation.bean;

public class SchoolColorBean {
    private String tab_color;
    private String color;

    public String getTab_color() {
        return tab_color;
    }

    public String getColor() {
        return color;
    }
}
