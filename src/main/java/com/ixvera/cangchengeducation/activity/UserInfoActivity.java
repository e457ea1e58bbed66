/*
 * Lets the user save a nickname through the presenter and closes the screen when it succeeds. The
 * launch type chooses the starting text: in edit mode with a logged-in user, the field shows the
 * stored nickname; otherwise it starts empty. Save sends the userId extra and the current text to
 * presenter.saveUserInfo, and the presenter reports success through saveSuccess.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.contract.UserInfoContract;
import com.ixvera.cangchengeducation.presenter.UserInfoPresenter;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

/**
 * 个人资料: completes a new user's profile (type 1) or edits the logged-in user's (type 2).
 */
public class UserInfoActivity extends MVPActivity<UserInfoPresenter> implements UserInfoContract.View {
    public static final int TYPE_COMPLETE = 1;
    public static final int TYPE_EDIT = 2;
    private EditText etNickname;

    public static void start(Context context, int type, String nickname, String header, String userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("nickname", nickname);
        intent.putExtra("header", header);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etNickname = findViewById(R.id.et_nickname);
        // A launch without the type extra counts as TYPE_COMPLETE and never fills the field. Edit
        // mode fills it only while logged in.
        if (getIntent().getIntExtra("type", TYPE_COMPLETE) == TYPE_EDIT && UserInfoUtils.isLogin(context)) {
            etNickname.setText(UserInfoUtils.getUserInfo(context).getNickname());
        }
        // Both values are read at tap time, so the latest edit is sent. userId comes from the
        // launch Intent and is null if the caller passed none.
        findViewById(R.id.btn_save).setOnClickListener(v ->
                presenter.saveUserInfo(getIntent().getStringExtra("userId"), etNickname.getText().toString()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(context);
    }

    @Override
    public void saveSuccess() {
        // The toast comes before finish, so it is still shown after the screen closes.
        UIUtils.showToast("保存成功");
        finish();
    }
}
