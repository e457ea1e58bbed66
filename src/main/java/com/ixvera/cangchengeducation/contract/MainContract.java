/*
 * Three presenter calls with matching view callbacks: getColor with changeColor taking a
 * SchoolColorBean, getBanner with an int type and fillBannerData, and getInfo with pushInfoData
 * taking an OtherInfo.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.SchoolColorBean;
import com.ixvera.cangchengeducation.bean.news.BannerListBean;
import com.ixvera.cangchengeducation.bean.news.OtherInfo;

import java.util.List;

public interface MainContract {
    interface View {
        void changeColor(SchoolColorBean color);

        void fillBannerData(List<BannerListBean> list);

        void pushInfoData(OtherInfo info);
    }

    interface Presenter {
        void getColor();

        void getBanner(int type);

        void getInfo();
    }
}
