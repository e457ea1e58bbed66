/*
 * Walks through the first launch of the app end to end against the stub server. The splash hands
 * over to the first-open splash, whose pager ends in a start button, and the user guide is then
 * clicked through until it starts MainActivity. Robolectric builds each screen from the intent the
 * previous one started. The main screen is given time to load before it is drawn and its texts are
 * dumped.
 */
package com.ixvera.cangchengeducation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.cangchengeducation.activity.nactivity.FirstOpenSplashActivity;
import com.ixvera.cangchengeducation.activity.nactivity.OpenUserActivity;
import com.ixvera.cangchengeducation.activity.nactivity.SplashActivity;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the app's first open from the launcher through the guides to the main screen, which is
 * saved as target/main-screen.png and whose texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTest {

    @Test
    public void firstOpenLeadsThroughTheGuidesToTheMainScreen() throws Exception {
        Intent next = nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(0, next.getIntExtra("type", -1));
        FirstOpenSplashActivity splash = Robolectric.buildActivity(FirstOpenSplashActivity.class, next).setup().get();
        click(splash, R.id.start1);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.pager).getVisibility());
        ((androidx.viewpager.widget.ViewPager) splash.findViewById(R.id.splash_vp)).setCurrentItem(2, false);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.start).getVisibility());
        click(splash, R.id.start);
        next = nextStarted(splash);
        assertEquals(OpenUserActivity.class.getName(), next.getComponent().getClassName());

        OpenUserActivity guide = Robolectric.buildActivity(OpenUserActivity.class, next).setup().get();
        // Seven taps in the guide's order; each id must match the button shown at that step.
        for (int id : new int[]{R.id.next, R.id.next, R.id.next1, R.id.next, R.id.next, R.id.next, R.id.next}) {
            click(guide, id);
        }
        next = nextStarted(guide);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits until a school colour has been stored, then idles one more second so that later
        // loads finish before drawing.
        waitFor(() -> UserInfoUtils.getSchoolColor(main) != null);
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        View screen = main.getWindow().getDecorView();
        // NATIVE graphics mode makes this drawing produce real pixels; the bitmap takes the decor
        // view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument has no effect; the path is relative to the
            // working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(screen);
    }

    /**
     * Walks depth-first in child order and prints only shown TextViews with non-empty text; any
     * other view that is not a group is skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
