// Part of the stand-in server: cart, settlement, orders, payment, coupons and group buys (backend.md §3.9)
// and the web-shop (Youzan) stand-in of §3.8.
//
// Goods types: 1 course (package when the course's type is 2), 2 consult (seed consults, priced by
// config.consultPrice), 3 section (sold alone only when it has a price), 4 task category, 5 VIP type (config.vip.types), 7 exam. An order's `type` is its
// buyType: 1/3/4 one goods, 2 consult, 5 VIP, 10 cart, 11 group buy.
// Order states (isPay): 1 unpaid, 4 paid, 5 cancelled; `deleted` hides a finished order from the lists.
// The order list's type is an isPay value (0 all, 1 unpaid, 4 paid), as OrderListActivity's tabs send it.
// A settlement's balance is the amount left to pay (JoinGroupBuyActivity submits only when it covers the total).
// Payment: platform 0 completes an order only when nothing is left to pay (zero price or all points);
// WeChat (1) and Alipay (2) get signed parameters and the order stays unpaid until a test calls
// __test/payOrder (the provider's notify). Completing grants the goods (Db.own), spends the points, uses
// the coupon, empties those cart lines, credits the referrers' rebates and advances the group buy.
// Tables: cart, orders, userCoupons, groups (seed: coupons, youzanOrders); settings in seed/shop.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static standin.server.Db.d;
import static standin.server.Db.i;
import static standin.server.Db.list;
import static standin.server.Db.now;
import static standin.server.Db.obj;
import static standin.server.Db.s;

/**
 * Maps each shop endpoint to a handler on the Router, and every handler reads and changes the Db
 * tables and config documents in place. The settlement endpoints and createOrder both price goods
 * through Quote. createOrder builds its own quote again and rejects a submitted price more than a
 * cent below it, so the client's figure is never the one stored. Paying goes through payable,
 * which cancels an overdue order, and then through complete. A group whose time has run out is
 * failed, and its members refunded, by refresh whenever a group is read.
 */
public final class ShopRoutes {
    private ShopRoutes() {}

    static final int UNPAID = 1, PAID = 4, CANCELLED = 5;
    static final int GROUPING = 1, GROUP_FAILED = 2, GROUP_DONE = 3;

    static void register(Router r) {
        // ---- web shop (Youzan SDK): tokens for the shop's WebView, the user's shop orders ----
        r.on("token/initToken", q -> yzToken("anonymous", Db.token(8)));
        r.on("token/yzLogin", q -> yzToken(String.valueOf(q.uid()), q.sid()));
        r.on("myOrder/getYouZanOrderList", q -> {
            int uid = q.uid();
            return q.records(q.db.where("youzanOrders", o -> i(o, "userId") == uid).stream()
                    .map(o -> Db.pick(o, "tid", "orders", "payment", "statusStr")).collect(Collectors.toList()));
        });

        // ---- cart ----
        r.on("shoppingCart/addToShoppingCart", q -> {
            int uid = q.uid(), type = q.i("goodsType"), id = q.i("goodsId");
            goods(q.db, type, id);
            if (type == 1 && CourseRoutes.ownsCourse(q.db, uid, q.db.byId("courses", id))) throw new Fail("您已购买该课程");
            if (cart(q.db, uid).stream().anyMatch(c -> i(c, "goodsType") == type && i(c, "goodsId") == id)) {
                throw new Fail("该商品已在购物车中");
            }
            q.db.insert("cart", obj("userId", uid, "goodsType", type, "goodsId", id, "time", now()));
            return null;
        });
        r.on("shoppingCart/getShoppingCartList", q -> {
            int uid = q.uid();
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject line : cart(q.db, uid)) {
                JsonObject g = goods(q.db, i(line, "goodsType"), i(line, "goodsId"));
                JsonObject red = campaign(g, 2);
                JsonObject group = groups.computeIfAbsent(red == null ? 0 : i(red, "id"), id -> obj("campaignId", id,
                        "subtitle", red == null ? "" : s(red, "summary"), "list", new JsonArray()));
                group.getAsJsonArray("list").add(goodsItem(q.db, i(line, "id"), g));
            }
            return obj("list", Db.arr(new ArrayList<>(groups.values())));
        });
        r.on("shoppingCart/removeShoppingCart", q -> {
            int uid = q.uid();
            List<Integer> ids = q.ids("ids");
            q.db.t("cart").removeIf(c -> i(c, "userId") == uid && ids.contains(i(c, "id")));
            return null;
        });
        r.on("shoppingCart/shoppingCartSettlement", q -> {
            List<Integer> ids = q.ids("ids");
            Quote o = new Quote(q, cartGoods(q, ids), null, couponParam(q));
            JsonObject v = o.view(false);
            v.addProperty("id", 0);
            v.addProperty("commodityIds", ids.stream().map(String::valueOf).collect(Collectors.joining(",")));
            JsonArray items = new JsonArray();
            for (int k = 0; k < ids.size(); k++) items.add(goodsItem(q.db, ids.get(k), o.lines.get(k)));
            v.add("list", items);
            return v;
        });

        // ---- settlement of one goods: cash (+points, coupon), points only, group buys ----
        r.on("coursePack/orderAndSettlement", q -> {
            JsonObject g = goods(q.db, q.i("buyType", 1), q.i("id"));
            Double groupPrice = null;
            if (q.has("groupCondition")) {
                JsonObject group = q.i("joinId") > 0 ? joinable(q, q.i("joinId")) : null;
                groupPrice = groupPrice(g, group != null ? i(group, "scale") : q.i("groupCondition"));
            }
            Quote o = new Quote(q, List.of(g), groupPrice, couponParam(q));
            return o.view(q.i("type") == 1);
        });
        r.on("coursePack/onlyInte", q -> {
            JsonObject g = goods(q.db, q.i("type", 1), q.i("id"));
            if (d(g, "points") <= 0) throw new Fail("该商品不支持积分兑换");
            JsonObject v = obj("name", s(g, "courseName"), "sectionName", s(g, "sectionName"), "url", s(g, "cover"),
                    "integral", d(g, "points"), "userInte", d(q.user(), "points"), "originalPrice", d(g, "price"),
                    "price", d(g, "current"), "amountPayable", 0);
            v.add("includeVos", contents(q.db, g));
            return v;
        });
        r.on("shoppingCart/getCouponByGoodsIdAndGoodsType", q -> {
            JsonObject g = goods(q.db, q.i("goodsType"), q.i("goodsId"));
            JsonObject u = q.userOrNull();
            return q.db.t("coupons").stream().filter(c -> receivable(c) && applies(c, g))
                    .map(c -> centreItem(q.db, u, c)).collect(Collectors.toList());
        });

