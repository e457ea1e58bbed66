/*
 * Two separate requests: getData with no arguments pairs with fillData taking a WrongTopicBean,
 * and getBankList with a course id pairs with bankList taking ExamBankBean items.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.ixvera.cangchengeducation.bean.WrongTopicBean;

import java.util.List;

public interface MyWrongContract {
    interface View extends MultiStateView {
        void fillData(WrongTopicBean bean);

        void bankList(List<ExamBankBean> list);
    }

    interface Presenter {
        void getBankList(String courseId);

        void getData();
    }
}
