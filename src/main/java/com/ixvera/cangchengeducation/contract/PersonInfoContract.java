/*
 * getUserInfo takes a user id as a String; the view has userInfo for UserInfoDetails and pushData
 * for OtherInfo.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.news.OtherInfo;

public interface PersonInfoContract {
    interface View {
        void userInfo(UserInfoDetails mBean);

        void pushData(OtherInfo otherInfo);
    }

    interface Presenter {
        void getUserInfo(String userId);
    }
}
