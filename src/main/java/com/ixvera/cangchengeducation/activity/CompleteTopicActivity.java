/*
 * Reuses SingleInputActivity's paper screen and changes only how the question list is built,
 * joining all six question-type lists in order. The paper id travels under "cateId", and the title
 * extra sets both the title bar and the name label.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.cangchengeducation.bean.PagerDetailBean;
import com.ixvera.cangchengeducation.bean.TopicTypeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A whole paper: SingleInputActivity's paper modes with the questions of every type, in type order.
 */
public class CompleteTopicActivity extends SingleInputActivity {

    /**
     * @param type  1 answer the paper, 2 look at its answers
     * @param index the question to open, counted over the whole paper
     */
    public static void startIndex(Context context, String exercisesId, String title, int type, int topicType, int index, boolean isAnswer) {
        context.startActivity(new Intent(context, CompleteTopicActivity.class).putExtra("cateId", exercisesId)
                .putExtra("title", title).putExtra("type", type).putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        tvName.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected List<TopicTypeBean.ListBean> questions(PagerDetailBean bean) {
        // Joins question1 to question6 in that order, so an index counted over the earlier types,
        // as AnswerProgressActivity computes it, lands on the right question.
        PagerDetailBean.QuestionArrBean arr = bean.getQuestion_arr();
        List<TopicTypeBean.ListBean> all = new ArrayList<>();
        for (List<TopicTypeBean.ListBean> part : Arrays.asList(arr.getQuestion1(), arr.getQuestion2(), arr.getQuestion3(),
                arr.getQuestion4(), arr.getQuestion5(), arr.getQuestion6())) {
            // A question type the paper lacks comes back null and is skipped.
            if (part != null) {
                all.addAll(part);
            }
        }
        return all;
    }
}
