/*
 * A read-only search keyword with a String id.
 */
package com.ixvera.cangchengeducation.bean;

public class SearchKey {
    private String id;
    private String keyword;

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }
}
