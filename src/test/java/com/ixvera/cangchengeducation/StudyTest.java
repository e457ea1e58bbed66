/*
 * End-to-end tests of the study screens, each run against the stub server's tables and driven
 * through real clicks, drags and dialogs. They cover courses by week, the calendar, schools with
 * their class chats, task groups, the homework upload form and the missions list. Private helpers
 * build screens and fragments, lay out the screen so list rows exist, and answer list dialogs.
 * Every wait goes through waitFor, which treats a row that isn't bound yet as not ready. Several
 * tests change server data first so that the next load shows it.
 */
package com.ixvera.cangchengeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ixvera.cangchengeducation.activity.CalendarActivity;
import com.ixvera.cangchengeducation.activity.ChatActivity;
import com.ixvera.cangchengeducation.activity.CourseIntroduceActivity;
import com.ixvera.cangchengeducation.activity.MyClassActivity;
import com.ixvera.cangchengeducation.activity.MySchoolActivity;
import com.ixvera.cangchengeducation.activity.PublishTaskActivity;
import com.ixvera.cangchengeducation.activity.TaskDetailsActivity;
import com.ixvera.cangchengeducation.activity.UploadTaskActivity;
import com.ixvera.cangchengeducation.adapter.TaskParentAdapter;
import com.ixvera.cangchengeducation.fragment.MyCourseFragment;
import com.ixvera.cangchengeducation.fragment.MyMissionFragment;
import com.ixvera.cangchengeducation.fragment.MyTaskFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StudyTest extends ServerTest {

    /**
     * setup runs the activity through create, start and resume; a null intent gives Robolectric's
     * default one.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MainActivity host(Fragment fragment) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Uses commitNow so that the fragment's view exists when this returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return main;
    }

    private static int count(View list) {
        // Counts the adapter's rows, whether or not they are laid out.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The row of a list, after laying out the whole screen. */
    private static View item(View list, int position) {
        View root = list.getRootView();
        // A fixed layout of 1080 by 4000 pixels binds the rows that fit. A row outside it has no
        // holder, and the resulting null raises an exception that waitFor counts as not ready.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity activity, Class<?> type) {
        Intent intent = nextStarted(activity);
        // The intent is consumed, so the next call sees the following screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks a row of the next list dialog once it shows. */
    private static void choose(int index) throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a photo where the picker looks, then ticks and confirms it. */
    private static void pickPhoto(Activity activity, int option) throws Exception {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Files.copy refuses an existing target, so a second call into the same folder fails.
        Files.copy(Paths.get("src/main/res/drawable/bg_login_button.png"), new File(dir, "homework.png").toPath());
        // option picks the image source in the first list; the picker that opens next gets its
        // first photo ticked and confirmed.
        choose(option);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCoursesShowEmptyUntilAPullBringsWeeksThatOpenOntoCourses() throws Exception {
        loginAs(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last MyCourseFragment found among the main screen's fragments.
            fragment = f instanceof MyCourseFragment ? f : fragment;
        }
        main.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        View root = fragment.getView();
        View weeks = root.findViewById(R.id.rv_week);
        // The week list hides while user 2's lessons come back empty.
        waitFor(() -> weeks.getVisibility() == View.GONE);

        // Moves user 1's lessons to user 2 on the server so that the next load returns them.
        for (JsonElement lesson : server.filter("lessons", "userId", 1)) {
            lesson.getAsJsonObject().addProperty("userId", 2);
        }
        View refresh = root.findViewById(R.id.refresh_layout);
        // A press at y 50 released at y 400 is a 350-pixel downward drag, the pull that refreshes.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        waitFor(() -> weeks.getVisibility() == View.VISIBLE && count(weeks) == 2);

        View week = item(weeks, 0);
        assertEquals("2024-03-04 至 2024-03-10", text(week, R.id.tv_week));
        assertEquals(View.GONE, week.findViewById(R.id.rv_course).getVisibility());
        // The header tap expands the week; the row is fetched again after idling because the
        // rebind may give it a new view.
        week.findViewById(R.id.relativeLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View courses = item(weeks, 0).findViewById(R.id.rv_course);
        assertEquals(View.VISIBLE, courses.getVisibility());
        assertEquals(1, count(courses));
        item(courses, 0).performClick();
        started(main, CourseIntroduceActivity.class);

        // title_bar_right_img is CommentTitleBar's right image id.
        root.findViewById(R.id.title_bar_right_img).performClick();
        started(main, CalendarActivity.class);
    }

    @Test
    public void calendarMovesToThePickedMonthAndListsTheTappedDaysCourses() throws Exception {
        loginAs(1);
        CalendarActivity calendar = open(CalendarActivity.class, null);
        click(calendar, R.id.tv_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
        // Month 2 is March, since DatePickerDialog counts months from 0.
        picker.updateDate(2024, 2, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024年03月", text(calendar.getWindow().getDecorView(), R.id.tv_time));

        // Child 1 is the day grid, after the weekday row at child 0, which is the order
        // MyCalendarView adds them in.
        View grid = ((ViewGroup) calendar.findViewById(R.id.calendar)).getChildAt(1);
        item(grid, 5 + 11).performClick(); // March 2024 starts on a Friday: five blank cells, then the 12th
        View list = calendar.findViewById(R.id.rv_course);
        // The tap loads that day's courses, and exactly one comes back.
        waitFor(() -> count(list) == 1);
        assertEquals("书法", text(item(list, 0), R.id.tv_course_name));
        assertEquals("2024-03-12 14:00", text(item(list, 0), R.id.tv_time));
        item(list, 0).performClick();
        started(calendar, CourseIntroduceActivity.class);
    }

    @Test
    public void mySchoolLeadsToItsClassesWhoseChatNeedsVoiceAndStoragePermissions() throws Exception {
        loginAs(1);
        MySchoolActivity schools = open(MySchoolActivity.class, null);
        View list = schools.findViewById(R.id.rv_school);
        waitFor(() -> count(list) == 2);
        item(list, 0).performClick();
        // The class screen is built from the intent that the school tap started.
        MyClassActivity classes = open(MyClassActivity.class, started(schools, MyClassActivity.class));
        View classList = classes.findViewById(R.id.rv_class);
        waitFor(() -> count(classList) == 1);
        assertEquals("初一(1)班", text(item(classList, 0), R.id.tv_class_name));
        item(classList, 0).performClick();
        Intent chat = started(classes, ChatActivity.class);

        // Without voice and storage permissions, the chat screen finishes at once and says so in a
        // toast.
        assertTrue(open(ChatActivity.class, chat).isFinishing());
        assertEquals("请开启语音和存储权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Reuses the same intent, now with the permissions granted.
        ChatActivity room = open(ChatActivity.class, chat);
        assertFalse(room.isFinishing());
        ChatLayout layout = room.findViewById(R.id.chat_layout);
        // The chat title is the class name from the class list.
        assertEquals("初一(1)班", layout.getTitleBar().getMiddleTitle().getText().toString());
    }

    @Test
    public void taskGroupsOpenAndCloseAndATaskUploadsToItsRoom() throws Exception {
        loginAs(1);
        MyTaskFragment tasksFragment = MyTaskFragment.newInstance();
        MainActivity main = host(tasksFragment);
        View list = tasksFragment.getView().findViewById(R.id.rv_content);
        waitFor(() -> count(list) == 2);
        // Group rows start collapsed; a tap on a row toggles its inner task list.
        assertEquals(View.GONE, item(list, 1).findViewById(R.id.rv_task).getVisibility());
        item(list, 1).performClick();
        // Fetched again after the tap, since the row has been rebound.
        View tasks = item(list, 1).findViewById(R.id.rv_task);
        assertEquals(View.VISIBLE, tasks.getVisibility());
        assertEquals("编程练习", text(item(tasks, 0), R.id.tv_title));
        item(tasks, 0).findViewById(R.id.tv_upload).performClick();
        // The room number travels to the upload screen as the roomNum extra.
        assertEquals("301", started(main, UploadTaskActivity.class).getStringExtra("roomNum"));
        item(list, 1).performClick();
        assertEquals(View.GONE, item(list, 1).findViewById(R.id.rv_task).getVisibility());
    }

    @Test
    public void uploadingHomeworkNeedsEveryChoiceThenRefreshesTheTasksOntoTheWork() throws Exception {
        loginAs(1);
        MyTaskFragment tasksFragment = MyTaskFragment.newInstance();
        MainActivity main = host(tasksFragment);
        View list = tasksFragment.getView().findViewById(R.id.rv_content);
        waitFor(() -> count(list) == 2);
        item(list, 0).performClick();
        item(item(list, 0).findViewById(R.id.rv_task), 0).findViewById(R.id.tv_upload).performClick();
        UploadTaskActivity upload = open(UploadTaskActivity.class, started(main, UploadTaskActivity.class));
        View form = upload.getWindow().getDecorView();

        // The toasts below show the checks running in the order type, grade, course, image, each
        // reporting the first gap.
        click(upload, R.id.tv_submit);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        // Each list dialog is answered with choose, which waits for the dialog to show.
        click(upload, R.id.rl_select_type);
        choose(0);
        click(upload, R.id.rl_select_school);
        choose(0);
        click(upload, R.id.rl_select_course);
        choose(0);
        assertEquals("编程", text(form, R.id.tv_course));
        // After the switch to type 1, the school text changes on its own once loaded, and the
        // course picked under type 0 no longer counts, as the later course toast shows.
        click(upload, R.id.rl_select_type);
        choose(1);
        waitFor(() -> "仓城一中".equals(text(form, R.id.tv_school)));
        click(upload, R.id.tv_submit);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.rl_select_grade);
        choose(0);
        click(upload, R.id.tv_submit);
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        click(upload, R.id.rl_select_course);
        choose(0);
        assertEquals("初一", text(form, R.id.tv_grade));
        assertEquals("数学", text(form, R.id.tv_course));
        click(upload, R.id.tv_submit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Cell 0 of the image grid opens the source choice that pickPhoto answers with option 1.
        item(upload.findViewById(R.id.select_img), 0).performClick();
        pickPhoto(upload, 1);
        click(upload, R.id.tv_submit);
        waitFor(upload::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // The task list reloads. The first task counts as uploaded once its workId is non-zero,
        // and list exceptions raised before then count as not ready.
        waitFor(() -> ((TaskParentAdapter) ((RecyclerView) list).getAdapter()).getItem(0).getList().get(0).getWorkId() != 0);
        item(list, 0).performClick();
        // An uploaded task's button reads 查看作业 and opens the work's details instead of the upload
        // form.
        assertEquals("查看作业", text(item(item(list, 0).findViewById(R.id.rv_task), 0), R.id.tv_upload));
        item(item(list, 0).findViewById(R.id.rv_task), 0).findViewById(R.id.tv_upload).performClick();
        TaskDetailsActivity details = open(TaskDetailsActivity.class, started(main, TaskDetailsActivity.class));
        View page = details.getWindow().getDecorView();
        // Details load from the server, so the page is waited on before its fields are checked.
        waitFor(() -> "数学".equals(text(page, R.id.tv_course)));
        assertEquals("陈老师", text(page, R.id.tv_teacher_name));
        assertEquals(1, count(page.findViewById(R.id.rv_task)));
    }

    @Test
    public void missionsPageOpenTheirDetailsAndAHandedInMissionReloadsAsDone() throws Exception {
        loginAs(1);
        // Nine copies of mission 2, with aids 100 to 108, give the table enough rows that the
        // first load shows 10 and leaves one for the next page.
        for (int i = 0; i < 9; i++) {
            JsonElement copy = server.find("missions", "aid", 2).deepCopy();
            copy.getAsJsonObject().addProperty("aid", 100 + i);
            server.table("missions").add(copy);
        }
        MyMissionFragment missions = MyMissionFragment.newInstance();
        MainActivity main = host(missions);
        View list = missions.getView().findViewById(R.id.rv_content);
        waitFor(() -> count(list) == 10);
        View refresh = missions.getView().findViewById(R.id.refresh_layout);
        // Binds row 9, the last row of the first load, before the drag.
        item(list, 9);
        // A press at y 300 released at y 50 drags 250 pixels upward, the pull that loads more.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 50, 0));
        waitFor(() -> count(list) == 11);

        item(list, 1).performClick();
        TaskDetailsActivity details = open(TaskDetailsActivity.class, started(main, TaskDetailsActivity.class));
        assertEquals("全对，字迹工整", text(details.getWindow().getDecorView(), R.id.tv_remark));

        // Row 0 is mission 1, still unfinished, so its tap opens the hand-in screen rather than
        // the details.
        assertEquals("未完成", text(item(list, 0), R.id.tv_status));
        item(list, 0).performClick();
        PublishTaskActivity publish = open(PublishTaskActivity.class, started(main, PublishTaskActivity.class));
        click(publish, R.id.tv_submit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        item(publish.findViewById(R.id.select_photo), 0).performClick();
        // Option 0 this time; the upload test used option 1.
        pickPhoto(publish, 0);
        click(publish, R.id.tv_submit);
        waitFor(publish::isFinishing);
        // The server's row for mission 1 now has status 1, and the list reloads to show it as
        // done.
        assertEquals(1, server.find("missions", "aid", 1).get("status").getAsInt());
        waitFor(() -> "已完成".equals(text(item(list, 0), R.id.tv_status)));
    }
}