        // ---- orders and payment ----
        r.on("myOrder/creatOrder", ShopRoutes::createOrder);
        r.on("shopping/getOrder", q -> {
            JsonObject o = order(q, q.need("tradeNo"));
            int platform = q.i("platform");
            if (platform == 0) {
                if (d(o, "price") > 0.001) throw new Fail("该订单需要在线支付");
                complete(q.db, o);
                return obj("tradeNo", s(o, "tradeNo"), "isPay", PAID);
            }
            return payParams(q.db, o, platform);
        });
        // test-only: the payment provider's notify for an order paid with WeChat or Alipay
        r.on("__test/payOrder", q -> {
            JsonObject o = q.db.first("orders", x -> q.need("tradeNo").equals(s(x, "tradeNo")));
            if (o == null) throw new Fail("订单不存在");
            complete(q.db, o);
            return null;
        });
        // test-only: points for a user (as earned elsewhere), e.g. before a points-only purchase
        r.on("__test/addPoints", q -> {
            q.db.addPoints(AccountRoutes.byPhone(q.db, q.need("phone")), q.d("points", 0), "测试积分");
            return null;
        });
        r.on("myOrder/getOrderList", q -> {
            int uid = q.uid(), type = q.i("type");
            List<JsonObject> mine = q.db.where("orders", o -> i(o, "userId") == uid && i(o, "isPay") != CANCELLED
                    && i(o, "deleted") == 0 && (type == 0 || type == 1 && i(o, "isPay") == UNPAID
                    || type == PAID && i(o, "isPay") == PAID));
            List<JsonObject> out = new ArrayList<>();
            for (int k = mine.size() - 1; k >= 0; k--) out.add(orderView(q.db, mine.get(k)));
            return q.page(out);
        });
        r.on("myOrder/getOrderDetail", q -> orderView(q.db, order(q, q.i("id"))));
        r.on("myOrder/cancelAnOrder", q -> {
            if (q.i("id") == 0 && q.has("tid")) {
                JsonObject y = q.db.first("youzanOrders", o -> i(o, "userId") == q.uid() && q.str("tid").equals(s(o, "tid")));
                if (y == null) throw new Fail("订单不存在");
                if (!"WAIT_BUYER_PAY".equals(s(y, "statusStr"))) throw new Fail("该订单无法取消");
                y.addProperty("statusStr", "TRADE_CLOSED");
                return null;
            }
            JsonObject o = order(q, q.i("id"));
            if (i(o, "type") == 11 && i(o, "isPay") == PAID) throw new Fail("拼团订单请通过取消拼团处理");
            if (i(o, "isPay") == UNPAID) cancel(q.db, o);
            else o.addProperty("deleted", 1);
            return null;
        });
        r.on("myOrder/canceGroupPurchaselOrder", q -> {
            JsonObject o = order(q, q.i("id"));
            if (i(o, "type") != 11) throw new Fail("不是拼团订单");
            if (i(o, "isPay") == UNPAID) {
                cancel(q.db, o);
                return null;
            }
            JsonObject g = q.db.byId("groups", i(o, "groupId"));
            if (g != null && refresh(q.db, g) == GROUPING) {
                leave(q.db, g, o, "取消拼团");
                if (members(q.db, g).isEmpty()) g.addProperty("status", GROUP_FAILED);
            } else {
                o.addProperty("deleted", 1);
            }
            return null;
        });

        // ---- coupons ----
        r.on("marketingCoupon/getMyMarketingCoupon", q -> {
            JsonObject u = q.user();
            int uid = i(u, "id"), type = q.i("type");
            if (type == 2) {
                return q.records(q.db.t("coupons").stream().filter(ShopRoutes::receivable)
                        .map(c -> centreItem(q.db, u, c)).collect(Collectors.toList()));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uc : q.db.where("userCoupons", x -> i(x, "userId") == uid)) {
                int st = state(uc);
                if (type == 0 ? st == 0 : st != 0) out.add(couponItem(q.db, uc, st));
            }
            return q.records(out);
        });
        r.on("marketingCoupon/receiveCoupon", q -> {
            int uid = q.uid();
            JsonObject c = q.db.get("coupons", q.i("id"), "优惠券不存在");
            if (!receivable(c)) throw new Fail("优惠券不在领取时间内");
            if (held(q.db, uid, i(c, "id")) != null) throw new Fail("您已领取过该优惠券");
            long taken = q.db.where("userCoupons", x -> i(x, "couponId") == i(c, "id")).size();
            if (c.has("total") && taken >= i(c, "total")) throw new Fail("优惠券已领完");
            q.db.insert("userCoupons", obj("userId", uid, "couponId", i(c, "id"), "status", 0, "receiveTime", now(),
                    "expireTime", c.has("validDays") ? later(i(c, "validDays") * 24 * 60) : s(c, "endTime")));
            return null;
        });
        r.on("marketingCoupon/swapCoupon", q -> {
            int uid = q.uid();
            JsonObject uc = q.db.first("userCoupons", x -> i(x, "id") == q.i("id") && i(x, "userId") == uid);
            if (uc == null) throw new Fail("优惠券不存在");
            if (state(uc) != 0 || i(uc, "orderId") != 0) throw new Fail("该优惠券不可赠送");
            JsonObject to = AccountRoutes.byPhone(q.db, q.need("phone").trim());
            if (to == null) throw new Fail("该手机号未注册");
            if (i(to, "id") == uid) throw new Fail("不能赠送给自己");
            uc.addProperty("userId", i(to, "id"));
            q.db.message(i(to, "id"), 2, "收到优惠券", s(q.user(), "name") + "赠送给您一张优惠券，请在有效期内使用。");
            return null;
        });
        r.on("marketingCoupon/getCouponCommodityList", q -> {
            JsonObject c = q.db.get("coupons", q.i("couponId"), "优惠券不存在");
            int major = q.i("majorId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject course : q.db.t("courses")) {
                JsonObject g = goods(q.db, 1, i(course, "id"));
                if (applies(c, g) && (major == 0 || i(course, "majorId") == major)) {
                    out.add(obj("id", i(g, "goodsId"), "name", s(g, "name"), "cover", s(g, "cover"),
                            "price", d(g, "current"), "type", i(g, "level"), "playType", i(g, "playType")));
                }
            }
            return out;
        });
        r.on("marketingCoupon/shareCoupon", q -> {
            JsonObject c = q.db.get("coupons", q.i("id"), "优惠券不存在");
            return shareLink("送你一张" + s(c, "name"), couponTerms(c) + "，领取后购课立减", "share/coupon?id=" + i(c, "id"));
        });

