// Stand-in for the WeChat and QQ sign-in SDKs (a sign-in service, not rebuilt): the user names the account to sign in as.
package social;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class SocialSignIn {
    public static final String WECHAT = "wx";
    public static final String QQ = "qq";

    /** What the platform hands back after the user allows the sign-in. */
    public static class Identity {
        public final String unionId;
        public final String clientId;
        public final String openId;
        public final String nickName;
        /**
         * These are fixed here; the platforms report the account's own gender and avatar.
         */
        public final String gender = "1";
        public final String avatarUrl = "";

        Identity(String platform, String account) {
            unionId = platform + ":" + account;
            clientId = platform + "-app";
            openId = platform + ":open:" + account;
            nickName = account;
        }
    }

    public interface Callback {
        void onSignIn(Identity identity);
    }

    public static void signIn(Context context, String platform, Callback callback) {
        EditText account = new EditText(context);
        account.setHint("账号");
        new AlertDialog.Builder(context)
                .setTitle(WECHAT.equals(platform) ? "微信授权登录" : "QQ授权登录")
                .setView(account)
                .setNegativeButton("取消", null)
                .setPositiveButton("授权", (dialog, which) -> {
                    // An empty account or the cancel button calls nothing back; the SDKs report a
                    // cancel.
                    if (account.getText().length() > 0) {
                        callback.onSignIn(new Identity(platform, account.getText().toString()));
                    }
                })
                .show();
    }
}
