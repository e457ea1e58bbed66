/*
 * Shows a two-row list, 拍照 (take a photo) and 相册 (album), and routes the tap to the listener's
 * selectCamera or selectAlbum. The listener must be set before a row can be tapped, and each show
 * builds a new dialog.
 */
package com.ixvera.cangchengeducation.pop;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks whether to take a photo or to pick from the album.
 */
public class PopSelectPhoto {
    private final Context context;
    private SelectPhotoListener selectPhotoListener;

    public PopSelectPhoto(Context context) {
        this.context = context;
    }

    public void setSelectPhotoListener(SelectPhotoListener selectPhotoListener) {
        this.selectPhotoListener = selectPhotoListener;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(new String[]{"拍照", "相册"}, (dialog, which) -> {
            // Row 0 is the camera; the only other row, index 1, is the album.
            if (which == 0) {
                selectPhotoListener.selectCamera();
            } else {
                selectPhotoListener.selectAlbum();
            }
        }).show();
    }

    public interface SelectPhotoListener {
        void selectCamera();

        void selectAlbum();
    }
}
