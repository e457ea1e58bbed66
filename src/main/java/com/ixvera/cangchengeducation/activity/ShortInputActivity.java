/*
 * Opens SingleInputActivity's question practice under the title 简答题, with category, type, mode and
 * start index passed as extras.
 */
package com.ixvera.cangchengeducation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 简答题: SingleInputActivity's practice with this type's questions.
 */
public class ShortInputActivity extends SingleInputActivity {

    /**
     * cateId and typeId are joined with "", so a null id arrives as the text "null".
     */
    public static void start(Activity context, String cateId, String typeId, int type, int index) {
        context.startActivity(new Intent(context, ShortInputActivity.class).putExtra("cateId", "" + cateId)
                .putExtra("typeId", "" + typeId).putExtra("type", type).putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("简答题");
    }
}
