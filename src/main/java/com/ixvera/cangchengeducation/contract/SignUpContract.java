/*
 * signUp takes a course id, school id, name and phone; signUpSuccess carries no data.
 */
package com.ixvera.cangchengeducation.contract;

public interface SignUpContract {
    interface View {
        void signUpSuccess();
    }

    interface Presenter {
        void signUp(String courseId, String schoolId, String name, String phone);
    }
}
