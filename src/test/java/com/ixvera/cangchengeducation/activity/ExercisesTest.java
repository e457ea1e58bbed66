/*
 * Robolectric tests cover the exercise screens against ServerTest's server: the exercise list, the
 * question banks and their types, the single-choice and fill-in screens, a paper that is saved,
 * handed in and then closed, answer progress and the wrong-question bank. Screens are opened from
 * the intents that an earlier screen started, so each test follows the path a user would take. The
 * helpers lay lists out at a fixed 1080×1920 so their rows exist, idle the main looper after
 * clicks so posted work runs, and find a question page by its title. Most tests log in as user 1
 * first and then check what the server's tables hold.
 */
package com.ixvera.cangchengeducation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.cangchengeducation.MainActivity;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.ServerTest;
import com.ixvera.cangchengeducation.adapter.MultiEditTextAdapter;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;
import com.ixvera.cangchengeducation.fragment.MyExercisesFragment;
import com.ixvera.cangchengeducation.fragment.MyWrongsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class ExercisesTest extends ServerTest {

    /**
     * Adds the fragment to a new MainActivity's content view with commitNow, so its view exists as
     * soon as this returns. That MainActivity becomes the fragment's activity, which the tests
     * read intents from.
     */
    private static View host(Fragment fragment) {
        Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Builds an explicit intent to the given screen from the application context, for opening a
     * screen directly.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Unlike HomeTest.laidOut, this uses a fixed height of 1920, so only the rows that fit in that
     * height get view holders.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Idling runs whatever the click posts, so a started intent or a toast can be seen once this
     * returns.
     */
    private static void clickRow(RecyclerView list, int position) {
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The answer list (options or blanks) of question n (from 1) of a question screen. */
    private static RecyclerView answers(Activity screen, int n) {
        // A page is matched by its 第n题 title, not by its child index, so the order of the pager's
        // children does not matter.
        ViewGroup pager = screen.findViewById(R.id.vp_view);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.tv_title).equals("第" + n + "题")) {
                return laidOut(pager.getChildAt(i).findViewById(R.id.rv));
            }
        }
        // Only the pages the pager holds as children are searched, so a question it has not
        // created yet is reported as missing.
        throw new AssertionError("no page " + n);
    }

    private static void confirm() {
        // Clicks the positive button of the newest alert dialog and idles so that its action runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject paper(String exercisesId) {
        // Returns the server's papers row for this exercises id; the tests read its status and its
        // answers map.
        return server.find("papers", "exercises_id", exercisesId);
    }

    @Test
    public void exercisesOpenAnUntouchedPaperTheProgressOfAHandedInOneAndTheBank() throws Exception {
        loginAs(1);
        MyExercisesFragment fragment = MyExercisesFragment.newInstance();
        View view = host(fragment);
        Activity main = fragment.getActivity();
        RecyclerView list = view.findViewById(R.id.rv_content);
        // Two papers are listed. The second is already handed in and shows 已交卷 where a score would
        // be.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("已交卷", text(laidOut(list).getChildAt(1), R.id.tv_score));

        // An untouched paper opens CompleteTopicActivity with its cateId and type 1, while a
        // handed-in one opens AnswerProgressActivity with status 2.
        clickRow(list, 0);
        Intent paper = nextStarted(main);
        assertEquals(CompleteTopicActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("1", paper.getStringExtra("cateId"));
        assertEquals(1, paper.getIntExtra("type", 0));
        clickRow(list, 1);
        Intent progress = nextStarted(main);
        assertEquals(AnswerProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("2", progress.getStringExtra("status"));
        // The bank entry starts a screen with type as the String 2, which is read with
        // getStringExtra, unlike the int type on the paper intent.
        view.findViewById(R.id.ll_bank).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", nextStarted(main).getStringExtra("type"));
    }

    @Test
    public void examBankOpensABanksQuestionTypesWhichOpenTheirScreens() throws Exception {
        loginAs(1);
        // A practice answer by user 1 for question 104 is added first, so that question's type row
        // shows one of one answered.
        server.table("practice").add(com.google.gson.JsonParser.parseString("{\"userId\":1,\"questionId\":\"104\",\"answer\":\"家\"}"));
        ExamBankActivity bank = open(ExamBankActivity.class, intent(ExamBankActivity.class).putExtra("type", "2"));
        RecyclerView banks = bank.findViewById(R.id.rv_list);
        waitFor(() -> banks.getAdapter().getItemCount() == 2);
        clickRow(banks, 0);
        SubjectItemActivity subject = open(SubjectItemActivity.class, nextStarted(bank));
        RecyclerView types = subject.findViewById(R.id.rv_list);
        // The bank has six question types, and row 3 shows 1/1 because of the practice row added
        // above.
        waitFor(() -> types.getAdapter().getItemCount() == 6);
        assertEquals("1/1", text(laidOut(types).getChildAt(3), R.id.tv_score));

        // Row 3 opens SingleInputActivity at index 0. Row 4 opens MultiInputActivity with the
        // bank's cateId 11 and type id 5.
        clickRow(types, 3);
        Intent started = nextStarted(subject);
        assertEquals(SingleInputActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("index", -1));
        clickRow(types, 4);
        started = nextStarted(subject);
        assertEquals(MultiInputActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("11", started.getStringExtra("cateId"));
        assertEquals("5", started.getStringExtra("typeId"));
    }

    @Test
    public void aWrongChoiceIsCheckedAndAddedToTheWrongQuestionBank() throws Exception {
        loginAs(1);
        SingleChoiceActivity screen = open(SingleChoiceActivity.class, intent(SingleChoiceActivity.class).putExtra("cateId", "11").putExtra("typeId", "1"));
        // The test waits for the bottom bar to appear before answering.
        waitFor(() -> screen.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        // Answering with no option chosen is refused with a toast.
        click(screen, R.id.tv_answer);
        assertEquals("答案不能为空", ShadowToast.getTextOfLatestToast());

        // Choosing option 1 of question 1 stores the answer B in practice, shows 答错了 and opens the
        // analysis dialog.
        clickRow(answers(screen, 1), 1);
        click(screen, R.id.tv_answer);
        assertEquals("答错了", ShadowToast.getTextOfLatestToast());
        AlertDialog analysis = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> server.find("practice", "questionId", "101") != null);
        assertEquals("B", server.find("practice", "questionId", "101").get("answer").getAsString());
        // The dialog's positive button adds question 101 to the errorBank table for user 1, which
        // the 加入成功 toast confirms.
        analysis.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.find("errorBank", "questionId", "101").get("userId").getAsInt());
    }

    @Test
    public void fillInBlanksAreAnsweredTogetherAndThenLocked() throws Exception {
        loginAs(1);
        MultiInputActivity screen = open(MultiInputActivity.class, intent(MultiInputActivity.class).putExtra("cateId", "11").putExtra("typeId", "5"));
        waitFor(() -> screen.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        // Question 1 has two blanks. With only the first one filled, moving on is refused.
        RecyclerView blanks = answers(screen, 1);
        ((EditText) blanks.getChildAt(0).findViewById(R.id.edt_answer)).setText("床");
        click(screen, R.id.tv_next);
        assertEquals("答案不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) blanks.getChildAt(1).findViewById(R.id.edt_answer)).setText("地");
        // With both blanks filled, the answer is saved on next, and 这已经是最后一题了 shows that this is
        // the last question.
        click(screen, R.id.tv_next);
        assertEquals("这已经是最后一题了", ShadowToast.getTextOfLatestToast());
        waitFor(() -> server.find("practice", "questionId", "105") != null);
        assertEquals("床-/*地", server.find("practice", "questionId", "105").get("answer").getAsString());
        // After saving, the first blank's edit field is no longer focusable. The list is looked up
        // again because its rows can be rebound.
        waitFor(() -> !answers(screen, 1).getChildAt(0).findViewById(R.id.edt_answer).isFocusable());
    }

    @Test
    public void aPaperIsSavedOnLeavingThenChangedAndHandedInAndThenClosed() throws Exception {
        loginAs(1);
        // startIndex starts the paper screen from the application context. The intent is kept so
        // that the same paper can be opened three times.
        CompleteTopicActivity.startIndex(RuntimeEnvironment.getApplication(), "1", "古诗单元练习", 1, 1, 0, false);
        Intent paperIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CompleteTopicActivity screen = open(CompleteTopicActivity.class, paperIntent);
        // The counter shows the first of six questions, and on a paper the answer button reads 交卷.
        waitFor(() -> "1/6".equals(((TextView) screen.findViewById(R.id.tv_number)).getText().toString()));
        assertEquals("交卷", ((TextView) screen.findViewById(R.id.tv_answer)).getText().toString());
        clickRow(answers(screen, 1), 0);
        // Leaving after one answer asks whether to save. Confirming stores the paper with status 1
        // and answer A for question 101.
        screen.onBackPressed();
        confirm();
        waitFor(screen::isFinishing);
        assertEquals("1", paper("1").get("status").getAsString());
        assertEquals("A", paper("1").getAsJsonObject("answers").get("101").getAsString());

        // The saved paper is reopened, and choosing a different option for question 101 must not
        // be refused as already answered.
        CompleteTopicActivity again = open(CompleteTopicActivity.class, paperIntent);
        waitFor(() -> again.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        clickRow(answers(again, 1), 1);
        assertFalse("您已答过该题".equals(ShadowToast.getTextOfLatestToast()));
        click(again, R.id.tv_next);
        clickRow(answers(again, 2), 2);
        // Handing in after answering question 2 sets status 2, keeps the changed answer B, and
        // adds C for question 102.
        click(again, R.id.tv_answer);
        confirm();
        waitFor(again::isFinishing);
        assertEquals("2", paper("1").get("status").getAsString());
        assertEquals("B", paper("1").getAsJsonObject("answers").get("101").getAsString());
        assertEquals("C", paper("1").getAsJsonObject("answers").get("102").getAsString());

        // A handed-in paper still opens, but confirming hand-in again only shows 试卷已交，不能再修改 and
        // the screen stays open.
        CompleteTopicActivity late = open(CompleteTopicActivity.class, paperIntent);
        waitFor(() -> late.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        click(late, R.id.tv_answer);
        confirm();
        waitFor(() -> "试卷已交，不能再修改".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(late.isFinishing());
    }

    @Test
    public void aBlankRowShownAgainForAnotherBlankKeepsBothAnswers() {
        // One row holder is bound to two beans in turn, as recycling does. Typing afterwards must
        // change only the bean bound last, so the first keeps 床.
        TopicTypeBean.ListBean.OptionsArrBean first = new TopicTypeBean.ListBean.OptionsArrBean();
        TopicTypeBean.ListBean.OptionsArrBean second = new TopicTypeBean.ListBean.OptionsArrBean();
        first.setValue("床");
        second.setValue("地");
        MultiEditTextAdapter adapter = new MultiEditTextAdapter(false);
        adapter.setNewInstance(new ArrayList<>(Arrays.asList(first, second)));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        BaseViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        ((EditText) row.getView(R.id.edt_answer)).setText("光");
        assertEquals("床", first.getValue());
        assertEquals("光", second.getValue());
    }

    @Test
    public void aPaperWithoutQuestionsHasNothingToSaveOnLeaving() throws Exception {
        loginAs(1);
        // An empty questionIds array leaves exercise 1 as a paper with no questions.
        server.find("exercises", "exercises_id", "1").add("questionIds", new JsonArray());
        CompleteTopicActivity.startIndex(RuntimeEnvironment.getApplication(), "1", "古诗单元练习", 1, 1, 0, false);
        CompleteTopicActivity screen = open(CompleteTopicActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With no questions the bottom bar stays hidden. Leaving and confirming shows 请做题再交卷
        // instead of saving.
        waitFor(() -> screen.findViewById(R.id.rl_bottom).getVisibility() == View.GONE);
        screen.onBackPressed();
        confirm();
        assertEquals("请做题再交卷", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerProgressShowsTheMarksByTypeAndOpensAQuestionOfThePaper() throws Exception {
        loginAs(1);
        // The handed-in paper 2, opened with status 2, lists six type groups.
        AnswerProgressActivity screen = open(AnswerProgressActivity.class, intent(AnswerProgressActivity.class).putExtra("exercisesId", "2").putExtra("status", "2"));
        RecyclerView groups = screen.findViewById(R.id.rv_list);
        waitFor(() -> groups.getAdapter().getItemCount() == 6);
        // Group 3 is the single fill-in type with one wrong answer, and group 0 shows a score of
        // 5.
        View fillIn = laidOut(groups).getChildAt(3);
        assertEquals("单项填空题", text(fillIn, R.id.tv_title));
        assertTrue(text(fillIn, R.id.tv_number).contains("答错1题"));
        assertTrue(text(groups.getChildAt(0), R.id.tv_number).contains("得分5分"));

        // A group's inner list holds its questions. Its first row reopens the paper at index 1
        // with type 2.
        clickRow(fillIn.findViewById(R.id.rv_list), 0);
        Intent started = nextStarted(screen);
        assertEquals(CompleteTopicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index", -1));
        assertEquals(2, started.getIntExtra("type", 0));
    }

    @Test
    public void wrongQuestionBankCountsByTypeAndListsATypesQuestions() throws Exception {
        loginAs(1);
        MyWrongsFragment fragment = MyWrongsFragment.newInstance();
        RecyclerView list = host(fragment).findViewById(R.id.rv_content);
        // The wrong-question bank lists six type rows, and the first counts one question.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("1", text(laidOut(list).getChildAt(0), R.id.tv_score));
        clickRow(list, 0);
        // The first type's screen lists its single wrong question, 3 × 4 = ？.
        WrongTopicActivity wrong = open(WrongTopicActivity.class, nextStarted(fragment.getActivity()));
        RecyclerView questions = wrong.findViewById(R.id.rv_list);
        waitFor(() -> questions.getAdapter().getItemCount() == 1);
        assertEquals("3 × 4 = ？", text(laidOut(questions).getChildAt(0), R.id.tv_name));
    }
}
