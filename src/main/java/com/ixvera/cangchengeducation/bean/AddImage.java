/*
 * A cell that is set once through the constructor and never changed afterwards.
 */
package com.ixvera.cangchengeducation.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cell of the image picker grid: a chosen local file, or the "add" tile.
 */
public class AddImage implements MultiItemEntity {
    /**
     * Returned by getItemType, which the multi-item adapter uses to choose the cell layout.
     */
    private int itemType;
    private String url;

    public AddImage(int itemType, String url) {
        this.itemType = itemType;
        this.url = url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUrl() {
        return url;
    }
}
