/*
 * The presenter covers a code request, password login, code login, account binding, and
 * wechatLogin and qqLogin, which share one six-String signature. The view gets either a user,
 * token and userSig in loginSuccess or only a user id in toSaveUserInfo.
 */
package com.ixvera.cangchengeducation.contract;

import com.ixvera.cangchengeducation.bean.UserInfoDetails;

public interface LoginContract {
    interface View {
        void loginSuccess(UserInfoDetails user, String token, String userSig);

        void toSaveUserInfo(String userId);
    }

    interface Presenter {
        void getVerificationCode(String phone);

        void pwdLogin(String phone, String pwd);

        void verificationLogin(String phone, String code);

        void wechatLogin(String unionid, String clientId, String openId, String nickName, String gender, String avatarUrl);

        void qqLogin(String unionid, String clientId, String openId, String nickName, String gender, String avatarUrl);

        void bindWeChatAccount(String unionId, String clientId, String openId, String accountType);
    }
}
