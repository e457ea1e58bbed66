/*
 * Drives the personal center screen. On every resume, and on the "event_type_login_success" bus
 * event, checkLogin switches between the nickname and the login prompt. When logged in, it also
 * asks the presenter for fresh user info. The presenter answers through userInfo, which saves the
 * details locally, fills the name and avatar, and pushes the avatar and nickname to the IM profile
 * through TIMFriendshipManager. onViewClicked routes each row tap to its screen, and most routes
 * are gated behind UserInfoUtils.checkLogin.
 */
package com.ixvera.cangchengeducation.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.activity.AboutActivity;
import com.ixvera.cangchengeducation.activity.ArgumentActivity;
import com.ixvera.cangchengeducation.activity.FeedbackActivity;
import com.ixvera.cangchengeducation.activity.LoginActivity;
import com.ixvera.cangchengeducation.activity.MsgActivity;
import com.ixvera.cangchengeducation.activity.MyPublishCircleActivity;
import com.ixvera.cangchengeducation.activity.MySchoolActivity;
import com.ixvera.cangchengeducation.activity.UserInfoActivity;
import com.ixvera.cangchengeducation.activity.nactivity.MyCollectionActivity;
import com.ixvera.cangchengeducation.activity.nactivity.MyFollowActivity;
import com.ixvera.cangchengeducation.activity.nactivity.MySTActiveListActivity;
import com.ixvera.cangchengeducation.activity.nactivity.MySTCourseActivity;
import com.ixvera.cangchengeducation.base.fragment.MVPFragment;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.bean.news.OtherInfo;
import com.ixvera.cangchengeducation.contract.PersonInfoContract;
import com.ixvera.cangchengeducation.new_version.activity.my_course.MyCourseActivity;
import com.ixvera.cangchengeducation.presenter.PersonInfoPresenter;
import com.ixvera.cangchengeducation.utils.GlideUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;
import com.ixvera.cangchengeducation.widget.CommentTitleBar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;

/**
 * 我的中心
 */
public class UserCenterFragment extends MVPFragment<PersonInfoPresenter> implements PersonInfoContract.View {

