/*
 * saveUserInfo takes a user id and nickname; saveSuccess carries no data.
 */
package com.ixvera.cangchengeducation.contract;

public interface UserInfoContract {
    interface View {
        void saveSuccess();
    }

    interface Presenter {
        void saveUserInfo(String userId, String nickname);
    }
}
