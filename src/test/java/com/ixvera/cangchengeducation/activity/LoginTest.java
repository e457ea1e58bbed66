/*
 * Robolectric tests that drive the login screens against a stub server: each test builds an
 * activity, fills fields with type, presses views with click, and then waits on a toast, a
 * finishing activity or a started intent. It then checks what UserInfoUtils stored on the device
 * and what the server's users, codes and tokens hold. The server, type, click, waitFor,
 * nextStarted and loginAs come from ServerTest, and a test can swap one endpoint with server.on
 * before building the screen. The login-success event is seen through onLogin only while a test
 * has this instance registered on RxBus.
 */
package com.ixvera.cangchengeducation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixvera.cangchengeducation.R;
import com.ixvera.cangchengeducation.ServerTest;
import com.ixvera.cangchengeducation.bean.UserInfoDetails;
import com.ixvera.cangchengeducation.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class LoginTest extends ServerTest {
    /**
     * Users received on the login-success tag; it fills only between the RxBus register and
     * unregister calls, so only the password test asserts on it.
     */
    private final List<UserInfoDetails> loggedIn = new ArrayList<>();

    @Subscribe(tags = {@Tag("event_type_login_success")})
    public void onLogin(UserInfoDetails user) {
        loggedIn.add(user);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views can be typed into
     * and clicked at once.
     */
    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginStoresTheUserAndAWrongPasswordIsRefused() throws Exception {
        // RxBus.get() is one shared bus, so this instance is unregistered again as soon as the
        // login has finished, before any assert can fail and skip that.
        RxBus.get().register(this);
        LoginActivity activity = login();
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_pwd, "654321");
        click(activity, R.id.btn_login);
        // The first attempt uses a password the stub refuses; after the refusal toast nothing may
        // be stored as logged in.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoUtils.isLogin(activity));

        // The same activity is reused and only the password is retyped, so the phone typed earlier
        // still stands.
        type(activity, R.id.et_pwd, "123456");
        click(activity, R.id.btn_login);
        // The login screen finishing is what marks a successful login here.
        waitFor(activity::isFinishing);
        RxBus.get().unregister(this);
        assertEquals("小明", UserInfoUtils.getUserInfo(activity).getNickname());
        assertEquals("sig1", UserInfoUtils.getUserInfo(activity).getUerSig());
        // Exactly one success event, which shows the refused attempt posted none.
        assertEquals(1, loggedIn.size());
        // The token stored on the device must be one the server issued, and server.tokens maps it
        // to user 1.
        assertEquals(1, (int) server.tokens.get(UserInfoUtils.getToken(activity)));
    }

    @Test
    public void codeLoginOfANewUserAsksForTheProfileWhichIsSaved() throws Exception {
        LoginActivity activity = login();
        type(activity, R.id.et_phone, "13800000002");
        click(activity, R.id.tv_get_code);
        // The code is read back from server.codes rather than fixed, so the test holds whatever
        // code the stub makes.
        waitFor(() -> server.codes.containsKey("13800000002"));
        String code = server.codes.get("13800000002");
        // Types a code that surely differs from the real one: 111111 when the real code is 000000,
        // else 000000, so the first try is always wrong.
        type(activity, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.btn_code_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_code, code);
        click(activity, R.id.btn_code_login);
        // A one-element array lets the lambda hand the intent out, since a lambda may only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        // The first non-null nextStarted result is kept in started[0] and the wait then ends.
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        assertEquals(UserInfoActivity.class.getName(), started[0].getComponent().getClassName());
        // A phone the server did not know yields a new user, id 2, passed to the profile screen as
        // the string extra userId.
        assertEquals("2", started[0].getStringExtra("userId"));

        // The profile screen is built from the very intent the login started, so it gets the same
        // extras.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, started[0]).setup().get();
        type(info, R.id.et_nickname, "小红");
        click(info, R.id.btn_save);
        waitFor(info::isFinishing);
        // The nickname is checked in the server's users table, so the save must have reached the
        // server.
        assertEquals("小红", server.find("users", "userId", 2).get("nickname").getAsString());
    }

    @Test
    public void codeLoginOfAKnownUserKeepsItsChatSignature() throws Exception {
        LoginActivity activity = login();
        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.tv_get_code);
        waitFor(() -> server.codes.containsKey("13800000001"));
        type(activity, R.id.et_code, server.codes.get("13800000001"));
        click(activity, R.id.btn_code_login);
        waitFor(activity::isFinishing);
        // A code login of a known user keeps the chat signature held for that user.
        assertEquals("sig1", UserInfoUtils.getUserInfo(activity).getUerSig());
    }

    @Test
    public void aPasswordLoginWhoseDetailsFailOpensNoProfile() throws Exception {
        // getUserDetail now always throws StubServer.Fail; its message is the toast text waited
        // for below.
        server.on("getUserDetail", r -> {
            throw new StubServer.Fail("用户信息获取失败");
        });
        LoginActivity activity = login();
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_pwd, "123456");
        click(activity, R.id.btn_login);
        waitFor(() -> "用户信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
        // No screen, profile or other, may be started after the failed detail request.
        assertEquals(null, nextStarted(activity));
        assertFalse(UserInfoUtils.isLogin(activity));
    }

    @Test
    public void aRefusedChatLoginEndsTheLoginWithAMessage() throws Exception {
        // logins answer without a chat signature, which the chat service refuses
        StubServer.Endpoint noSignature = r -> {
            JsonObject info = new JsonObject();
            info.addProperty("userId", 1);
            info.addProperty("userSig", "");
            // A real token is issued so the login itself succeeds and only the empty userSig fails
            // the chat step.
            info.addProperty("user_token", server.issueToken(1));
            JsonObject data = new JsonObject();
            data.add("userinfo", info);
            return data;
        };
        // Both the social and the phone-and-password login endpoints are replaced, so the social
        // button and the bind screen both get the empty signature.
        server.on("userSocialLogin", noSignature);
        server.on("userNameLogin", noSignature);
        LoginActivity activity = login();
        click(activity, R.id.btn_wechat);
        // Answers the sign-in dialog the button opened with this account name.
        signInAs("xiaoming");
        waitFor(() -> "聊天登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog must be closed again once the failure toast has shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Builds the bind screen with the same extras the qq button passes, as the last test
        // asserts.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("unionId", "qq:newbie").putExtra("type", "2")).setup().get();
        type(bind, R.id.et_phone, "13800000001");
        click(bind, R.id.tv_get_code);
        waitFor(() -> server.codes.containsKey("13800000001"));
        type(bind, R.id.et_code, server.codes.get("13800000001"));
        type(bind, R.id.et_pwd, "123456");
        // Clears the toast from the first half, which would otherwise meet the wait below at once.
        ShadowToast.reset();
        click(bind, R.id.btn_bind);
        // Toast and closed dialog are waited on together, since either may come first.
        waitFor(() -> "聊天登录失败".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        // After the refused chat login the bind screen stays open.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void userCentreEditsTheLoggedInUsersNickname() throws Exception {
        LoginActivity activity = login();
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_pwd, "123456");
        click(activity, R.id.btn_login);
        waitFor(activity::isFinishing);

        // start is called with these arguments and the intent it starts is built into the screen;
        // the form is pre-filled from user 1's record.
        UserInfoActivity.start(activity, 2, null, null, "1");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, nextStarted(activity)).setup().get();
        assertEquals("小明", ((EditText) info.findViewById(R.id.et_nickname)).getText().toString());
        // An empty nickname is refused with a toast, then a real one is saved to user 1 on the
        // server.
        type(info, R.id.et_nickname, "");
        click(info, R.id.btn_save);
        waitFor(() -> "请填写昵称".equals(ShadowToast.getTextOfLatestToast()));
        type(info, R.id.et_nickname, "明明");
        click(info, R.id.btn_save);
        waitFor(info::isFinishing);
        assertEquals("明明", server.find("users", "userId", 1).get("nickname").getAsString());
    }

    /**
     * Types the account into the latest AlertDialog and presses its positive button; the cast
     * needs the dialog's view to be an EditText.
     */
    private static void signInAs(String account) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void weChatLoginOfABoundAccountLogsIn() throws Exception {
        LoginActivity activity = login();
        click(activity, R.id.btn_wechat);
        signInAs("xiaoming");
        waitFor(activity::isFinishing);
        // The account xiaoming is bound to user 1 on the server.
        assertEquals(1, UserInfoUtils.getUserInfo(activity).getUserId());
    }

    @Test
    public void qqLoginOfAnUnboundAccountBindsAPhoneThenLogsIn() throws Exception {
        LoginActivity activity = login();
        click(activity, R.id.btn_qq);
        signInAs("newbie");
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(activity)) != null);
        assertEquals(BindPhoneActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("qq:newbie", started[0].getStringExtra("unionId"));
        // The type extra "2" goes with the qq button.
        assertEquals("2", started[0].getStringExtra("type"));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started[0]).setup().get();
        type(bind, R.id.et_phone, "13900000009");
        click(bind, R.id.tv_get_code);
        waitFor(() -> server.codes.containsKey("13900000009"));
        type(bind, R.id.et_code, server.codes.get("13900000009"));
        type(bind, R.id.et_pwd, "abc123");
        click(bind, R.id.btn_bind);
        waitFor(bind::isFinishing);
        assertEquals("newbie", UserInfoUtils.getUserInfo(bind).getNickname());
        // After binding, the user found by the new phone carries the social id.
        assertEquals("qq:newbie", server.find("users", "phone", "13900000009").get("qqUnionId").getAsString());
        // Some token is stored on the device for the new login.
        assertNotEquals("", UserInfoUtils.getToken(bind));
    }

    @Test
    public void bannerDetailsShowTheArticle() throws Exception {
        // The details screen is built with id "1"; the title is waited for, as it comes from the
        // server, and then the body text is checked.
        BannerDetailsActivity details = Robolectric.buildActivity(BannerDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        waitFor(() -> "春季招生开始了".contentEquals(((android.widget.TextView) details.findViewById(R.id.tv_title)).getText()));
        assertTrue(((android.widget.TextView) details.findViewById(R.id.tv_content)).getText().toString().contains("春季课程"));
    }
}
