// Part of the stand-in server: courses (backend.md §3.3): listings, introductions, the catalogue of
// chapters and sections, rights (owned, free, unlocked with points), play parameters, progress,
// comments, favourites and classes. Seed: seed/courses.json (internal keys; the handlers write the
// app's keys), seed/comments.json, seed/classes.json. Owned goods live in the shared "owned" table
// (goodsType 1 course, 3 section); a package (type 2) grants its "children" courses.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.Db.d;
import static standin.server.Db.i;
import static standin.server.Db.list;
import static standin.server.Db.obj;
import static standin.server.Db.s;

/**
 * Answers the app's course requests from the in-memory tables of Db. Each handler reads request
 * fields through q, finds a section by scanning every course's chapters, and decides rights from
 * the shared "owned" rows: the course itself, the section, or a package that lists the course
 * among its children. Play credentials are random hex strings from Db.token, not tokens issued by
 * any video service.
 */
public final class CourseRoutes {
    private CourseRoutes() {}

    static void register(Router r) {
        r.on("coursePack/getList", q -> {
            int type = q.i("type", 1);
            List<JsonObject> all = q.db.where("courses", c -> i(c, "majorId") == q.i("majorId")
                    && (type != 2 && type != 6 && type != 7 || inList(c, type)));
            return q.page(all).stream().map(c -> course(q, c)).toList();
        });
        r.on("coursePack/getIntroduce", q -> introduction(q, get(q.db, q.i("id"))));
        r.on("coursePack/buyAndCollect", q -> {
            int uid = q.uid();
            JsonObject c = get(q.db, q.i("id"));
            return obj("isBuy", ownsCourse(q.db, uid, c) ? 1 : 0,
                    "isCollect", collected(q.db, uid, i(c, "id")) ? 1 : 0, "isInte", i(c, "unlockType"));
        });
        r.on("coursePack/collect", q -> {
            int uid = q.uid();
            int id = i(get(q.db, q.i("id")), "id");
            q.db.t("favourites").removeIf(f -> i(f, "userId") == uid && i(f, "courseId") == id);
            if (q.i("status") == 1) q.db.insert("favourites", obj("userId", uid, "courseId", id, "time", Db.now()));
            return null;
        });
        r.on("coursePack/getMyCourse", q -> {
            int uid = q.uid();
            List<JsonObject> mine = q.db.where("courses", c -> ownsCourse(q.db, uid, c));
            return q.page(mine).stream().map(c -> {
                JsonObject o = obj("id", i(c, "id"), "name", s(c, "name"), "url", s(c, "cover"),
                        "progressBar", progress(q.db, uid, c) + "%", "type", i(c, "type"),
                        "playType", i(c, "playType"), "liveStatus", i(c, "liveStatus"), "overTime", "长期有效");
                return o;
            }).toList();
        });
        r.on("coursePack/getClassRoomLists", q -> {
            JsonObject pkg = get(q.db, q.i("classId"));
            int uid = q.userOrNull() == null ? 0 : q.uid();
            List<JsonObject> vod = new ArrayList<>(), live = new ArrayList<>();
            for (JsonObject c : children(q.db, pkg)) {
                JsonObject o = obj("id", i(c, "id"), "title", s(c, "name"), "cover", s(c, "cover"),
                        "lecturer", s(c.getAsJsonObject("teacher"), "name"), "studyProgress", progress(q.db, uid, c) + "%",
                        "type", i(c, "type"), "playType", i(c, "playType"));
                (i(c, "playType") == 2 ? live : vod).add(o);
            }
            List<JsonObject> groups = new ArrayList<>();
            if (!vod.isEmpty()) groups.add(obj("title", "点播课程", "list", vod));
            if (!live.isEmpty()) groups.add(obj("title", "直播课程", "list", live));
            return groups;
        });
        r.on("sectionInfo/getChapterSectionByCourseIdNew", q -> {
            JsonObject c = get(q.db, q.i("courseId"));
            int uid = q.userOrNull() == null ? 0 : q.uid();
            JsonArray chapters = new JsonArray();
            for (JsonObject ch : list(c, "chapters")) {
                JsonArray sections = new JsonArray();
                int sort = 0;
                for (JsonObject sec : list(ch, "sections")) sections.add(section(q.db, uid, c, ch, sec, ++sort));
                int tag = list(ch, "sections").stream().anyMatch(x -> x.has("price")) ? 0 : 3;
                chapters.add(obj("id", i(ch, "id"), "name", s(ch, "title"), "level", 1, "cover", s(c, "cover"),
                        "usePointTag", tag, "isInte", tag, "childList", sections));
            }
            return obj("list", chapters);
        });
        r.on("authority/hasAuthority", q -> {
            int uid = q.uid();
            boolean ok;
            if (q.i("type") == 2) {
                Sec s = section(q.db, q.i("bizId"));
                ok = s != null && canWatch(q.db, uid, s);
            } else {
                JsonObject c = q.db.byId("courses", q.i("bizId"));
                ok = c != null && ownsCourse(q.db, uid, c);
            }
            return obj("hasAuthority", ok ? 1 : 0);
        });
        r.on("authority/deblock", q -> {
            JsonObject u = q.user();
            int uid = i(u, "id");
            int goodsType = q.i("goodsType"), goodsId = q.i("goodsId");
            if (goodsType == 3) {
                Sec s = section(q.db, goodsId);
                if (s == null) throw new Fail("小节不存在");
                if (canWatch(q.db, uid, s)) throw new Fail("已解锁该小节");
                if (i(s.section, "pointPrice") <= 0) throw new Fail("该小节不支持积分解锁");
                q.db.addPoints(u, -i(s.section, "pointPrice"), "解锁小节：" + s(s.section, "name"));
                q.db.own(uid, 3, goodsId);
                return null;
            }
            JsonObject c = get(q.db, goodsId);
            if (ownsCourse(q.db, uid, c)) throw new Fail("已拥有该课程");
            if (d(c, "price") > 0) {
                if (i(c, "inte") <= 0) throw new Fail("该课程需购买后学习");
                q.db.addPoints(u, -i(c, "inte"), "积分兑换课程：" + s(c, "name"));
            }
            q.db.own(uid, 1, goodsId);
            return null;
        });
        r.on("sectionInfo/playSectionVideo", q -> {
            int uid = q.uid();
            Sec s = section(q.db, q.i("sectionId"));
            if (s == null) throw new Fail("小节不存在");
            if (!canWatch(q.db, uid, s)) throw new Fail(Fail.NO_RIGHT, "请先购买");
            return obj("params", params(q.db, uid, s(s.section, "vid"), i(s.section, "id")), "hasAuthority", 1);
        });
        r.on("sectionInfo/playSectionVideoByVid", q -> {
            int uid = q.uid();
            String vid = q.need("vid");
            Sec s = byVid(q.db, vid);
            if (s == null) {        // a live session's replay (the download list resumes those too)
                Object[] cl = LiveRoutes.byVid(q.db, vid);
                if (cl == null) throw new Fail("视频不存在");
                if (!LiveRoutes.canWatch(q.db, uid, (JsonObject) cl[0], (JsonObject) cl[1])) throw new Fail(Fail.NO_RIGHT, "请先购买");
                return obj("params", params(q.db, uid, vid, i((JsonObject) cl[1], "id")), "hasAuthority", 1);
            }
            if (!canWatch(q.db, uid, s)) throw new Fail(Fail.NO_RIGHT, "请先购买");
            JsonObject p = params(q.db, uid, vid, i(s.section, "id"));
            JsonObject result = p.deepCopy();
            result.addProperty("title", s(s.section, "name"));
            result.addProperty("sectionId", i(s.section, "id"));
            result.addProperty("courseId", i(s.course, "id"));
            return obj("params", p, "hasAuthority", 1, "result", result);
        });
        r.on("sectionInfo/freeSectionPlayInchapter", q -> {
            JsonObject c = get(q.db, q.i("courseId"));
            int uid = q.userOrNull() == null ? 0 : q.uid();
            List<Sec> all = sections(c);
            Sec pick = all.stream().filter(x -> canWatch(q.db, uid, x)).findFirst()
                    .orElse(all.isEmpty() ? null : all.get(0));
            if (pick == null) throw new Fail("暂无试看课程");
            boolean ok = canWatch(q.db, uid, pick);
            return obj("sectionId", i(pick.section, "id"), "cover", s(c, "cover"), "freeTag", ok ? 1 : 0,
                    "params", ok ? params(q.db, uid, s(pick.section, "vid"), i(pick.section, "id")) : null);
        });
        r.on("sectionInfo/checkSectionIsPlay", q -> {
            int uid = q.uid();
            int id = q.i("sectionId");
            boolean ok;
            if (q.i("type") == 2) {        // the download's liveTag: 1 VOD section, 2 live session
                Object[] live = LiveRoutes.live(q.db, id);
                ok = live != null && LiveRoutes.canWatch(q.db, uid, (JsonObject) live[0], (JsonObject) live[1]);
            } else {
                Sec s = section(q.db, id);
                ok = s != null && canWatch(q.db, uid, s);
            }
            if (ok) q.db.insert("devices", obj("userId", uid, "sectionId", id, "name", q.str("name", ""),
                    "address", q.str("address", ""), "time", Db.now()));
            return obj("isPlay", ok ? 1 : 0, "progress", position(q.db, uid, id));
        });
        r.on("sectionInfo/submitProgress", q -> {
            int uid = q.uid();
            int courseId = q.i("courseId"), sectionId = q.i("sectionId");
            JsonObject p = q.db.first("progress", x -> i(x, "userId") == uid && i(x, "sectionId") == sectionId
                    && i(x, "courseId") == courseId);
            if (p == null) p = q.db.insert("progress", obj("userId", uid, "courseId", courseId, "sectionId", sectionId,
                    "type", q.i("type", 1), "total", 0));
            int before = i(p, "total");
            int total = q.has("totalProgress") ? q.i("totalProgress") : before + Math.max(0, (int) (q.d("progress", 0) - d(p, "progress")));
            p.addProperty("progress", q.d("progress", 0));
            p.addProperty("total", Math.max(before, total));
            p.addProperty("source", q.str("source", "APP"));
            p.addProperty("time", Db.now());
            MineRoutes.studied(q.db, uid, Math.max(0, total - before));
            return null;
        });
        r.on("rankingAndStatistics/submitStudyRecord", q -> {
            MineRoutes.studied(q.db, q.uid(), q.i("seconds"));
            return null;
        });
        r.on("mine/submitUserStudyDuration", q -> {
            JsonObject u = q.user();
            u.addProperty("studyDays", q.i("studyDays"));
            u.addProperty("studyHours", q.d("studyHours", 0));
            return obj("studyDays", q.i("studyDays"), "studyHours", q.d("studyHours", 0));
        });
        r.on("comment/getCommentList", q -> {
            int courseId = q.i("courseId");
            List<JsonObject> all = q.db.where("comments", x -> i(x, "courseId") == courseId);
            all.sort(Comparator.comparing((JsonObject x) -> s(x, "time")).reversed());
            return q.records(all.stream().map(x -> comment(q.db, x)).toList());
        });
        r.on("comment/sendComment", q -> {
            JsonObject u = q.user();
            JsonObject c = get(q.db, q.i("courseId"));
            String text = q.str("content", "").trim();
            if (text.isEmpty()) throw new Fail("评论内容不能为空");
            if (!ownsCourse(q.db, i(u, "id"), c)) throw new Fail("购买课程后才能评论");
            return comment(q.db, q.db.insert("comments", obj("courseId", i(c, "id"), "userId", i(u, "id"),
                    "content", text, "time", Db.now())));
        });
        // test-only: the user with this phone owns a course, as a paid order would give it
        r.on("__test/ownCourse", q -> {
            q.db.own(i(q.db.first("users", u -> q.need("phone").equals(s(u, "phone"))), "id"), 1, q.i("courseId"));
            return null;
        });
        r.on("userClass/getUserClassList", q -> {
            int uid = q.uid();
            return obj("list", q.db.where("classes", c -> Db.has(c, "members", uid))
                    .stream().map(c -> Db.pick(c, "id", "name")).toList());
        });
        r.on("userClass/joinUserClass", q -> {
            int uid = q.uid();
            String code = q.need("uniCode").trim();
            JsonObject c = q.db.first("classes", x -> code.equals(s(x, "uniCode")) || code.endsWith("=" + s(x, "uniCode")));
            if (c == null) throw new Fail("班级不存在");
            if (Db.has(c, "members", uid)) throw new Fail("您已在该班级中");
            c.getAsJsonArray("members").add(uid);
            return null;
        });
    }

