/*
 * A login result with a String user id and a nested UserinfoBean carrying a numeric userId, a user
 * signature and a token.
 */
package com.ixvera.cangchengeducation.bean;

public class LoginResponse {
    /**
     * This top-level id is a String while UserinfoBean's userId is an int; the two are kept apart.
     */
    private String user_id;
    private UserinfoBean userinfo;

    public String getUser_id() {
        return user_id;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private int userId;
        private String userSig;
        private String user_token;

        public int getUserId() {
            return userId;
        }

        public String getUserSig() {
            return userSig;
        }

        public String getUser_token() {
            return user_token;
        }
    }
}
