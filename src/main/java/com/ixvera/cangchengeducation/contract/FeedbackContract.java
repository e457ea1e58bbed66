/*
 * feedback takes the content text; feedbackSuccess carries no data.
 */
package com.ixvera.cangchengeducation.contract;

public interface FeedbackContract {
    interface View {
        void feedbackSuccess();
    }

    interface Presenter {
        void feedback(String content);
    }
}
