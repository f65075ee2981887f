// Part of the stand-in server: consult (backend.md §3.6): questions to teachers (consultType 2), book
// corrections (consultType 1), the public question library (consultType 3 listings of "public" rows),
// correction search, drafts, follow-ups, evaluations and the price of a paid question. Seed:
// seed/consults.json, seed/books.json, seed/consultTypes.json; chapters of the library are the question
// bank catalogue (seed/qnodes.json). A new question is unpaid ("paid": false) until its order is paid:
// the purchase domain sets consults[itemId].paid = true when an order with buyType 2 completes.
// Teachers' replies come from seed data or the test route __test/consultReply?id=&content=; __test/consultPrice
// sets the price, __test/consult reads a consult.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.Db.d;
import static standin.server.Db.i;
import static standin.server.Db.list;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class ConsultRoutes {
    private ConsultRoutes() {}

    static void register(Router r) {
        r.on("counselForNoLogin/getConsultPage", q -> {
            JsonObject newest = q.db.t("consults").stream().filter(c -> c.has("public") && c.get("public").getAsBoolean())
                    .max(Comparator.comparing(c -> s(c, "createTime"))).orElse(null);
            int uid = q.userOrNull() == null ? 0 : q.uid();
            return obj("newestQuestion", newest == null ? null : item(q.db, newest), "questionTypeList",
                    q.db.t("consultTypes").stream().map(t -> {
                        // a type's reply state is that of the user's latest consult of the type
                        JsonObject last = q.db.t("consults").stream()
                                .filter(c -> i(c, "userId") == uid && i(c, "consultType") == i(t, "type"))
                                .max(Comparator.comparing(c -> s(c, "createTime"))).orElse(null);
                        JsonObject o = t.deepCopy();
                        o.addProperty("statusInfo", last == null ? "" : status(last));
                        o.addProperty("isAnswered", last != null && answered(last) ? 1 : 0);
                        return o;
                    }).toList());
        });
        r.on("consultNew/getAllMajorList", q -> {
            // the asked major (the first one when none is chosen yet) leads the list, and the books are its
            // books: the screens take the first major as the one chosen
            List<JsonObject> majors = new ArrayList<>(q.db.t("majors"));
            int major = majors.stream().anyMatch(m -> i(m, "id") == q.i("majorId", 0)) ? q.i("majorId") : i(majors.get(0), "id");
            majors.sort(Comparator.comparing(m -> i(m, "id") != major));
            return obj("majorList", majors.stream().map(m -> Db.pick(m, "id", "name")).toList(),
                    "books", q.db.where("books", b -> i(b, "majorId") == major).stream().map(b -> Db.pick(b, "id", "name")).toList());
        });
        r.on("consultNew/getQuestionChapterTree", q -> q.db.where("qnodes", n -> i(n, "kind") == 1
                && i(n, "pid") == 0 && i(n, "majorId") == q.i("majorId")).stream().map(n -> chapter(q.db, n)).toList());
        r.on("consultNew/getConsultRecordHistoryNew", q -> {
            int type = q.i("consultType");
            String key = q.str("keyword", "").trim();
            List<JsonObject> rows;
            if (type == 3) {
                var chapters = q.has("questionChapterId") ? QuestionRoutes.subtree(q.db, q.i("questionChapterId")) : null;
                rows = q.db.where("consults", c -> c.has("public") && c.get("public").getAsBoolean() && i(c, "consultType") == 2
                        && (chapters == null || chapters.contains(i(c, "chapterId"))) && matches(c, key));
            } else {
                int uid = q.uid();
                rows = q.db.where("consults", c -> i(c, "userId") == uid && i(c, "consultType") == type);
            }
            rows.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
            return q.records(rows.stream().map(c -> item(q.db, c)).toList());
        });
        r.on("consultNew/getConsultRecordHistoryByApp", q -> {
            String key = q.str("keyword", "").trim();
            List<JsonObject> rows = q.db.where("consults", c -> i(c, "consultType") == 1 && c.has("public")
                    && c.get("public").getAsBoolean() && (!q.has("bookId") || i(c, "materialId") == q.i("bookId"))
                    && (!q.has("bookNum") || i(c, "pageNo") == q.i("bookNum")) && matches(c, key));
            return q.records(rows.stream().map(c -> obj("recordId", i(c, "id"), "iconPath", icon(q.db, 1),
                    "userName", s(q.db.byId("users", i(c, "userId")), "name"), "questionDescription", s(c, "description"),
                    "createTime", s(c, "createTime"), "pageNo", i(c, "pageNo"))).toList());
        });
        r.on("consultNew/getConsultDetails", q -> {
            JsonObject u = q.user();
            JsonObject c = q.db.get("consults", q.i("consultRecordId"), "咨询不存在");
            Integer left = null;
            if (q.i("clickType") == 3) {
                int free = i(q.db.doc("config"), "freeConsultViews");
                long used = q.db.t("consultViews").stream().filter(v -> i(v, "userId") == i(u, "id")
                        && Db.today().equals(s(v, "day"))).count();
                if (used >= free) throw new Fail(Fail.NO_VIEWS_LEFT, "今日查询次数已耗尽");
                q.db.insert("consultViews", obj("userId", i(u, "id"), "consultId", i(c, "id"), "day", Db.today()));
                left = (int) (free - used - 1);
            }
            JsonObject major = q.db.byId("majors", i(c, "majorId"));
            JsonObject detail = obj("id", i(c, "id"), "majorName", s(major, "name"), "material", s(c, "material"),
                    "pageNo", i(c, "pageNo"), "title", s(c, "title"), "description", s(c, "description"),
                    "picPathList", urls(q, c.get("picPath")), "createTime", s(c, "createTime"), "statusInfo", status(c),
                    "isAnswered", answered(c) ? 1 : 0, "isAtThePost", paid(c) ? 1 : 0,
                    "isClose", c.has("evaluation") ? 1 : 0, "consultType", i(c, "consultType"), "iconPath", icon(q.db, i(c, "consultType")));
            List<JsonObject> replies = list(c, "replies").stream().map(x -> obj("description", s(x, "description"),
                    "createTime", s(x, "createTime"), "userType", i(x, "userType"), "name", s(x, "name"),
                    "picPathList", urls(q, x.get("picPath")))).toList();
            List<JsonObject> related = q.db.where("consults", o -> o != c && o.has("public") && o.get("public").getAsBoolean()
                    && i(o, "consultType") == i(c, "consultType") && i(o, "majorId") == i(c, "majorId")).stream().limit(3)
                    .map(o -> obj("id", i(o, "id"), "description", s(o, "title"), "createTime", s(o, "createTime"))).toList();
            JsonObject reward = i(c, "consultType") == 1 ? obj("picPathList", new JsonArray(),
                    "isCorrect", c.has("corrected") && c.get("corrected").getAsBoolean() ? 1 : 0,
                    "isReward", c.has("rewarded") && c.get("rewarded").getAsBoolean() ? 1 : 0) : null;
            return obj("consultTitleInfo", detail, "rewardInfos", reward, "relatedConsultList", related,
                    "page", q.records(replies), "selectCount", left);
        });
        r.on("consultNew/submitConsultRecord", q -> {
            JsonObject u = q.user();
            int type = q.i("consultType", 2);
            JsonObject fields = obj("majorId", q.i("majorId"), "consultType", type, "materialId", q.i("materialId"),
                    "material", q.str("material", ""), "pageNo", q.i("pageNo", -1), "title", q.str("title", ""),
                    "description", q.str("description", ""), "picPath", paths(q.str("picPath", "")),
                    "name", q.str("name", ""), "account", q.str("account", ""), "consultQuestion", q.str("consultQuestion", ""));
            if (q.i("status", -1) == 0) {
                q.db.t("consultDrafts").removeIf(x -> i(x, "userId") == i(u, "id") && i(x, "consultType") == type);
                fields.addProperty("userId", i(u, "id"));
                q.db.insert("consultDrafts", fields);
                return obj("consultRecord", null, "page", q.records(List.of()));
            }
            if (q.str("description", "").isBlank() && q.str("title", "").isBlank()) throw new Fail("请填写问题描述");
            if (type == 1 && q.i("isPassed") == 1) {
                // a correction of the same book page that is already known: show those first
                List<JsonObject> similar = q.db.where("consults", c -> i(c, "consultType") == 1
                        && i(c, "materialId") == q.i("materialId") && i(c, "pageNo") == q.i("pageNo", -1));
                if (!similar.isEmpty()) {
                    return obj("consultRecord", null, "page", q.records(similar.stream().map(c -> item(q.db, c)).toList()));
                }
            }
            fields.addProperty("userId", i(u, "id"));
            fields.addProperty("createTime", Db.now());
            // corrections cost nothing; a question to a teacher waits for its payment
            fields.addProperty("paid", type == 1);
            fields.add("replies", new JsonArray());
            q.db.insert("consults", fields);
            q.db.t("consultDrafts").removeIf(x -> i(x, "userId") == i(u, "id") && i(x, "consultType") == type);
            return obj("consultRecord", obj("id", i(fields, "id"), "consultType", type, "majorId", i(fields, "majorId"),
                    "projectId", i(fields, "majorId")), "page", q.records(List.of()));
        });
        r.on("consultNew/getDraft", q -> {
            int uid = q.uid();
            JsonObject d = q.db.first("consultDrafts", x -> i(x, "userId") == uid && i(x, "consultType") == q.i("consultType"));
            if (d == null) return null;
            return obj("id", i(d, "id"), "title", s(d, "title"), "majorName", s(q.db.byId("majors", i(d, "majorId")), "name"),
                    "material", s(d, "material"), "description", s(d, "description"), "consultQuestion", s(d, "consultQuestion"),
                    "account", s(d, "account"), "pageNo", i(d, "pageNo"), "selectedMajorId", i(d, "majorId"),
                    "selectMaterialId", i(d, "materialId"), "picPathList", urls(q, d.get("picPath")),
                    "picPath", d.get("picPath").toString(), "uploadImages", d.get("picPath"));
        });
        r.on("consult/askNewQuestion", q -> {
            JsonObject c = own(q, q.i("consultRecordId"));
            if (c.has("evaluation")) throw new Fail("该咨询已结束");
            String text = q.str("description", "").trim();
            if (text.isEmpty()) throw new Fail("请填写追问内容");
            c.getAsJsonArray("replies").add(obj("userType", 1, "name", s(q.user(), "name"), "description", text,
                    "createTime", Db.now(), "picPath", paths(q.str("picPath", ""))));
            return null;
        });
        r.on("consultNew/submitEvaluation", q -> {
            JsonObject c = own(q, q.i("recordId"));
            if (c.has("evaluation")) throw new Fail("已评价");
            int grade = q.i("grade");
            if (grade < 1 || grade > 5) throw new Fail("请选择评分");
            c.add("evaluation", obj("grade", grade, "desc", q.str("desc", ""), "time", Db.now()));
            return null;
        });
        r.on("consult/getConsultPayInfo", q -> {
            JsonObject u = q.user();
            JsonObject cfg = q.db.doc("config");
            JsonObject price = cfg.getAsJsonObject("consultPrice");
            double ratio = d(cfg.getAsJsonObject("appConfig"), "integralRatio");
            double upper = d(cfg.getAsJsonObject("appConfig"), "upperLimit");
            double p = d(price, "price");
            // the usable points (shown before the user opts in): the question's points price pays it whole,
            // fewer points pay a part at integralRatio (as a shop order with points: ShopRoutes.Quote)
            int whole = i(price, "point");
            int points = (int) Math.min(d(u, "points"), Math.min(whole > 0 ? whole : Math.floor(p * upper * ratio), Math.floor(p * ratio)));
            double deduction = whole > 0 && points >= whole ? p : Math.round(points / ratio * 100) / 100.0;
            return obj("price", p, "point", points, "deductionPrice", deduction,
                    "realityPrice", q.i("type", 2) == 1 ? Math.round((p - deduction) * 100) / 100.0 : p);
        });
        r.on("__test/consult", q -> q.db.get("consults", q.i("id"), "咨询不存在"));
        // the price of a question to a teacher (the operator's setting), e.g. 0 for a free week
        r.on("__test/consultPrice", q -> {
            q.db.doc("config").getAsJsonObject("consultPrice").addProperty("price", q.d("price", 0));
            return null;
        });
        r.on("__test/consultReply", q -> {
            JsonObject c = q.db.get("consults", q.i("id"), "咨询不存在");
            c.getAsJsonArray("replies").add(obj("userType", 2, "name", "王老师", "description", q.need("content"),
                    "createTime", Db.now(), "picPath", new JsonArray()));
            JsonObject m = q.db.message(i(c, "userId"), 1, "您的咨询有新回复", s(c, "title"));
            m.addProperty("jumpId", i(c, "id"));
            return null;
        });
    }

    private static JsonObject own(Req q, int id) {
        JsonObject c = q.db.get("consults", id, "咨询不存在");
        if (i(c, "userId") != q.uid()) throw new Fail("无权操作该咨询");
        return c;
    }

    private static boolean matches(JsonObject c, String key) {
        return key.isEmpty() || String.valueOf(s(c, "title")).contains(key) || String.valueOf(s(c, "description")).contains(key);
    }

    private static boolean paid(JsonObject c) { return c.has("paid") && c.get("paid").getAsBoolean(); }

    private static boolean answered(JsonObject c) {
        List<JsonObject> rs = list(c, "replies");
        return !rs.isEmpty() && i(rs.get(rs.size() - 1), "userType") != 1;
    }

    private static String status(JsonObject c) {
        if (!paid(c)) return "待支付";
        if (c.has("evaluation")) return "已结束";
        return answered(c) ? "已回复" : "待回复";
    }

    private static String icon(Db db, int type) {
        JsonObject t = db.first("consultTypes", x -> i(x, "type") == type);
        return t == null ? "" : s(t, "iconPath");
    }

    /** A listing row (QuestionItem / SubmitHistory keys). */
    static JsonObject item(Db db, JsonObject c) {
        JsonObject t = db.first("consultTypes", x -> i(x, "type") == i(c, "consultType"));
        return obj("recordId", i(c, "id"), "iconPath", s(t, "iconPath"), "questionType", s(t, "questionTitle"),
                "questionTitle", s(c, "title"), "questionDescription", s(c, "description"), "createTime", s(c, "createTime"),
                "statusInfo", status(c), "isAnswered", answered(c) ? 1 : 0, "counselType", i(c, "consultType"));
    }

    private static JsonObject chapter(Db db, JsonObject n) {
        List<JsonObject> kids = db.where("qnodes", c -> i(c, "pid") == i(n, "id")).stream().map(c -> chapter(db, c)).toList();
        return obj("id", i(n, "id"), "name", s(n, "name"), "level", i(n, "level"), "child", kids);
    }

    /** Uploaded paths from a JSON array string (or a single path). */
    private static JsonArray paths(String v) {
        JsonArray out = new JsonArray();
        if (v == null || v.isBlank()) return out;
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(v);
            if (e.isJsonArray()) return e.getAsJsonArray();
        } catch (RuntimeException ignored) {
        }
        out.add(v.trim());
        return out;
    }

    private static JsonArray urls(Req q, JsonElement paths) {
        JsonArray out = new JsonArray();
        if (paths != null && paths.isJsonArray()) paths.getAsJsonArray().forEach(p -> {
            String s = p.getAsString();
            out.add(s.startsWith("http") ? s : q.base + s);
        });
        return out;
    }
}
