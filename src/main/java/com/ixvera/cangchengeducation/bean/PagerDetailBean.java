/*
 * Splits a paper's questions into six lists, question1 to question6, all of
 * TopicTypeBean.ListBean, wrapped in QuestionArrBean.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class PagerDetailBean {
    private QuestionArrBean question_arr;

    public QuestionArrBean getQuestion_arr() {
        return question_arr;
    }

    /**
     * There are exactly six slots, and a slot that the data does not fill stays null.
     */
    public static class QuestionArrBean {
        /**
         * Each list is null unless filled, so callers check it before iterating.
         */
        private List<TopicTypeBean.ListBean> question1;
        private List<TopicTypeBean.ListBean> question2;
        private List<TopicTypeBean.ListBean> question3;
        private List<TopicTypeBean.ListBean> question4;
        private List<TopicTypeBean.ListBean> question5;
        private List<TopicTypeBean.ListBean> question6;

        public List<TopicTypeBean.ListBean> getQuestion1() {
            return question1;
        }

        public List<TopicTypeBean.ListBean> getQuestion2() {
            return question2;
        }

        public List<TopicTypeBean.ListBean> getQuestion3() {
            return question3;
        }

        public List<TopicTypeBean.ListBean> getQuestion4() {
            return question4;
        }

        public List<TopicTypeBean.ListBean> getQuestion5() {
            return question5;
        }

        public List<TopicTypeBean.ListBean> getQuestion6() {
            return question6;
        }
    }
}
