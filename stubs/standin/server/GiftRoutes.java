// Part of the stand-in server: equity gift packs and VIP (backend.md §3.7). Seed: seed/giftPacks.json,
// seed/giftReceived.json (packs a user holds; a first valid check of a book code with a "packId" adds
// one), seed/config.json "vip" (benefits and membership types). Becoming VIP is the purchase domain's
// order completion for buyType 5: it sets users[].isVip = 1 (and vipTypeId).
package standin.server;

import com.google.gson.JsonObject;

import java.util.List;

import static standin.server.Db.d;
import static standin.server.Db.i;
import static standin.server.Db.list;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class GiftRoutes {
    private GiftRoutes() {}

    static void register(Router r) {
        r.on("ycData/getPackageListByType", q -> {
            int uid = q.uid();
            List<JsonObject> got = q.db.where("giftReceived", g -> i(g, "userId") == uid);
            List<JsonObject> received = got.stream().map(g -> {
                JsonObject o = pack(q.db.byId("giftPacks", i(g, "packId")));
                o.addProperty("exchangeTime", s(g, "exchangeTime"));
                return o;
            }).toList();
            List<JsonObject> waiting = q.db.where("giftPacks", p -> got.stream().noneMatch(g -> i(g, "packId") == i(p, "id")))
                    .stream().map(GiftRoutes::pack).toList();
            return obj("isReceiveEquities", received, "waitReceiveEquities", waiting);
        });
        r.on("ycData/getPackageInfo", q -> {
            int uid = q.uid();
            JsonObject p = q.db.get("giftPacks", q.i("equitiesPackageId"), "礼包不存在");
            if (q.db.first("giftReceived", g -> i(g, "userId") == uid && i(g, "packId") == i(p, "id")) == null) {
                throw new Fail("尚未领取该礼包");
            }
            return p.get("items");
        });
        r.on("vip/getMyVipInfo", q -> {
            JsonObject u = q.user();
            JsonObject vip = q.db.doc("config").getAsJsonObject("vip");
            return obj("name", s(u, "name"), "url", s(u, "profilePath"), "isVip", i(u, "isVip"), "vipColor", s(vip, "vipColor"),
                    "vipTag", s(vip, "vipTag"), "list", vip.get("benefits"));
        });
        r.on("vip/getVipAccount", q -> {
            JsonObject u = q.user();
            JsonObject cfg = q.db.doc("config");
            List<JsonObject> types = list(cfg.getAsJsonObject("vip"), "types");
            JsonObject t = types.stream().filter(x -> i(x, "id") == q.i("id")).findFirst().orElse(types.get(0));
            double ratio = d(cfg.getAsJsonObject("appConfig"), "integralRatio");
            double price = d(t, "price");
            // type 1: pay part with points, at most upperLimit of the price
            int points = q.i("type", 1) == 1
                    ? (int) Math.min(d(u, "points"), Math.floor(price * d(cfg.getAsJsonObject("appConfig"), "upperLimit") * ratio)) : 0;
            double bonded = Math.round(points / ratio * 100) / 100.0;
            return obj("id", i(t, "id"), "price", price, "bondedPrice", bonded, "amountPayable", Math.round((price - bonded) * 100) / 100.0,
                    "integral", points, "list", types.stream().map(x -> Db.pick(x, "id", "name", "price")).toList());
        });
    }

    private static JsonObject pack(JsonObject p) {
        return Db.pick(p, "id", "equitiesProjectType", "equitiesIconUrl", "equitiesPackageName", "equitiesIntroduce",
                "equitiesDrawIntroduce", "equitiesPhotoUrl");
    }

    /** Gives a user a gift pack (book validation). */
    static void receive(Db db, int uid, int packId) {
        if (db.byId("giftPacks", packId) != null
                && db.first("giftReceived", g -> i(g, "userId") == uid && i(g, "packId") == packId) == null) {
            db.insert("giftReceived", obj("userId", uid, "packId", packId, "exchangeTime", Db.now()));
        }
    }
}
