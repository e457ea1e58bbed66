/*
 * Drives the circle screens end to end under Robolectric against the fake server from ServerTest.
 * It covers the category pager and its paged lists, praise toggling, search, post details with
 * comments and replies, publishing with an image, and deleting the user's own posts. showCircleTab
 * sets the shared main and circle fields, so it (or openCircleTab) must run before page or any use
 * of circle. Rows exist only after a layout pass, so every row lookup lays the window out first.
 * While a test has this instance registered on RxBus, the two subscribers append event ids to
 * comments and praises.
 */
package com.ixvera.cangchengeducation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixvera.cangchengeducation.MainActivity;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.ServerTest;
import com.ixvera.cangchengeducation.activity.ArticleDetailsActivity;
import com.ixvera.cangchengeducation.activity.CircleArticleSearchResultActivity;
import com.ixvera.cangchengeducation.activity.CirclePublishActivity;
import com.ixvera.cangchengeducation.activity.LoginActivity;
import com.ixvera.cangchengeducation.activity.MyPublishCircleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleTest extends ServerTest {
    /**
     * Filled only between RxBus register and unregister; each comment or reply event adds the id
     * it carries, e.g. two entries of 1 after a comment and a reply on post 1.
     */
    private final List<Integer> comments = new ArrayList<>();
    private final List<Integer> praises = new ArrayList<>();

    @Subscribe(tags = {@Tag("event_type_comment_circle_article")})
    public void onComment(Integer id) {
        comments.add(id);
    }

    @Subscribe(tags = {@Tag("event_type_praise_success")})
    public void onPraise(Integer id) {
        praises.add(id);
    }

    /** Lays the whole window out, as a frame would, so that pagers and lists make their rows. */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The tall 4000-pixel height lets a list bind holders for more positions at once than a
        // phone-sized window would, such as all ten rows of a first page.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    private static View row(Activity activity, View root, int listId, int position) {
        layout(activity);
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so the
        // layout above must come first; root may itself be a row, which is how nested reply lists
        // are reached.
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickTab(CommonTabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose title matches is clicked; a title that matches nothing clicks
            // nothing.
            if (title.contentEquals(tabs.getTitleView(i).getText())) {
                View tab = tabs.getTitleView(i);
                // The title view may carry no click listener of its own, so this climbs to the
                // nearest ancestor that has one and clicks that.
                while (!tab.hasOnClickListeners()) {
                    tab = (View) tab.getParent();
                }
                tab.performClick();
            }
        }
    }

    private MainActivity main;
    private CircleFragment circle;

    private void openCircleTab() throws Exception {
        showCircleTab();
        // Categories load after the screen appears, so the tab bar stays empty until they arrive;
        // one tab means fragmentList is filled.
        waitFor(() -> circle.tabLayout.getTabCount() > 0);
    }

    private void showCircleTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar is taken as the second child of the content frame's parent, so this
        // lookup depends on that layout's child order.
        clickTab((CommonTabLayout) ((ViewGroup) main.findViewById(R.id.fl_content).getParent()).getChildAt(1), "圈子");
        // Keeps the last CircleFragment found; if none is attached, circle keeps its earlier
        // value.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                circle = (CircleFragment) f;
            }
        }
    }

    private CircleArticleListFragment page(int index) {
        layout(main);
        return (CircleArticleListFragment) circle.fragmentList.get(index);
    }

    private int listSize(CircleArticleListFragment page) {
        return ((RecyclerView) page.getView().findViewById(R.id.rv_article)).getAdapter().getItemCount();
    }

    private void addPost(int id, int classifyId, String title) {
        // deepCopy leaves the stored post 1 unchanged while the copy takes its other fields; post
        // 1 must exist for this to work.
        JsonObject post = server.find("circles", "id", 1).deepCopy();
        post.addProperty("id", id);
        post.addProperty("classifyId", classifyId);
        post.addProperty("title", title);
        server.table("circles").add(post);
    }

    @Test
    public void circleTabShowsTheCategoriesAndPagesEachCategorysPosts() throws Exception {
        // Eleven posts, ids 3 to 13, join the two already stored, giving 13 in all, more than the
        // ten rows of the first page.
        for (int i = 3; i <= 13; i++) {
            addPost(i, 1, "帖子" + i);
        }
        openCircleTab();
        assertEquals(3, circle.tabLayout.getTabCount());
        assertEquals("全部", circle.tabLayout.getTitleView(0).getText().toString());
        assertEquals("学习", circle.tabLayout.getTitleView(1).getText().toString());
        CircleArticleListFragment all = page(0);
        waitFor(() -> listSize(all) == 10);
        // Newest id first, so post 13 leads.
        assertEquals("帖子13", text(row(main, all.getView(), R.id.rv_article, 0), R.id.tv_title));

        ((RecyclerView) all.getView().findViewById(R.id.rv_article)).scrollToPosition(9);
        layout(main);
        View refresh = all.getView().findViewById(R.id.refresh_layout);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 50, 0));
        // The second page adds the remaining three posts: 10 + 3 = 13.
        waitFor(() -> listSize(all) == 13);

        clickTab(circle.tabLayout, "生活");
        CircleArticleListFragment life = page(2);
        waitFor(() -> listSize(life) == 1);
        assertEquals("周末去哪儿", text(row(main, life.getView(), R.id.rv_article, 0), R.id.tv_title));
    }

    @Test
    public void praisingAPostInTheListTogglesItsRowAndTheServer() throws Exception {
        loginAs(1);
        openCircleTab();
        CircleArticleListFragment all = page(0);
        waitFor(() -> listSize(all) == 2);
        // Row 1 is post 1, since newer ids come first; it starts with one praise, so a tap shows 2
        // and leaves two praise records.
        row(main, all.getView(), R.id.rv_article, 1).findViewById(R.id.ll_praise).performClick();
        waitFor(() -> "2".equals(text(row(main, all.getView(), R.id.rv_article, 1), R.id.tv_praise_num)));
        assertEquals(2, server.filter("circlePraises", "circleId", 1).size());

        // A second tap takes the praise back, so both the count and the records drop to 1.
        row(main, all.getView(), R.id.rv_article, 1).findViewById(R.id.ll_praise).performClick();
        waitFor(() -> "1".equals(text(row(main, all.getView(), R.id.rv_article, 1), R.id.tv_praise_num)));
        assertEquals(1, server.filter("circlePraises", "circleId", 1).size());
    }

    @Test
    public void searchFromTheTitleBarFindsPostsAndPraiseNeedsALogin() throws Exception {
        // No login yet, so searching works logged out while praising does not.
        openCircleTab();
        CircleArticleListFragment all = page(0);
        waitFor(() -> listSize(all) == 2);
        EditText search = circle.titleBar.findViewById(R.id.search_bar_edit);
        search.setText("图书馆");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = nextStarted(main);
        assertEquals(CircleArticleSearchResultActivity.class.getName(), started.getComponent().getClassName());
        CircleArticleSearchResultActivity result = Robolectric.buildActivity(CircleArticleSearchResultActivity.class, started).setup().get();
        waitFor(() -> "周末去哪儿".equals(text(row(result, result.getWindow().getDecorView(), R.id.rv_article, 0), R.id.tv_title)));
        assertEquals(1, ((RecyclerView) result.findViewById(R.id.rv_article)).getAdapter().getItemCount());

        row(result, result.getWindow().getDecorView(), R.id.rv_article, 0).findViewById(R.id.ll_praise).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(result).getComponent().getClassName());

        loginAs(1);
        row(result, result.getWindow().getDecorView(), R.id.rv_article, 0).findViewById(R.id.ll_praise).performClick();
        waitFor(() -> "1".equals(text(row(result, result.getWindow().getDecorView(), R.id.rv_article, 0), R.id.tv_praise_num)));
        // Row 0 of the circle list is also post 2, so this shows a praise made on the search
        // screen reaches the other list too.
        assertEquals("1", text(row(main, all.getView(), R.id.rv_article, 0), R.id.tv_praise_num));
        assertEquals(1, server.filter("circlePraises", "circleId", 2).size());

        search = result.findViewById(R.id.search_bar_edit);
        search.setText("复习");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "期中复习资料".equals(text(row(result, result.getWindow().getDecorView(), R.id.rv_article, 0), R.id.tv_title)));
    }

    @Test
    public void postDetailsShowCommentsAndTakeCommentsRepliesAndPraise() throws Exception {
        loginAs(1);
        // The unregister before the asserts keeps this instance from receiving later events from
        // the shared bus.
        RxBus.get().register(this);
        ArticleDetailsActivity details = Robolectric.buildActivity(ArticleDetailsActivity.class,
                new Intent().putExtra("circleId", 1).putExtra("commentNum", 2)).setup().get();
        View root = details.getWindow().getDecorView();
        waitFor(() -> "期中复习资料".equals(text(root, R.id.tv_title)));
        // commentNum 2 matches the two stored comments on post 1.
        View first = row(details, root, R.id.rv_comment, 0);
        assertEquals("谢谢分享", text(first, R.id.tv_content));
        assertEquals("小明回复:", text(row(details, first, R.id.rv_reply, 0), R.id.tv_name));

        click(details, R.id.tv_send);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(details, R.id.et_comment, "很有用");
        click(details, R.id.tv_send);
        waitFor(() -> "评论 3".equals(text(root, R.id.tv_comment_num)));
        assertEquals("很有用", text(row(details, root, R.id.rv_comment, 0), R.id.tv_content));

        // The new comment pushed the first one to index 1; tapping its first reply makes the next
        // send a reply to that comment.
        row(details, row(details, root, R.id.rv_comment, 1), R.id.rv_reply, 0).performClick();
        type(details, R.id.et_comment, "再补充一点");
        click(details, R.id.tv_send);
        waitFor(() -> "评论 4".equals(text(root, R.id.tv_comment_num)));
        JsonObject reply = server.find("circleComments", "content", "再补充一点");
        assertEquals(1, reply.get("parentId").getAsInt());
        assertEquals(1, reply.get("replyUserId").getAsInt());
        assertEquals("小明回复:小明", text(row(details, row(details, root, R.id.rv_comment, 1), R.id.rv_reply, 1), R.id.tv_name));

        click(details, R.id.ll_praise);
        waitFor(() -> "2".equals(text(root, R.id.tv_praise_num)));
        RxBus.get().unregister(this);
        // The comment and the reply each post id 1 on the comment tag; the praise posts 1 once.
        assertEquals(Arrays.asList(1, 1), comments);
        assertEquals(Arrays.asList(1), praises);
    }

    @Test
    public void publishingAPostUploadsItsImagesAndReloadsTheList() throws Exception {
        loginAs(1);
        openCircleTab();
        CircleArticleListFragment all = page(0);
        waitFor(() -> listSize(all) == 2);
        circle.getView().findViewById(R.id.ll_airplane).performClick();
        CirclePublishActivity publish = Robolectric.buildActivity(CirclePublishActivity.class, nextStarted(main)).setup().get();
        click(publish, R.id.tv_publish);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // A 40 by 30 PNG is written into the app's external pictures folder before the photo
        // picker opens.
        File dir = publish.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View root = publish.getWindow().getDecorView();
        row(publish, root, R.id.select_photo, 0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the pick before the form is filled.
        shadowOf(Looper.getMainLooper()).idle();
        // Category row 1 is "生活", stored as classifyId 2 as checked below.
        row(publish, root, R.id.rv_classify, 1).performClick();
        assertEquals("分类：生活", text(root, R.id.tv_classify));
        type(publish, R.id.et_title, "新帖");
        type(publish, R.id.et_content, "大家好");
        click(publish, R.id.tv_publish);
        waitFor(publish::isFinishing);

        JsonObject post = server.find("circles", "title", "新帖");
        assertEquals(2, post.get("classifyId").getAsInt());
        // The picture is sent as a base64 JPEG data URI, even though the file was a PNG.
        assertTrue(post.getAsJsonArray("imgs").get(0).getAsString().startsWith("data:image/jpeg;base64,"));
        waitFor(() -> listSize(all) == 3);
        assertEquals("新帖", text(row(main, all.getView(), R.id.rv_article, 0), R.id.tv_title));
    }

    @Test
    public void publishingBeforeTheCategoriesArriveDoesNothing() throws Exception {
        loginAs(1);
        // The test relies on holding the server's monitor across these steps to keep the
        // categories from arriving before the tap; idle runs only main-thread work already queued.
        synchronized (server) {
            showCircleTab();
            shadowOf(Looper.getMainLooper()).idle();
            circle.getView().findViewById(R.id.ll_airplane).performClick();
        }
        assertEquals(null, nextStarted(main));
    }

    @Test
    public void myPostsListsTheUsersPostsOpensAndDeletesThem() throws Exception {
        loginAs(1);
        MyPublishCircleActivity mine = Robolectric.buildActivity(MyPublishCircleActivity.class).setup().get();
        View root = mine.getWindow().getDecorView();
        // User 1 has one post, post 1, whose two comments appear as commentNum 2 in the details
        // intent.
        waitFor(() -> ((RecyclerView) mine.findViewById(R.id.rv_circle)).getAdapter().getItemCount() == 1);
        row(mine, root, R.id.rv_circle, 0).performClick();
        Intent started = nextStarted(mine);
        assertEquals(ArticleDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("commentNum", 0));

        row(mine, root, R.id.rv_circle, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> server.find("circles", "id", 1) == null);
        // Once the only post is deleted, the empty list is hidden.
        waitFor(() -> mine.findViewById(R.id.rv_circle).getVisibility() == View.GONE);
    }
}
