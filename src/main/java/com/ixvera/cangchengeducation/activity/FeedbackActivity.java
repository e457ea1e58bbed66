/*
 * Sends the user's feedback. The submit button passes the text field's current content to the
 * presenter, and feedbackSuccess thanks the user and closes the screen. The text is sent as typed,
 * with no trimming or emptiness check here.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.contract.FeedbackContract;
import com.ixvera.cangchengeducation.presenter.FeedbackPresenter;
import com.ixvera.cangchengeducation.utils.UIUtils;

/**
 * 意见反馈: sends the user's text to the server.
 */
public class FeedbackActivity extends MVPActivity<FeedbackPresenter> implements FeedbackContract.View {
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText etContent = findViewById(R.id.et_content);
        // The text is read at click time, not when the listener is set, so any later edits are
        // included.
        findViewById(R.id.btn_submit).setOnClickListener(v -> presenter.feedback(etContent.getText().toString()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(context);
    }

    @Override
    public void feedbackSuccess() {
        UIUtils.showToast("感谢您的反馈");
        // The screen closes only through this callback or back navigation, so the typed text stays
        // in place until the server accepts it.
        finish();
    }
}
