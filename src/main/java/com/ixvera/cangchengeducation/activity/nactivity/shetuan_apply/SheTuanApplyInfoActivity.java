/*
 * Opens a student's club sign-up details on the inherited sign-up screen, handing it the sign-up
 * entry's id.
 */
package com.ixvera.cangchengeducation.activity.nactivity.shetuan_apply;

import android.content.Context;
import android.content.Intent;

import com.ixvera.cangchengeducation.activity.nactivity.BaoMingUserInfoActivity;

/**
 * 报名详情: a student's sign-up for a club course.
 */
public class SheTuanApplyInfoActivity extends BaoMingUserInfoActivity {
    /**
     * entryId travels as an int extra, so it must be read back with an int getter, not as a
     * string.
     */
    public static void start(Context context, String studentName, String title, int type, int entryId, String studentId) {
        context.startActivity(new Intent(context, SheTuanApplyInfoActivity.class).putExtra("entryId", entryId));
    }
}