    // ---- shared helpers (other domains use them) ----

    /** A section with its course and chapter. */
    record Sec(JsonObject course, JsonObject chapter, JsonObject section) {}

    static JsonObject get(Db db, int id) { return db.get("courses", id, "课程不存在"); }

    static boolean inList(JsonObject c, int list) { return Db.has(c, "lists", list); }

    static List<JsonObject> children(Db db, JsonObject pkg) {
        List<JsonObject> out = new ArrayList<>();
        if (pkg.has("children")) pkg.getAsJsonArray("children").forEach(e -> {
            JsonObject c = db.byId("courses", e.getAsInt());
            if (c != null) out.add(c);
        });
        return out;
    }

    static List<Sec> sections(JsonObject c) {
        List<Sec> out = new ArrayList<>();
        for (JsonObject ch : list(c, "chapters")) for (JsonObject s : list(ch, "sections")) out.add(new Sec(c, ch, s));
        return out;
    }

    static Sec section(Db db, int sectionId) {
        for (JsonObject c : db.t("courses")) for (Sec s : sections(c)) if (i(s.section, "id") == sectionId) return s;
        return null;
    }

    static Sec byVid(Db db, String vid) {
        for (JsonObject c : db.t("courses")) for (Sec s : sections(c)) if (vid.equals(s(s.section, "vid"))) return s;
        return null;
    }

