// Part of the stand-in server: test-only routes under /medicalApp/__test/ (only tests call them; the app
// never does). A domain that needs another hook (e.g. marking an order paid) adds it in its own file.
package standin.server;

public final class TestRoutes {
    private TestRoutes() {}

    static void register(Router r) {
        // the last verification code sent to a phone (a JSON string), or a Fail when none was sent
        r.on("__test/authCode", q -> {
            String code = q.db.codes.get(q.need("phone"));
            if (code == null) throw new Fail("未发送验证码");
            return code;
        });
        // every table back to its seed, sessions and codes dropped (a test's fresh start)
        r.on("__test/reset", q -> {
            q.db.reset();
            return null;
        });
        // the id of the user behind the request's session, or the user with a given phone
        r.on("__test/user", q -> q.has("phone")
                ? q.db.first("users", u -> q.str("phone").equals(Db.s(u, "phone")))
                : q.user());
    }
}
