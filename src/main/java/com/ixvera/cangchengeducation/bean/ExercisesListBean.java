/*
 * Wraps the exercises under data; each DataBean has a String id, a title and a String status.
 */
package com.ixvera.cangchengeducation.bean;

import java.util.List;

public class ExercisesListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String exercises_id;
        private String title;
        /**
         * Status is text rather than a number or a flag; its values come from the source.
         */
        private String status;

        public String getExercises_id() {
            return exercises_id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }
    }
}
