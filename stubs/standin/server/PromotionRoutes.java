// Part of the stand-in server: promotion (distribution) and withdrawals (backend.md §3.10). Users registered
// with an invitation code have referrerId; ShopRoutes.rebate credits referrers on paid orders (table
// rebates) into users.balance, which withdrawals (table withdraws) spend (tests set it: __test/balance).
// Texts and limits: seed/shop.json.
package standin.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static standin.server.Db.d;
import static standin.server.Db.i;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class PromotionRoutes {
    private PromotionRoutes() {}

    static void register(Router r) {
        r.on("distribution/getRebatesStatistics", q -> {
            JsonObject u = q.user();
            double total = q.db.where("rebates", x -> i(x, "userId") == i(u, "id")).stream().mapToDouble(x -> d(x, "rebates")).sum();
            return obj("rebatesRemaining", d(u, "balance"), "rebatesSummation", ShopRoutes.money(total),
                    "distributionLevel", q.db.doc("shop").getAsJsonArray("rebateRates").size());
        });
        r.on("distribution/getRebatesDescription", q -> s(q.db.doc("shop"), "rebatesDescription"));
        r.on("distribution/getWithdrawDescription", q -> s(q.db.doc("shop"), "withdrawDescription"));
        r.on("distribution/getInvite", q -> {
            JsonObject u = q.user();
            return obj("promotionPoster", s(q.db.doc("shop"), "poster"), "profilePath", s(u, "profilePath"),
                    "name", s(u, "name"), "identificationCode", s(u, "inviteCode"),
                    "url", "{base}invite?code=" + s(u, "inviteCode"));
        });
        // userScope 0 all, 1 direct, 2 indirect; the sort flags are "1" for ascending, "0" descending, "" none
        r.on("distribution/getRebatesRecordPage", q -> {
            int uid = q.uid(), scope = q.i("userScope");
            Comparator<JsonObject> order = Comparator.comparing(x -> s(x, "createTime"));
            if (!"1".equals(q.str("isTimeAsc"))) order = order.reversed();
            if (!q.str("isAmountAsc", "").isEmpty()) {
                Comparator<JsonObject> byAmount = Comparator.comparingDouble(x -> d(x, "rebates"));
                order = "1".equals(q.str("isAmountAsc")) ? byAmount : byAmount.reversed();
            }
            return q.records(q.db.where("rebates", x -> i(x, "userId") == uid && (scope == 0 || i(x, "level") == scope))
                    .stream().sorted(order).map(x -> Db.pick(x, "subordinatePhone", "description", "rebates", "createTime", "title"))
                    .collect(Collectors.toList()));
        });
        // the users a superior (by phone, somewhere below the caller; the caller when absent) brought in
        r.on("distribution/getDistributionUserPage", q -> {
            JsonObject me = q.user();
            JsonObject sup = q.has("superiorPhone") ? AccountRoutes.byPhone(q.db, q.str("superiorPhone").trim()) : me;
            if (sup == null || !below(q.db, sup, i(me, "id"))) throw new Fail("无权查看该用户的推广记录");
            List<JsonObject> users = q.db.where("users", x -> i(x, "referrerId") == i(sup, "id"));
            JsonObject page = q.records(users.stream().map(x -> obj("userId", i(x, "id"), "avatar", s(x, "profilePath"),
                    "name", s(x, "name"), "userPhone", s(x, "phone"), "bindTime", s(x, "registerTime"))).collect(Collectors.toList()));
            page.addProperty("count", users.size());
            return page;
        });
        r.on("distribution/getDistributionWithdrawRules", q ->
                obj("balance", d(q.user(), "balance"), "limit", d(q.db.doc("shop"), "withdrawLowerLimit")));
        r.on("distribution/submitWithdrawRecord", q -> {
            JsonObject u = q.user();
            double amount = ShopRoutes.money(q.d("price", 0));
            String account = q.str("alipayAccount", "").trim(), name = q.str("realName", "").trim();
            if (account.isEmpty() || name.isEmpty()) throw new Fail("请填写支付宝账号和真实姓名");
            if (amount < d(q.db.doc("shop"), "withdrawLowerLimit")) throw new Fail("提现金额低于最低提现额度");
            if (amount > d(u, "balance")) throw new Fail("余额不足");
            u.addProperty("balance", ShopRoutes.money(d(u, "balance") - amount));
            q.db.insert("withdraws", obj("userId", i(u, "id"), "amount", amount, "account", account, "name", name,
                    "time", Db.now(), "status", 0));
            return null;
        });
        // test-only: a user's balance, as rebates would have made it (e.g. before a withdrawal)
        r.on("__test/balance", q -> {
            AccountRoutes.byPhone(q.db, q.need("phone")).addProperty("balance", q.d("balance", 0));
            return null;
        });
        r.on("distribution/getWithdrawRecord", q -> {
            int uid = q.uid();
            List<JsonObject> mine = q.db.where("withdraws", x -> i(x, "userId") == uid);
            mine.sort(Comparator.comparing((JsonObject x) -> s(x, "time")).reversed());
            return q.records(mine.stream().map(x -> Db.pick(x, "amount", "name", "account", "time", "status"))
                    .collect(Collectors.toList()));
        });
    }

    /** Whether user u is the user with id top or in that user's downline. */
    static boolean below(Db db, JsonObject u, int top) {
        for (int hops = 0; u != null && hops < 10; hops++, u = db.byId("users", i(u, "referrerId"))) {
            if (i(u, "id") == top) return true;
        }
        return false;
    }
}
