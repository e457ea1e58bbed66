/*
 * Checks the user centre tab of MainActivity under Robolectric against the ServerTest fake server:
 * each row's target screen, cache clearing and logout, the about, agreement and policy pages,
 * feedback and messages. centre builds a fresh MainActivity, stores it in main and returns the
 * tab's view. tap clicks a view in that tab, idles the main looper so queued work runs, and
 * returns the next intent started from main, or null. So centre must run before tap, and tap
 * always reads the latest main.
 */
package com.ixvera.cangchengeducation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvera.cangchengeducation.MainActivity;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.ServerTest;
import com.ixvera.cangchengeducation.activity.AboutActivity;
import com.ixvera.cangchengeducation.activity.ArgumentActivity;
import com.ixvera.cangchengeducation.activity.FeedbackActivity;
import com.ixvera.cangchengeducation.activity.LoginActivity;
import com.ixvera.cangchengeducation.activity.MsgActivity;
import com.ixvera.cangchengeducation.activity.MyPublishCircleActivity;
import com.ixvera.cangchengeducation.activity.MySchoolActivity;
import com.ixvera.cangchengeducation.activity.UserInfoActivity;
import com.ixvera.cangchengeducation.activity.nactivity.MyCollectionActivity;
import com.ixvera.cangchengeducation.activity.nactivity.MyFollowActivity;
import com.ixvera.cangchengeducation.activity.nactivity.MySTActiveListActivity;
import com.ixvera.cangchengeducation.activity.nactivity.MySTCourseActivity;
import com.ixvera.cangchengeducation.new_version.activity.my_course.MyCourseActivity;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserCentreTest extends ServerTest {
    private MainActivity main;

    /** The user centre tab's view inside the main screen. */
    private View centre() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserCenterFragment) {
                return fragment.getView();
            }
        }
        // Fails the test when MainActivity attaches no UserCenterFragment.
        throw new AssertionError("no user centre tab");
    }

    private Intent tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndEveryRowOpensItsScreen() throws Exception {
        loginAs(1);
        View centre = centre();
        // The name shows only after the user's data loads, hence the wait.
        waitFor(() -> "小明".contentEquals(((TextView) centre.findViewById(R.id.tv_name)).getText()));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_no_login).getVisibility());
        // Insertion order fixes the tap order, so each started intent is checked against the row
        // just tapped.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.rl_user_info, UserInfoActivity.class);
        rows.put(R.id.rl_my_school, MySchoolActivity.class);
        rows.put(R.id.rl_publish, MyPublishCircleActivity.class);
        rows.put(R.id.rl_msg, MsgActivity.class);
        rows.put(R.id.rl_feedback, FeedbackActivity.class);
        rows.put(R.id.rl_about, AboutActivity.class);
        // Named in full because a second MySchoolActivity exists in the imported activity package.
        rows.put(R.id.rl_new_school, com.ixvera.cangchengeducation.activity.nactivity.MySchoolActivity.class);
        rows.put(R.id.rl_follow, MyFollowActivity.class);
        rows.put(R.id.rl_collection, MyCollectionActivity.class);
        rows.put(R.id.rl_st_course, MySTCourseActivity.class);
        rows.put(R.id.rl_st_active, MySTActiveListActivity.class);
        rows.put(R.id.rl_my_course, MyCourseActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            assertEquals(row.getValue().getName(), tap(centre, row.getKey()).getComponent().getClassName());
        }
        // The logged-in user's id, 1, travels as a string extra.
        assertEquals("1", tap(centre, R.id.rl_user_info).getStringExtra("userId"));
    }

    @Test
    public void logoutClearsTheLoginAndIsRefusedWhenLoggedOut() throws Exception {
        loginAs(1);
        View centre = centre();
        // Clearing the cache starts nothing; only its toast is checked.
        tap(centre, R.id.rl_clean_cache);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), tap(centre, R.id.rl_exit).getComponent().getClassName());
        // Logout both opens the login screen and clears the stored login.
        assertFalse(UserInfoUtils.isLogin(main));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_no_login).getVisibility());
        // Logged out, exit starts nothing and only shows a toast, while rows such as follow lead
        // to the login screen.
        assertEquals(null, tap(centre, R.id.rl_exit));
        assertEquals("您当前是未登录状态", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), tap(centre, R.id.rl_follow).getComponent().getClassName());
    }

    @Test
    public void aboutAgreementAndPolicyShowTheirText() throws Exception {
        View centre = centre();
        Map<Integer, String> pages = new LinkedHashMap<>();
        pages.put(R.id.rl_about, "关于我们");
        pages.put(R.id.rl_agreement, "用户协议");
        pages.put(R.id.rl_policy, "隐私政策");
        for (Map.Entry<Integer, String> page : pages.entrySet()) {
            Intent intent = tap(centre, page.getKey());
            // The screen class is read back from the intent and built with that intent, so its
            // extras reach the page; no login is needed for these pages.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            waitFor(() -> page.getValue().equals(text(screen, R.id.tv_title)));
        }
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        loginAs(1);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, tap(centre(), R.id.rl_feedback)).setup().get();
        click(feedback, R.id.btn_submit);
        // An empty form is refused with a toast and the screen stays open.
        waitFor(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        type(feedback, R.id.et_content, "希望增加夜间模式");
        click(feedback, R.id.btn_submit);
        waitFor(feedback::isFinishing);
        // The sent text is stored under user 1.
        assertEquals("希望增加夜间模式", server.find("feedbacks", "userId", 1).get("content").getAsString());
    }

    @Test
    public void messagesListTheUsersMessages() throws Exception {
        loginAs(1);
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, tap(centre(), R.id.rl_msg)).setup().get();
        // Waits until a view with tv_title exists, then expects the first message's title and text
        // in it.
        waitFor(() -> msg.findViewById(R.id.tv_title) != null);
        assertEquals("欢迎使用", text(msg, R.id.tv_title));
        assertEquals("您的账号已开通。", text(msg, R.id.tv_content));
    }
}
