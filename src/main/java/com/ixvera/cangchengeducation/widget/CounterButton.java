/*
 * Counts down with a Runnable posted on the view itself. startTimer runs the first tick at once,
 * and each tick shows the remaining seconds and reposts itself a second later. The tick after the
 * count reaches 0 calls the listener instead. A tap and detaching from the window both remove the
 * pending tick.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A "跳过 Ns" button that counts down from 5 once a second and then calls completeAfter(). A tap
 * stops the countdown; the tap itself is handled by the screen's click listener.
 */
public class CounterButton extends TextView {
    /**
     * startTimer doesn't reset this, so a second start continues from the current count.
     */
    private int count = 5;
    private CompleteListener completeListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (count <= 0) {
                if (completeListener != null) completeListener.completeAfter();
                return;
            }
            // Starting from 5, the button shows 5s, 4s, 3s, 2s and 1s, and completeAfter runs one
            // second after 1s, about five seconds in.
            setText("跳过 " + count + "s");
            count--;
            postDelayed(this, 1000);
        }
    };

    public CounterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setText("跳过");
        if (getBackground() == null) setBackgroundColor(Color.BLACK);
    }

    public void startTimer() {
        removeCallbacks(tick);
        tick.run();
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public boolean performClick() {
        removeCallbacks(tick);
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface CompleteListener {
        void completeAfter();
    }
}
