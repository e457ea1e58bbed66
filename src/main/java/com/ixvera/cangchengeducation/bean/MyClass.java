/*
 * A read-only pair of room number and class name, both Strings with no setters.
 */
package com.ixvera.cangchengeducation.bean;

/**
 * One of the user's classes; its room number is the id of the class group chat.
 */
public class MyClass {
    private String roomNum;
    private String className;

    public String getRoomNum() {
        return roomNum;
    }

    public String getClassName() {
        return className;
    }
}
