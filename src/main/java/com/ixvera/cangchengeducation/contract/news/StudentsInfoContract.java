/*
 * The presenter loads schools for the view to list, and binds a student by name to a school id,
 * after which the view gets bindSuccess.
 */
package com.ixvera.cangchengeducation.contract.news;

import com.ixvera.cangchengeducation.bean.news.SchoolBeans;

import java.util.List;

public interface StudentsInfoContract {
    interface View {
        void fillSchools(List<SchoolBeans> list);

        void bindSuccess();
    }

    interface Presenter {
        void getSchools();

        void bindStudent(String name, int schoolId);
    }
}
