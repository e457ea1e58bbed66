/*
 * Read-only int id that reads 0 until filled; there is no setter.
 */
package com.ixvera.cangchengeducation.bean;

public class UploadImage {
    private int id;

    public int getId() {
        return id;
    }
}
