/*
 * Both View and Presenter declare no methods, so implementing them adds no obligations.
 */
package com.ixvera.cangchengeducation.contract;

public interface TeacherIntroduceContract {
    interface View {
    }

    interface Presenter {
    }
}