    @BindView(R.id.title_bar)
    CommentTitleBar titleBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    /**
     * This icon and the two below are reset to fixed drawables by changeColor.
     */
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.iv_about)
    ImageView ivAbout;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from LoginActivity or after a logout shows the
        // current login state and refetches the user info.
        checkLogin();
        // Same guard as the tab screens: changeColor is only called when a school color is stored.
        if (UserInfoUtils.getSchoolColor(context) != null) {
            changeColor("null");
        }
        UserInfoUtils.isLogin(context);
    }

    @Subscribe(
            tags = {
                    @Tag("event_type_change_color")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void changeColor(String color) {
        UserInfoUtils.getSchoolColor(context).getTab_color();
        // Sets the three row icons to fixed drawables. The incoming color string does not affect
        // them.
        ivSchool.setImageResource(R.drawable.icon_school);
        ivExit.setImageResource(R.drawable.icon_exit);
        ivAbout.setImageResource(R.drawable.icon_about);

    }

    @Override
    protected void initView() {
        initTitle();
    }

    private void initTitle() {
        titleBar.setTitle("个人中心");
        titleBar.showBack(false);
        titleBar.showLine(false);
    }

    @OnClick({R.id.rl_agreement, R.id.rl_policy, R.id.tv_no_login, R.id.rl_user_info, R.id.rl_my_school, R.id.rl_msg, R.id.rl_publish, R.id.rl_feedback, R.id.rl_about, R.id.rl_clean_cache, R.id.rl_exit,
            R.id.rl_new_school, R.id.rl_follow, R.id.rl_collection, R.id.rl_st_course, R.id.rl_st_active, R.id.rl_my_course})
    public void onViewClicked(View view) {
        // The ids come from the @OnClick list and are wired by UserCenterFragment_ViewBinding. An
        // id with no case here is ignored.
        switch (view.getId()) {
            case R.id.rl_about:
                AboutActivity.start(context);
                break;
            case R.id.rl_agreement:
                // The agreement row opens ArgumentActivity with type 1, and the policy row opens
                // it with type 2.
                ArgumentActivity.start(context, 1);
                break;
            case R.id.rl_clean_cache:
                UIUtils.showToast("清除缓存成功");
                break;
            case R.id.rl_exit:
                // Logout only proceeds when logged in. Otherwise it shows a toast and returns
                // before touching the IM session.
                if (!UserInfoUtils.isLogin(context)) {
                    UIUtils.showToast("您当前是未登录状态");
                    return;
                }
                // The IM logout runs asynchronously and nothing waits for its callback, so local
                // logout continues right away.
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });

                // The local login is cleared before checkLogin, so checkLogin sees the logged-out
                // state, shows the prompt and the default head, and only then opens LoginActivity.
                UserInfoUtils.clearLogin(context);
                checkLogin();
                LoginActivity.start(context);
                break;
            case R.id.rl_feedback:
                // When UserInfoUtils.checkLogin returns false, this row and the gated rows below
                // do not navigate.
                if (!UserInfoUtils.checkLogin(context)) {
                    return;
                }
                FeedbackActivity.start(context);
                break;
            case R.id.rl_msg:
                if (!UserInfoUtils.checkLogin(context)) {
                    return;
                }
                MsgActivity.start(context);
                break;
            case R.id.rl_my_school:
                if (!UserInfoUtils.checkLogin(context)) {
                    return;
                }
                MySchoolActivity.start(context);
                break;
            case R.id.rl_policy:
                ArgumentActivity.start(context, 2);
                break;
            case R.id.rl_publish:
                if (!UserInfoUtils.checkLogin(context)) {
                    return;
                }
                MyPublishCircleActivity.start(context);
                break;
            case R.id.rl_user_info:
                if (!UserInfoUtils.checkLogin(context)) {
                    return;
                }
                // Opens the profile in edit mode. The numeric user id is turned into a String by
                // concatenating it with "".
                UserInfoActivity.start(context, UserInfoActivity.TYPE_EDIT, null, null,
                        UserInfoUtils.getUserInfo(context).getUserId() + "");
                break;
            case R.id.tv_no_login:
                LoginActivity.start(context);
                break;
            case R.id.rl_new_school:
                // Fully qualified because the imported MySchoolActivity comes from a different
                // package. This row opens the nactivity version without a login check.
                com.ixvera.cangchengeducation.activity.nactivity.MySchoolActivity.start(context);
                break;
            case R.id.rl_follow:
                if (UserInfoUtils.checkLogin(context)) MyFollowActivity.start(context, null);
                break;
            case R.id.rl_collection:
                if (UserInfoUtils.checkLogin(context)) MyCollectionActivity.start(context);
                break;
            case R.id.rl_st_course:
                if (UserInfoUtils.checkLogin(context)) MySTCourseActivity.start(context);
                break;
            case R.id.rl_st_active:
                if (UserInfoUtils.checkLogin(context)) MySTActiveListActivity.start(context);
                break;
            case R.id.rl_my_course:
                if (UserInfoUtils.checkLogin(context)) MyCourseActivity.start(context);
                break;
        }
    }

    //登录成功回调
    @Subscribe(
            tags = {
                    @Tag("event_type_login_success")
            }, thread = EventThread.MAIN_THREAD
    )
    public void loginSuccess(UserInfoDetails userInfoDetails) {
        // Refreshes the header as soon as a login succeeds elsewhere, without waiting for the next
        // resume.
        checkLogin();
    }

    //检查登录状态
    private void checkLogin() {
        if (UserInfoUtils.isLogin(context)) {
            tvNoLogin.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            // Asks the presenter for the user's details. The reply arrives through userInfo.
            presenter.getUserInfo(UserInfoUtils.getUserInfo(context).getUserId() + "");
        } else {
            tvNoLogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            // A null URL with a placeholder shows the default head image for a logged-out user.
            GlideUtils.loadImage(context, null, ivHead, R.drawable.icon_user_head);
        }
    }

    @Override
    protected PersonInfoPresenter initPresenter() {
        return new PersonInfoPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void loadingData() {

    }

    @Override
    public void userInfo(UserInfoDetails mBean) {
        // The stored UerSig is copied onto the fetched details before saving, so overwriting the
        // saved user info keeps the existing signature.
        mBean.setUerSig(UserInfoUtils.getUserInfo(context).getUerSig());
        UserInfoUtils.saveUserInfo(context, mBean);
        // Name and avatar are read back from storage after saving, so they show what saveUserInfo
        // persisted.
        tvName.setText(UserInfoUtils.getUserInfo(context).getNickname());
        GlideUtils.loadImage(context, UserInfoUtils.getUserInfo(context).getHeader(), ivHead);

        //设置头像
        HashMap<String, Object> profileMap = new HashMap<>();
        // Image and nickname are added only when the header URL is non-empty. With an empty
        // header, modifySelfProfile is still called, but with an empty map.
        if (!TextUtils.isEmpty(UserInfoUtils.getUserInfo(context).getHeader())) {
            profileMap.put("Tag_Profile_IM_Image", UserInfoUtils.getUserInfo(context).getHeader());
            profileMap.put("Tag_Profile_IM_Nick", UserInfoUtils.getUserInfo(context).getNickname());
        }
        // The result is only logged. Failure does not change the screen or the saved info.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {//回调接口
            @Override
            public void onError(int code, String desc) {
                Log.e("TAG", "设置头像失败:" + code + "   desc=" + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("TAG", "设置头像成功");
            }
        });

    }

    @Override
    public void pushData(OtherInfo otherInfo) {

    }
}
