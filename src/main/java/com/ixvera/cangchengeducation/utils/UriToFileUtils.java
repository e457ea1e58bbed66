/*
 * Gives the local path of an image picked with the image picker library, read straight from the
 * picked item.
 */
package com.ixvera.cangchengeducation.utils;

import android.content.Context;

import com.ypx.imagepicker.bean.ImageItem;

public class UriToFileUtils {
    /**
     * The local file path of a picked image.
     */
    public static String getPath(Context context, ImageItem item) {
        return item.getPath();
    }
}
