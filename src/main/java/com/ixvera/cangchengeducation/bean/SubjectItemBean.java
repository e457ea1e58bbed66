/*
 * Read-only counts for one category: cate_name plus six do_num and six question_num values,
 * numbered 1 to 6. Nothing shown sets any field, so each int reads 0 and cate_name reads null
 * until filled. SubjectItemContract delivers one of these to its view through subjectList.
 */
package com.ixvera.cangchengeducation.bean;

public class SubjectItemBean {
    private String cate_name;
    /**
     * do_numN and question_numN share a suffix from 1 to 6; nothing in the class relates one value
     * to the other.
     */
    private int do_num1;
    private int do_num2;
    private int do_num3;
    private int do_num4;
    private int do_num5;
    private int do_num6;
    private int question_num1;
    private int question_num2;
    private int question_num3;
    private int question_num4;
    private int question_num5;
    private int question_num6;

    public String getCate_name() {
        return cate_name;
    }

    public int getDo_num1() {
        return do_num1;
    }

    public int getDo_num2() {
        return do_num2;
    }

    public int getDo_num3() {
        return do_num3;
    }

    public int getDo_num4() {
        return do_num4;
    }

    public int getDo_num5() {
        return do_num5;
    }

    public int getDo_num6() {
        return do_num6;
    }

    public int getQuestion_num1() {
        return question_num1;
    }

    public int getQuestion_num2() {
        return question_num2;
    }

    public int getQuestion_num3() {
        return question_num3;
    }

    public int getQuestion_num4() {
        return question_num4;
    }

    public int getQuestion_num5() {
        return question_num5;
    }

    public int getQuestion_num6() {
        return question_num6;
    }
}
