/*
 * Drives the login screen: requesting a verification code, password and code logins, WeChat and QQ
 * logins, and binding a social account, each as an RxJava chain from the repository to the view.
 * Server replies go through RxBaseFunc, and a reply whose code equals CODE_COMPLETE_PROFILE is
 * sent to view.toSaveUserInfo instead of finishing login. The other login paths fetch the user's
 * details with the returned id and pass them to view.loginSuccess with the token and userSig kept
 * in fields. Social and bind paths first log into the IM kit through TUIKit.login and go on only
 * when it succeeds. The userId field carries the profile-completion id from the worker thread to
 * the main-thread error callback and is reset to empty after each use.
 */
package com.ixvera.cangchengeducation.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ixvera.cangchengeducation.activity.BindPhoneActivity;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.LoginResponse;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.VerifyCode;
import com.ixvera.cangchengeducation.contract.LoginContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Every chain is composed with bindToLifecycle from the provider given by MVPPresenter, so it is
 * disposed along with the activity's lifecycle instead of calling the view after that.
 */
public class LoginPresenter extends MVPPresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * token and userSig are written on an io thread inside a detail-fetch flatMap and read on the
     * main thread in success(), which runs after that flatMap within the same chain.
     */
    private String token = "";
    private String userSig = "";
    /**
     * Set only when a reply carries CODE_COMPLETE_PROFILE, and reset to "" right after the handler
     * routes to toSaveUserInfo. The error handlers take a non-empty value to mean that case, so
     * leaving it set would redirect a later, unrelated failure.
     */
    private String userId = "";


    public LoginPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getVerificationCode(String phone) {
        // Only the server's message is used on success and shown as a toast; the code itself is
        // not read here.
        repository.getVerifyCode(phone, 3, "")
                .flatMap(new RxBaseFunc())
                .compose(getLifecycleProvider().<ResponseBean<VerifyCode>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<VerifyCode>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<VerifyCode>>(context, true) {
                    @Override
                    protected void success(ResponseBean<VerifyCode> value) {
                        UIUtils.showToast(value.getMsg());
                    }
                });
    }

    @Override
    public void pwdLogin(String phone, String pwd) {
        // Order matters: login reply, profile-completion check, user-detail fetch on io, then
        // delivery to the view on the main thread.
        repository.loginN(phone, pwd)
                .flatMap(new RxBaseFunc())
                .map(new Function<ResponseBean<LoginResponse>, ResponseBean<LoginResponse>>() {
                    @Override
                    public ResponseBean<LoginResponse> apply(ResponseBean<LoginResponse> loginResponse) throws Exception {
                        // Throwing turns a profile-completion reply into an error, so the detail
                        // flatMap below never runs. The id saved first is how error() tells this
                        // case from a real failure: for a reply with this code and user_id "57",
                        // userId becomes "57" and error() calls toSaveUserInfo("57").
                        if (loginResponse.getCode() == RxBaseFunc.CODE_COMPLETE_PROFILE) {
                            userId = loginResponse.getData().getUser_id();
                            throw new RuntimeException(loginResponse.getMsg());
                        }
                        return loginResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                //登录后获取用户信息
                .flatMap(new Function<ResponseBean<LoginResponse>, ObservableSource<ResponseBean<UserInfoDetails>>>() {
                    @Override
                    public ObservableSource<ResponseBean<UserInfoDetails>> apply(ResponseBean<LoginResponse> loginResponse) throws Exception {
                        // Saved before the detail request so it is already in place when success()
                        // hands it to the view.
                        token = loginResponse.getData().getUserinfo().getUser_token();
                        // getUserId() is numeric; appending "" gives the string id that
                        // getUserDetail takes. A local, so that the code-2 flag stays empty.
                        String userId = loginResponse.getData().getUserinfo().getUserId() + "";
                        userSig = loginResponse.getData().getUserinfo().getUserSig();
                        // The detail reply also goes through RxBaseFunc. A failed detail request
                        // therefore reaches error() with userId empty and gets only super.error's
                        // handling.
                        return repository.getUserDetail(userId)
                                .flatMap(new RxBaseFunc());
                    }
                })
                .compose(getLifecycleProvider().<ResponseBean<UserInfoDetails>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<UserInfoDetails>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<UserInfoDetails>>(context, true) {
                    @Override
                    protected void success(ResponseBean<UserInfoDetails> value) {
                        // token and userSig are the fields filled in by the flatMap above from the
                        // login reply.
                        view.loginSuccess(value.getData(), token, userSig);
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // super.error runs for every failure; the redirect below is added only for
                        // the profile-completion case.
                        super.error(code, errorMsg);
                        if (!TextUtils.isEmpty(userId)) {
                            view.toSaveUserInfo(userId);
                            userId = "";
                        }
                    }
                });
    }

    @Override
    public void verificationLogin(String phone, String code) {
        // Same chain as pwdLogin, differing only in the login request, which sends the phone and
        // the verification code.
        repository.loginCode(phone, code)
                .flatMap(new RxBaseFunc())
                .map(new Function<ResponseBean<LoginResponse>, ResponseBean<LoginResponse>>() {
                    @Override
                    public ResponseBean<LoginResponse> apply(ResponseBean<LoginResponse> loginResponse) throws Exception {
                        // As in pwdLogin, the throw skips the detail fetch and passes the id to
                        // error() through the field.
                        if (loginResponse.getCode() == RxBaseFunc.CODE_COMPLETE_PROFILE) {
                            userId = loginResponse.getData().getUser_id();
                            throw new RuntimeException(loginResponse.getMsg());
                        }
                        return loginResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                //用户信息
                .flatMap(new Function<ResponseBean<LoginResponse>, ObservableSource<ResponseBean<UserInfoDetails>>>() {
                    @Override
                    public ObservableSource<ResponseBean<UserInfoDetails>> apply(ResponseBean<LoginResponse> loginResponse) throws Exception {
                        // token and userSig are refreshed here; the id is a local, as in pwdLogin.
                        token = loginResponse.getData().getUserinfo().getUser_token();
                        userSig = loginResponse.getData().getUserinfo().getUserSig();
                        String userId = loginResponse.getData().getUserinfo().getUserId() + "";
                        return repository.getUserDetail(userId)
                                .flatMap(new RxBaseFunc());
                    }
                })
                .compose(getLifecycleProvider().<ResponseBean<UserInfoDetails>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<UserInfoDetails>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<UserInfoDetails>>(context, true) {
                    @Override
                    protected void success(ResponseBean<UserInfoDetails> value) {
                        view.loginSuccess(value.getData(), token, userSig);
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // Same routing as pwdLogin: a non-empty userId means the map step above
                        // found a profile-completion reply.
                        if (!TextUtils.isEmpty(userId)) {
                            view.toSaveUserInfo(userId);
                            userId = "";
                        }

                    }
                });
    }

    @Override
    public void wechatLogin(String unionid, String clientId, String openId, String nickName, String gender, String avatarUrl) {
        // WeChat fills the first id slot of userSocialLogin with type 1, while qqLogin fills the
        // second with type 2. clientId is not sent.
        repository.userSocialLogin(unionid, "", 1)
                .flatMap(new RxBaseFunc())
                .compose(getLifecycleProvider().<ResponseBean<LoginResponse>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<LoginResponse>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<LoginResponse>>(context, true) {
                    @Override
                    protected void success(ResponseBean<LoginResponse> value) {
                        // With no map step here, a profile-completion reply arrives in success()
                        // and is routed at once, so the field is set and cleared within this call.
                        // Any other reply goes to loginIm, which starts a separate chain for IM
                        // login and the detail fetch.
                        if (value.getCode() == RxBaseFunc.CODE_COMPLETE_PROFILE) {
                            userId = value.getData().getUser_id();
                            view.toSaveUserInfo(userId);
                            userId = "";
                        } else {
                            loginIm(value);
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        // This override does not call super.error, so only the two branches below
                        // react to a failure; any other code is dropped silently.
                        if (!TextUtils.isEmpty(userId)) {
                            view.toSaveUserInfo(userId);
                            userId = "";
                        } else if (code == -999) {//账号未绑定，跳转绑定手机号页
                            // The extras carry the social profile to BindPhoneActivity. type "1"
                            // marks this as WeChat, while qqLogin sends "2"; the ids get + "" so a
                            // String is always stored.
                            Intent intent = new Intent(context, BindPhoneActivity.class);
                            intent.putExtra("unionId", unionid + "");
                            intent.putExtra("openId", openId + "");
                            intent.putExtra("type", "1");
                            intent.putExtra("nickName", nickName);
                            intent.putExtra("gender", gender);
                            intent.putExtra("avatarUrl", avatarUrl);
                            context.startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void qqLogin(String unionid, String clientId, String openId, String nickName, String gender, String avatarUrl) {
        // Mirrors wechatLogin with the id in the second slot and type 2, and also shows toasts
        // with the reply code and the branch taken.
        repository.userSocialLogin("", unionid, 2)
                .flatMap(new RxBaseFunc())
                .compose(getLifecycleProvider().<ResponseBean<LoginResponse>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<LoginResponse>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<LoginResponse>>(context, true) {
                    @Override
                    protected void success(ResponseBean<LoginResponse> value) {
                        UIUtils.showToast("登录成功" + value.getCode());
                        if (value.getCode() == RxBaseFunc.CODE_COMPLETE_PROFILE) {
                            userId = value.getData().getUser_id();
                            view.toSaveUserInfo(userId);
                            userId = "";
                        } else {
                            loginIm(value);
                        }
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        if (!TextUtils.isEmpty(userId)) {
                            UIUtils.showToast("登录成功error");
                            view.toSaveUserInfo(userId);
                            userId = "";
                        } else if (code == -999) {
                            UIUtils.showToast("未绑定账号，先去绑定账号");
                            // Same extras as wechatLogin's bind-phone jump except type "2", which
                            // lets BindPhoneActivity tell QQ from WeChat.
                            Intent intent = new Intent(context, BindPhoneActivity.class);
                            intent.putExtra("unionId", unionid + "");
                            intent.putExtra("openId", openId + "");
                            intent.putExtra("type", "2");
                            intent.putExtra("nickName", nickName);
                            intent.putExtra("gender", gender);
                            intent.putExtra("avatarUrl", avatarUrl);
                            context.startActivity(intent);
                        }

                    }
                });

    }

    @Override
    public void bindWeChatAccount(String unionId, String clientId, String openId, String accountType) {
        // The bind reply does not go through RxBaseFunc, so its code is checked inside the
        // Observable below instead of becoming an error.
        repository.bindWeChatAccount(unionId, clientId, openId, "PLACEHOLDER_SECRET", accountType, "0")
                .flatMap(new Function<ResponseBean<LoginResponse>, ObservableSource<ResponseBean<LoginResponse>>>() {
                    @Override
                    public ObservableSource<ResponseBean<LoginResponse>> apply(ResponseBean<LoginResponse> loginResponse) throws Exception {
                        // Wrapping the IM login in Observable.create lets its callback decide
                        // whether the chain goes on to the detail fetch.
                        return Observable.create(new ObservableOnSubscribe<ResponseBean<LoginResponse>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ResponseBean<LoginResponse>> emitter) throws Exception {
                                // On code 2 nothing is emitted, so no user details are requested.
                                // userId is cleared after the view is called.
                                if (loginResponse.getCode() == RxBaseFunc.CODE_COMPLETE_PROFILE) {
                                    userId = loginResponse.getData().getUser_id();
                                    Log.e("userid", "userId=" + userId);
                                    view.toSaveUserInfo(userId);
                                    userId = "";
                                } else {

                                    // Only a successful IM login emits. An IM failure ends the
                                    // chain with an error before the detail request.
                                    TUIKit.login(loginResponse.getData().getUserinfo().getUserId() + "", loginResponse.getData().getUserinfo().getUserSig(), new IUIKitCallBack() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            Log.i("ImLogin", "聊天登录成功");
                                            // The original bind reply is passed on so the next
                                            // flatMap can read token, userSig and id from it.
                                            emitter.onNext(loginResponse);
                                        }

                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {

                                            Log.i("ImLogin", "聊天登录失败");
                                            emitter.onError(new RuntimeException("聊天登录失败"));
                                        }
                                    });

                                }
                            }
                        });


                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                //获取用户信息
                .flatMap(new Function<ResponseBean<LoginResponse>, ObservableSource<ResponseBean<UserInfoDetails>>>() {
                    @Override
                    public ObservableSource<ResponseBean<UserInfoDetails>> apply(ResponseBean<LoginResponse> loginResponse) throws Exception {
                        // Read from the bind reply, so the view receives the same token and
                        // userSig that the IM login used.
                        token = loginResponse.getData().getUserinfo().getUser_token();
                        userSig = loginResponse.getData().getUserinfo().getUserSig();
                        String userId = loginResponse.getData().getUserinfo().getUserId() + "";
                        return repository.getUserDetail(userId)
                                .flatMap(new RxBaseFunc());
                    }
                })
                .compose(getLifecycleProvider().<ResponseBean<UserInfoDetails>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<UserInfoDetails>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<UserInfoDetails>>(context, true) {
                    // No error override here: a failed bind, IM login or detail request is left to
                    // RxProgressDialogObserver's own error handling.
                    @Override
                    protected void success(ResponseBean<UserInfoDetails> value) {
                        view.loginSuccess(value.getData(), token, userSig);
                    }
                });
    }

    /**
     * Called by wechatLogin and qqLogin with a normal social-login reply that has already passed
     * RxBaseFunc. It logs into the IM kit with the reply's numeric id and userSig, then fetches
     * the user's details and calls view.loginSuccess. subscribeOn(io) makes TUIKit.login start on
     * an io thread.
     */
    public void loginIm(ResponseBean<LoginResponse> loginResponse) {

        Observable.create(new ObservableOnSubscribe<ResponseBean<LoginResponse>>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBean<LoginResponse>> emitter) throws Exception {
                // The int id becomes the IM user id as text, for example 1024 becomes "1024".
                int userId = loginResponse.getData().getUserinfo().getUserId();
                // Also set again in the flatMap below, both times from the same reply, so the
                // value is the same.
                userSig = loginResponse.getData().getUserinfo().getUserSig();
                TUIKit.login(userId + "", userSig, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.i("ImLogin", "聊天登录成功");
                        // Emitting only on IM success means a failed IM login ends with an
                        // error and leaves the user-detail fetch and loginSuccess unreached.
                        emitter.onNext(loginResponse);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                        Log.i("ImLogin", "聊天登录失败");
                        emitter.onError(new RuntimeException("聊天登录失败"));
                    }
                });


            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBean<LoginResponse>, ObservableSource<ResponseBean<UserInfoDetails>>>() {
                    @Override
                    public ObservableSource<ResponseBean<UserInfoDetails>> apply(ResponseBean<LoginResponse> loginResponse) throws Exception {
                        // token is set only here, after the IM login has succeeded.
                        token = loginResponse.getData().getUserinfo().getUser_token();
                        int userId = loginResponse.getData().getUserinfo().getUserId();
                        userSig = loginResponse.getData().getUserinfo().getUserSig();
                        return repository.getUserDetail(userId + "")
                                .flatMap(new RxBaseFunc());
                    }
                })
                .compose(getLifecycleProvider().<ResponseBean<UserInfoDetails>>bindToLifecycle())
                .compose(RxSchedulersHelper.<ResponseBean<UserInfoDetails>>toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<UserInfoDetails>>(context, true) {
                    @Override
                    protected void success(ResponseBean<UserInfoDetails> value) {
                        // Reached only if both the IM login and the detail request succeeded.
                        view.loginSuccess(value.getData(), token, userSig);
                    }
                });
    }
}
