/*
 * A banner entry whose image string is what the banner widget loads, with a type and a String jump
 * id.
 */
package com.ixvera.cangchengeducation.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerUrl implements BaseBannerInfo {
    private String bannerImg;
    private int bannerType;
    private String bannerJumpId;

    public String getBannerImg() {
        return bannerImg;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getBannerJumpId() {
        return bannerJumpId;
    }

    @Override
    public Object getXBannerUrl() {
        // The widget's image source is the bannerImg string.
        return bannerImg;
    }

    @Override
    public String getXBannerTitle() {
        // Every banner title is empty.
        return "";
    }
}
