/*
 * Runs the single fill-in-the-blank question screen, with one question per ViewPager page and
 * previous, next and answer buttons below. The launch extras pick the mode, kept in mType. Mode 0
 * loads a practice set through getTopicType and grades each answer when the user leaves it. Mode 1
 * loads a paper through getPagerDetail and submits it, and mode 2 loads a paper and only shows
 * analyses. The presenter calls back into topicType or pagerDetail, which build the adapter; from
 * then on the page listener keeps mIndex and listBean on the shown question, and the button,
 * grading and submit paths all read those two fields.
 */
package com.ixvera.cangchengeducation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.adapter.SingleInputAdapter;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.PagerDetailBean;
import com.ixvera.cangchengeducation.bean.SubmitPagerBean;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;
import com.ixvera.cangchengeducation.contract.TopicTypeContract;
import com.ixvera.cangchengeducation.pop.PopAnswerAnalysis;
import com.ixvera.cangchengeducation.pop.PopHandPagers;
import com.ixvera.cangchengeducation.pop.PopSubmitPagers;
import com.ixvera.cangchengeducation.presenter.TopicTypePresenter;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.ixvera.cangchengeducation.widget.NoScrollViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项填空题
 */
public class SingleInputActivity extends MVPActivity<TopicTypePresenter> implements TopicTypeContract.View {
    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.vp_view)
    NoScrollViewPager vpView;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    /**
     * Null until topicType or pagerDetail receives a list; after that the button and back handlers
     * read its list, which is the list the pages display and edit.
     */
    private SingleInputAdapter mAdapter;
    private String mCateId;
    private String mTypeId;
    /**
     * Zero-based position of the shown question; it starts at the launch extra and is then moved
     * by onPageSelected.
     */
    private int mIndex;
    /**
     * Set only by topicType; answerResult marks entries in it, and in practice mode these are the
     * same objects the adapter holds.
     */
    private List<TopicTypeBean.ListBean> list;
    /**
     * The question on the current page; null until data arrives, or when the launch index is past
     * the end of the list.
     */
    private TopicTypeBean.ListBean listBean;
    private boolean isAnswer = false;
    private int mType = 0;   //  0 默认  1 试卷

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_single;
    }

    /**
     * @param context 上下文
     * @param cateId  题库id
     * @param typeId  题型id
     * @param type    类型
     * @param index   下标
     */

    public static void start(Activity context, String cateId, String typeId, int type, int index) {
        Intent intent = new Intent(context, SingleInputActivity.class);
        // Both ids are joined to an empty string, so a null argument arrives as the text "null"
        // rather than as a missing extra.
        intent.putExtra("cateId", "" + cateId);
        intent.putExtra("typeId", "" + typeId);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("单项填空题");
        mCateId = getIntent().getStringExtra("cateId");
        mTypeId = getIntent().getStringExtra("typeId");
        mType = getIntent().getIntExtra("type", 0);
        mIndex = getIntent().getIntExtra("index", 0);
        titleBar.setChildViewClickListener(new CommentTitleBar.TitleBarChildViewClickListener() {
            @Override
            public void leftBackClick() {
                onBackPressed();
            }

            @Override
            public void rightImgClick() {

            }

            @Override
            public void rightTextClick() {

            }
        });
        // Mode 1 turns the answer button into a submit button. Modes 1 and 2 both show the name
        // row and load the questions with getPagerDetail, passing cateId alone.
        if (mType == 1) {
            tvAnswer.setText("交卷");
            tvAnswer.setTextColor(context.getResources().getColor(R.color.color_1469F0));
            tvAnswer.setBackgroundResource(R.drawable.shape_25radius_border_1469f0);
            rlName.setVisibility(View.VISIBLE);
            presenter.getPagerDetail(mCateId);
        } else if (mType == 2) {
            tvAnswer.setText("答案");
            rlName.setVisibility(View.VISIBLE);
            presenter.getPagerDetail(mCateId);
        } else {
            presenter.getTopicType(mCateId, mTypeId);
        }

        tvName.setText("单项填空题");
        // Each page change, whether by swipe or by setCurrentItem from the buttons, moves mIndex
        // and listBean to the new page and rewrites the counter; for example, position 2 of 10
        // shows "3/10".
        vpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                listBean = mAdapter.getmBean().get(position);
                tvNumber.setText(position + 1 + "/" + mAdapter.getmBean().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected TopicTypePresenter initPresenter() {
        return new TopicTypePresenter(context);
    }

    @Override
    public void topicType(List<TopicTypeBean.ListBean> list) {
        this.list = list;
        // A null list hides the bottom bar and leaves mAdapter unset.
        if (list == null) {
            rlBottom.setVisibility(View.GONE);
            return;
        }
        rlBottom.setVisibility(View.VISIBLE);
        mAdapter = new SingleInputAdapter(context, list);
        vpView.setAdapter(mAdapter);
        // If the launch index is past the end, listBean is not set here.
        if (list.size() > mIndex)
            listBean = list.get(mIndex);
        // Written here as in pagerDetail, since moving to the page already shown fires no event.
        tvNumber.setText(mIndex + 1 + "/" + list.size());
        vpView.setCurrentItem(mIndex);
    }

    @Override
    public void answerResult() {
        // Called after answerTopic; marking the question as made stops onViewClicked from grading
        // it again when the user next moves away.
        list.get(mIndex).setMake(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addErrorResult() {
        // Flags the current question as already in the error bank, so showPop then passes "1" to
        // setShowAdd for it.
        mAdapter.getmBean().get(mIndex).setIs_join_bad("1");
        Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void pagerDetail(PagerDetailBean bean) {
        if (bean == null) {
            return;
        }
        // A missing question_arr or an empty question list hides the bottom bar. Unlike topicType,
        // the adapter here also gets mType.
        if (bean.getQuestion_arr() == null || questions(bean) == null || questions(bean).size() == 0) {
            rlBottom.setVisibility(View.GONE);
            return;
        }
        tvNumber.setText(mIndex + 1 + "/" + questions(bean).size());
        rlBottom.setVisibility(View.VISIBLE);
        mAdapter = new SingleInputAdapter(context, questions(bean));
        mAdapter.setmType(mType);
        vpView.setAdapter(mAdapter);
        if (questions(bean).size() > mIndex)
            listBean = questions(bean).get(mIndex);
        vpView.setCurrentItem(mIndex);
    }

    /** The paper's questions that this screen shows. */
    protected List<TopicTypeBean.ListBean> questions(PagerDetailBean bean) {
        return bean.getQuestion_arr().getQuestion4();
    }

    @Override
    public void savePagerResult() {
        finish();
    }

    @OnClick({R.id.tv_last, R.id.tv_next, R.id.tv_answer})
    public void onViewClicked(View view) {
        // In practice mode every button, including previous, is blocked until the shown question
        // has a non-blank answer; answerEmpty shows the toast.
        if (mType == 0 && answerEmpty() == true) {
            return;
        }
        // In practice mode, leaving an ungraded question grades and posts it first; answerResult
        // then sets isMake, so this runs once per question.
        if (listBean.isMake() == false && mType == 0) {
            gradeAnswer();
        }
        switch (view.getId()) {
            case R.id.tv_last:
                if (mIndex > 0) {
                    vpView.setCurrentItem(mIndex - 1);
                } else {
                    UIUtils.showToast("已经是第一题了");
                }
                break;
            case R.id.tv_next:
                // In paper modes the next button does nothing on the last question; practice mode
                // shows a toast instead.
                if (mType == 1 || mType == 2) {
                    if (mIndex != mAdapter.getmBean().size() - 1) {
                        vpView.setCurrentItem(mIndex + 1);
                    }
                } else {
                    if (mIndex == mAdapter.getmBean().size() - 1) {
                        Toast.makeText(context, "这已经是最后一题了", Toast.LENGTH_SHORT).show();
                    } else {
                        vpView.setCurrentItem(mIndex + 1);
                    }
                }

                break;
            case R.id.tv_answer:
                // In mode 1 the button asks for confirmation and then submits the paper, and the
                // return skips showPop. Other modes open the current question's analysis.
                if (mType == 1) {
                    PopSubmitPagers submitPagers = new PopSubmitPagers(context);
                    submitPagers.show();
                    submitPagers.setOnclick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitPagers.dismiss();
                            handPager();
                        }
                    });
                    return;
                }
                showPop();
                break;
        }
    }

    /**
     * Builds one entry for every selected option of every question, with the question's answer, and
     * sends it with "2".
     */
    private void handPager() {
        //试卷
        List<SubmitPagerBean> list = new ArrayList<>();
        // Each selected option adds its own entry, so a question with two selected options is sent
        // twice with the same user answer, and a question with none is left out.
        for (int i = 0; i < mAdapter.getmBean().size(); i++) {
            for (int j = 0; j < mAdapter.getmBean().get(i).getOptions_arr().size(); j++) {
                if (mAdapter.getmBean().get(i).getOptions_arr().get(j).isSelect() == true) {
                    SubmitPagerBean submitPagerBean = new SubmitPagerBean();
                    submitPagerBean.setAnswer(mAdapter.getmBean().get(i).getUser_answer());
                    submitPagerBean.setQuestion_id(mAdapter.getmBean().get(i).getId());
                    list.add(submitPagerBean);
                }
            }
        }
        if (list.size() == 0) {
            Toast.makeText(context, "请做题再交卷", Toast.LENGTH_SHORT).show();
            return;
        }
        // savePagerResult, the matching view callback, closes the screen.
        presenter.savePager(mCateId, "2", new Gson().toJson(list));
    }

    //用于手机的返回键与返回箭头键
    @Override
    public void onBackPressed() {
        // In paper mode both back paths open a confirm popup instead of leaving. Confirming saves
        // the same answer list as handPager, but with "1". The screen closes only through
        // savePagerResult, so with nothing answered it stays open after the toast.
        if (mType == 1) {
            PopHandPagers handPagers = new PopHandPagers(context);
            handPagers.show();
            handPagers.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //试卷
                    List<SubmitPagerBean> list = new ArrayList<>();
                    // A paper that loaded no questions has no adapter, and so nothing to save.
                    for (int i = 0; mAdapter != null && i < mAdapter.getmBean().size(); i++) {
                        for (int j = 0; j < mAdapter.getmBean().get(i).getOptions_arr().size(); j++) {
                            if (mAdapter.getmBean().get(i).getOptions_arr().get(j).isSelect() == true) {
                                SubmitPagerBean submitPagerBean = new SubmitPagerBean();
                                // Saving uses "1" instead of "2".
                                submitPagerBean.setAnswer(mAdapter.getmBean().get(i).getUser_answer());
                                submitPagerBean.setQuestion_id(mAdapter.getmBean().get(i).getId());
                                list.add(submitPagerBean);
                            }
                        }
                    }
                    if (list.size() == 0) {
                        Toast.makeText(context, "请做题再交卷", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    presenter.savePager(mCateId, "1", new Gson().toJson(list));
                }
            });
            return;
        }
        super.onBackPressed();
    }

    private void showPop() {
        // Confirming in the popup adds the current question to the error bank, and addErrorResult
        // then updates its flag.
        PopAnswerAnalysis popAnswerAnalysis = new PopAnswerAnalysis(context, listBean.getAnalysis());
        popAnswerAnalysis.show();
        popAnswerAnalysis.setOnclickCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popAnswerAnalysis.dismiss();
                presenter.addErrorBank(listBean.getId());
            }
        });
        // Mode 2 always passes "2" to setShowAdd; the other modes pass the question's own flag,
        // which addErrorResult sets to "1".
        if (mType == 2) {
            popAnswerAnalysis.setShowAdd("2");
        } else
            popAnswerAnalysis.setShowAdd(listBean.getIs_join_bad());
    }

    /**
     * For example, answer_val "abc" with user answer "abd" shows the wrong-answer toast, but the
     * answer is posted either way. equals is called on answer_val, so the expected answer must be
     * non-null.
     */
    private void gradeAnswer() {
        if (listBean == null) {
            return;
        }
        //将用户的答案和正确的答案对比
        if (!listBean.getAnswer_val().equals(listBean.getUser_answer())) {
            UIUtils.showToast("答错了");
        }
        // The id comes from the adapter's list at mIndex, which is the same question as listBean
        // as long as the page listener keeps them in step.
        presenter.answerTopic("" + mAdapter.getmBean().get(mIndex).getId(), listBean.getUser_answer());
    }

    private boolean answerEmpty() {
        // A missing current question counts as empty and shows no toast, so the click is dropped
        // silently.
        if (listBean == null) {
            return true;
        }
        if (TextUtils.isEmpty(listBean.getUser_answer())) {
            UIUtils.showToast("答案不能为空");
            return true;
        }
        return false;
    }
}
