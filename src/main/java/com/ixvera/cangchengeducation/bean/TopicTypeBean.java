/*
 * Holds a list of questions, each with its options, the user's answer and its review state.
 * Question text, type, reference answer and analysis are read-only. user_answer, is_join_bad, make
 * and each option's value and select flag have setters, so answers can be recorded on the loaded
 * objects in place. TopicTypeContract and WrongTopicContract pass lists of ListBean to their
 * views.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class TopicTypeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One question; type "1".."6": single, multiple, judge, single fill-in, multiple fill-in, short answer. */
    public static class ListBean {
        private String id;
        private String type;
        private String title;
        private String user_answer;
        private String answer_val;
        private String analysis;
        /**
         * Stored as a String, not a boolean, so callers compare text values; unlike most server
         * fields it has a setter.
         */
        private String is_join_bad;
        /**
         * Defaults to false; it has a setter, so it can change after the list is loaded.
         */
        private boolean make;
        private List<OptionsArrBean> options_arr;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public void setUser_answer(String user_answer) {
            this.user_answer = user_answer;
        }

        public String getAnswer_val() {
            return answer_val;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getIs_join_bad() {
            return is_join_bad;
        }

        public void setIs_join_bad(String is_join_bad) {
            this.is_join_bad = is_join_bad;
        }

        public boolean isMake() {
            return make;
        }

        public void setMake(boolean make) {
            this.make = make;
        }

        public List<OptionsArrBean> getOptions_arr() {
            return options_arr;
        }

        /**
         * One choice: id is read-only, while value and the select flag can both be changed after
         * loading.
         */
        public static class OptionsArrBean {
            private String id;
            private String value;
            private boolean select;

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
