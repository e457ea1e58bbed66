/*
 * Opens a group chat screen built on the chat UI kit. start passes a group id and a class name as
 * extras, and onCreate builds a group ChatInfo from them. It also sets small round avatars and
 * requests audio and storage permissions, closing the screen if they are refused. initActionBar
 * gives the window custom bar colors and dark bar icons.
 */
package com.ixvera.cangchengeducation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.base.activity.BaseActivity;
import com.ixvera.cangchengeducation.utils.DensityUtils;
import com.ixvera.cangchengeducation.utils.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        chatLayout.initDefault();
        chatLayout.setChatInfo(getChatInfo());
        //设置群聊头像大小
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // 13dp is converted to pixels for the current screen density. Because the radius equals
        // the full size, the avatar corners round all the way.
        int avatarSize = DensityUtils.dip2px(context, 13);
        messageLayout.setAvatarSize(new int[]{avatarSize, avatarSize});
        messageLayout.setAvatarRadius(avatarSize);
        // RxPermissions emits a single Boolean for the whole request, true only when all three
        // permissions are granted. Any refusal shows a toast and closes the chat; onError and
        // onComplete do nothing.
        new RxPermissions(context).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            UIUtils.showToast("请开启语音和存储权限");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initActionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //去除半透明导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            //设置虚拟按键颜色
            getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));
            //获取当前的状态值
            int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            // OR-ing into the current value keeps the visibility flags already set and adds
            // dark-icon mode for both the navigation bar and the status bar.
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);

        }
    }

    private void initTitle() {
        TitleBarLayout titleBar = chatLayout.getTitleBar();
        // Hides the kit's right icon and replaces the back arrow with a gray one on a white bar.
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getLeftIcon().setImageResource(R.drawable.icon_arrow_back_gray);//修改左边图标
        titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * getId and getClassName read back the extras written here; if an extra is missing, they
     * return null.
     */
    public static void start(Activity activity, String id, String className) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("className", className);
        activity.startActivity(intent);
    }

    private String getClassName() {
        return getIntent().getStringExtra("className");
    }

    private String getId() {
        return getIntent().getStringExtra("id");
    }

    private ChatInfo getChatInfo() {
        ChatInfo info = new ChatInfo();
        // The conversation is always a group: the intent id is the group id, and the class name
        // becomes the chat name.
        info.setType(V2TIMConversation.V2TIM_GROUP);
        info.setId(getId());
        info.setChatName(getClassName());
        return info;
    }
}
