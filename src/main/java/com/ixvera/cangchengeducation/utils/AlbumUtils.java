/*
 * Thin wrappers that forward an activity, a fixed label, an image count and the caller's listener
 * to ImagePicker.pick.
 */
package com.ixvera.cangchengeducation.utils;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

public class AlbumUtils {
    /**
     * One photo from the camera.
     */
    public static void chooseCameraAndCrop(Activity activity, OnImagePickCompleteListener listener) {
        // The count is fixed at 1 here.
        ImagePicker.pick(activity, "拍照", 1, listener);
    }

    /**
     * Up to maxCount images from the album.
     */
    public static void chooseAlbum(Activity activity, int maxCount, OnImagePickCompleteListener2 listener) {
        // maxCount goes to the picker as given, and completion arrives through the second listener
        // type.
        ImagePicker.pick(activity, "相册", maxCount, listener);
    }
}
