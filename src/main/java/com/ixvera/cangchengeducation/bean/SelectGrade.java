/*
 * Read-only id and name pair that UploadTaskContract's grade picker receives in a list.
 */
package com.ixvera.cangchengeducation.bean;

public class SelectGrade {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
