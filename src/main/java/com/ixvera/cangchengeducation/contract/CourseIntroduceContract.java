/*
 * The presenter has getData with an int course id and getCarRoom with a String aid. The view takes
 * CourseDetails in fillData and an aid plus a live URL in playLive.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.base.presenter.MultiStateView;
import com.ixvera.cangchengeducation.bean.CourseDetails;

public interface CourseIntroduceContract {
    interface View extends MultiStateView {
        void fillData(CourseDetails courseDetails);
        void playLive(String aid, String liveUrl);
    }

    interface Presenter {
        void getData(int courseId);
        void getCarRoom(String aid);
    }
}
