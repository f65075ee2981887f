// Part of the stand-in server: question bank, practice records, favourites and wrong-question book,
// daily-task questions and the computer exam (backend.md §3.5). Answers are graded here against the
// stored standard answers (the same rule as QuestionBean.getAnswerResult: 0 unanswered, 1 wrong, 2 partly
// right, 3 right). Seed: seed/qnodes.json (catalogue: kind 1 chapters, 3 papers; "locked" chapters open
// after question/shareDeblockChapter), seed/questions.json, seed/exams.json (exam -> units -> parts ->
// questions; a priced exam is goodsType 7 in the "owned" table). A question may carry media: contentMediaVo /
// analysisMediaVo {vid, mediaType 1 video, else audio}, played through question/getQuestionMediaPlayInfo.
// State: qrecords (practice records), qanswers (latest answer and result per user and question; a wrong-book or
// collected review shows that answer), qcollect, qwrong, unlocked, erecords (exam records; the one not submitted
// is the autosaved sheet), taskAnswers {userId, taskInfoDetailId, submitted, rightCount, ...} (read by the
// daily-task domain).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.Db.d;
import static standin.server.Db.i;
import static standin.server.Db.list;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class QuestionRoutes {
    static final int EXAM_GOODS_TYPE = 7;
    private static final String[] TYPE_NAMES = {"", "单选题", "多选题"};

    private QuestionRoutes() {}

    static void register(Router r) {
        r.on("question/getNodePage", q -> obj("list", nodePage(q, q.uid())));
        r.on("question/getQuestionPage", QuestionRoutes::questionPage);
        // nodeId is the node answered (0 for random practice and the wrong-question redo): its open record
        // takes the answers, else a new record is made of the answered questions
        r.on("question/submitUserAnswer", q -> {
            int uid = q.uid();
            int nodeId = q.i("nodeId");
            JsonObject rec = openRecord(q.db, uid, nodeId);
            List<JsonObject> answers = answerList(q);
            if (rec == null) {
                List<Integer> ids = answers.stream().map(a -> i(a, "questionId")).toList();
                JsonObject node = node(q.db, nodeId);
                rec = node != null ? newRecord(q, uid, nodeId, i(node, "kind") == 3 ? 3 : 1, s(node, "name"), ids)
                        : newRecord(q, uid, 0, q.i("type", 4), q.i("type", 4) == 5 ? "错题重做" : "随机练习", ids);
            }
            return submit(q, uid, rec, answers, q.i("isSubmit") == 1);
        });
        r.on("everyDayTask/getTaskQuestion", q -> {
            int uid = q.uid();
            int task = q.i("taskInfoDetailId");
            JsonObject rec = q.db.first("qrecords", x -> i(x, "userId") == uid && i(x, "taskId") == task);
            if (rec == null || q.i("isReset") == 1) {
                List<JsonObject> pool = q.db.where("questions", x -> majorOf(q.db, i(x, "nodeId")) == q.i("majorId"));
                if (pool.isEmpty()) throw new Fail("暂无每日一练试题");
                List<Integer> ids = new ArrayList<>();
                for (int k = 0; k < Math.min(5, pool.size()); k++) ids.add(i(pool.get((task * 3 + k) % pool.size()), "id"));
                if (rec != null) q.db.t("qrecords").remove(rec);
                rec = newRecord(q, uid, 0, 6, "每日一练", ids);
                rec.addProperty("taskId", task);
            }
            return result(q, uid, rec);
        });
        r.on("everyDayTask/submitTaskQuestion", q -> {
            int uid = q.uid();
            int task = q.i("taskInfoDetailId");
            JsonObject rec = q.db.first("qrecords", x -> i(x, "userId") == uid && i(x, "taskId") == task);
            if (rec == null) throw new Fail("请先获取每日一练试题");
            JsonObject res = submit(q, uid, rec, answerList(q), q.i("isSubmit") == 1);
            q.db.t("taskAnswers").removeIf(x -> i(x, "userId") == uid && i(x, "taskInfoDetailId") == task);
            JsonObject done = res.deepCopy();
            done.addProperty("userId", uid);
            done.addProperty("taskInfoDetailId", task);
            done.addProperty("submitted", q.i("isSubmit") == 1);
            done.addProperty("time", Db.now());
            q.db.insert("taskAnswers", done);
            return res;
        });
        r.on("question/getQuestionHomePage", q -> {
            int uid = q.uid();
            int major = q.i("majorId");
            List<JsonObject> qs = q.db.where("questions", x -> majorOf(q.db, i(x, "nodeId")) == major);
            int[] c = counts(q.db, uid, qs.stream().map(x -> i(x, "id")).toList());
            JsonObject stats = obj("rightCount", c[3], "errorCount", c[1], "incorrectCount", c[2], "questionCount", qs.size());
            List<JsonObject> records = q.db.where("qrecords", x -> i(x, "userId") == uid && i(x, "majorId") == major
                    && i(x, "taskId") == 0);
            records.sort(Comparator.comparing((JsonObject x) -> s(x, "time")).reversed());
            List<JsonObject> recent = records.stream().limit(3).map(x -> overviewItem(q.db, x)).toList();
            Map<Integer, List<Integer>> collected = new LinkedHashMap<>();
            for (JsonObject col : q.db.where("qcollect", x -> i(x, "userId") == uid)) {
                JsonObject qu = q.db.byId("questions", i(col, "questionId"));
                if (qu != null && majorOf(q.db, i(qu, "nodeId")) == major) {
                    collected.computeIfAbsent(i(qu, "nodeId"), k -> new ArrayList<>()).add(i(qu, "id"));
                }
            }
            List<JsonObject> cols = new ArrayList<>();
            collected.forEach((node, ids) -> {
                int[] cc = counts(q.db, uid, ids);
                cols.add(obj("nodeType", 1, "nodeId", node, "name", s(q.db.byId("qnodes", node), "name"), "recordId", -1,
                        "status", 1, "rightCount", cc[3], "errorCount", cc[1], "incorrectCount", cc[2], "questionCount", ids.size()));
            });
            return obj("statistics", stats, "bottomList", List.of(obj("type", 1, "list", recent), obj("type", 2, "list", cols)));
        });
        r.on("question/changeCollecStatus", q -> {
            int uid = q.uid();
            int qid = i(q.db.get("questions", q.i("questionId"), "题目不存在"), "id");
            // bizType 1: collect (status 1) or uncollect (status 0); bizType 2: remove from the wrong-question book
            String table = q.i("bizType", 1) == 2 ? "qwrong" : "qcollect";
            q.db.t(table).removeIf(x -> i(x, "userId") == uid && i(x, "questionId") == qid);
            if (table.equals("qcollect") && q.i("status") == 1) {
                q.db.insert("qcollect", obj("userId", uid, "questionId", qid, "time", Db.now()));
            }
            return null;
        });
        r.on("question/removeErrorCatalog", q -> {
            int uid = q.uid();
            Set<Integer> nodes = new HashSet<>();
            for (int id : q.ids("catalogIds")) nodes.addAll(subtree(q.db, id));
            q.db.t("qwrong").removeIf(x -> i(x, "userId") == uid
                    && nodes.contains(i(q.db.byId("questions", i(x, "questionId")), "nodeId")));
            return null;
        });
        r.on("question/shareDeblockChapter", q -> {
            int uid = q.uid();
            JsonObject node = q.db.get("qnodes", q.i("nodeId"), "章节不存在");
            // sharing opens the locked parts of the node's top-level chapter
            JsonObject root = node;
            while (node(q.db, i(root, "pid")) != null) root = node(q.db, i(root, "pid"));
            for (int id : subtree(q.db, i(root, "id"))) {
                if (q.db.first("unlocked", x -> i(x, "userId") == uid && i(x, "nodeId") == id) == null) {
                    q.db.insert("unlocked", obj("userId", uid, "nodeId", id, "time", Db.now()));
                }
            }
            return obj("title", "我在刷《" + s(node, "name") + "》，一起来练题吧", "content", "分享给好友即可解锁本章节全部试题",
                    "imgUrl", "{base}files/img/share.png", "url", "{base}files/html/share.html");
        });
        r.on("question/getknowledge", q -> {
            int uid = q.userOrNull() == null ? 0 : q.uid();
            List<Integer> ids = q.ids("bizIds");
            List<JsonObject> nodes;
            if (q.i("type") == 1) {
                nodes = q.db.where("qnodes", n -> i(n, "kind") == 1 && i(n, "level") == 1 && i(n, "majorId") == q.i("majorId"));
            } else {
                nodes = q.db.where("qnodes", n -> i(n, "kind") == 1 && ids.contains(i(n, "pid")));
            }
            return obj("knowledgeList", nodes.stream().map(n -> knowledge(q.db, n, q.i("type") == 2)).toList());
        });
        r.on("question/getQuestionMediaPlayInfo", q -> {
            JsonObject qu = q.db.byId("questions", q.i("questionId"));
            if (qu == null) qu = examQuestion(q.db, q.i("questionId"));
            if (qu == null) throw new Fail("题目不存在");
            return obj("vid", "qvid-" + i(qu, "id") + "-" + q.i("type"), "playAuth", Db.token(24),
                    "coverURL", "{base}files/img/question" + i(qu, "id") + ".png");
        });
        registerExam(r);
    }

    // ---- practice ----

    private static Object questionPage(Req q) {
        int uid = q.uid();
        int nodeId = q.i("nodeId");
        int recordId = q.i("recordId", -1);
        JsonObject rec = recordId > 0 ? q.db.first("qrecords", x -> i(x, "userId") == uid && i(x, "id") == recordId) : null;
        if (rec != null && q.i("isReset") == 0) return result(q, uid, rec);
        List<Integer> ids = q.ids("nodeIds");
        List<JsonObject> pool;
        String name;
        boolean kept = false, lastAnswers = false;
        int searchType = q.i("searchType");
        if (!ids.isEmpty()) {
            Set<Integer> nodes = new HashSet<>();
            ids.forEach(id -> nodes.addAll(subtree(q.db, id)));
            pool = q.db.where("questions", x -> nodes.contains(i(x, "nodeId")));
            Collections.shuffle(pool, Db.RANDOM);
            if (q.i("questionLimit") > 0 && pool.size() > q.i("questionLimit")) pool = pool.subList(0, q.i("questionLimit"));
            name = "随机练习";
        } else {
            Set<Integer> nodes = nodeId > 0 ? subtree(q.db, nodeId) : null;
            JsonObject node = nodeId > 0 ? q.db.byId("qnodes", nodeId) : null;
            if (node != null && !unlocked(q.db, uid, node)) throw new Fail("请先解锁该章节");
            if (node != null && node.has("questionIds")) {
                pool = questionsOf(q.db, node).stream().map(id -> q.db.byId("questions", id)).toList();
            } else {
                pool = q.db.where("questions", x -> nodes == null ? majorOf(q.db, i(x, "nodeId")) == q.i("majorId")
                        : nodes.contains(i(x, "nodeId")));
            }
            String mark = searchType == 2 ? "qcollect" : searchType == 3 || q.i("nodeType") == 2 && nodeId <= 0 ? "qwrong" : null;
            if (mark != null) {
                pool = pool.stream().filter(x -> q.db.first(mark, m -> i(m, "userId") == uid
                        && i(m, "questionId") == i(x, "id")) != null).toList();
            } else if (nodes == null) {
                pool = List.of();
            }
            name = node == null ? (mark == null ? "练习" : "错题重做") : s(node, "name");
            kept = mark == null && node != null && q.i("isAnalysis") == 0;
            lastAnswers = mark != null && q.i("isAnalysis") == 1;
            if (mark == null && node != null && q.i("isReset") == 0) {
                JsonObject open = openRecord(q.db, uid, nodeId);
                if (open != null) return result(q, uid, open);
            }
        }
        if (pool.isEmpty()) throw new Fail("暂无试题");
        int nodeType = node(q.db, nodeId) != null && i(node(q.db, nodeId), "kind") == 3 ? 3 : ids.isEmpty() ? 1 : 4;
        JsonObject made = record(q, uid, nodeId, nodeType, name, pool.stream().map(x -> i(x, "id")).toList());
        if (lastAnswers) q.db.where("qanswers", x -> i(x, "userId") == uid)
                .forEach(a -> made.getAsJsonObject("answers").add(s(a, "questionId"), a.get("userAnswer")));
        // only practice on a node is kept as a record now; other sets become one when handed in
        return result(q, uid, kept ? q.db.insert("qrecords", made) : made);
    }

    private static JsonObject node(Db db, int id) { return id > 0 ? db.byId("qnodes", id) : null; }

    private static JsonObject newRecord(Req q, int uid, int nodeId, int nodeType, String name, List<Integer> ids) {
        return q.db.insert("qrecords", record(q, uid, nodeId, nodeType, name, ids));
    }

    private static JsonObject record(Req q, int uid, int nodeId, int nodeType, String name, List<Integer> ids) {
        return obj("userId", uid, "majorId", q.i("majorId", majorOf(q.db, nodeId)), "nodeId", nodeId,
                "nodeType", nodeType, "name", name, "questionIds", ids, "answers", new JsonObject(), "submitted", false,
                "status", nodeType == 3 ? 2 : 1, "taskId", 0, "time", Db.now());
    }

    private static JsonObject openRecord(Db db, int uid, int nodeId) {
        return db.t("qrecords").stream().filter(x -> i(x, "userId") == uid && i(x, "nodeId") == nodeId && nodeId > 0
                && !x.get("submitted").getAsBoolean()).reduce((a, b) -> b).orElse(null);
    }

    /** QuestionResult: {recordId, list: [QuestionBean]} with the record's saved answers. */
    private static JsonObject result(Req q, int uid, JsonObject rec) {
        JsonArray out = new JsonArray();
        JsonObject answers = rec.getAsJsonObject("answers");
        int n = 0;
        for (JsonElement e : rec.getAsJsonArray("questionIds")) {
            JsonObject x = q.db.byId("questions", e.getAsInt());
            if (x == null) continue;
            int type = i(x, "type");
            out.add(obj("id", i(x, "id"), "questionType", type, "questionTypeName", TYPE_NAMES[Math.min(type, 2)],
                    "content", s(x, "content"), "stem", s(x, "stem"), "option", x.get("option"),
                    "userAnswer", answers.has(e.getAsString()) ? answers.get(e.getAsString()) : new JsonArray(),
                    "standardAnswer", x.get("answer"), "analysis", s(x, "analysis"), "score", d(x, "score"),
                    "contentMediaVo", x.get("contentMediaVo"), "analysisMediaVo", x.get("analysisMediaVo"),
                    "isCollect", q.db.first("qcollect", c -> i(c, "userId") == uid && i(c, "questionId") == i(x, "id")) != null ? 1 : 0,
                    "previousQuestionNamber", String.valueOf(++n)));
        }
        return obj("recordId", i(rec, "id"), "list", out);
    }

    private static List<JsonObject> answerList(Req q) {
        JsonElement e = q.json("answerList");
        List<JsonObject> out = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsJsonObject()));
        else if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> out.add(x.getValue().getAsJsonObject()));
        return out;
    }

    /** Stores the answers; on hand-in grades the whole record and fills the wrong-question book. */
    private static JsonObject submit(Req q, int uid, JsonObject rec, List<JsonObject> answers, boolean handIn) {
        JsonObject saved = rec.getAsJsonObject("answers");
        JsonArray ids = rec.getAsJsonArray("questionIds");
        for (JsonObject a : answers) {
            int qid = i(a, "questionId");
            JsonObject x = q.db.byId("questions", qid);
            if (x == null) throw new Fail("题目不存在: " + qid);
            if (!ids.contains(new com.google.gson.JsonPrimitive(qid))) ids.add(qid);
            JsonArray ans = a.has("userAnswer") && a.get("userAnswer").isJsonArray() ? a.getAsJsonArray("userAnswer") : new JsonArray();
            saved.add(String.valueOf(qid), ans);
            int res = grade(ans, x.getAsJsonArray("answer"));
            q.db.t("qanswers").removeIf(y -> i(y, "userId") == uid && i(y, "questionId") == qid);
            if (res > 0) q.db.insert("qanswers", obj("userId", uid, "questionId", qid, "result", res, "userAnswer", ans, "time", Db.now()));
        }
        int[] c = new int[4];
        double total = 0, goal = 0;
        for (JsonElement e : ids) {
            JsonObject x = q.db.byId("questions", e.getAsInt());
            if (x == null) continue;
            int res = grade(saved.has(e.getAsString()) ? saved.getAsJsonArray(e.getAsString()) : new JsonArray(), x.getAsJsonArray("answer"));
            c[res]++;
            total += d(x, "score");
            if (res == 3) goal += d(x, "score");
            int qid = i(x, "id");
            if (handIn && (res == 1 || res == 2) && q.db.first("qwrong", w -> i(w, "userId") == uid && i(w, "questionId") == qid) == null) {
                q.db.insert("qwrong", obj("userId", uid, "questionId", qid, "time", Db.now()));
            }
        }
        rec.addProperty("time", Db.now());
        if (handIn) {
            rec.addProperty("submitted", true);
            rec.addProperty("status", 3);
        }
        JsonObject out = obj("recordId", i(rec, "id"), "isShare", 0, "rightCount", c[3], "errorCount", c[1],
                "incorrectCount", c[2], "totalScore", total, "goalScore", goal);
        for (String k : new String[]{"rightCount", "errorCount", "incorrectCount", "totalScore", "goalScore"}) rec.add(k, out.get(k));
        return out;
    }

    /** 0 unanswered, 1 wrong, 2 partly right, 3 right (order does not matter). */
    static int grade(JsonArray mine, JsonArray right) {
        if (mine == null || mine.isEmpty()) return 0;
        if (right == null || mine.size() > right.size()) return 1;
        for (JsonElement a : mine) if (!right.contains(a)) return 1;
        return mine.size() == right.size() ? 3 : 2;
    }

    /** [unanswered, wrong, partly right, right] over the user's latest answers. */
    private static int[] counts(Db db, int uid, List<Integer> qids) {
        int[] c = new int[4];
        for (int qid : qids) {
            JsonObject a = db.first("qanswers", x -> i(x, "userId") == uid && i(x, "questionId") == qid);
            c[a == null ? 0 : i(a, "result")]++;
        }
        return c;
    }

    /** [unanswered, wrong, partly right, right] over a record's own saved answers. */
    private static int[] counts(Db db, JsonObject rec) {
        int[] c = new int[4];
        JsonObject saved = rec.getAsJsonObject("answers");
        for (int qid : ids(rec)) {
            JsonObject x = db.byId("questions", qid);
            if (x != null) c[grade(saved.getAsJsonArray(String.valueOf(qid)), x.getAsJsonArray("answer"))]++;
        }
        return c;
    }

    private static List<JsonObject> nodePage(Req q, int uid) {
        int major = q.i("majorId");
        int searchType = q.i("searchType", 1), nodeType = q.i("nodeType", 1);
        if (searchType == 4) {
            return q.db.where("qrecords", x -> i(x, "userId") == uid && i(x, "majorId") == major && i(x, "taskId") == 0
                    && i(x, "nodeType") == nodeType).stream().map(x -> {
                JsonObject node = q.db.byId("qnodes", i(x, "nodeId"));
                JsonObject o = obj("id", node == null ? i(x, "id") : i(node, "id"), "name", s(x, "name"), "pid", 0, "level", 1,
                        "sort", i(x, "id"));
                o.add("vo", vo(q.db, uid, node, x, ids(x), counts(q.db, x)));
                return o;
            }).toList();
        }
        String mark = searchType == 2 ? "qcollect" : searchType == 3 ? "qwrong" : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : q.db.where("qnodes", n -> i(n, "majorId") == major && i(n, "kind") == (nodeType == 3 ? 3 : 1))) {
            List<Integer> qids = questionsOf(q.db, n);
            if (mark != null) {
                qids = qids.stream().filter(id -> q.db.first(mark, m -> i(m, "userId") == uid && i(m, "questionId") == id) != null).toList();
                if (qids.isEmpty()) continue;
            }
            JsonObject o = Db.pick(n, "id", "name", "pid", "sort", "level");
            o.add("vo", vo(q.db, uid, n, mark == null ? latest(q.db, uid, i(n, "id")) : null, qids, counts(q.db, uid, qids)));
            out.add(o);
        }
        return out;
    }

    private static JsonObject vo(Db db, int uid, JsonObject node, JsonObject rec, List<Integer> qids, int[] c) {
        return obj("rightCount", c[3], "errorCount", c[1], "incorrectCount", c[2], "questionCount", qids.size(),
                "status", rec == null ? 0 : i(rec, "status"), "recordId", rec == null ? null : i(rec, "id"),
                "isBuy", node == null || unlocked(db, uid, node) ? 1 : 0,
                "goalScore", d(rec, "goalScore"), "totalScore", d(rec, "totalScore"));
    }

    private static JsonObject overviewItem(Db db, JsonObject rec) {
        int[] c = counts(db, rec);
        return obj("nodeType", i(rec, "nodeType"), "nodeId", i(rec, "nodeId"), "name", s(rec, "name"), "recordId", i(rec, "id"),
                "status", i(rec, "status"), "rightCount", c[3], "errorCount", c[1], "incorrectCount", c[2], "questionCount", ids(rec).size());
    }

    private static List<Integer> ids(JsonObject rec) {
        List<Integer> out = new ArrayList<>();
        rec.getAsJsonArray("questionIds").forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    private static JsonObject latest(Db db, int uid, int nodeId) {
        return db.t("qrecords").stream().filter(x -> i(x, "userId") == uid && i(x, "nodeId") == nodeId).reduce((a, b) -> b).orElse(null);
    }

    /** The questions under a node: those of its chapters, then those its papers (and the node itself) list. */
    private static List<Integer> questionsOf(Db db, JsonObject node) {
        Set<Integer> nodes = subtree(db, i(node, "id"));
        List<Integer> out = new ArrayList<>(db.where("questions", x -> nodes.contains(i(x, "nodeId"))).stream().map(x -> i(x, "id")).toList());
        db.where("qnodes", n -> nodes.contains(i(n, "id")) && n.has("questionIds"))
                .forEach(n -> n.getAsJsonArray("questionIds").forEach(e -> out.add(e.getAsInt())));
        return out;
    }

    static Set<Integer> subtree(Db db, int id) {
        Set<Integer> out = new HashSet<>();
        out.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject n : db.t("qnodes")) if (out.contains(i(n, "pid")) && out.add(i(n, "id"))) grew = true;
        }
        return out;
    }

    private static int majorOf(Db db, int nodeId) {
        return i(db.byId("qnodes", nodeId), "majorId");
    }

    private static boolean unlocked(Db db, int uid, JsonObject node) {
        for (JsonObject n = node; n != null; n = db.byId("qnodes", i(n, "pid"))) {
            JsonObject m = n;
            if (m.has("locked") && m.get("locked").getAsBoolean()
                    && db.first("unlocked", x -> i(x, "userId") == uid && i(x, "nodeId") == i(m, "id")) == null) return false;
        }
        return true;
    }

    private static JsonObject knowledge(Db db, JsonObject n, boolean withChildren) {
        JsonObject o = obj("id", i(n, "id"), "pId", i(n, "pid"), "name", s(n, "name"), "questionCount", questionsOf(db, n).size(),
                "sort", i(n, "sort"));
        if (withChildren) {
            o.add("children", Db.arr(db.where("qnodes", c -> i(c, "pid") == i(n, "id")).stream()
                    .map(c -> knowledge(db, c, false)).toList()));
        }
        return o;
    }

    /** Summary for mine/getQuestionRecord: answered questions per top-level catalogue node. */
    static List<JsonObject> practiceSummary(Db db, int uid) {
        Map<String, Integer> byRoot = new LinkedHashMap<>();
        for (JsonObject a : db.where("qanswers", x -> i(x, "userId") == uid)) {
            JsonObject n = db.byId("qnodes", i(db.byId("questions", i(a, "questionId")), "nodeId"));
            while (n != null && i(n, "pid") != 0) n = db.byId("qnodes", i(n, "pid"));
            if (n != null) byRoot.merge(s(n, "name"), 1, Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        byRoot.forEach((name, count) -> out.add(obj("rootName", name, "answeredCount", count)));
        return out;
    }

    // ---- computer exam ----

    private static void registerExam(Router r) {
        r.on("medicalExamination/getExaminationQuestionCatalog", q -> {
            int uid = q.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : q.db.where("exams", x -> i(x, "majorId") == q.i("majorId"))) {
                boolean bought = examBought(q.db, uid, e);
                out.add(obj("id", i(e, "id"), "pid", 0, "level", 1, "name", s(e, "name"), "vo", obj("goodsId", i(e, "id"),
                        "goodsType", EXAM_GOODS_TYPE, "price", d(e, "price"), "liningPrice", d(e, "liningPrice"),
                        "isBuy", bought ? 1 : 0, "unlockType", i(e, "unlockType"), "createTime", s(e, "createTime"))));
                for (JsonObject u : list(e, "units")) {
                    JsonObject rec = examRecord(q.db, uid, i(u, "id"), true);
                    JsonObject open = examRecord(q.db, uid, i(u, "id"), false);
                    out.add(obj("id", i(u, "id"), "pid", i(e, "id"), "level", 2, "name", s(u, "name"), "vo", obj(
                            "goodsId", i(e, "id"), "goodsType", EXAM_GOODS_TYPE, "isBuy", bought ? 1 : 0,
                            "recordId", rec == null ? null : i(rec, "id"), "status", rec != null ? 3 : open != null ? 1 : 0,
                            "goalScore", rec == null ? null : d(rec, "goalScore"), "createTime", s(e, "createTime"),
                            "recordUpdateTime", rec == null ? null : s(rec, "time"), "unlockType", i(e, "unlockType"))));
                }
            }
            return obj("records", out);
        });
        r.on("medicalExamination/getExamineUserInfo", q -> {
            JsonObject user = q.user();
            Object[] eu = unit(q.db, q.i("nodeId"));
            JsonObject e = (JsonObject) eu[0], u = (JsonObject) eu[1];
            JsonObject rec = q.i("recordId", -1) > 0 ? q.db.byId("erecords", q.i("recordId")) : null;
            JsonObject major = q.db.byId("majors", i(e, "majorId"));
            return obj("duration", rec == null ? null : s(rec, "duration"), "limitTime", i(u, "limitTime"),
                    "userName", s(user, "name"), "examinationNumber", String.format("%d%06d", i(u, "id"), i(user, "id")),
                    "majorName", s(major, "name"), "examinationName", s(e, "name"), "unitName", s(u, "name"),
                    "startTime", s(e, "startTime"), "endTime", s(e, "endTime"));
        });
        r.on("medicalExamination/getExaminationQuestion", q -> {
            int uid = q.uid();
            Object[] eu = unit(q.db, q.i("nodeId"));
            if (!examBought(q.db, uid, (JsonObject) eu[0])) throw new Fail("请先购买该试卷");
            int recordId = q.i("recordId", -1);
            JsonObject rec = recordId > 0 ? q.db.first("erecords", x -> i(x, "id") == recordId && i(x, "userId") == uid)
                    : examRecord(q.db, uid, q.i("nodeId"), false);
            JsonObject answers = rec == null ? new JsonObject() : rec.getAsJsonObject("answers");
            List<JsonObject> parts = new ArrayList<>();
            for (JsonObject p : list((JsonObject) eu[1], "parts")) {
                List<JsonObject> qs = new ArrayList<>();
                for (JsonObject x : list(p, "questions")) {
                    JsonObject o = x.deepCopy();
                    JsonObject a = answers.has(s(x, "id")) ? answers.getAsJsonObject(s(x, "id")) : null;
                    o.add("userAnswer", a == null ? new JsonArray() : a.get("userAnswer"));
                    if (!o.has("selfRelate")) o.add("selfRelate", new JsonArray());
                    qs.add(o);
                }
                parts.add(obj("id", i(p, "id"), "partName", s(p, "partName"), "partDescription", s(p, "partDescription"),
                        "questionList", qs));
            }
            return parts;
        });
        r.on("medicalExamination/saveQuestionAnswer", q -> {
            int uid = q.uid();
            int unitId = i((JsonObject) unit(q.db, q.i("nodeId"))[1], "id");
            JsonObject sheet = examRecord(q.db, uid, unitId, false);
            if (sheet == null) sheet = q.db.insert("erecords", obj("userId", uid, "nodeId", unitId, "submitted", false,
                    "answers", new JsonObject(), "time", Db.now()));
            JsonElement map = q.json("userAnswer");
            if (!map.isJsonObject()) throw new Fail("参数格式错误: userAnswer");
            for (Map.Entry<String, JsonElement> en : map.getAsJsonObject().entrySet()) {
                JsonObject a = en.getValue().getAsJsonObject();
                JsonObject x = examQuestion(q.db, i(a, "questionId"));
                if (x == null) throw new Fail("题目不存在: " + i(a, "questionId"));
                sheet.getAsJsonObject("answers").add(String.valueOf(i(x, "id")), obj("questionId", i(x, "id"),
                        "userAnswer", a.has("userAnswer") ? a.get("userAnswer") : new JsonArray()));
            }
            sheet.addProperty("time", Db.now());
            return null;
        });
        r.on(q -> {
            int uid = q.uid();
            int unitId = i((JsonObject) unit(q.db, q.i("nodeId"))[1], "id");
            JsonObject sheet = examRecord(q.db, uid, unitId, false);
            if (sheet == null) sheet = q.db.insert("erecords", obj("userId", uid, "nodeId", unitId, "submitted", false,
                    "answers", new JsonObject(), "time", Db.now()));
            for (JsonObject a : answerList(q)) {
                sheet.getAsJsonObject("answers").add(String.valueOf(i(a, "questionId")), obj("questionId", i(a, "questionId"),
                        "userAnswer", a.has("userAnswer") ? a.get("userAnswer") : new JsonArray()));
            }
            // the client's counts and score are recomputed from the stored standard answers
            int[] c = new int[4];
            double goal = 0;
            for (JsonObject p : list((JsonObject) unit(q.db, unitId)[1], "parts")) {
                for (JsonObject x : list(p, "questions")) {
                    JsonObject a = sheet.getAsJsonObject("answers").getAsJsonObject(s(x, "id"));
                    int res = grade(a == null ? null : a.getAsJsonArray("userAnswer"), x.getAsJsonArray("standardAnswer"));
                    if (a != null) a.addProperty("result", res);
                    c[res]++;
                    if (res == 3) goal += d(x, "score");
                }
            }
            sheet.addProperty("submitted", true);
            sheet.addProperty("rightCount", c[3]);
            sheet.addProperty("errorCount", c[1] + c[2]);
            sheet.addProperty("unansweredCount", c[0]);
            sheet.addProperty("goalScore", goal);
            sheet.addProperty("duration", q.str("duration", ""));
            sheet.addProperty("time", Db.now());
            return obj("recordId", i(sheet, "id"));
        }, "medicalExamination/submitQuestionAnswer", "medicalExamination/submitUserAnswer");
        r.on("medicalExamination/getShareInfo", q -> {
            int uid = q.uid();
            JsonObject e = (JsonObject) unit(q.db, q.i("nodeId"))[0];
            long shared = q.db.t("eshares").stream().filter(x -> i(x, "userId") == uid && i(x, "examId") == i(e, "id")).count();
            // only an exam unlocked by sharing (unlockType 3) asks for shares: three, one less for each made
            return obj("h5Address", "{base}files/html/exam" + i(e, "id") + ".html",
                    "shareCount", i(e, "unlockType") == 3 ? Math.max(0, 3 - shared) : 0,
                    "shareQuestion", i(e, "shareQuestion"));
        });
        r.on("medicalExamination/saveShareCount", q -> {
            int uid = q.uid();
            JsonObject e = (JsonObject) unit(q.db, q.i("nodeId"))[0];
            q.db.insert("eshares", obj("userId", uid, "examId", i(e, "id"), "time", Db.now()));
            return null;
        });
    }

    private static boolean examBought(Db db, int uid, JsonObject exam) {
        return d(exam, "price") == 0 || db.owns(uid, EXAM_GOODS_TYPE, i(exam, "id"));
    }

    /** {exam, unit} for a unit id (or an exam id: its first unit). */
    private static Object[] unit(Db db, int id) {
        for (JsonObject e : db.t("exams")) {
            for (JsonObject u : list(e, "units")) if (i(u, "id") == id || i(e, "id") == id) return new Object[]{e, u};
        }
        throw new Fail("试卷不存在");
    }

    private static JsonObject examRecord(Db db, int uid, int unitId, boolean submitted) {
        return db.t("erecords").stream().filter(x -> i(x, "userId") == uid && i(x, "nodeId") == unitId
                && x.get("submitted").getAsBoolean() == submitted).reduce((a, b) -> b).orElse(null);
    }

    private static JsonObject examQuestion(Db db, int id) {
        for (JsonObject e : db.t("exams")) for (JsonObject u : list(e, "units")) for (JsonObject p : list(u, "parts")) {
            for (JsonObject x : list(p, "questions")) if (i(x, "id") == id) return x;
        }
        return null;
    }
}
