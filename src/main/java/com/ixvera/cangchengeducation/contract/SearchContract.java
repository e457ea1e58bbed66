/*
 * Four presenter calls sit beside four view callbacks. Only fillData is typed; fillUserData and
 * fillHotData take Object, and fillDelData takes an id String.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.SearchKey;

import java.util.List;

public interface SearchContract {
    interface View {
        void fillData(List<SearchKey> list);
        void fillUserData(Object data);
        void fillDelData(String id);
        void fillHotData(Object data);
    }

    interface Presenter {
        void getData();
        void getSeachKey();
        void delSeachKey(String id);
        void getHotSeachKey();
    }
}
