/*
 * An exam bank entry that is Serializable, so it can travel inside an Intent or a Bundle. The id
 * and the name are fixed, while the background, icon, answered count, total and score all have
 * setters.
 */
package com.ixvera.cangchengeducation.bean;

import java.io.Serializable;

public class ExamBankBean implements Serializable {
    private String id;
    private String name;
    /**
     * bg and icon are ints with setters, so a caller can assign them after loading.
     */
    private int bg;
    private int icon;
    /**
     * The answered count and the total are stored separately, and no check keeps number at or
     * below totalNumber.
     */
    private int number;
    private int totalNumber;
    /**
     * The score is a String, unlike the int counts.
     */
    private String score;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
