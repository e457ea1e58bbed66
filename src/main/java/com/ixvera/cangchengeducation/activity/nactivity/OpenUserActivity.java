/*
 * Steps through an intro sequence of images in h1, with current counting the steps. Each press of
 * next shows the image for the current step and then advances the count; step 2 also swaps from
 * panel lay to panel lay1. The next1 button on lay1 shows the next image, swaps back to lay and
 * advances too. Either jump button leaves for MainActivity at any point.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.MainActivity;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;

public class OpenUserActivity extends BaseActivity {
    @BindView(R.id.h1)
    ImageView h1;
    @BindView(R.id.lay)
    View lay;
    @BindView(R.id.lay1)
    View lay1;
    /**
     * Starts at 1. A full run goes: next gives h2 and current 2; next gives h3, shows lay1 and
     * current 3; next1 gives h4 and current 4; then next gives h5, h6 and h7 in turn; the next
     * press at 7 opens main.
     */
    int current = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.next, R.id.next1, R.id.jump, R.id.jump1})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.next:
                switch (current) {
                    case 1:
                        h1.setImageResource(R.drawable.h2);
                        break;
                    case 2:
                        h1.setImageResource(R.drawable.h3);
                        lay.setVisibility(View.GONE);
                        lay1.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        h1.setImageResource(R.drawable.h4);
                        break;
                    case 4:
                        h1.setImageResource(R.drawable.h5);
                        break;
                    case 5:
                        h1.setImageResource(R.drawable.h6);
                        break;
                    case 6:
                        h1.setImageResource(R.drawable.h7);
                        break;
                    case 7:
                        MainActivity.start(context,this);
                        finish();
                        break;
                }
                // This runs after every next press, including the one at step 7. Values past 7
                // match no case.
                current = current + 1;
                break;
            case R.id.next1:
                h1.setImageResource(R.drawable.h4);
                lay1.setVisibility(View.GONE);
                lay.setVisibility(View.VISIBLE);
                // Advancing here keeps the count aligned with the image shown. After next1 at step
                // 3 the count becomes 4, so the following next shows h5.
                current = current + 1;
                break;
            case R.id.jump:
            case R.id.jump1:
                MainActivity.start(context,this);
                finish();
                break;
        }
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, OpenUserActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_user;
    }
}
