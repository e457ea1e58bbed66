/*
 * The presenter requests a code, binds a phone and logs in with a password. The view has one
 * callback for a RegisterResultBean and another for a user, token and userSig.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.RegisterResultBean;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;

public interface BindPhoneContract {
    interface View {
        void registerSuccess(RegisterResultBean bean);

        void loginSuccess(UserInfoDetails user, String token, String userSig);
    }

    interface Presenter {
        void getVerificationCode(String phone);

        /**
         * All nine arguments are Strings in a fixed order, so swapping two still compiles.
         */
        void bindPhone(String cell_phone, String verifyCode, String password, String unionId, String client_id, String bind_type, String nick_name, String gender, String portraitUrl);

        void pwdLogin(String username, String password);
    }
}
