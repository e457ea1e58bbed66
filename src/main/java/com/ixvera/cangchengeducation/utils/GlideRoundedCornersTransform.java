/*
 * A Glide BitmapTransformation for rounded thumbnails. Glide caches by key and equality, so the
 * cache key, equals and hashCode are all built from radius and cornerType.
 */
package com.ixvera.cangchengeducation.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the picture to the target size and rounds its corners by radius pixels.
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {
    public enum CornerType {
        ALL
    }

    private final float radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the corners fall on the final output edges, not on the source
        // bitmap's.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The radius is truncated to whole pixels, so 8.7 rounds corners by 8.
        return TransformationUtils.roundedCorners(pool, cropped, (int) radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is the charset Glide's Key interface defines. Transforms with a different radius
        // or corner type write different bytes, so they do not share cached results.
        messageDigest.update((getClass().getName() + radius + cornerType).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // This must agree with hashCode and the disk key, or Glide's memory cache could return a
        // bitmap made with other settings.
        return o instanceof GlideRoundedCornersTransform && ((GlideRoundedCornersTransform) o).radius == radius
                && ((GlideRoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // It is built from the same string as the disk key, so equal transforms always hash alike.
        return (getClass().getName() + radius + cornerType).hashCode();
    }
}
