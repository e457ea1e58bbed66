/*
 * Runs SingleInputActivity's practice under the title 判断题. startIndex passes the category and type
 * ids as strings, the numeric type and an index.
 */
package com.ixvera.cangchengeducation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 判断题: SingleInputActivity's practice with this type's questions.
 */
public class JudgeChoiceActivity extends SingleInputActivity {

    public static void startIndex(Activity context, String cateId, String typeId, int type, int index) {
        context.startActivity(new Intent(context, JudgeChoiceActivity.class).putExtra("cateId", "" + cateId)
                .putExtra("typeId", "" + typeId).putExtra("type", type).putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the title replaces any title the parent's onCreate
        // set.
        titleBar.setTitle("判断题");
    }
}
