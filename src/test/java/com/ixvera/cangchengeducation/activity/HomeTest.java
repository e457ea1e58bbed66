/*
 * Robolectric tests drive the home tab, search, recommended schools and school details against
 * ServerTest's server, and the package-level static helpers here are shared with CourseTest.
 * laidOut measures a view 1080 wide with free height so that all of its rows or pages are created.
 * clickItem clicks a row and idles the main looper. started turns the next started intent into the
 * screen's short class name plus one extra, for compact assertions. Tests change server tables
 * before or during a run to check how the screens react, for example to a removed advert, a school
 * marked hot or a login.
 */
package com.ixvera.cangchengeducation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.ixvera.cangchengeducation.MainActivity;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.ServerTest;
import com.ixvera.cangchengeducation.activity.nactivity.Image360Activity;
import com.ixvera.cangchengeducation.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends ServerTest {

    /** Lays the view out at phone width so that its rows or pages exist. */
    static <T extends View> T laidOut(T view) {
        // The height is UNSPECIFIED so the list grows to fit all of its rows; a fixed height would
        // give holders only to the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /**
     * A list with no adapter yet counts as 0 rows, so waitFor can poll before loading has set one.
     */
    static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static void clickItem(View root, int id, int position) {
        // If no holder exists at this position after layout, for example past the adapter's count,
        // the click throws NullPointerException.
        laidOut((RecyclerView) root.findViewById(id)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class and the extra of the next screen the activity started. */
    static String started(Activity activity, String extra) {
        // replaceAll strips everything up to the last dot, so .activity.CourseActivity gives
        // CourseActivity. With a null extra only the name is returned, and the call fails if no
        // screen was started.
        Intent intent = nextStarted(activity);
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + (extra == null ? "" : ":" + intent.getStringExtra(extra));
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first fragment of the given type in the activity's manager, or null when
        // none is attached yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The advert image: item cards hold views of the same id. */
    static View advert(View home) {
        // The advert is taken as the sibling right after rv_hot_school in ll_more's parent, so
        // this depends on that layout order.
        ViewGroup column = (ViewGroup) home.findViewById(R.id.ll_more).getParent();
        return column.getChildAt(column.indexOfChild(home.findViewById(R.id.rv_hot_school)) + 1);
    }

    static void search(View bar, String key) {
        // Setting the text and sending the search editor action starts the search as the keyboard
        // would. Idling then lets the search run.
        EditText edit = bar.findViewById(R.id.search_bar_edit);
        edit.setText(key);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTabShowsThePageAndOpensWhatItsPartsPointAt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, HomeFragment.class).getView();
        // The test waits on the recommended list, then asserts the other lists directly.
        waitFor(() -> count(home, R.id.rv_recommend_course) == 3);
        assertEquals(4, count(home, R.id.rv_course));
        assertEquals(2, count(home, R.id.rv_hot_course));
        assertEquals(2, count(home, R.id.rv_hot_school));

        // The banner's first child holds the pages. Page 0 opens BannerDetailsActivity with id 1,
        // and page 1 asks for login.
        ViewGroup pager = (ViewGroup) ((ViewGroup) laidOut(home.findViewById(R.id.banner))).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals("BannerDetailsActivity:1", started(main, "id"));
        pager.getChildAt(1).performClick();
        assertEquals("LoginActivity", started(main, null));
        // The advert asks for login at first. After loginAs and idling, the same view opens school
        // 2.
        View advert = advert(home);
        advert.performClick();
        assertEquals("LoginActivity", started(main, null));
        loginAs(1);
        shadowOf(Looper.getMainLooper()).idle();
        advert.performClick();
        assertEquals("SchoolDetailsActivity:2", started(main, "schoolId"));

        // The fourth course entry opens the full category list, and the other entries open a
        // category by classifyId.
        clickItem(home, R.id.rv_course, 3);
        assertEquals("AllCourseActivity", started(main, null));
        clickItem(home, R.id.rv_course, 1);
        assertEquals("CourseActivity:2", started(main, "classifyId"));
        clickItem(home, R.id.rv_hot_course, 1);
        assertEquals("SchoolCourseDetailsActivity:2", started(main, "courseId"));
        clickItem(home, R.id.rv_hot_school, 0);
        assertEquals("SchoolDetailsActivity:1", started(main, "schoolId"));
        clickItem(home, R.id.rv_recommend_course, 2);
        assertEquals("SchoolCourseDetailsActivity:3", started(main, "courseId"));
        home.findViewById(R.id.ll_more).performClick();
        assertEquals("RecommendSchoolActivity", started(main, null));
    }

    @Test
    public void aHomePageWithoutAdvertsShowsTheRestAndItsAdvertDoesNothing() throws Exception {
        // The first advert row is removed before the home page loads, so clicking the advert
        // afterwards starts nothing.
        server.table("adverts").remove(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, HomeFragment.class).getView();
        waitFor(() -> count(home, R.id.rv_hot_school) == 2);
        advert(home).performClick();
        assertNull(nextStarted(main));
    }

    @Test
    public void pullingAndBindingASchoolReloadTheHomePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, HomeFragment.class).getView();
        waitFor(() -> count(home, R.id.rv_hot_school) == 2);
        // School 3 is marked hot on the server, so the list can reach 3 rows only if the pull
        // really reloads.
        server.find("schools", "schoolId", 3).addProperty("hot", 1);
        View refresh = laidOut(home.findViewById(R.id.refresh_layout));
        // A drag from y 50 down to y 400 over 10 ms is a pull-down gesture that starts the
        // refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 400, 0));
        waitFor(() -> count(home, R.id.rv_hot_school) == 3);

        // Posting bind_school_success on RxBus must reload as well. School 1 is no longer hot, so
        // the list drops back to 2 rows.
        server.find("schools", "schoolId", 1).addProperty("hot", 0);
        RxBus.get().post("bind_school_success", "13800000001");
        waitFor(() -> count(home, R.id.rv_hot_school) == 2);
    }

    @Test
    public void searchRefusesAnEmptyKeyShowsResultsAndKeepsADeletableHistory() throws Exception {
        loginAs(1);
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> count(root, R.id.rv_found) == 2 && count(root, R.id.rv_hot) == 2);
        // A blank key is refused with a toast and starts nothing.
        search(activity.findViewById(R.id.search_bar), " ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));

        // The first found key opens SearchResultActivity with key 编程, which matches one course and
        // no school.
        clickItem(root, R.id.rv_found, 0);
        Intent intent = nextStarted(activity);
        assertEquals("编程", intent.getStringExtra("key"));
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        View resultRoot = results.findViewById(android.R.id.content);
        waitFor(() -> count(resultRoot, R.id.rv_course) == 1);
        assertEquals(0, count(resultRoot, R.id.rv_school));
        clickItem(resultRoot, R.id.rv_course, 0);
        assertEquals("SchoolCourseDetailsActivity:1", started(results, "courseId"));
        // Searching again updates the same screen. For 钢琴 the school section, two levels above the
        // list, becomes hidden.
        search(results.findViewById(R.id.search_bar), "中学");
        waitFor(() -> count(resultRoot, R.id.rv_school) == 1);
        search(results.findViewById(R.id.search_bar), "钢琴");
        waitFor(() -> ((View) results.findViewById(R.id.rv_school).getParent().getParent()).getVisibility() == View.GONE);

        // Pausing and resuming reloads the history and the hot keys. The three searched keys give
        // three history rows, with the latest, 钢琴, first.
        controller.pause().resume();
        waitFor(() -> count(root, R.id.rv_history) == 3 && count(root, R.id.rv_hot) == 5);
        assertEquals("钢琴", ((TextView) laidOut((RecyclerView) root.findViewById(R.id.rv_history)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_key)).getText());
        // Deleting the first history row also removes it on the server, leaving two rows in
        // searchHistory.
        laidOut((RecyclerView) root.findViewById(R.id.rv_history)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> count(root, R.id.rv_history) == 2);
        assertEquals(2, server.table("searchHistory").size());
    }

    @Test
    public void recommendedSchoolsSearchByKeyAndOpenDetailsOnlyWhenLoggedIn() throws Exception {
        RecommendSchoolActivity activity = Robolectric.buildActivity(RecommendSchoolActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> count(root, R.id.rv_school) == 3);
        // Searching 外国语 narrows the list to one school. Opening it first asks for login, and after
        // loginAs it opens school 3.
        search(activity.findViewById(R.id.search_bar), "外国语");
        waitFor(() -> count(root, R.id.rv_school) == 1);
        clickItem(root, R.id.rv_school, 0);
        assertEquals("LoginActivity", started(activity, null));
        loginAs(1);
        clickItem(root, R.id.rv_school, 0);
        assertEquals("SchoolDetailsActivity:3", started(activity, "schoolId"));
    }

    @Test
    public void schoolDetailsShowTheSchoolAndItsPanoramas() throws Exception {
        Intent intent = new Intent().putExtra("schoolId", "1");
        SchoolDetailsActivity activity = Robolectric.buildActivity(SchoolDetailsActivity.class, intent).setup().get();
        waitFor(() -> "沧城实验小学".contentEquals(((TextView) activity.findViewById(R.id.tv_school_name)).getText()));
        assertEquals("沧城市文化路1号", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        // The panorama button opens Image360Activity, which titles itself with the school's name
        // and lists two rows.
        click(activity, R.id.tv_360);
        Intent panorama = nextStarted(activity);
        assertEquals(Image360Activity.class.getName(), panorama.getComponent().getClassName());
        Image360Activity image360 = Robolectric.buildActivity(Image360Activity.class, panorama).setup().get();
        assertEquals("沧城实验小学", ((TextView) image360.findViewById(R.id.tv_center)).getText().toString());
        assertEquals(2, count(image360.findViewById(android.R.id.content), R.id.rv_list));

        // For school 2 the 360 button is hidden.
        SchoolDetailsActivity second = Robolectric.buildActivity(SchoolDetailsActivity.class, new Intent().putExtra("schoolId", "2")).setup().get();
        waitFor(() -> "沧城第二中学".contentEquals(((TextView) second.findViewById(R.id.tv_school_name)).getText()));
        assertEquals(View.GONE, second.findViewById(R.id.tv_360).getVisibility());
    }
}
