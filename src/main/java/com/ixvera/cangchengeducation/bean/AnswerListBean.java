/*
 * The result of one question-type group in an answered paper: counts of questions, right and wrong
 * answers, the score and a per-question progress list. There are no setters or constructor
 * arguments, so the fields are filled only by deserialization.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class AnswerListBean {
    private String title;
    private String status;
    private int number;
    private int rightNumber;
    private int error;
    private int score;
    /**
     * One entry per question, each holding its right and checked marks as Strings.
     */
    private List<QuestionProgressBean> progressBeans;

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public int getNumber() {
        return number;
    }

    public int getRightNumber() {
        return rightNumber;
    }

    public int getError() {
        return error;
    }

    public int getScore() {
        return score;
    }

    public List<QuestionProgressBean> getProgressBeans() {
        return progressBeans;
    }
}
