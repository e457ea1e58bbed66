/*
 * Two requests with String ids: getSubjectList pairs with subjectList taking a SubjectItemBean,
 * and getBankList pairs with bankList taking ExamBankBean items.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.ExamBankBean;
import com.ixvera.cangchengeducation.bean.SubjectItemBean;

import java.util.List;

public interface SubjectItemContract {
    interface View {
        void subjectList(SubjectItemBean bean);

        void bankList(List<ExamBankBean> list);
    }

    interface Presenter {
        void getSubjectList(String id);

        void getBankList(String courseId);
    }
}
