/*
 * Wraps the posts under records; each RecordsBean is read-only except for its comment count.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

/**
 * The logged-in user's circle posts.
 */
public class MyPublish {
    /**
     * There is no default, so the list is null unless filled.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private String title;
        private String content;
        private int commentNum;
        private int praiseNum;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getCommentNum() {
            return commentNum;
        }

        /**
         * Only the comment count can be set, so a shown post's comment count can change in place
         * while the praise count cannot.
         */
        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }
    }
}
