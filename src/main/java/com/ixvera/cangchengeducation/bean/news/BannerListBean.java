/*
 * Banner item: getXBannerUrl returns thumb and getXBannerTitle returns title for the XBanner
 * library's BaseBannerInfo.
 */
package com.ixvera.cangchengeducation.bean.news;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerListBean implements BaseBannerInfo {
    private String title;
    private String thumb;
    /**
     * pad_thumb and weburl are reached only through plain getters, not through the banner
     * interface.
     */
    private String pad_thumb;
    private String weburl;

    public String getThumb() {
        return thumb;
    }

    public String getPad_thumb() {
        return pad_thumb;
    }

    public String getWeburl() {
        return weburl;
    }

    @Override
    public Object getXBannerUrl() {
        return thumb;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
