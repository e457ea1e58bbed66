/*
 * Everything the home screen shows, delivered in one object: banners, categories, popular
 * categories, hot schools, hot courses and adverts. No list has a default, so each is null unless
 * filled.
 */
package com.ixvera.cangchengeducation.bean;

import com.ixvera.cangchengeducation.adapter.HotSchool;

import java.util.List;

public class HomePage {
    private List<BannerUrl> banner;
    private List<CourseInfo> classify;
    private List<HotCourseInfo> popularClassify;
    /**
     * HotSchool comes from the adapter package and is reused here as data.
     */
    private List<HotSchool> hotSchool;
    private List<RecommendCourse> hotCourse;
    private List<Advert> advert;

    public List<BannerUrl> getBanner() {
        return banner;
    }

    public List<CourseInfo> getClassify() {
        return classify;
    }

    public List<HotCourseInfo> getPopularClassify() {
        return popularClassify;
    }

    public List<HotSchool> getHotSchool() {
        return hotSchool;
    }

    public List<RecommendCourse> getHotCourse() {
        return hotCourse;
    }

    public List<Advert> getAdvert() {
        return advert;
    }

    /**
     * An advert entry with an image, an int type and an int jump id; BannerUrl has the same shape,
     * except that its jump id is a String.
     */
    public static class Advert {
        private String advertImg;
        private int advertType;
        private int advertJumpId;

        public String getAdvertImg() {
            return advertImg;
        }

        public int getAdvertType() {
            return advertType;
        }

        public int getAdvertJumpId() {
            return advertJumpId;
        }
    }
}
