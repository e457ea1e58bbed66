/*
 * A read-only chat line with sender name, text, avatar image and a question flag; it has no
 * setters or constructor.
 */
package com.ixvera.cangchengeducation.bean;

public class ChatMsg {
    private String nickName;
    private String text;
    private String photoUrl;
    private boolean question;

    public String getNickName() {
        return nickName;
    }

    public String getText() {
        return text;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isQuestion() {
        return question;
    }
}
