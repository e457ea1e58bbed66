/*
 * Registers the login-related endpoints on the StubServer, keeping users in its in-memory "users"
 * table and six-digit codes in its codes map. Password, code and social logins all go through
 * answer on success, which fails with COMPLETE_PROFILE and the user id while the nickname is empty
 * and otherwise returns a new token. checkCode removes a code once it matches, so each code works
 * once, and loginCode and bindPhone create a user for an unknown phone.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

/** Verification codes, the login flows, binding a social account, the profile and banner articles. */
class LoginEndpoints {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.on("getVerifyCode", r -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.codes.put(r.str("phone"), code);
            // a success with its own message; the code goes out by SMS, not in the answer
            throw new StubServer.Fail(StubServer.OK, "验证码已发送", new JsonObject());
        });
        s.on("loginN", r -> login(s, r.str("phone"), r.str("pwd")));
        s.on("userNameLogin", r -> login(s, r.str("username"), r.str("password")));
        s.on("loginCode", r -> {
            checkCode(s, r.str("phone"), r.str("code"));
            JsonObject user = s.find("users", "phone", r.str("phone"));
            return answer(s, user != null ? user : newUser(s, r.str("phone")));
        });
        s.on("userSocialLogin", r -> {
            JsonObject user = r.num("type") == 1 ? s.find("users", "wxUnionId", r.str("wxUnionId")) : s.find("users", "qqUnionId", r.str("qqUnionId"));
            if (user == null) {
                throw new StubServer.Fail(StubServer.NOT_BOUND, "账号未绑定", null);
            }
            return answer(s, user);
        });
        s.on("bindPhone", r -> {
            checkCode(s, r.str("cellPhone"), r.str("verifyCode"));
            JsonObject user = s.find("users", "phone", r.str("cellPhone"));
            if (user == null) {
                user = newUser(s, r.str("cellPhone"));
                user.addProperty("nickname", r.str("nickName"));
                user.addProperty("header", r.str("portraitUrl"));
            }
            if (!r.str("password").isEmpty()) {
                user.addProperty("password", r.str("password"));
            }
            user.addProperty("1".equals(r.str("bindType")) ? "wxUnionId" : "qqUnionId", r.str("unionId"));
            return new JsonObject();
        });
        s.on("getUserDetail", r -> {
            JsonObject user = s.find("users", "userId", r.str("userId"));
            if (user == null) {
                throw new StubServer.Fail("用户不存在");
            }
            JsonObject details = new JsonObject();
            details.add("userId", user.get("userId"));
            details.add("nickname", user.get("nickname"));
            details.add("header", user.get("header"));
            return details;
        });
        s.on("saveUserInfo", r -> {
            JsonObject user = s.find("users", "userId", r.str("userId"));
            if (user == null || r.str("nickname").trim().isEmpty()) {
                throw new StubServer.Fail("请填写昵称");
            }
            user.addProperty("nickname", r.str("nickname").trim());
            return new JsonObject();
        });
        s.on("getArticleDetail", r -> {
            JsonObject article = s.find("articles", "id", r.str("id"));
            if (article == null) {
                throw new StubServer.Fail("文章不存在");
            }
            return article;
        });
    }

    private static void checkCode(StubServer s, String phone, String code) {
        if (code.isEmpty() || !code.equals(s.codes.get(phone))) {
            throw new StubServer.Fail("验证码错误");
        }
        s.codes.remove(phone);
    }

    private static JsonObject newUser(StubServer s, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", s.newId());
        user.addProperty("phone", phone);
        user.addProperty("nickname", "");
        user.addProperty("header", "");
        s.table("users").add(user);
        return user;
    }

    private static Object login(StubServer s, String phone, String password) {
        JsonObject user = s.find("users", "phone", phone);
        if (user == null || !user.has("password") || !user.get("password").getAsString().equals(password)) {
            throw new StubServer.Fail("账号或密码错误");
        }
        return answer(s, user);
    }

    /** A login answer; code 2 with the user's id while the profile has no nickname. */
    private static JsonObject answer(StubServer s, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.get("userId").getAsString());
        if (user.get("nickname").getAsString().isEmpty()) {
            throw new StubServer.Fail(StubServer.COMPLETE_PROFILE, "请完善个人资料", data);
        }
        JsonObject info = new JsonObject();
        info.add("userId", user.get("userId"));
        info.addProperty("userSig", "sig" + user.get("userId").getAsString());
        info.addProperty("user_token", s.issueToken(user.get("userId").getAsInt()));
        data.add("userinfo", info);
        return data;
    }
}
