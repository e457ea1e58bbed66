/*
 * Robolectric tests of the user's own screens, which are school binding, follows, collections,
 * club activities and courses, and the weekly timetable, run against the stub server as user 1.
 * Helpers add schools, read text views, tap list rows once shown and past their 500 ms guard, send
 * pull gestures to the refresh layout, scroll, and build a started intent into its activity after
 * checking its target. Some tests hold the server's monitor so answers stay pending while a screen
 * is tapped or refreshed. Binding events are counted through onBound while the test is registered
 * on RxBus.
 */
package com.ixvera.cangchengeducation.activity.nactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.ServerTest;
import com.ixvera.cangchengeducation.activity.SchoolDetailsActivity;
import com.ixvera.cangchengeducation.activity.nactivity.shetuan_apply.SheTuanApplyInfoActivity;
import com.ixvera.cangchengeducation.new_version.activity.my_course.MyCourseActivity;
import com.ixvera.cangchengeducation.new_version.activity.my_course.select_student.SelectStudentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MyScreensTest extends ServerTest {
    /**
     * Events posted under bind_school_success while this instance is registered.
     */
    private final List<String> boundSchools = new ArrayList<>();

    @Subscribe(tags = {@Tag("bind_school_success")})
    public void onBound(String event) {
        boundSchools.add(event);
    }

    @Before
    public void logIn() {
        // Runs before every test; the empty-state test logs in again as user 2.
        loginAs(1);
    }

    /**
     * Appends a school with a fixed area and type; MySchoolActivity shows these two joined by a
     * dot, as "城东区.小学".
     */
    private void school(int id, String name) {
        JsonObject school = new JsonObject();
        school.addProperty("schoolId", id);
        school.addProperty("schoolName", name);
        school.addProperty("area", "城东区");
        school.addProperty("type_name", "小学");
        school.addProperty("address", "学府路" + id + "号");
        server.table("schools").add(school);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    /** Taps a view of a list row (the row itself for 0) once the row shows, and returns the screen that opened. */
    private static Intent tapRow(Activity activity, int position, int viewId) throws Exception {
        Thread.sleep(500); // rows refuse a tap within 500 ms of the last one
        // Scrolling first lets the row be bound; findViewHolderForAdapterPosition gives null for a
        // row not laid out.
        list(activity).scrollToPosition(position);
        waitFor(() -> list(activity).findViewHolderForAdapterPosition(position) != null);
        View row = list(activity).findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Runs the work the click posted before the started intent is read; the result is null
        // when the tap started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(activity);
    }

    /** Drags the screen's refresh layout from one height to another: down refreshes, up loads more. */
    private static void pull(Activity activity, int fromY, int toY) {
        View refresh = activity.findViewById(R.id.refresh_layout);
        // A down and an up at x 100 with no move between; from 300 to 50 drags up and loads more,
        // from 50 to 400 drags down and refreshes.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, fromY, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Scrolls the list down as a finger would, and tells whether the row is then the last one shown. */
    private static boolean scrollsTo(Activity activity, int position) {
        // Each call scrolls 2000 px, and waitFor keeps calling, so the list moves on as pages
        // arrive until the row is the last one shown.
        list(activity).scrollBy(0, 2000);
        return ((LinearLayoutManager) list(activity).getLayoutManager()).findLastVisibleItemPosition() == position;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once when the intent targets another screen, before it is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void confirm() {
        // Presses the positive button of the latest framework AlertDialog, then drains the looper
        // so the work it starts begins.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mySchoolOffersBindingAStudentThenShowsTheSchool() throws Exception {
        school(801, "实验小学");
        MySchoolActivity mySchool = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        // This dialog is an androidx AlertDialog, which ShadowAlertDialog does not return, so
        // ShadowDialog and a cast are used.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StudentsInfoActivity students = open(StudentsInfoActivity.class, nextStarted(mySchool));
        type(students, R.id.et_name, "王小刚");
        click(students, R.id.btn_bind);
        // Binding with a name but no chosen school is refused with a toast.
        waitFor(() -> "请填写学生姓名并选择学校".equals(ShadowToast.getTextOfLatestToast()));
        // The picker is reopened on each try until its list has been filled from the server.
        waitFor(() -> {
            students.findViewById(R.id.tv_school).performClick();
            return ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() > 0;
        });
        // The last row is school 801, appended to the end of the schools table above.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(server.table("schools").size() - 1);
        RxBus.get().register(this);
        click(students, R.id.btn_bind);
        waitFor(students::isFinishing);
        RxBus.get().unregister(this);
        assertEquals(1, boundSchools.size());
        assertEquals(801, server.find("users", "userId", 1).get("schoolId").getAsInt());
        assertEquals("王小刚", server.find("students", "schoolId", 801).get("user_name").getAsString());

        // With a school now bound, a new MySchoolActivity shows the school, whose row opens
        // SchoolDetailsActivity.
        MySchoolActivity again = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        waitFor(() -> "实验小学".equals(text(again, R.id.tv_name)));
        assertEquals("城东区.小学", text(again, R.id.tv_area));
        Thread.sleep(500); // the row refuses a tap within 500 ms of the last one
        click(again, R.id.rl_school);
        assertEquals(SchoolDetailsActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void followsPageAndTheCheckedOnesAreCancelled() throws Exception {
        JsonArray follows = server.table("follows");
        // Empties the follows table so exactly the twelve follows added below exist.
        while (follows.size() > 0) {
            follows.remove(0);
        }
        for (int id = 801; id <= 812; id++) {
            school(id, "学校" + id);
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", 1);
            follow.addProperty("schoolId", id);
            follows.add(follow);
        }
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        // The first page holds 10 of the 12 schools.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 10);
        list(activity).scrollToPosition(9);
        waitFor(() -> !list(activity).canScrollVertically(1));
        // Drags up to load the next page, which holds the last two, at indexes 10 and 11.
        pull(activity, 300, 50);
        waitFor(() -> scrollsTo(activity, 11));
        assertEquals(SchoolDetailsActivity.class.getName(), tapRow(activity, 11, 0).getComponent().getClassName());

        click(activity, R.id.title_bar_right_text);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttom).getVisibility());
        // Edit mode shows the bottom bar; the first row, school 801, is checked and cancelled,
        // leaving 11 follows, and the list reloads one page of 10.
        tapRow(activity, 0, R.id.checkbox);
        click(activity, R.id.tv_cancle);
        confirm();
        waitFor(() -> follows.size() == 11);
        assertEquals(null, server.find("follows", "schoolId", 801));
        waitFor(() -> list(activity).getAdapter().getItemCount() == 10);
    }

    @Test
    public void collectionsOpenTheNewsAndAllCanBeCancelled() throws Exception {
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ZiXunDetailActivity news = open(ZiXunDetailActivity.class, tapRow(activity, 0, 0));
        waitFor(() -> "新学期家长会通知".equals(text(news, R.id.tv_title)));

        click(activity, R.id.title_bar_right_text);
        // Checks lay_check and then cancels the lot; once nothing is left the list hides and edit
        // mode ends.
        click(activity, R.id.lay_check);
        click(activity, R.id.tv_cancle);
        confirm();
        waitFor(() -> server.filter("collections", "userId", 1).size() == 0);
        waitFor(() -> list(activity).getVisibility() == View.GONE);
        assertEquals("编辑", text(activity, R.id.title_bar_right_text));
        assertEquals(View.GONE, activity.findViewById(R.id.buttom).getVisibility());
    }

    @Test
    public void clubActivitiesShowTheSignUpAndTheActivity() throws Exception {
        MySTActiveListActivity activity = Robolectric.buildActivity(MySTActiveListActivity.class).setup().get();
        // The row's show_info view opens the sign-up entry, while a tap on the row itself opens
        // the activity.
        BaoMingUserInfoActivity entry = open(BaoMingUserInfoActivity.class, tapRow(activity, 0, R.id.show_info));
        waitFor(() -> text(entry, R.id.tv_content).contains("王小明"));
        assertTrue(text(entry, R.id.tv_content).contains("13800000001"));
        assertEquals("博物馆研学", text(entry, R.id.tv_title));
        SheTuanCourseInfoActivity info = open(SheTuanCourseInfoActivity.class, tapRow(activity, 0, 0));
        waitFor(() -> text(info, R.id.tv_content).contains("走进历史博物馆"));
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void clubActivitiesPageOnByTen() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Adds eleven copies of entry 2 with ids 100 to 110; the first page ends at index 9
            // and loading more reaches index 11.
            JsonObject entry = server.find("stEntries", "entry_id", 2).deepCopy();
            entry.addProperty("entry_id", 100 + i);
            server.table("stEntries").add(entry);
        }
        MySTActiveListActivity activity = Robolectric.buildActivity(MySTActiveListActivity.class).setup().get();
        waitFor(() -> scrollsTo(activity, 9));
        pull(activity, 300, 50);
        waitFor(() -> scrollsTo(activity, 11));
    }

    @Test
    public void rowsTappedWhileARefreshIsPendingOpenWhatTheyShow() throws Exception {
        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        MySTActiveListActivity activities = Robolectric.buildActivity(MySTActiveListActivity.class).setup().get();
        waitFor(() -> list(follows).getChildCount() > 0 && list(collections).getChildCount() > 0 && list(activities).getChildCount() > 0);
        // With the server held, the downward drags start refreshes that stay unanswered; the wait
        // ends once each screen has cleared its backing list while the old rows still show, and a
        // tap on a row must still open its screen.
        synchronized (server) {
            pull(follows, 50, 400);
            pull(collections, 50, 400);
            pull(activities, 50, 400);
            waitFor(() -> follows.schoolList.isEmpty() && collections.zixunList.isEmpty() && activities.msgList.isEmpty());
            assertEquals(SchoolDetailsActivity.class.getName(), tapRow(follows, 0, 0).getComponent().getClassName());
            assertEquals(ZiXunDetailActivity.class.getName(), tapRow(collections, 0, 0).getComponent().getClassName());
            assertEquals(SheTuanCourseInfoActivity.class.getName(), tapRow(activities, 0, 0).getComponent().getClassName());
        }
    }

    @Test
    public void clubCoursesShowTheApplicationAndTheCourse() throws Exception {
        MySTCourseActivity activity = Robolectric.buildActivity(MySTCourseActivity.class).setup().get();
        SheTuanApplyInfoActivity apply = open(SheTuanApplyInfoActivity.class, tapRow(activity, 0, R.id.rl_info));
        waitFor(() -> text(apply, R.id.tv_content).contains("操场"));
        SheTuanCourseInfoActivity info = open(SheTuanCourseInfoActivity.class, tapRow(activity, 0, 0));
        waitFor(() -> "足球社团".equals(text(info, R.id.tv_title)));
    }

    @Test
    public void myCourseShowsTheWeekOfTheChosenStudent() throws Exception {
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        waitFor(() -> "王小明".equals(text(activity, R.id.tv_user_name)));
        assertEquals("三年级.2班", text(activity, R.id.tv_user_gradle));
        // The first slot shows the first course; an empty slot shows a placeholder and a tap on it
        // starts nothing.
        assertEquals("[双课时]足球社团", text(activity, R.id.tv_kc_1_name));
        assertEquals("无", text(activity, R.id.tv_kc_2_time));
        click(activity, R.id.ll_kc_1);
        SheTuanApplyInfoActivity apply = open(SheTuanApplyInfoActivity.class, nextStarted(activity));
        waitFor(() -> text(apply, R.id.tv_content).contains("周一 16:00"));
        click(activity, R.id.ll_kc_2);
        assertEquals(null, nextStarted(activity));

        click(activity, R.id.iv_change_user);
        // The picker is started for a result; its request intent is kept so the result can be
        // handed back.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectStudentActivity select = open(SelectStudentActivity.class, request);
        // SelectStudentActivity's list is the first child of its content view.
        ListView students = (ListView) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> students.getCount() == 2);
        // Position 1 picks the second student, whose first slot holds no course.
        students.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The result is handed over by hand, since the two screens were built apart and
        // Robolectric does not pass it between them.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor(() -> "王小红".equals(text(activity, R.id.tv_user_name)));
        assertEquals("无", text(activity, R.id.tv_kc_1_name));
    }

    @Test
    public void myCourseTakesNoTapBeforeItsDataAndADayWithoutAQualityCourseShowsNone() throws Exception {
        // Removes the quality entry from student 1's courses for that day, so the first slot has
        // nothing to show.
        server.find("students", "id", 1).getAsJsonObject("courses").getAsJsonObject("周一").remove("quality");
        MyCourseActivity activity;
        // The slot is tapped while the server is held, before any data came in; the tap must start
        // nothing.
        synchronized (server) {
            activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
            click(activity, R.id.ll_kc_1);
        }
        waitFor(() -> "王小明".equals(text(activity, R.id.tv_user_name)));
        assertEquals("无", text(activity, R.id.tv_kc_1_name));
        assertEquals("无", text(activity, R.id.tv_kc_1_time));
        click(activity, R.id.ll_kc_1);
        assertEquals(null, nextStarted(activity));
    }

    @Test
    public void myCourseWithoutStudentsShowsTheEmptyState() throws Exception {
        // User 2 has no students, so the timetable shows its empty state.
        loginAs(2);
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        waitFor(() -> !activity.findViewById(R.id.ll_kc_1).isShown());
        assertFalse(activity.findViewById(R.id.tv_user_name).isShown());
    }
}
