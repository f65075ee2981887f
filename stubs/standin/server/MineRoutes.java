// Part of the stand-in server: the personal centre (backend.md §3.1 personalCenter/getMine and §3.13):
// messages, study and practice records, favourite courses, feedback and FAQ. Seed: seed/messages.json
// (userId 0 = sent to every user; copied into a user's inbox on first use; listType 1 consult, 2 system as
// the message centre's tabs), seed/faq.json. Uploaded files are kept by their URL.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Db.d;
import static standin.server.Db.i;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class MineRoutes {
    private MineRoutes() {}

    static void register(Router r) {
        r.on("personalCenter/getMine", q -> {
            JsonObject u = q.userOrNull();
            JsonObject zone = obj("openDistribution", i(q.db.doc("config"), "openDistribution"));
            // a guest gets no userInfo: the tab shows its logged-out state
            if (u == null) return obj("userInfo", null, "userClass", new JsonArray(), "getFunctionalZoneConfig", zone);
            int uid = i(u, "id");
            JsonObject last = q.db.t("progress").stream().filter(p -> i(p, "userId") == uid)
                    .max(Comparator.comparing(p -> s(p, "time"))).orElse(null);
            JsonObject lastCourse = last == null ? null : q.db.byId("courses", i(last, "courseId"));
            JsonObject myCourse = lastCourse == null ? null : obj("id", i(lastCourse, "id"), "name", s(lastCourse, "name"),
                    "url", s(lastCourse, "cover"), "progressBar", CourseRoutes.progress(q.db, uid, lastCourse) + "%",
                    "playType", i(lastCourse, "playType"), "type", i(lastCourse, "type"));
            JsonObject info = obj("myCourseVo", myCourse, "name", s(u, "name"), "pic", s(u, "profilePath"),
                    "unreadCount", inbox(q.db, uid).stream().filter(m -> i(m, "status") == 0).count(),
                    "myCourseCount", q.db.t("courses").stream().filter(c -> CourseRoutes.ownsCourse(q.db, uid, c)).count(),
                    "studyDays", u.has("studyDates") ? u.getAsJsonArray("studyDates").size() : 0,
                    "studyHours", Math.round(i(u, "studySeconds") / 360.0) / 10.0,
                    "myPoint", d(u, "points"), "identityType", i(u, "identityType"));
            List<JsonObject> classes = q.db.where("classes", c -> Db.has(c, "members", uid)).stream()
                    .map(c -> Db.pick(c, "id", "name")).toList();
            return obj("userInfo", info, "userClass", classes, "getFunctionalZoneConfig", zone);
        });
        r.on("myOrder/getMessageList", q -> {
            int type = q.i("type", 1);
            List<JsonObject> mine = inbox(q.db, q.uid()).stream().filter(m -> i(m, "listType") == type)
                    .sorted(Comparator.comparing((JsonObject m) -> s(m, "time")).reversed()).toList();
            return q.page(mine).stream().map(m -> Db.pick(m, "id", "title", "content", "time", "type", "status",
                    "jumpId", "playType", "webUrl")).toList();
        });
        r.on("myOrder/clickSystemMessage", q -> {
            JsonObject m = mine(q, q.i("id"));
            m.addProperty("status", 1);
            return null;
        });
        r.on("notify/batchMarkAsReadMessages", q -> {
            for (int id : q.ids("ids")) mine(q, id).addProperty("status", 1);
            return null;
        });
        r.on("notify/batchRemoveMessages", q -> {
            for (int id : q.ids("ids")) q.db.t("messages").remove(mine(q, id));
            return null;
        });
        r.on("myOrder/getCollect", q -> {
            int uid = q.uid();
            List<JsonObject> favs = q.db.where("favourites", f -> i(f, "userId") == uid);
            favs.sort(Comparator.comparing((JsonObject f) -> s(f, "time")).reversed());
            return q.page(favs).stream().map(f -> q.db.byId("courses", i(f, "courseId")))
                    .filter(c -> c != null).map(c -> CourseRoutes.course(q, c)).toList();
        });
        r.on("mine/getStudyRecord", q -> {
            int uid = q.uid();
            Map<Integer, JsonObject> byCourse = new LinkedHashMap<>();
            q.db.t("progress").stream().filter(p -> i(p, "userId") == uid)
                    .sorted(Comparator.comparing((JsonObject p) -> s(p, "time")).reversed())
                    .forEach(p -> byCourse.putIfAbsent(i(p, "courseId"), p));
            List<JsonObject> list = byCourse.keySet().stream().map(id -> q.db.byId("courses", id)).filter(c -> c != null)
                    .map(c -> obj("courseId", i(c, "id"), "videoName", s(c, "name"), "coverPath", s(c, "cover"),
                            "totalProgress", (double) studiedSeconds(q.db, uid, i(c, "id"), ""), "videoType", i(c, "playType")))
                    .toList();
            // seconds studied, as the screen formats them
            return obj("yesterdayStudyCourseProgress", (double) studiedSeconds(q.db, uid, 0, yesterday()),
                    "studyCourseList", q.page(list));
        });
        r.on("mine/getQuestionRecord", q -> {
            int uid = q.uid();
            List<JsonObject> all = QuestionRoutes.practiceSummary(q.db, uid);
            // the screen shows count as yesterday's answers
            String day = yesterday();
            return obj("list", q.page(all), "count", q.db.where("qanswers", a -> i(a, "userId") == uid
                    && String.valueOf(s(a, "time")).startsWith(day)).size());
        });
        r.on("__test/messages", q -> inbox(q.db, i(AccountRoutes.byPhone(q.db, q.need("phone")), "id")));
        r.on("mine/getCommonProblems", q -> q.db.t("faq"));
        r.on("mine/submitFeedback", q -> {
            JsonObject u = q.user();
            String text = q.str("feedbackContent", "").trim();
            if (text.isEmpty()) throw new Fail("请输入反馈内容");
            JsonArray pics = new JsonArray();
            for (String p : q.str("feedBackPic", "").replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!p.isBlank()) pics.add(url(q, p.trim()));
            }
            q.db.insert("feedback", obj("userId", i(u, "id"), "feedbackContent", text, "picPathList", pics,
                    "phone", q.str("phone", s(u, "phone")), "creatTime", Db.now()));
            return null;
        });
        r.on("mine/myFeedback", q -> {
            int uid = q.uid();
            return q.db.where("feedback", f -> i(f, "userId") == uid).stream()
                    .sorted(Comparator.comparing((JsonObject f) -> s(f, "creatTime")).reversed())
                    .map(f -> Db.pick(f, "id", "creatTime", "feedbackContent", "picPathList", "replyContent")).toList();
        });
    }

    /** An uploaded file's path (relative, as the upload answered it) as its URL. */
    static String url(Req q, String path) {
        return path == null || path.isEmpty() || path.contains("://") || path.startsWith("{base}") ? path : q.base + path;
    }

    private static String yesterday() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
    }

    /** Seconds a user watched of a course (0: of every course), on the day given ("": on any day). */
    private static int studiedSeconds(Db db, int uid, int courseId, String day) {
        return db.t("progress").stream().filter(p -> i(p, "userId") == uid && (courseId == 0 || i(p, "courseId") == courseId)
                && String.valueOf(s(p, "time")).startsWith(day)).mapToInt(p -> i(p, "total")).sum();
    }

    /** The user's messages, copying the broadcast ones (userId 0) in on first use. */
    static List<JsonObject> inbox(Db db, int uid) {
        JsonObject u = db.byId("users", uid);
        if (u != null && !u.has("inboxFilled")) {
            u.addProperty("inboxFilled", true);
            for (JsonObject m : db.where("messages", m -> i(m, "userId") == 0)) {
                JsonObject copy = m.deepCopy();
                copy.remove("id");
                copy.addProperty("userId", uid);
                db.insert("messages", copy);
            }
        }
        return db.where("messages", m -> i(m, "userId") == uid);
    }

    private static JsonObject mine(Req q, int id) {
        int uid = q.uid();
        return inbox(q.db, uid).stream().filter(m -> i(m, "id") == id).findFirst()
                .orElseThrow(() -> new Fail("消息不存在"));
    }

    /** Counts study time and the day it happened (for studyDays / studyHours). */
    static void studied(Db db, int uid, int seconds) {
        JsonObject u = db.byId("users", uid);
        if (u == null) return;
        if (!u.has("studyDates")) u.add("studyDates", new JsonArray());
        JsonArray days = u.getAsJsonArray("studyDates");
        if (!days.contains(new com.google.gson.JsonPrimitive(Db.today()))) days.add(Db.today());
        u.addProperty("studySeconds", i(u, "studySeconds") + Math.max(0, seconds));
    }
}
