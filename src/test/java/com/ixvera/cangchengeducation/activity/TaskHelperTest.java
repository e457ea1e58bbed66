/*
 * Tests the task-helper tab of MainActivity. openHelperTab and clickTab click tab views directly
 * and then drain the main looper so the fragment transactions run; fragments are then looked up by
 * type in the activity's or the helper's fragment manager. The second test holds the server's
 * monitor so the first pages' answers are held back while the tab switch drops their views, and
 * collects RxJava errors to check that those late answers raise nothing.
 */
package com.ixvera.cangchengeducation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.ixvera.cangchengeducation.MainActivity;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.ServerTest;
import com.ixvera.cangchengeducation.fragment.MyExercisesFragment;
import com.ixvera.cangchengeducation.fragment.MyWrongsFragment;
import com.ixvera.cangchengeducation.fragment.TaskHelperFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

public class TaskHelperTest extends ServerTest {

    private static TaskHelperFragment openHelperTab(MainActivity main) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(0)).getChildAt(3).performClick();
        // Running the queued work attaches the fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws NoSuchElementException when no TaskHelperFragment is attached.
        return (TaskHelperFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskHelperFragment).findFirst().get();
    }

    private static void clickTab(TaskHelperFragment helper, int index) {
        ((ViewGroup) ((CommonTabLayout) helper.getView().findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHelperTabPagesItsFourListsByTab() throws Exception {
        loginAs(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TaskHelperFragment helper = openHelperTab(main);
        assertEquals(4, ((CommonTabLayout) helper.getView().findViewById(R.id.tab_layout)).getTabCount());
        clickTab(helper, 2);
        // Tab 2 moves the ViewPager to page 2, which holds MyExercisesFragment.
        assertEquals(2, ((ViewPager) helper.getView().findViewById(R.id.vp_content)).getCurrentItem());
        MyExercisesFragment exercises = (MyExercisesFragment) helper.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyExercisesFragment).findFirst().get();
        RecyclerView list = exercises.getView().findViewById(R.id.rv_content);
        // The list is filled from the server, so the wait ends once user 1's two exercises are
        // shown.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void lateAnswersForPagesWhoseViewsAreGoneAreDropped() throws Exception {
        loginAs(1);
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver go to this list rather than the default handler; reset in
        // finally restores the default for the other tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TaskHelperFragment helper;
            synchronized (server) {
                // the first two pages ask and wait; the third tab over drops their views
                helper = openHelperTab(main);
                clickTab(helper, 3);
            }
            MyWrongsFragment wrongs = (MyWrongsFragment) helper.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MyWrongsFragment).findFirst().get();
            waitFor(() -> ((RecyclerView) wrongs.getView().findViewById(R.id.rv_content)).getAdapter().getItemCount() > 0);
            // Gives the held-back answers 500 ms after the wrongs list filled to arrive and be
            // dropped, before the errors are checked.
            long settled = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > settled);
        } finally {
            RxJavaPlugins.reset();
        }
        // The error list is the failure message, so a failure shows what was raised.
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
