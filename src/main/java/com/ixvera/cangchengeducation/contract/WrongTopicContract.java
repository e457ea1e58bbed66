/*
 * getData takes a type String; the view receives TopicTypeBean.ListBean questions through
 * fillData.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.TopicTypeBean;

import java.util.List;

public interface WrongTopicContract {
    interface View {
        void fillData(List<TopicTypeBean.ListBean> list);
    }

    interface Presenter {
        void getData(String type);
    }
}
