/*
 * Handles phone verification, phone binding and password login for a bind-phone screen.
 * getVerificationCode and bindPhone each make one request and report to the view. pwdLogin chains
 * the account login, the TUIKit chat login and a user detail fetch, so the view's loginSuccess is
 * reached only if all three succeed. The token, userSig and userId fields carry values from the
 * login response to that final callback, and userId is also written when the server answers with
 * the complete-profile code. Each request shows a progress dialog and is bound to the screen's
 * lifecycle.
 */
package com.ixvera.cangchengeducation.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.base.presenter.MVPPresenter;
import com.ixvera.cangchengeducation.bean.LoginResponse;
import com.ixvera.cangchengeducation.bean.RegisterResultBean;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.VerifyCode;
import com.ixvera.cangchengeducation.contract.BindPhoneContract;
import com.ixvera.cangchengeducation.respository.domain.ResponseBean;
import com.ixvera.cangchengeducation.respository.observer.RxBaseFunc;
import com.ixvera.cangchengeducation.respository.observer.RxProgressDialogObserver;
import com.ixvera.cangchengeducation.respository.observer.RxSchedulersHelper;
import com.ixvera.cangchengeducation.utils.AppInfoUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BindPhonePresenter extends MVPPresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {
    /**
     * These fields are set inside pwdLogin's chain and read by its success callback; they start
     * empty and hold the values of the most recent login.
     */
    private String token = "";
    private String userSig = "";
    private String userId = "";

    public BindPhonePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    public void getVerificationCode(String phone) {
        // The fixed 5 is passed to the repository as given, and bindPhone sends the same value.
        // The server's message is shown as a toast, and nothing is passed to the view.
        repository.getVerifyCode(phone, 5, "")
                .flatMap(new RxBaseFunc<VerifyCode>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<VerifyCode>>(context, true) {
                    @Override
                    protected void success(ResponseBean<VerifyCode> value) {
                        UIUtils.showToast(value.getMsg());
                    }
                });
    }

    @Override
    public void bindPhone(String cell_phone, String verifyCode, String password, String unionId, String client_id, String bind_type, String nick_name, String gender, String portraitUrl) {
        // The parameters are reordered for the repository call and the device UUID from
        // AppInfoUtils is added; the result goes to view.registerSuccess without a null check.
        repository.bindPhone(cell_phone,verifyCode,5,nick_name,gender,portraitUrl,password, AppInfoUtils.getUUID(),unionId,client_id,bind_type)
                .flatMap(new RxBaseFunc<RegisterResultBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<RegisterResultBean>>(context,true){

                    @Override
                    protected void success(ResponseBean<RegisterResultBean> value) {
                            view.registerSuccess(value.getData());
                    }
                });
    }

    @Override
    public void pwdLogin(String username, String password) {
        repository.userNameLogin(username, password)
                .flatMap(new RxBaseFunc<LoginResponse>())
                .map(new Function<ResponseBean<LoginResponse>, ResponseBean<LoginResponse>>() {
                    @Override
                    public ResponseBean<LoginResponse> apply(ResponseBean<LoginResponse> loginResponseResponseBean) throws Exception {
                        // A complete-profile reply is turned into an error. The user id is taken
                        // from user_id, or from userinfo when user_id is empty (an id of 42
                        // becomes "42"). The thrown exception carries the server message, so
                        // neither the chat login nor the detail fetch runs.
                        if (loginResponseResponseBean.getCode() == RxBaseFunc.CODE_COMPLETE_PROFILE){
                            userId = loginResponseResponseBean.getData().getUser_id();
                            if (TextUtils.isEmpty(userId)){
                                userId = loginResponseResponseBean.getData().getUserinfo().getUserId()+"";
                            }
                            throw new RuntimeException(loginResponseResponseBean.getMsg());
                        }
                        return loginResponseResponseBean;
                    }
                })
                .flatMap(new Function<ResponseBean<LoginResponse>, ObservableSource<ResponseBean<LoginResponse>>>() {
                    @Override
                    public ObservableSource<ResponseBean<LoginResponse>> apply(ResponseBean<LoginResponse> loginResponseResponseBean) throws Exception {
                        // Bridges the IM login callback into the stream; an item is emitted only
                        // from onSuccess, and onError fails the stream.
                        return Observable.create(new ObservableOnSubscribe<ResponseBean<LoginResponse>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ResponseBean<LoginResponse>> emitter) throws Exception {
                                // The chat login uses the id and signature from the account login
                                // response, and the stream waits here until TUIKit calls back.
                                TUIKit.login(loginResponseResponseBean.getData().getUserinfo().getUserId() + "",
                                        loginResponseResponseBean.getData().getUserinfo().getUserSig(),
                                        new IUIKitCallBack() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                Log.i("ImLogin", "聊天登录成功");
                                                emitter.onNext(loginResponseResponseBean);
                                            }

                                            @Override
                                            public void onError(String module, int errCode, String errMsg) {
                                                Log.i("ImLogin", "聊天登录失败");
                                                // Failing the emitter ends the whole login chain, so
                                                // the detail fetch is skipped and the observer's
                                                // error path runs.
                                                emitter.onError(new RuntimeException("聊天登录失败"));
                                            }
                                        });
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseBean<LoginResponse>, ObservableSource<ResponseBean<UserInfoDetails>>>() {
                    // Because of the observeOn(io) above, this step runs on an io thread, so the
                    // three fields are written there and read later in success after
                    // RxSchedulersHelper.toMain() has been applied.
                    @Override
                    public ObservableSource<ResponseBean<UserInfoDetails>> apply(ResponseBean<LoginResponse> loginResponseResponseBean) throws Exception {
                        // The fields are refreshed from the response that passed the chat login
                        // before the detail fetch starts, so success can hand token and userSig to
                        // the view along with the details.
                        token = loginResponseResponseBean.getData().getUserinfo().getUser_token();
                        userId = loginResponseResponseBean.getData().getUserinfo().getUserId() + "";
                        userSig = loginResponseResponseBean.getData().getUserinfo().getUserSig();
                        return repository.getUserDetail(userId).flatMap(new RxBaseFunc<UserInfoDetails>());
                    }
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxProgressDialogObserver<ResponseBean<UserInfoDetails>>(context, true) {
                    @Override
                    protected void success(ResponseBean<UserInfoDetails> value) {
                        view.loginSuccess(value.getData(), token, userSig);
                    }

                    @Override
                    protected void error(int code, String errorMsg) {
                        super.error(code, errorMsg);
                        // Any failure in the chain, including the complete-profile exception,
                        // leaves userId empty once the base handling has run.
                        if (!TextUtils.isEmpty(userId))
                            userId = "";
                    }
                });
    }

}
