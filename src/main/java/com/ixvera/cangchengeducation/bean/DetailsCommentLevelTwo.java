/*
 * A read-only reply with author, avatar, time text and body, plus the name of the replied-to user
 * in a nested ReplyUserBean.
 */
package com.ixvera.cangchengeducation.bean;

/**
 * A reply to a comment, naming the user it answers.
 */
public class DetailsCommentLevelTwo {
    private int id;
    private String headImg;
    private String userName;
    private String intervalTime;
    private String content;
    /**
     * This has no default, so it is null unless filled; check it before reading the name.
     */
    private ReplyUserBean replyUser;

    public int getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public String getContent() {
        return content;
    }

    public ReplyUserBean getReplyUser() {
        return replyUser;
    }

    /**
     * Holds only the replied-to user's name.
     */
    public static class ReplyUserBean {
        private String user_name;

        public String getUser_name() {
            return user_name;
        }
    }
}
