// Part of the stand-in server: account, login and profile (backend.md §3.1). Verification codes are random
// per phone (tests read them through __test/authCode); passwords are the client's hashes, compared as
// opaque strings; a login answers one Set-Cookie: SID=<random>; Path=/.
package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import static standin.server.Db.i;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class AccountRoutes {
    private AccountRoutes() {}

    static void register(Router r) {
        r.on("token/getAuthCode", q -> {
            String phone = q.need("phone").trim();
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            q.db.codes.put(phone, String.format("%06d", Db.RANDOM.nextInt(1_000_000)));
            return null;
        });
        r.on("token/register", q -> {
            String phone = q.need("phone").trim();
            String username = q.str("username", phone).trim();
            if (byPhone(q.db, phone) != null || byPhone(q.db, username) != null) {
                throw new Fail(Fail.ACCOUNT_EXISTS, "该账号已注册");
            }
            checkCode(q, phone);
            JsonObject u = newUser(q.db, phone, q.need("password"));
            u.addProperty("username", username);
            u.addProperty("name", q.str("name", phone));
            u.addProperty("regType", q.i("regType"));
            u.addProperty("registerChannel", q.str("registerChannel", ""));
            String invite = q.str("invitationCode", "").trim();
            if (!invite.isEmpty()) {
                JsonObject ref = q.db.first("users", x -> invite.equalsIgnoreCase(s(x, "inviteCode")));
                if (ref == null) throw new Fail("邀请码不存在");
                u.addProperty("referrerId", i(ref, "id"));
            }
            q.db.insert("users", u);
            return null;
        });
        r.on("token/loginForEasemob", q -> {
            String name = q.need("username").trim();
            JsonObject u = byPhone(q.db, name);
            if (u == null || !q.need("password").equals(s(u, "password"))) throw new Fail("账号或密码错误");
            return login(q, u);
        });
        r.on("token/weixinLogin", q -> {
            String unionid = q.need("unionid");
            JsonObject u = q.db.first("users", x -> unionid.equals(s(x, "unionid")));
            if (q.i("loginType") == 1) {
                String phone = q.need("phone").trim();
                checkCode(q, phone);
                JsonObject other = byPhone(q.db, phone);
                if (u != null && u != other) u.remove("unionid");
                u = other != null ? other : q.db.insert("users", newUser(q.db, phone, ""));
                u.addProperty("unionid", unionid);
            }
            if (u == null) throw new Fail(Fail.UNBOUND_WECHAT, "请绑定手机号");
            return login(q, u);
        });
        r.on("token/logout", q -> {
            q.user();
            q.db.sessions.remove(q.sid());
            return "退出成功";
        });
        r.on("mine/changeBindMajor", q -> {
            // the app sends its list as it keeps it, e.g. "[1,3]"
            q.user().addProperty("majorId", q.str("majorIds", "").replaceAll("[\\[\\] ]", "").replace("，", ","));
            return null;
        });
        r.on("mine/checkOldPhoneForEasemob", q -> {
            JsonObject u = q.user();
            String phone = q.need("phone").trim();
            if (q.i("type", 1) == 1) {
                if (!phone.equals(s(u, "phone"))) throw new Fail("原手机号不正确");
                checkCode(q, phone);
                u.addProperty("phoneCheckedAt", System.currentTimeMillis());
            } else {
                if (!u.has("phoneCheckedAt")) throw new Fail("请先验证原手机号");
                JsonObject other = byPhone(q.db, phone);
                if (other != null && other != u) throw new Fail(Fail.ACCOUNT_EXISTS, "该手机号已被绑定");
                checkCode(q, phone);
                u.remove("phoneCheckedAt");
                u.addProperty("phone", phone);
                u.addProperty("username", phone);
            }
            return null;
        });
        r.on("mine/forgetPasswordForEasemob", q -> {
            String phone = q.need("phone").trim();
            JsonObject u = byPhone(q.db, phone);
            if (u == null) throw new Fail("该手机号未注册");
            checkCode(q, phone);
            setPassword(u, q.need("password"));
            return null;
        });
        r.on("mine/resetPasswordForEasemob", q -> {
            JsonObject u = q.user();
            if (!q.need("oldPassword").equals(s(u, "password"))) throw new Fail("原密码错误");
            String pw = q.need("newPassword");
            if (!pw.equals(q.str("againPassword"))) throw new Fail("两次输入的密码不一致");
            setPassword(u, pw);
            return null;
        });
        r.on("mine/getAccountCancellationHit", q -> {
            q.user();
            return obj("accountCancellationHit", s(q.db.doc("config"), "accountCancellationHit"));
        });
        r.on("mine/deleteUser", q -> {
            JsonObject u = q.user();
            q.db.t("users").remove(u);
            q.db.sessions.values().removeIf(id -> id == i(u, "id"));
            return null;
        });
        r.on("mine/getStudentInfo", q -> {
            JsonObject u = q.user();
            JsonObject o = Db.pick(u, "id", "name", "gender", "birthday", "profilePath", "phone", "majorId");
            o.addProperty("account", s(u, "username"));
            return o;
        });
        r.on("mine/updateMyProfileForEasemob", q -> {
            JsonObject u = q.user();
            for (String k : new String[]{"name", "gender", "birthday", "profilePath"}) {
                if (!q.has(k)) continue;
                String v = q.str(k).trim();
                // the profile screen reads the birthday back with a "yyyy-MM-dd HH:mm:ss" parser
                if (k.equals("birthday") && v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) v += " 00:00:00";
                if (k.equals("profilePath")) v = MineRoutes.url(q, v);
                u.addProperty(k, v);
            }
            return null;
        });
        r.on("userAgreement/getAgreementPolicyInfo", q -> {
            JsonObject a = q.db.first("agreements", x -> i(x, "type") == q.i("type"));
            if (a == null) throw new Fail("协议不存在");
            return a;
        });
    }

    static JsonObject byPhone(Db db, String phone) {
        return db.first("users", u -> phone.equals(s(u, "phone")) || phone.equals(s(u, "username")));
    }

    /** Checks and uses up the code last sent to the phone (code 1031 otherwise). */
    static void checkCode(Req q, String phone) {
        String code = q.str("code", "").trim();
        if (code.isEmpty() || !code.equals(q.db.codes.get(phone))) throw new Fail(Fail.WRONG_CODE, "验证码错误");
        q.db.codes.remove(phone);
    }

    static JsonObject newUser(Db db, String phone, String password) {
        JsonObject u = obj("username", phone, "phone", phone, "name", phone, "profilePath", "",
                "gender", "", "majorId", "", "points", 0, "balance", 0, "isVip", 0, "identityType", 0,
                "inviteCode", Db.token(3).toUpperCase(), "registerTime", Db.now());
        setPassword(u, password);
        return u;
    }

    static void setPassword(JsonObject u, String password) {
        u.addProperty("password", password);
        u.addProperty("imLoginPassword", md5(password));
    }

    private static Object login(Req q, JsonObject u) {
        String sid = Db.token(16);
        q.db.sessions.put(sid, i(u, "id"));
        q.header("Set-Cookie", "SID=" + sid + "; Path=/");
        JsonObject user = Db.pick(u, "id", "profilePath", "name", "majorId", "password", "imLoginPassword", "username", "phone");
        return obj("user", user, "imLoginPassword", s(u, "imLoginPassword"));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
