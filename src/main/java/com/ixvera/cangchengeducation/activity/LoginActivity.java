/*
 * Offers four ways to log in, and each ends at the presenter: phone and password, phone and SMS
 * code (the code is requested with tv_get_code), and WeChat or QQ through SocialSignIn, whose
 * callback forwards the returned identity fields. loginSuccess stores the user, token and userSig
 * through UserInfoUtils and closes the screen. toSaveUserInfo instead opens UserInfoActivity for
 * the given user id and leaves this screen open.
 */
package com.ixvera.cangchengeducation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.contract.LoginContract;
import com.ixvera.cangchengeducation.presenter.LoginPresenter;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

import social.SocialSignIn;

/**
 * 登录: password, SMS code, WeChat or QQ.
 */
public class LoginActivity extends MVPActivity<LoginPresenter> implements LoginContract.View {
    /**
     * These three fields are looked up once in onCreate, and the click listeners read their text
     * at click time.
     */
    private EditText etPhone;
    private EditText etPwd;
    private EditText etCode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_login).setOnClickListener(v -> presenter.pwdLogin(getPhone(), etPwd.getText().toString()));
        // The code request and the code login each read the phone field when clicked.
        findViewById(R.id.tv_get_code).setOnClickListener(v -> presenter.getVerificationCode(getPhone()));
        findViewById(R.id.btn_code_login).setOnClickListener(v -> presenter.verificationLogin(getPhone(), etCode.getText().toString()));
        // The same six identity fields go in the same order to wechatLogin and qqLogin. Only the
        // method called tells the presenter which provider was used.
        findViewById(R.id.btn_wechat).setOnClickListener(v -> SocialSignIn.signIn(context, SocialSignIn.WECHAT,
                id -> presenter.wechatLogin(id.unionId, id.clientId, id.openId, id.nickName, id.gender, id.avatarUrl)));
        findViewById(R.id.btn_qq).setOnClickListener(v -> SocialSignIn.signIn(context, SocialSignIn.QQ,
                id -> presenter.qqLogin(id.unionId, id.clientId, id.openId, id.nickName, id.gender, id.avatarUrl)));
    }

    /**
     * Returns the text exactly as typed, without trimming.
     */
    private String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(context);
    }

    @Override
    public void loginSuccess(UserInfoDetails user, String token, String userSig) {
        // Saving happens before finish, so the stored login exists by the time this activity is
        // gone.
        UserInfoUtils.saveLogin(context, user, token, userSig);
        finish();
    }

    @Override
    public void toSaveUserInfo(String userId) {
        // Passes null for the two middle arguments; only the TYPE_COMPLETE mode and the user id
        // are supplied.
        UserInfoActivity.start(context, UserInfoActivity.TYPE_COMPLETE, null, null, userId);
    }
}
