/*
 * Collects a phone number, a verification code and a password, and sends them with the
 * social-account extras from the Intent to bind a phone. On registerSuccess it logs in with the
 * same phone and password; on loginSuccess it stores the session and closes.
 */
package com.ixvera.cangchengeducation.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.MVPActivity;
import com.ixvera.cangchengeducation.bean.RegisterResultBean;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.contract.BindPhoneContract;
import com.ixvera.cangchengeducation.presenter.BindPhonePresenter;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

/**
 * 绑定手机号: binds the social account that LoginPresenter hands on to a phone, then logs in with it.
 */
public class BindPhoneActivity extends MVPActivity<BindPhonePresenter> implements BindPhoneContract.View {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> presenter.getVerificationCode(getPhone()));
        findViewById(R.id.btn_bind).setOnClickListener(v -> presenter.bindPhone(getPhone(), etCode.getText().toString(),
                etPwd.getText().toString(), getExtra("unionId"), getExtra("openId"), getExtra("type"),
                getExtra("nickName"), getExtra("gender"), getExtra("avatarUrl")));
    }

    private String getPhone() {
        return etPhone.getText().toString();
    }

    /**
     * Returns null for any extra the Intent lacks, and that null goes to bindPhone unchanged.
     */
    private String getExtra(String name) {
        return getIntent().getStringExtra(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPhonePresenter initPresenter() {
        return new BindPhonePresenter(context);
    }

    @Override
    public void registerSuccess(RegisterResultBean bean) {
        // The bind result itself is not used; the fields are read again, so the login uses exactly
        // what the user entered.
        presenter.pwdLogin(getPhone(), etPwd.getText().toString());
    }

    @Override
    public void loginSuccess(UserInfoDetails user, String token, String userSig) {
        // Saves the user, token and userSig in one call before the screen closes.
        UserInfoUtils.saveLogin(context, user, token, userSig);
        finish();
    }
}