    /** A video's title in the video service: its section's or live session's name, else the vid. */
    static String videoTitle(Db db, String vid) {
        Sec s = byVid(db, vid);
        if (s != null) return s(s.section, "name");
        Object[] cl = LiveRoutes.byVid(db, vid);
        return cl != null ? s((JsonObject) cl[1], "name") : vid;
    }

    /** Owned directly, through a package that holds it, or enrolled (free live courses). */
    static boolean ownsCourse(Db db, int uid, JsonObject c) {
        int id = i(c, "id");
        if (uid == 0) return false;
        if (db.owns(uid, 1, id)) return true;
        return db.t("courses").stream().anyMatch(p -> Db.has(p, "children", id) && db.owns(uid, 1, i(p, "id")));
    }

    static boolean canWatch(Db db, int uid, Sec s) {
        return s.section.get("free").getAsBoolean() || ownsCourse(db, uid, s.course)
                || uid != 0 && db.owns(uid, 3, i(s.section, "id"));
    }

    static boolean collected(Db db, int uid, int courseId) {
        return db.first("favourites", f -> i(f, "userId") == uid && i(f, "courseId") == courseId) != null;
    }

    /** Watched share of a course (0-100), from the stored progress of its sections or lives. */
    static int progress(Db db, int uid, JsonObject c) {
        List<JsonObject> units = new ArrayList<>(list(c, "lives"));
        sections(c).forEach(s -> units.add(s.section));
        double total = 0, seen = 0;
        for (JsonObject u : units) {
            total += i(u, "seconds");
            int id = i(u, "id");
            JsonObject p = db.first("progress", x -> i(x, "userId") == uid && i(x, "sectionId") == id);
            seen += Math.min(i(u, "seconds"), p == null ? 0 : i(p, "total"));
        }
        return total == 0 ? 0 : (int) Math.round(seen * 100 / total);
    }