        // ---- group buys ----
        r.on("marketingCampaign/getGroupPurchasePage", q -> {
            int campaign = q.i("campaignId");
            return q.records(q.db.where("groups", g -> i(g, "campaignId") == campaign && refresh(q.db, g) == GROUPING)
                    .stream().map(g -> groupItem(q.db, g)).collect(Collectors.toList()));
        });
        r.on("marketingCampaign/getGroupPurchaseDetails", q -> {
            int uid = q.uid();
            int gid = q.i("groupId");
            if (q.i("orderId") > 0) gid = i(order(q, q.i("orderId")), "groupId");
            JsonObject g = q.db.get("groups", gid, "拼团不存在");
            refresh(q.db, g);
            JsonObject goods = goods(q.db, 1, i(g, "goodsId"));
            JsonArray memberList = new JsonArray();
            for (JsonObject o : members(q.db, g)) {
                JsonObject u = q.db.byId("users", i(o, "userId"));
                memberList.add(i(o, "isAnonymous") == 1 || u == null ? obj("name", "匿名用户", "avatar", "")
                        : obj("name", s(u, "name"), "avatar", s(u, "profilePath")));
            }
            int joined = members(q.db, g).stream().anyMatch(o -> i(o, "userId") == uid) ? 1 : 0;
            int kind = i(goods, "level") == 2 ? 3 : i(goods, "playType") == 2 ? 2 : 1;
            return obj("groupId", gid, "status", i(g, "status"), "joinedTag", joined,
                    "groupLeader", s(q.db.byId("users", i(g, "leaderId")), "username"), "groupScale", i(g, "scale"),
                    "remainCount", i(g, "scale") - memberList.size(), "endTime", s(g, "endTime"),
                    "goodsId", i(g, "goodsId"), "goodsType", kind, "goodsName", s(goods, "name"),
                    "goodsCover", s(goods, "cover"), "goodsPrice", d(g, "price"),
                    "usePointsTag", i(goods, "unlockType") == 2 ? 2 : 0, "memberList", memberList);
        });
        r.on("marketingCampaign/getGroupShareUrl", q -> {
            JsonObject g = q.db.get("groups", q.i("groupId"), "拼团不存在");
            JsonObject goods = goods(q.db, 1, i(g, "goodsId"));
            return shareLink("快来和我一起拼团吧", String.format("%s %d人团，拼团价￥%s", s(goods, "name"),
                    i(g, "scale"), d(g, "price")), "share/group?groupId=" + i(g, "id"));
        });
    }

    // ---- goods ----

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    static double ratio(Db db) {
        JsonObject c = db.doc("config").getAsJsonObject("appConfig");
        return c != null && d(c, "integralRatio") > 0 ? d(c, "integralRatio") : 10;
    }

    /**
     * One goods seen in one shape: {goodsType, goodsId, name, courseName, sectionName, cover, price (list price),
     * current (after a running time-limited discount, or the VIP price for a VIP), points (the points price, or
     * the most points that may pay for it), unlockType, level (2 package), playType, campaigns, children}.
     */
    static JsonObject goods(Db db, int type, int id) {
        JsonObject c = type == 1 ? db.byId("courses", id) : null;
        if (type == 3) {
            CourseRoutes.Sec x = CourseRoutes.section(db, id);
            if (x == null) throw new Fail("商品不存在");
            c = x.course();
            JsonObject s = x.section();
            if (!s.has("price")) throw new Fail("该节不支持单独购买,请先购买课程");
            return obj("goodsType", 3, "goodsId", id, "name", s(s, "name"), "courseName", s(c, "name"),
                    "sectionName", s(s, "name"), "cover", s(c, "cover"), "price", d(s, "price"), "current", d(s, "price"),
                    "points", d(s, "pointPrice"), "unlockType", 0, "level", 1,
                    "playType", i(c, "playType"), "courseId", i(c, "id"));
        }
        if (type == 1 && c != null) {
            double current = d(c, "price");
            JsonObject g = obj("goodsType", 1, "goodsId", id, "name", s(c, "name"), "courseName", s(c, "name"),
                    "cover", s(c, "cover"), "price", current, "points", d(c, "inte"), "unlockType", i(c, "unlockType"),
                    "level", i(c, "type") == 2 ? 2 : 1, "playType", i(c, "playType"), "vipPrice", c.get("vipPrice"),
                    "campaigns", c.has("campaigns") ? c.get("campaigns") : new JsonArray(),
                    "children", c.has("children") ? c.get("children") : new JsonArray());
            JsonObject tl = campaign(g, 1);
            if (tl != null) current = d(tl.getAsJsonObject("timeLimitedDiscount"), "discountPrice");
            g.addProperty("current", current);
            return g;
        }
        if (type == 4) {
            JsonObject t = db.byId("taskCategories", id);
            if (t != null) return obj("goodsType", 4, "goodsId", id, "name", s(t, "taskName"), "courseName",
                    s(t, "taskName"), "cover", s(t, "cover"), "price", d(t, "price"), "current", d(t, "price"),
                    "points", d(t, "inte"), "unlockType", i(t, "IsInte"), "level", 1, "playType", 1);
        }
        JsonObject e = type == QuestionRoutes.EXAM_GOODS_TYPE ? db.byId("exams", id) : null;
        if (e != null) return obj("goodsType", type, "goodsId", id, "name", s(e, "name"), "courseName", s(e, "name"),
                "cover", "", "price", d(e, "liningPrice") > 0 ? d(e, "liningPrice") : d(e, "price"), "current", d(e, "price"),
                "unlockType", i(e, "unlockType"), "level", 1, "playType", 1);
        JsonObject cfg = db.doc("config");
        if (type == 5) {
            for (JsonObject v : list(cfg.getAsJsonObject("vip"), "types")) {
                if (i(v, "id") == id) return obj("goodsType", 5, "goodsId", id, "name", "VIP" + s(v, "name"),
                        "courseName", "VIP" + s(v, "name"), "cover", s(cfg.getAsJsonObject("vip"), "url"), "price", d(v, "price"),
                        "current", d(v, "price"), "unlockType", 0, "level", 1, "playType", 1);
            }
        }
        JsonObject consult = type == 2 ? db.byId("consults", id) : null;
        if (consult != null) {
            double price = d(cfg.getAsJsonObject("consultPrice"), "price");
            return obj("goodsType", 2, "goodsId", id, "name", "付费咨询：" + s(consult, "title"), "courseName", "付费咨询",
                    "cover", "", "price", price, "current", price, "points", d(cfg.getAsJsonObject("consultPrice"), "point"),
                    "unlockType", 0, "level", 1, "playType", 1);
        }
        throw new Fail("商品不存在");
    }

    /** The goods' running campaign of a type (1 time-limited discount, 2 full reduction, 3 group buy). */
    static JsonObject campaign(JsonObject goods, int type) {
        String now = now();
        for (JsonObject c : list(goods, "campaigns")) {
            if (i(c, "type") == type && now.compareTo(s(c, "startTime")) >= 0 && now.compareTo(s(c, "endTime")) <= 0) return c;
        }
        return null;
    }

    /** A row of the cart and settlement lists (GoodsItem); id is the cart line's id. */
    static JsonObject goodsItem(Db db, int lineId, JsonObject g) {
        boolean coupon = db.t("coupons").stream().anyMatch(c -> receivable(c) && applies(c, g));
        return obj("id", lineId, "goodsId", i(g, "goodsId"), "goodsType", i(g, "goodsType"), "name", s(g, "name"),
                "coverPath", s(g, "cover"), "price", d(g, "current"),
                "havaPurchaseReduction", campaign(g, 2) != null ? 1 : 0, "havaTimedDiscount", campaign(g, 1) != null ? 1 : 0,
                "havaCoupon", coupon ? 1 : 0, "supplementaryInfo", obj("level", i(g, "level"), "playType", i(g, "playType")));
    }

    static JsonArray contents(Db db, JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : g.has("children") ? g.getAsJsonArray("children") : new JsonArray()) {
            JsonObject c = db.byId("courses", e.getAsInt());
            if (c != null) out.add(obj("id", i(c, "id"), "name", s(c, "name")));
        }
        return out;
    }

    static List<JsonObject> cart(Db db, int uid) {
        return db.where("cart", c -> i(c, "userId") == uid);
    }

    static List<JsonObject> cartGoods(Req q, List<Integer> ids) {
        if (ids.isEmpty()) throw new Fail("请选择要结算的商品");
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject line = q.db.first("cart", c -> i(c, "id") == id && i(c, "userId") == q.uid());
            if (line == null) throw new Fail("购物车中没有该商品");
            out.add(goods(q.db, i(line, "goodsType"), i(line, "goodsId")));
        }
        return out;
    }

    static Integer couponParam(Req q) { return q.has("couponRecordId") ? q.i("couponRecordId") : null; }

    // ---- pricing ----

    /**
     * The price of some goods for the user: list price, running discounts (group price, time-limited),
     * courses already owned inside a package, full-reduction campaigns, one coupon, then the points that
     * may pay for part of the rest (at most the goods' points, else appConfig.upperLimit of it, at
     * appConfig.integralRatio points a yuan).
     */
    static final class Quote {
        final List<JsonObject> lines;
        final JsonObject user;
        final Db db;
        double price, buyPrice, reduction, coupon, afterCoupon, pointsValue;
        int points, owned;
        JsonObject couponRow;
        final JsonArray usable = new JsonArray(), unusable = new JsonArray();
        final Set<Integer> campaignIds = new LinkedHashSet<>();

        Quote(Req q, List<JsonObject> lines, Double groupPrice, Integer couponRecordId) {
            this.lines = lines;
            this.db = q.db;
            this.user = q.user();
            int uid = i(user, "id");
            for (JsonObject g : lines) {
                price += groupPrice != null ? groupPrice : d(g, "current");
                for (JsonElement e : g.getAsJsonArray("children") == null ? new JsonArray() : g.getAsJsonArray("children")) {
                    if (db.owns(uid, 1, e.getAsInt())) {
                        owned++;
                        buyPrice += d(goods(db, 1, e.getAsInt()), "current");
                    }
                }
                for (int type = 1; type <= 3; type++) {
                    JsonObject c = campaign(g, type);
                    if (c != null && (type != 3 || groupPrice != null)) campaignIds.add(i(c, "id"));
                }
            }
            price = money(price);
            buyPrice = money(Math.min(buyPrice, price));
            Map<Integer, List<JsonObject>> byCampaign = new LinkedHashMap<>();
            for (JsonObject g : lines) {
                JsonObject c = campaign(g, 2);
                if (c != null && groupPrice == null) byCampaign.computeIfAbsent(i(c, "id"), k -> new ArrayList<>()).add(g);
            }
            for (List<JsonObject> gs : byCampaign.values()) {
                JsonObject ded = campaign(gs.get(0), 2).getAsJsonObject("deduction");
                double sum = gs.stream().mapToDouble(g -> d(g, "current")).sum();
                double measure = i(ded, "conditionType") == 1 ? sum : gs.size();
                JsonArray conds = ded.getAsJsonArray("conditions"), deds = ded.getAsJsonArray("deductions");
                double best = 0;
                for (int k = 0; k < Math.min(conds.size(), deds.size()); k++) {
                    if (measure >= conds.get(k).getAsDouble()) best = Math.max(best, deds.get(k).getAsDouble());
                }
                reduction += Math.min(best, sum);
            }
            reduction = money(Math.min(reduction, price - buyPrice));
            double base = money(price - buyPrice - reduction);
            for (JsonObject uc : db.where("userCoupons", x -> i(x, "userId") == uid)) {
                if (state(uc) != 0 || i(uc, "orderId") != 0) continue;
                JsonObject c = db.byId("coupons", i(uc, "couponId"));
                double sub = Math.min(base, lines.stream().filter(g -> applies(c, g)).mapToDouble(g -> d(g, "current")).sum());
                boolean ok = sub > 0 && sub >= d(c, "condition");
                (ok ? usable : unusable).add(couponItem(db, uc, 0));
                if (couponRecordId != null && i(uc, "id") == couponRecordId && ok) {
                    couponRow = uc;
                    coupon = money(Math.min(sub, i(c, "couponType") == 2 ? sub * (1 - d(c, "discount") / 10) : d(c, "denominations")));
                }
            }
            if (couponRecordId != null && couponRow == null) throw new Fail("该优惠券不可用");
            afterCoupon = money(base - coupon);
            double r = ratio(db), cap = 0;
            JsonObject cfg = db.doc("config").getAsJsonObject("appConfig");
            double limit = cfg != null && cfg.has("upperLimit") ? d(cfg, "upperLimit") : 0.5;
            for (JsonObject g : lines) {
                if (i(g, "unlockType") == 2) continue;
                cap += d(g, "points") > 0 ? d(g, "points") : d(g, "current") * limit * r;
            }
            points = (int) Math.floor(Math.min(d(user, "points"), Math.min(cap, afterCoupon * r)));
            pointsValue = money(points / r);
        }

        /** The keys of CourseSettlement, GroupBuyOrder and CartSettlement. */
        JsonObject view(boolean usePoints) {
            JsonObject g = lines.get(0);
            JsonObject v = obj("name", s(g, "courseName"), "sectionName", s(g, "sectionName"), "url", s(g, "cover"),
                    "vipPrice", g.get("vipPrice"), "commodityId", i(g, "goodsId"), "originalPrice",
                    money(lines.stream().mapToDouble(x -> d(x, "price")).sum()), "price", price, "buyPrice", buyPrice,
                    "size", owned, "reductionPrice", reduction, "couponDeductionPrice", coupon, "integral", points,
                    "deductionPrice", pointsValue, "bondedIntegral", usePoints ? pointsValue : 0,
                    "amountPayable", money(afterCoupon - (usePoints ? pointsValue : 0)), "userInte", d(user, "points"),
                    "balance", money(afterCoupon - (usePoints ? pointsValue : 0)), "silver", 0, "usableCoupon", usable, "unusableCoupon", unusable,
                    "campaignIds", campaignIds.stream().map(String::valueOf).collect(Collectors.joining(",")));
            v.add("includeVos", contents(db, g));
            return v;
        }
    }

    // ---- orders ----

    private static Object createOrder(Req q) {
        JsonObject u = q.user();
        int buyType = q.i("buyType"), itemId = q.i("itemId"), inte = Math.max(0, q.i("inte"));
        List<JsonObject> lines;
        List<Integer> cartIds = List.of();
        Double groupPrice = null;
        JsonObject join = null;
        int scale = 0;
        if (buyType == 10) {
            cartIds = q.ids("commodityIds");
            lines = cartGoods(q, cartIds);
        } else {
            lines = List.of(goods(q.db, buyType == 11 ? 1 : buyType, itemId));
        }
        for (JsonObject g : lines) {
            int gt = i(g, "goodsType");
            if ((gt == 1 ? CourseRoutes.ownsCourse(q.db, i(u, "id"), q.db.byId("courses", i(g, "goodsId")))
                    : gt != 2 && gt != 5 && q.db.owns(i(u, "id"), gt, i(g, "goodsId")))) throw new Fail("您已购买过「" + s(g, "name") + "」");
        }
        JsonObject consult = buyType == 2 ? q.db.byId("consults", itemId) : null;
        if (consult != null && (i(consult, "userId") != i(u, "id") || consult.has("paid") && consult.get("paid").getAsBoolean())) {
            throw new Fail("该咨询无需支付");
        }
        if (buyType == 11) {
            join = q.i("joinId") > 0 ? joinable(q, q.i("joinId")) : null;
            scale = join != null ? i(join, "scale") : q.i("groupCondition");
            groupPrice = groupPrice(lines.get(0), scale);
        }
        JsonObject g = lines.get(0);
        double asked = q.d("price", 0), pay;
        Integer couponId = couponParam(q);
        JsonObject o = obj("userId", i(u, "id"), "type", buyType, "isPay", UNPAID, "createTime", now(),
                "overTime", later(30), "isAnonymous", q.i("isAnonymous"), "groupCondition", scale,
                "joinId", join == null ? 0 : i(join, "id"), "cartIds", Db.arr(cartIds));
        if (lines.size() == 1 && buyType != 11 && d(g, "points") > 0 && inte >= d(g, "points") && asked <= 0
                && i(g, "unlockType") != 2 && couponId == null) {
            inte = (int) d(g, "points");                       // a points-only exchange
            pay = 0;
            o.addProperty("commodityPrices", 0);
        } else {
            Quote quote = new Quote(q, lines, groupPrice, couponId);
            if (inte > quote.points) throw new Fail("积分抵扣超出可用积分");
            pay = money(Math.max(0, quote.afterCoupon - inte / ratio(q.db)));
            if (asked + 0.01 < pay) throw new Fail("订单金额有误，请重新结算");
            Db.put(o, "commodityPrices", quote.price);
            Db.put(o, "reductionPrice", quote.reduction);
            Db.put(o, "couponDeductionPrice", quote.coupon);
            if (quote.couponRow != null) o.addProperty("couponRecordId", i(quote.couponRow, "id"));
        }
        if (inte > d(u, "points")) throw new Fail("积分不足");
        o.addProperty("inte", inte);
        o.addProperty("price", pay);
        JsonArray items = new JsonArray();
        for (JsonObject x : lines) {
            items.add(Db.pick(x, "goodsType", "goodsId", "name", "cover", "level", "playType", "courseId"));
            Db.put(items.get(items.size() - 1).getAsJsonObject(), "price", groupPrice != null ? groupPrice : d(x, "current"));
        }
        o.add("goods", items);
        q.db.insert("orders", o);
        o.addProperty("tradeNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%05d", i(o, "id")));
        if (o.has("couponRecordId")) q.db.byId("userCoupons", i(o, "couponRecordId")).addProperty("orderId", i(o, "id"));
        return obj("id", i(o, "id"), "tradeNo", s(o, "tradeNo"), "orderNo", s(o, "tradeNo"), "price", pay);
    }

    static JsonObject order(Req q, int id) {
        JsonObject o = q.db.first("orders", x -> i(x, "id") == id && i(x, "userId") == q.uid());
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    static JsonObject order(Req q, String tradeNo) {
        JsonObject o = q.db.first("orders", x -> tradeNo.equals(s(x, "tradeNo")) && i(x, "userId") == q.uid());
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    /** Checks that an order may still be paid; an unpaid order past its time is cancelled here. */
    static void payable(Db db, JsonObject o) {
        if (i(o, "isPay") == CANCELLED) throw new Fail("订单已取消，无法支付");
        if (i(o, "isPay") == PAID) throw new Fail("订单已支付");
        if (now().compareTo(s(o, "overTime")) > 0) {
            cancel(db, o);
            throw new Fail("订单已超时取消");
        }
    }

    static void cancel(Db db, JsonObject o) {
        o.addProperty("isPay", CANCELLED);
        JsonObject uc = db.byId("userCoupons", i(o, "couponRecordId"));
        if (uc != null && i(uc, "orderId") == i(o, "id")) uc.addProperty("orderId", 0);
    }

    /** The order is paid: spend, grant and pay the rebates (a group buy's when it fills), tell the user. */
    static void complete(Db db, JsonObject o) {
        payable(db, o);
        JsonObject u = db.byId("users", i(o, "userId"));
        int uid = i(o, "userId");
        JsonObject group = null;
        if (i(o, "type") == 11) {
            group = i(o, "joinId") > 0 ? db.byId("groups", i(o, "joinId")) : null;
            if (group != null && (refresh(db, group) != GROUPING || members(db, group).size() >= i(group, "scale"))) {
                throw new Fail("该团已结束，请重新开团");
            }
        }
        if (i(o, "inte") > 0) db.addPoints(u, -i(o, "inte"), "购买「" + name(o) + "」积分抵扣");
        JsonObject uc = db.byId("userCoupons", i(o, "couponRecordId"));
        if (uc != null) uc.addProperty("status", 1);
        o.addProperty("isPay", PAID);
        o.addProperty("payTime", now());
        List<Integer> cartIds = new ArrayList<>();
        o.getAsJsonArray("cartIds").forEach(e -> cartIds.add(e.getAsInt()));
        db.t("cart").removeIf(c -> i(c, "userId") == uid && (cartIds.contains(i(c, "id")) || goods(o).stream()
                .anyMatch(g -> i(g, "goodsType") == i(c, "goodsType") && i(g, "goodsId") == i(c, "goodsId"))));
        if (i(o, "type") != 11) {
            grant(db, o);
            rebate(db, u, o);
            db.message(uid, 2, "购买成功", "您已成功购买「" + name(o) + "」，快去学习吧。");
            return;
        }
        if (group == null) {
            JsonObject g = goods(o).get(0);
            JsonObject c = campaign(goods(db, 1, i(g, "goodsId")), 3);
            group = db.insert("groups", obj("campaignId", c == null ? 0 : i(c, "id"), "goodsId", i(g, "goodsId"),
                    "leaderId", uid, "scale", i(o, "groupCondition"), "price", d(g, "price"), "status", GROUPING,
                    "orderIds", new JsonArray(), "createTime", now(), "endTime", later(24 * 60)));
        }
        group.getAsJsonArray("orderIds").add(i(o, "id"));
        o.addProperty("groupId", i(group, "id"));
        if (members(db, group).size() >= i(group, "scale")) {
            group.addProperty("status", GROUP_DONE);
            group.addProperty("turnoverTime", now());
            for (JsonObject m : members(db, group)) {
                grant(db, m);
                rebate(db, db.byId("users", i(m, "userId")), m);
                db.message(i(m, "userId"), 2, "拼团成功", "您参与的「" + name(m) + "」拼团已成功，课程已开通。");
            }
        }
    }

    static List<JsonObject> goods(JsonObject order) { return list(order, "goods"); }

    static String name(JsonObject order) {
        return goods(order).stream().map(g -> s(g, "name")).collect(Collectors.joining("、"));
    }

    static void grant(Db db, JsonObject o) {
        int uid = i(o, "userId");
        for (JsonObject g : goods(o)) {
            db.own(uid, i(g, "goodsType"), i(g, "goodsId"));
            if (i(g, "goodsType") == 5) {
                db.byId("users", uid).addProperty("isVip", 1);
                db.byId("users", uid).addProperty("vipTypeId", i(g, "goodsId"));
            }
            if (i(g, "goodsType") == 2) db.byId("consults", i(g, "goodsId")).addProperty("paid", true);
        }
    }

    /** Rebates on the cash paid: the buyer's referrer and that user's referrer (shop.json rebateRates). */
    static void rebate(Db db, JsonObject buyer, JsonObject o) {
        JsonArray rates = db.doc("shop").getAsJsonArray("rebateRates");
        JsonObject from = buyer;
        for (int level = 0; rates != null && level < rates.size() && d(o, "price") > 0; level++) {
            JsonObject up = db.byId("users", i(from, "referrerId"));
            if (up == null) return;
            double amount = money(d(o, "price") * rates.get(level).getAsDouble());
            up.addProperty("balance", money(d(up, "balance") + amount));
            String phone = s(buyer, "phone");
            db.insert("rebates", obj("userId", i(up, "id"), "fromUserId", i(buyer, "id"), "level", level + 1,
                    "subordinatePhone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                    "title", level == 0 ? "直推返利" : "间推返利", "description", s(buyer, "name") + "购买「" + name(o) + "」",
                    "rebates", amount, "createTime", now()));
            from = up;
        }
    }

    /** WeChat or Alipay parameters for an unpaid order, signed with the server's key. */
    static JsonObject payParams(Db db, JsonObject o, int platform) {
        payable(db, o);
        if (d(o, "price") <= 0) throw new Fail("该订单无需支付");
        JsonObject shop = db.doc("shop");
        long ts = System.currentTimeMillis() / 1000;
        String nonce = Db.token(8);
        if (platform == 1) {
            // The real WeChat Pay prepay id is issued by WeChat's unified-order call. Here it is
            // only "wx" followed by the trade number, so the WeChat SDK would not accept it
            // outside tests.
            String prepay = "wx" + s(o, "tradeNo");
            // The keys are joined in sorted order, as WeChat Pay's signing string requires.
            // WeChat's own string also ends with "&key=" and the API key, and that suffix is left
            // out here.
            String plain = "appid=" + s(shop, "wechatAppId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + s(shop, "partnerId") + "&prepayid=" + prepay + "&timestamp=" + ts;
            return obj("appid", s(shop, "wechatAppId"), "partnerid", s(shop, "partnerId"), "prepayid", prepay,
                    "noncestr", nonce, "timestamp", ts, "packageValue", "Sign=WXPay", "sign", sign(shop, plain));
        }
        if (platform != 2) throw new Fail("不支持的支付方式");
        String plain = "app_id=" + s(shop, "alipayAppId") + "&biz_content={\"out_trade_no\":\"" + s(o, "tradeNo")
                + "\",\"total_amount\":\"" + d(o, "price") + "\",\"subject\":\"" + name(o) + "\"}"
                + "&method=alipay.trade.app.pay&timestamp=" + now() + "&nonce=" + nonce;
        return obj("orderInfo", plain + "&sign=" + sign(shop, plain));
    }

    static String sign(JsonObject shop, String plain) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s(shop, "signKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(plain.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** OrderItem / OrderDetail. */
    static JsonObject orderView(Db db, JsonObject o) {
        List<JsonObject> gs = goods(o);
        JsonObject g = gs.get(0);
        int tag = i(g, "level") == 2 ? 2 : i(g, "playType") == 2 ? 3 : 1;
        JsonObject v = obj("id", i(o, "id"), "tradeNo", s(o, "tradeNo"), "price", d(o, "price"), "isPay", i(o, "isPay"),
                "type", i(o, "type"), "url", s(g, "cover"), "name", name(o), "commodityPrices", d(o, "commodityPrices"),
                "overTime", s(o, "overTime"), "payTime", s(o, "payTime"), "skipId", i(g, "goodsType") == 3 ? i(g, "courseId")
                        : i(g, "goodsId"), "indexType", tag, "reductionPrice", d(o, "reductionPrice"),
                "couponDeductionPrice", d(o, "couponDeductionPrice"));
        if (gs.size() > 1) {
            v.add("list", Db.arr(gs.stream().map(x -> obj("url", s(x, "cover"), "name", s(x, "name"), "price", d(x, "price"),
                    "skipId", i(x, "goodsId"), "indexType", i(x, "level") == 2 ? 2 : i(x, "playType") == 2 ? 3 : 1,
                    "playType", i(x, "playType"))).collect(Collectors.toList())));
        }
        if (i(o, "type") == 11) {
            JsonObject grp = db.byId("groups", i(o, "groupId"));
            v.add("groupPurchaseOrder", obj("id", i(o, "groupId"), "status", grp == null || i(o, "isPay") != PAID ? 0
                    : refresh(db, grp), "groupCondition", i(o, "groupCondition"), "turnoverTime", s(grp, "turnoverTime")));
        }
        return v;
    }

    // ---- coupons ----

    static boolean receivable(JsonObject c) {
        String now = now();
        return now.compareTo(s(c, "startTime")) >= 0 && now.compareTo(s(c, "endTime")) <= 0;
    }

    /** Whether a coupon may pay for a goods: by goods type (0 any) and by goods ids (empty: all). */
    static boolean applies(JsonObject c, JsonObject g) {
        if (i(c, "goodsType") != 0 && i(c, "goodsType") != i(g, "goodsType")) return false;
        JsonArray ids = c.getAsJsonArray("goodsIds");
        return ids == null || ids.isEmpty() || ids.contains(new com.google.gson.JsonPrimitive(i(g, "goodsId")));
    }

    /** 0 unused, 1 used, 2 expired. */
    static int state(JsonObject uc) {
        if (i(uc, "status") == 1) return 1;
        return now().compareTo(s(uc, "expireTime")) > 0 ? 2 : 0;
    }

    static JsonObject held(Db db, int uid, int couponId) {
        return db.first("userCoupons", x -> i(x, "userId") == uid && i(x, "couponId") == couponId && state(x) == 0);
    }

    static String couponTerms(JsonObject c) {
        String amount = i(c, "couponType") == 2 ? d(c, "discount") + "折" : "减" + d(c, "denominations") + "元";
        return (d(c, "condition") > 0 ? "满" + d(c, "condition") + "元" : "无门槛") + amount;
    }

    /** CouponItem of a coupon the user holds (id: the user's coupon, couponId: the coupon). */
    static JsonObject couponItem(Db db, JsonObject uc, int status) {
        JsonObject c = db.byId("coupons", i(uc, "couponId"));
        JsonObject v = Db.pick(c, "name", "couponType", "denominations", "discount", "condition", "instruction");
        v.addProperty("id", i(uc, "id"));
        v.addProperty("couponId", i(c, "id"));
        v.addProperty("usingStatus", status);
        v.addProperty("indate", s(uc, "receiveTime").substring(0, 10) + "至" + s(uc, "expireTime").substring(0, 10));
        return v;
    }

    /** CouponItem in the coupon centre: 3 when the user already holds it unused, else 4 (to receive). */
    static JsonObject centreItem(Db db, JsonObject user, JsonObject c) {
        JsonObject uc = user == null ? null : held(db, i(user, "id"), i(c, "id"));
        JsonObject v = Db.pick(c, "name", "couponType", "denominations", "discount", "condition", "instruction");
        v.addProperty("id", uc == null ? 0 : i(uc, "id"));
        v.addProperty("couponId", i(c, "id"));
        v.addProperty("usingStatus", uc == null ? 4 : 3);
        v.addProperty("indate", c.has("validDays") ? "领取后" + i(c, "validDays") + "天内有效"
                : s(c, "startTime").substring(0, 10) + "至" + s(c, "endTime").substring(0, 10));
        return v;
    }

    static JsonObject shareLink(String title, String content, String path) {
        return obj("title", title, "content", content, "link", "{base}" + path, "imageUrl", "{base}files/img/share.png");
    }

    // ---- group buys ----

    /** The group price for a group size from the goods' running group-buy campaign. */
    static double groupPrice(JsonObject g, int scale) {
        JsonObject c = campaign(g, 3);
        if (c == null) throw new Fail("该商品没有拼团活动");
        JsonObject gb = c.getAsJsonObject("groupBuy");
        JsonArray conds = gb.getAsJsonArray("discountCondition");
        for (int k = 0; k < conds.size(); k++) {
            if (conds.get(k).getAsInt() == scale) return gb.getAsJsonArray("discountPrice").get(k).getAsDouble();
        }
        throw new Fail("没有" + scale + "人团");
    }

    /** A group the user may still join. */
    static JsonObject joinable(Req q, int groupId) {
        JsonObject g = q.db.get("groups", groupId, "拼团不存在");
        if (refresh(q.db, g) != GROUPING) throw new Fail("该团已结束");
        if (members(q.db, g).size() >= i(g, "scale")) throw new Fail("该团已满员");
        if (members(q.db, g).stream().anyMatch(o -> i(o, "userId") == q.uid())) throw new Fail("您已参加该团");
        return g;
    }

    /** A group's state; a group whose time ran out before it filled fails, and its members get refunds. */
    static int refresh(Db db, JsonObject g) {
        if (i(g, "status") == GROUPING && now().compareTo(s(g, "endTime")) > 0) {
            g.addProperty("status", GROUP_FAILED);
            for (JsonObject o : members(db, g)) leave(db, g, o, "拼团失败");
        }
        return i(g, "status");
    }

    /** The paid orders in a group, the leader's first. */
    static List<JsonObject> members(Db db, JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        g.getAsJsonArray("orderIds").forEach(e -> out.add(db.byId("orders", e.getAsInt())));
        return out;
    }

    /** Takes a paid order out of its group: points and coupon back, order cancelled. */
    static void leave(Db db, JsonObject g, JsonObject o, String why) {
        g.getAsJsonArray("orderIds").remove(new com.google.gson.JsonPrimitive(i(o, "id")));
        if (i(o, "inte") > 0) db.addPoints(db.byId("users", i(o, "userId")), i(o, "inte"), why + "退回积分");
        JsonObject uc = db.byId("userCoupons", i(o, "couponRecordId"));
        if (uc != null) {
            uc.addProperty("status", 0);
            uc.addProperty("orderId", 0);
        }
        o.addProperty("isPay", CANCELLED);
        db.message(i(o, "userId"), 2, why, "「" + name(o) + "」" + why + "，支付金额将原路退回。");
    }

    static JsonObject groupItem(Db db, JsonObject g) {
        JsonObject leader = db.byId("users", i(g, "leaderId"));
        return obj("id", i(g, "id"), "leaderName", s(leader, "name"), "leaderAvatar", s(leader, "profilePath"),
                "groupScale", i(g, "scale"), "remainCount", i(g, "scale") - g.getAsJsonArray("orderIds").size());
    }

    /** 1 when a coupon can be received for the course (its page then offers coupons). */
    static int couponTag(Db db, int courseId) {
        JsonObject g = goods(db, 1, courseId);
        return db.t("coupons").stream().anyMatch(c -> receivable(c) && applies(c, g)) ? 1 : 0;
    }

    /** A course's campaigns for its page, a group buy's with its open groups (MarketingCampaign.groupBuy.list). */
    static JsonArray campaigns(Db db, JsonObject course) {
        JsonArray out = course.has("campaigns") ? course.getAsJsonArray("campaigns").deepCopy() : new JsonArray();
        for (JsonElement e : out) {
            JsonObject gb = e.getAsJsonObject().getAsJsonObject("groupBuy");
            if (gb == null) continue;
            int id = i(e.getAsJsonObject(), "id");
            List<JsonObject> open = db.where("groups", g -> i(g, "campaignId") == id && refresh(db, g) == GROUPING);
            gb.add("list", Db.arr(open.stream().map(g -> groupItem(db, g)).collect(Collectors.toList())));
            gb.addProperty("participantsCount", open.stream().mapToInt(g -> g.getAsJsonArray("orderIds").size()).sum());
        }
        return out;
    }

    // ---- helpers ----

    /** "yyyy-MM-dd HH:mm:ss" some minutes from now. */
    static String later(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60_000L));
    }

    static JsonObject yzToken(String who, String session) {
        String t = AccountRoutes.md5("yz:" + who + ":" + session);
        return obj("access_token", t, "cookie_key", "open_cookie_" + t.substring(0, 8), "cookie_value", "YZ" + t.substring(8));
    }
}
