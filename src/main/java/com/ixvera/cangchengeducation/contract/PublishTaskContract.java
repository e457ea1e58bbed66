/*
 * submitWorkWithPhoto takes an aid and a list of file paths; submitSuccess carries no data.
 */
package com.ixvera.cangchengeducation.contract;

import java.util.List;

public interface PublishTaskContract {
    interface View {
        void submitSuccess();
    }

    interface Presenter {
        void submitWorkWithPhoto(String aid, List<String> paths);
    }
}
