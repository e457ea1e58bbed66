/*
 * A presenter loads one SchoolBeans for a uid and hands it to the view whole.
 */
package com.ixvera.cangchengeducation.contract.news;

import com.ixvera.cangchengeducation.bean.news.SchoolBeans;

public interface MySchoolContract {
    interface View {
        void fillData(SchoolBeans school);
    }

    interface Presenter {
        void getData(String uid);
    }
}
