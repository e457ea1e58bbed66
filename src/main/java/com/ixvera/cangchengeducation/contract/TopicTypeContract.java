/*
 * The presenter takes questions by course id and type, answers or error-banks one question, saves
 * a paper, and reads a paper's details. Only topicType, with ListBean items, and pagerDetail, with
 * a PagerDetailBean, carry data to the view.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.PagerDetailBean;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;

import java.util.List;

public interface TopicTypeContract {
    interface View {
        void topicType(List<TopicTypeBean.ListBean> list);

        void answerResult();

        void addErrorResult();

        void pagerDetail(PagerDetailBean bean);

        void savePagerResult();
    }

    interface Presenter {
        void getTopicType(String courseId, String type);

        void answerTopic(String questionId, String type);

        void addErrorBank(String questionId);

        void savePager(String exercisesId, String saveType, String saveQuestion);

        void getPagerDetail(String id);
    }
}
