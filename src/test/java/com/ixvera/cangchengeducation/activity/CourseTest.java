/*
 * Robolectric tests drive the course screens against the server that ServerTest provides: the
 * category list, a category's videos and schools, a school's video list and player, the sign-up
 * form and the course introduction tabs. Each test builds an activity, waits for its lists to
 * fill, clicks rows through HomeTest's static helpers and checks the intent the screen started
 * next. The sign-up test registers this object on RxBus, so onSignUp records each course id posted
 * under the sign-up tag. It unregisters before reading signedUp.
 */
package com.ixvera.cangchengeducation.activity;

import static com.ixvera.cangchengeducation.activity.HomeTest.clickItem;
import static com.ixvera.cangchengeducation.activity.HomeTest.count;
import static com.ixvera.cangchengeducation.activity.HomeTest.fragment;
import static com.ixvera.cangchengeducation.activity.HomeTest.laidOut;
import static com.ixvera.cangchengeducation.activity.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.ServerTest;
import com.ixvera.cangchengeducation.fragment.CourseArrangeFragment;
import com.ixvera.cangchengeducation.fragment.CourseFragment;
import com.ixvera.cangchengeducation.fragment.CourseIntroduceFragment;
import com.ixvera.cangchengeducation.fragment.TeacherIntroduceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CourseTest extends ServerTest {
    /**
     * Holds the course ids received by onSignUp. It fills only while this test object is
     * registered on RxBus, so a test that never registers leaves it empty.
     */
    private final List<String> signedUp = new ArrayList<>();

    /**
     * RxBus calls this for each post tagged event_type_sign_up_success. The test checks only how
     * many posts arrived, not which id they carried.
     */
    @Subscribe(tags = {@Tag("event_type_sign_up_success")})
    public void onSignUp(String courseId) {
        signedUp.add(courseId);
    }

    /**
     * Reads the text of the view with this id under root. A view with that id that is not a
     * TextView makes the cast throw.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void allCoursesListTheCategoriesAndOpenOne() throws Exception {
        AllCourseActivity activity = Robolectric.buildActivity(AllCourseActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // The list has no rows until loading finishes, so the test waits for three of them;
        // clicking earlier would find no view holder.
        waitFor(() -> count(root, R.id.rv_list) == 3);
        clickItem(root, R.id.rv_list, 2);
        // The third category must start CourseActivity carrying classifyName 美术, and started
        // strips the package from the class name.
        assertEquals("CourseActivity:美术", started(activity, "classifyName"));
    }

    @Test
    public void aCategoryShowsItsVideosAndSchoolsAndASchoolsVideosPlay() throws Exception {
        Intent intent = new Intent().putExtra("classifyId", "1").putExtra("classifyName", "语文");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        // The fragment is null until it is attached, and its school list is empty until loaded, so
        // both are checked here; once rv_school has rows, rv_course is asserted directly.
        waitFor(() -> fragment(activity, CourseFragment.class) != null && count(fragment(activity, CourseFragment.class).getView(), R.id.rv_school) == 2);
        View root = fragment(activity, CourseFragment.class).getView();
        assertEquals(2, count(root, R.id.rv_course));
        clickItem(root, R.id.rv_course, 1);
        // Row 1 has no video, so the screen only shows a toast and starts nothing.
        assertEquals("暂无视频数据", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
        clickItem(root, R.id.rv_course, 0);
        assertEquals("PlayVideoActivity:https://example.org/video/1.mp4", started(activity, "videoUrl"));
        clickItem(root, R.id.rv_school, 0);
        Intent schoolIntent = nextStarted(activity);
        // The school id travels as an int extra; reading it with default 0 makes a missing extra
        // fail the assertion.
        assertEquals(1, schoolIntent.getIntExtra("schoolId", 0));

        SchoolCourseVideoListActivity videos = Robolectric.buildActivity(SchoolCourseVideoListActivity.class, schoolIntent).setup().get();
        View videoRoot = videos.findViewById(android.R.id.content);
        waitFor(() -> count(videoRoot, R.id.rv_list) == 2);
        clickItem(videoRoot, R.id.rv_list, 1);
        // The intent from the second row is built into a real player, whose VideoView must hold
        // the third video's URL.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, nextStarted(videos)).setup().get();
        assertEquals("https://example.org/video/3.mp4", shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void signUpRefusesEmptyFieldsThenStoresTheEntryAndTellsTheApp() throws Exception {
        // Registered before the screen exists, so the post made on a successful sign-up reaches
        // onSignUp.
        RxBus.get().register(this);
        SchoolCourseDetailsActivity activity = Robolectric.buildActivity(SchoolCourseDetailsActivity.class, new Intent().putExtra("courseId", "2")).setup().get();
        // The detail fields are set only after loading, so the school name is asserted once the
        // course name has appeared.
        waitFor(() -> "国画启蒙".equals(text(activity.getWindow().getDecorView(), R.id.tv_course_name)));
        assertEquals("沧城第二中学", text(activity.getWindow().getDecorView(), R.id.tv_school_name));
        // Each click made before both fields are filled must stop with a toast naming the first
        // empty field, the name before the phone.
        click(activity, R.id.tv_sign_up);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_name, "李华");
        click(activity, R.id.tv_sign_up);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13900000000");
        click(activity, R.id.tv_sign_up);
        // The activity finishes after a successful sign-up. Unregistering before the assertions
        // keeps any later post from changing signedUp.
        waitFor(activity::isFinishing);
        RxBus.get().unregister(this);
        assertEquals(1, signedUp.size());
        // The stored row must carry the typed name and school id 2 for course 2.
        assertEquals("李华", server.table("signUps").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2, server.table("signUps").get(0).getAsJsonObject().get("schoolId").getAsInt());
    }

    @Test
    public void courseIntroductionShowsItsTabsAndPlaysReplaysAndLiveLessons() throws Exception {
        // Here courseId is sent as an int, unlike the String extras that the other screens in this
        // file take.
        CourseIntroduceActivity activity = Robolectric.buildActivity(CourseIntroduceActivity.class, new Intent().putExtra("courseId", 1)).setup().get();
        // The test waits until the teacher fragment has a view before it reads any of the tabs.
        waitFor(() -> fragment(activity, TeacherIntroduceFragment.class) != null && fragment(activity, TeacherIntroduceFragment.class).getView() != null);
        assertEquals("周六：", text(fragment(activity, CourseIntroduceFragment.class).getView(), R.id.tv_week));
        assertEquals("09:00-11:00", text(fragment(activity, CourseIntroduceFragment.class).getView(), R.id.tv_time));

        View arrange = fragment(activity, CourseArrangeFragment.class).getView();
        RecyclerView sections = laidOut((RecyclerView) arrange.findViewById(R.id.rv_course));
        // Section rows start collapsed with their lesson list hidden. Clicking ll_open_hide shows
        // the list, and the list is laid out again while waiting so that the updated row is read.
        View section = sections.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, section.findViewById(R.id.rv).getVisibility());
        section.findViewById(R.id.ll_open_hide).performClick();
        waitFor(() -> laidOut(sections).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv).getVisibility() == View.VISIBLE);
        View lessons = sections.findViewHolderForAdapterPosition(0).itemView;
        // Lesson 0 opens the player with aid 101, and lesson 2 starts nothing. Lesson 1 starts its
        // screen later, so its intent is waited for.
        clickItem(lessons, R.id.rv, 0);
        assertEquals("PlayVideoActivity:101", started(activity, "aid"));
        clickItem(lessons, R.id.rv, 2);
        assertNull(nextStarted(activity));
        clickItem(lessons, R.id.rv, 1);
        Intent[] live = new Intent[1];
        // A one-element array lets the lambda store the intent, because a local variable captured
        // by a lambda must be effectively final.
        waitFor(() -> (live[0] = nextStarted(activity)) != null);
        assertEquals("https://example.org/live/102.m3u8", live[0].getStringExtra("videoUrl"));

        View teacher = fragment(activity, TeacherIntroduceFragment.class).getView();
        assertEquals("王老师", text(teacher, R.id.tv_teacher_name));
        clickItem(teacher, R.id.rv_photo, 1);
        // Clicking the second teacher photo must show a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
