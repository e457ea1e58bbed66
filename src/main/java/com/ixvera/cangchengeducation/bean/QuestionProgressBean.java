/*
 * Per-question state in which the right and checked marks are Strings, not booleans.
 */
package com.ixvera.cangchengeducation.bean;

public class QuestionProgressBean {
    private String is_right;
    private String is_check;

    public String getIs_right() {
        return is_right;
    }

    public String getIs_check() {
        return is_check;
    }
}
