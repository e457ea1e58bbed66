/*
 * Both presenter calls take an exercises id as a String; the view's only callback, answerProgress,
 * takes an AnswerProgressBean.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.AnswerProgressBean;

public interface AnswerProgressContract {
    interface View {
        void answerProgress(AnswerProgressBean bean);
    }

    interface Presenter {
        void getAnswerProgress(String exercisesId);

        void getSaveAnswerProgress(String exercisesId);
    }
}
