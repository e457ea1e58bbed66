package com.ixvera.cangchengeducation.activity;

import static org.junit.Assert.assertEquals;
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
import com.ixvera.cangchengeducation.fragment.TaskHelperFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TaskHelperTest extends ServerTest {

    @Test
    public void theHelperTabPagesItsFourListsByTab() throws Exception {
        loginAs(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TaskHelperFragment helper = (TaskHelperFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskHelperFragment).findFirst().get();
        CommonTabLayout tabs = helper.getView().findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) helper.getView().findViewById(R.id.vp_content)).getCurrentItem());
        MyExercisesFragment exercises = (MyExercisesFragment) helper.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyExercisesFragment).findFirst().get();
        RecyclerView list = exercises.getView().findViewById(R.id.rv_content);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
