/*
 * Read-only user id, nickname and header, plus uerSig, the one field with a setter. LoginContract
 * and BindPhoneContract pass it to loginSuccess.
 */
package com.ixvera.cangchengeducation.bean;

public class UserInfoDetails {
    private int userId;
    private String nickname;
    private String header;
    private String uerSig;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeader() {
        return header;
    }

    public String getUerSig() {
        return uerSig;
    }

    public void setUerSig(String uerSig) {
        this.uerSig = uerSig;
    }
}
