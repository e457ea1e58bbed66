/*
 * Holds one student's id and user_name, and the student screens read both through the getters.
 */
package com.ixvera.cangchengeducation.new_version.activity.student_info_list;

public class StudentInfoListBean {
    public static class DataBean {
        private String id;
        private String user_name;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
