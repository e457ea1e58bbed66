package com.ixvera.cangchengeducation.utils;

import android.widget.Toast;

import com.ixvera.cangchengeducation.App;

public class UIUtils {
    public static void showToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
