/*
 * A read-only selectable course with a String id and a name.
 */
package com.ixvera.cangchengeducation.bean;

public class SelectCourse {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
