// Stand-in for the ImagePicker library and the camera (a device): a dialog listing the images in the app's pictures folder, to tick and confirm.
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.widget.Toast;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImagePicker {

    /** Lets the user tick up to maxCount images; OK hands them on, cancel tells a listener2. */
    public static void pick(Activity activity, String title, int maxCount, OnImagePickCompleteListener listener) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp|gif|bmp)"));
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        File[] images = files;
        String[] names = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            names[i] = images[i].getName();
        }
        boolean[] checked = new boolean[images.length];
        // Closing the dialog with back or a tap outside tells no listener, while leaving the
        // library's picker reports CANCEL.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    int count = 0;
                    for (boolean c : checked) {
                        count += c ? 1 : 0;
                    }
                    if (isChecked && count > maxCount) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                        Toast.makeText(activity, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    ArrayList<ImageItem> items = new ArrayList<>();
                    for (int i = 0; i < images.length; i++) {
                        if (checked[i]) {
                            items.add(new ImageItem(images[i].getAbsolutePath()));
                        }
                    }
                    listener.onImagePickComplete(items);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener instanceof OnImagePickCompleteListener2) {
                        ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
                    }
                })
                .show();
    }
}