    /** The last stored play position (seconds) of a section or live session. */
    static double position(Db db, int uid, int sectionId) {
        JsonObject p = db.first("progress", x -> i(x, "userId") == uid && i(x, "sectionId") == sectionId);
        return p == null ? 0 : d(p, "progress");
    }

    /** Play credentials for the player stand-in: the vid plus short-lived STS-like tokens. */
    static JsonObject params(Db db, int uid, String vid, int sectionId) {
        return obj("vid", vid, "accessKeyId", "STS." + Db.token(8), "accessKeySecret", Db.token(16),
                "securityToken", Db.token(32), "progress", position(db, uid, sectionId));
    }

    /** A course row as the app's Course model reads it. */
    static JsonObject course(Req q, JsonObject c) {
        boolean campaign = c.has("campaigns") && !list(c, "campaigns").isEmpty();
        return obj("id", i(c, "id"), "name", s(c, "name"), "price", d(c, "price"),
                "vipPrice", c.has("vipPrice") ? d(c, "vipPrice") : null, "subhead", s(c, "subhead"), "url", s(c, "cover"),
                "hasMarketingCampaign", campaign ? 1 : 0, "discountPrice", c.has("discountPrice") ? d(c, "discountPrice") : null,
                "size", i(c, "participants"), "liveStatus", i(c, "liveStatus"), "type", i(c, "type"), "playType", i(c, "playType"));
    }

