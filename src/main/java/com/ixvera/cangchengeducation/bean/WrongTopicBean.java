/*
 * Six read-only int counts, bad_num1 to bad_num6, each 0 until filled. MyWrongContract delivers
 * one through fillData; no total is kept, so a caller that needs one must add the six itself.
 */
package com.ixvera.cangchengeducation.bean;

public class WrongTopicBean {
    private int bad_num1;
    private int bad_num2;
    private int bad_num3;
    private int bad_num4;
    private int bad_num5;
    private int bad_num6;

    public int getBad_num1() {
        return bad_num1;
    }

    public int getBad_num2() {
        return bad_num2;
    }

    public int getBad_num3() {
        return bad_num3;
    }

    public int getBad_num4() {
        return bad_num4;
    }

    public int getBad_num5() {
        return bad_num5;
    }

    public int getBad_num6() {
        return bad_num6;
    }
}
