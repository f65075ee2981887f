// Part of the stand-in server: live courses (backend.md §3.4): lists by state, introduction, the list
// of live sessions, enrolment in free live courses, play parameters (the play address DES-encrypted as
// CourseVideoParamsBean expects), related goods and the chat-room word list. Live courses are rows of
// seed/courses.json with playType 2 and a "lives" list.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import static standin.server.Db.d;
import static standin.server.Db.i;
import static standin.server.Db.list;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class LiveRoutes {
    /**
     * Key of the play-address cipher: DES/ECB/PKCS5Padding over UTF-8, Base64 text. The app's DESUtil
     * decrypts with the same key.
     */
    public static final String DES_KEY = "quavonex";

    private LiveRoutes() {}

    static void register(Router r) {
        r.on("live/getAllTypeLiveList", q -> {
            List<JsonObject> lives = lives(q.db, q.i("majorId"));
            return obj("nowLive", state(lives, 1), "advanceLive", state(lives, 0), "overLive", state(lives, 2));
        });
        r.on("liveCourse/getLiveCoursePageByMajorId", q ->
                q.records(lives(q.db, q.i("majorId")).stream().map(LiveRoutes::liveCourse).toList()));
        r.on("live/getLiveCourseInfo", q -> {
            JsonObject c = course(q.db, q.i("courseId"));
            JsonObject o = CourseRoutes.introduction(q, c);
            JsonObject u = q.userOrNull();
            o.addProperty("isApply", u != null && CourseRoutes.ownsCourse(q.db, i(u, "id"), c) ? 1 : 0);
            o.addProperty("liveStatus", i(c, "liveStatus"));
            o.addProperty("studioSetting", 0);
            // the live page reads discountPrice == 0 as "free to sign up": always sent (the price when no discount)
            if (!c.has("discountPrice")) o.addProperty("discountPrice", d(c, "price"));
            return o;
        });
        r.on("live/getLivePlayList", q -> {
            JsonObject c = course(q.db, q.i("courseId"));
            int uid = q.userOrNull() == null ? 0 : q.uid();
            int sort = 0;
            JsonArray out = new JsonArray();
            for (JsonObject l : list(c, "lives")) {
                int secs = i(l, "seconds");
                int pos = (int) CourseRoutes.position(q.db, uid, i(l, "id"));
                out.add(obj("id", i(l, "id"), "isFree", l.get("free").getAsBoolean() ? 1 : 0,
                        "progress", (secs == 0 ? 0 : Math.min(100, pos * 100 / secs)) + "%", "startTime", s(l, "startTime"),
                        "finishTime", s(l, "finishTime"), "name", s(l, "name"),
                        "duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                        "hasPlayTime", String.valueOf(pos), "recordedVideoId", s(l, "vid"), "isH5", 0, "h5Link", "",
                        "liveStatus", i(l, "liveStatus"), "sort", ++sort));
            }
            return out;
        });
        r.on("live/applyLive", q -> {
            int uid = q.uid();
            JsonObject c = course(q.db, q.i("courseId"));
            if (CourseRoutes.ownsCourse(q.db, uid, c)) throw new Fail("您已报名该课程");
            if (d(c, "price") > 0) throw new Fail("该课程需购买后观看");
            q.db.own(uid, 1, i(c, "id"));
            return null;
        });
        r.on("live/getPlayParamEncryption", q -> {
            JsonObject u = q.user();
            Object[] cl = live(q.db, q.i("liveId"));
            if (cl == null) throw new Fail("直播不存在");
            if (!canWatch(q.db, i(u, "id"), (JsonObject) cl[0], (JsonObject) cl[1])) throw new Fail(Fail.NO_RIGHT, "请先购买");
            return play(q, u, (JsonObject) cl[0], (JsonObject) cl[1]);
        });
        r.on("live/getCoursePlayParamEncryption", q -> {
            JsonObject u = q.user();
            JsonObject c = course(q.db, q.i("courseId"));
            List<JsonObject> ls = list(c, "lives");
            // the session on air, else the latest replay, else the first one
            JsonObject pick = ls.stream().filter(l -> i(l, "liveStatus") == 1).findFirst()
                    .orElse(ls.stream().filter(l -> i(l, "liveStatus") == 2).reduce((a, b) -> b)
                            .orElse(ls.isEmpty() ? null : ls.get(0)));
            if (pick == null) throw new Fail("暂无直播");
            if (!canWatch(q.db, i(u, "id"), c, pick)) throw new Fail(Fail.NO_RIGHT, "请先购买");
            return play(q, u, c, pick);
        });
        r.on("liveCourse/getCourseRelateCommodityInfo", q -> list(course(q.db, q.i("courseId")), "goods").stream()
                .map(g -> {
                    JsonObject o = Db.pick(g, "id", "goodsId", "goodsType", "name", "coverPath", "description", "price", "url");
                    o.add("supplementaryInfo", obj("level", i(g, "level"), "playType", i(g, "playType")));
                    o.addProperty("hasMarketingCampaign", 0);
                    return o;
                }).toList());
        r.on("liveCourse/getPushCommodity", q -> {
            List<JsonObject> goods = list(course(q.db, q.i("courseId")), "goods");
            if (goods.isEmpty()) return null;
            JsonObject g = goods.get(0);
            return obj("courseId", i(g, "goodsId"), "coverPath", s(g, "coverPath"), "name", s(g, "name"),
                    "price", d(g, "price"), "playType", i(g, "playType"), "type", 1, "level", i(g, "level"),
                    "goodsType", i(g, "goodsType"), "url", s(g, "url"));
        });
        r.on("liveCourse/getSensitiveWords", q -> q.db.doc("config").get("sensitiveWords"));
    }

    static JsonObject course(Db db, int id) {
        JsonObject c = CourseRoutes.get(db, id);
        if (i(c, "playType") != 2) throw new Fail("不是直播课程");
        return c;
    }

    /** {course, live session} of a live session id, or null. */
    static Object[] live(Db db, int liveId) {
        for (JsonObject c : db.t("courses")) {
            for (JsonObject l : list(c, "lives")) if (i(l, "id") == liveId) return new Object[]{c, l};
        }
        return null;
    }

    /** {course, live session} of a replay's vid, or null. */
    static Object[] byVid(Db db, String vid) {
        for (JsonObject c : db.t("courses")) {
            for (JsonObject l : list(c, "lives")) if (vid.equals(s(l, "vid"))) return new Object[]{c, l};
        }
        return null;
    }

    static boolean canWatch(Db db, int uid, JsonObject course, JsonObject live) {
        return CourseRoutes.ownsCourse(db, uid, course) || live.get("free").getAsBoolean() && d(course, "price") == 0;
    }

    private static List<JsonObject> lives(Db db, int majorId) {
        return db.where("courses", c -> i(c, "playType") == 2 && i(c, "majorId") == majorId);
    }

    private static List<JsonObject> state(List<JsonObject> lives, int status) {
        return lives.stream().filter(c -> i(c, "liveStatus") == status).map(LiveRoutes::liveCourse).toList();
    }

    private static JsonObject liveCourse(JsonObject c) {
        return obj("id", i(c, "id"), "name", s(c, "name"), "subhead", s(c, "subhead"), "coverPath", s(c, "cover"),
                "type", i(c, "liveStatus"), "hasMarketingCampaign", c.has("campaigns") ? 1 : 0, "startTime", s(c, "startTime"),
                "price", d(c, "price"), "discountPrice", c.has("discountPrice") ? d(c, "discountPrice") : null,
                "vipPrice", c.has("vipPrice") ? d(c, "vipPrice") : null, "liveStatus", i(c, "liveStatus"));
    }

    private static JsonObject play(Req q, JsonObject u, JsonObject c, JsonObject l) {
        int uid = i(u, "id");
        int id = i(l, "id");
        boolean onAir = i(l, "liveStatus") == 1;
        String address = onAir ? q.base + "files/live/" + id + ".m3u8" : "";
        List<JsonObject> news = List.of(obj("content", "欢迎来到直播间：" + s(l, "name")));
        JsonObject o = CourseRoutes.params(q.db, uid, s(l, "vid"), id);
        o.addProperty("playAddress", address.isEmpty() ? "" : encrypt(address));
        o.addProperty("easpd", s(u, "imLoginPassword"));
        o.addProperty("chatRoomId", s(c, "chatRoomId"));
        o.addProperty("inBlackRoster", 0);
        o.addProperty("inSpeakForbidRoster", 0);
        o.add("liveNews", Db.arr(news));
        o.addProperty("simulationMessage", "");
        o.addProperty("playauth", "");
        o.addProperty("liveId", id);
        o.addProperty("sceneType", onAir ? 1 : 2);
        o.addProperty("liveStatus", i(l, "liveStatus"));
        o.addProperty("realLiveTime", s(l, "startTime"));
        return o;
    }

    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
