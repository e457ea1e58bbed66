/*
 * Starts Glide loads into an ImageView, each tied to the given context's lifecycle. The overloads
 * differ in whether they center-crop and whether a placeholder covers loading and failure.
 */
package com.ixvera.cangchengeducation.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void loadImage(Context context, String url, ImageView imageView) {
        // No transformation is applied here, so the view's own scaleType decides how the picture
        // fits.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * A local Uri, such as a freshly picked photo, is always center-cropped to fill the view.
     */
    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).centerCrop().into(imageView);
    }

    /**
     * Shows placeholderRes while loading, and in place of a null or failed url.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /**
     * Fills the whole view, for full-screen pictures.
     */
    public static void loadImageCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
