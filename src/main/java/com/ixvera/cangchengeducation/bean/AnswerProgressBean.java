/*
 * A read-only title with the list of AnswerListBean groups, filled without setters.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

/** A paper's answers, one group per question type. */
public class AnswerProgressBean {
    private String title;
    private List<AnswerListBean> list;

    public String getTitle() {
        return title;
    }

    public List<AnswerListBean> getList() {
        return list;
    }
}