    /** The introduction read by VodIntroductionBean, PackageCourseIntroductionBean and LiveCourseIntroduction. */
    static JsonObject introduction(Req q, JsonObject c) {
        JsonObject t = c.getAsJsonObject("teacher");
        JsonObject o = obj("goodsId", i(c, "id"), "goodsType", 1, "name", s(c, "name"), "coverPath", s(c, "cover"),
                "originalPrice", d(c, "price"), "discountPrice", c.has("discountPrice") ? d(c, "discountPrice") : null,
                "vipPrice", c.has("vipPrice") ? d(c, "vipPrice") : null, "plan", s(c, "plan"), "planDescription", s(c, "plan"),
                "introduce", s(c, "introduce"), "teacherName", s(t, "name"), "profilePath", s(t, "avatar"),
                "teacherIntroduce", s(t, "intro"), "teachingGrade", s(t, "score"), "teachingDuration", s(t, "duration"),
                "gradeAmount", i(t, "views"), "playCount", i(c, "playCount"), "payType", d(c, "price") > 0 ? 1 : 0,
                "unlockType", i(c, "unlockType"), "unlockSize", String.valueOf(i(c, "participants")),
                "size", String.valueOf(i(c, "participants")), "type", i(c, "type"),
                "questionCatalogId", c.has("questionCatalogId") ? i(c, "questionCatalogId") : null,
                "questionCatalogType", c.has("questionCatalogType") ? i(c, "questionCatalogType") : null,
                "couponTag", ShopRoutes.couponTag(q.db, i(c, "id")), "marketingCampaign", ShopRoutes.campaigns(q.db, c));
        JsonObject u = q.userOrNull();
        o.addProperty("proportion", (u == null ? 0 : progress(q.db, i(u, "id"), c)) + "%");
        return o;
    }

    private static JsonObject section(Db db, int uid, JsonObject c, JsonObject ch, JsonObject s, int sort) {
        int id = i(s, "id");
        int total = i(s, "seconds");
        JsonObject p = db.first("progress", x -> i(x, "userId") == uid && i(x, "sectionId") == id);
        int seen = p == null ? 0 : Math.min(total, i(p, "total"));
        boolean priced = s.has("price"), free = s.get("free").getAsBoolean();
        return obj("sectionId", id, "coverPath", s(c, "cover"), "videoId", s(s, "vid"), "name", s(s, "name"),
                "chapterId", i(ch, "id"), "belongChapterName", s(ch, "title"), "sort", sort,
                "durationFormat", String.format("%02d:%02d", total / 60, total % 60),
                "progress", p == null ? 0 : d(p, "progress"), "progressPercent", (total == 0 ? 0 : seen * 100 / total) + "%",
                "discountInte", i(s, "pointPrice"), "isInte", priced ? 0 : 3,
                // the catalogue reads isFree 0 as "free to watch"
                "isFree", free ? 0 : 1,
                // 3 "nothing to pay" hides the row's label, also the free section's "免费试看"
                "unlockType", priced || free ? 0 : 3, "discountPrice", d(s, "price"), "doubleUpper", d(s, "pointPrice"));
    }

    private static JsonObject comment(Db db, JsonObject x) {
        JsonObject u = db.byId("users", i(x, "userId"));
        return obj("id", i(x, "id"), "avatar", s(u, "profilePath"), "name", u == null ? "已注销用户" : s(u, "name"),
                "content", s(x, "content"), "time", s(x, "time"), "vipTag", i(u, "isVip"));
    }
}
