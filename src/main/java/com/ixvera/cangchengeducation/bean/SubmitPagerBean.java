/*
 * Write-only holder: setters fill question_id and answer, and no getter in the shown code reads
 * them back.
 */
package com.ixvera.cangchengeducation.bean;

/** One answer of a paper that is saved or handed in. */
public class SubmitPagerBean {
    private String question_id;
    private String answer;

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
