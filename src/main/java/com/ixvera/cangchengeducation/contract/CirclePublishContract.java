/*
 * publish takes a classify id, title, content and image list; publishSuccess carries no data back.
 */
package com.ixvera.cangchengeducation.contract;

import java.util.List;

public interface CirclePublishContract {
    interface View {
        void publishSuccess();
    }

    interface Presenter {
        void publish(String classifyId, String title, String content, List<String> imageList);
    }
}
