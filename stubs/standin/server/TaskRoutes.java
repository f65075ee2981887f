// Part of the stand-in server: daily study tasks and the points ledger (backend.md §3.11). A task category
// (seed/taskCategories.json) runs from its startDate; day n's task repeats the category's plan entry
// n % plan.size() ({sections, chapterName, coursePoint, questionPoint}) and has the id categoryId * 100000 + n
// (the taskInfoDetailId). Paid categories (taskType 2) are goods type 4 (isBuy 1 once bought). Per-user state:
// taskProgress {userId, detailId, sections[], courseDone, questionDone}. The day's practice is the question bank's
// (QuestionRoutes everyDayTask/*: a qrecords row with taskId = the detail id). Finishing a day's sections, or
// handing in its practice, adds that part's points once (Db.addPoints).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static standin.server.Db.d;
import static standin.server.Db.i;
import static standin.server.Db.list;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class TaskRoutes {
    private TaskRoutes() {}

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** One day of a category. */
    record Day(JsonObject category, int index, LocalDate date, JsonObject plan) {
        int id() { return i(category, "id") * 100000 + index; }
    }

    static void register(Router r) {
        r.on("everyDayTask/getExamInfo", q -> {
            int major = major(q);
            JsonObject exam = q.db.first("taskExams", x -> i(x, "majorId") == major);
            if (exam == null) throw new Fail("暂无考试信息");
            LocalDate date = LocalDate.parse(LocalDate.now().getYear() + "-" + s(exam, "examDay"));
            if (date.isBefore(LocalDate.now())) date = date.plusYears(1);
            String digits = String.format("%03d", Math.min(999, ChronoUnit.DAYS.between(LocalDate.now(), date)));
            JsonObject paid = q.db.first("taskCategories", c -> i(c, "majorId") == major && i(c, "taskType") == 2);
            return obj("id", i(exam, "id"), "title", date.getYear() + "年" + s(exam, "name"), "beginTime", date.toString(),
                    "isBuy", paid != null && q.db.owns(q.uid(), 4, i(paid, "id")) ? 1 : 0,
                    "price", d(paid, "price"), "inte", d(paid, "inte"), "buyType", 4,
                    "enterNum", paid == null ? 0 : q.db.where("owned", o -> i(o, "goodsType") == 4 && i(o, "goodsId") == i(paid, "id")).size(),
                    "dayList", Db.arr(List.of(digits.substring(0, 1), digits.substring(1, 2), digits.substring(2))));
        });
        r.on("everyDayTask/authorityAndTaskListByDate", q -> {
            int uid = q.uid(), major = major(q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : q.db.where("taskCategories", c -> i(c, "majorId") == major)) {
                out.add(obj("id", i(c, "id"), "taskCourseAuthority", i(c, "id"), "taskType", i(c, "taskType"),
                        "isBuy", i(c, "taskType") == 2 && open(q.db, uid, c) ? 1 : 0, "IsInte", i(c, "IsInte"), "buyType", 4, "taskName", s(c, "taskName")));
            }
            return out;
        });
        r.on("everyDayTask/getTaskIndex", q -> {
            int uid = q.uid();
            JsonObject c = category(q.db, q.i("taskInfoId"));
            LocalDate first = LocalDate.now().withDayOfMonth(1);
            List<JsonObject> out = new ArrayList<>();
            for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
                Day t = day(q.db, c, day);
                out.add(obj("week", WEEK[day.getDayOfWeek().getValue() - 1], "detailTime", day.toString(),
                        "day", day.getDayOfMonth(), "status", t == null ? 0 : status(q.db, uid, t)));
            }
            return out;
        });
        r.on("everyDayTask/getTaskInfoDetailByDate", q -> {
            int uid = q.uid();
            LocalDate date = q.has("date") ? LocalDate.parse(q.str("date").trim().substring(0, 10)) : LocalDate.now();
            Day t = day(q.db, category(q.db, q.i("taskInfoId")), date);
            String week = date.getMonthValue() + "月" + date.getDayOfMonth() + "日 " + WEEK[date.getDayOfWeek().getValue() - 1];
            if (t == null) return obj("week", week, "task", null);
            JsonObject exam = exam(q.db, uid, t);
            return obj("week", week, "task", obj("id", t.id(), "taskInfoDetailId", t.id(),
                    "nodeFinishRecord", course(q.db, uid, t).toString(), "questionFinishRecord", exam == null ? null : exam.toString()));
        });
        r.on("everyDayTask/getTaskNodeList", q -> nodes(q.db, q.uid(), day(q.db, q.i("id"))));
        r.on("everyDayTask/playTaskSection", q -> {
            JsonObject u = q.user();
            Day t = startable(q, q.i("taskInfoDetailId"));
            JsonObject sec = CourseRoutes.section(q.db, inPlan(t, q.i("sectionId"))).section();
            return CourseRoutes.params(q.db, i(u, "id"), s(sec, "vid"), i(sec, "id"));
        });
        r.on("everyDayTask/submitCourse", q -> {
            JsonObject u = q.user();
            Day t = startable(q, q.i("taskId"));
            int sectionId = inPlan(t, q.i("sectionId"));
            JsonObject p = progress(q.db, i(u, "id"), t.id());
            JsonArray done = p.getAsJsonArray("sections");
            if (!done.contains(new com.google.gson.JsonPrimitive(sectionId))) done.add(sectionId);
            if (i(p, "courseDone") == 0 && done.size() >= t.plan.getAsJsonArray("sections").size()) {
                p.addProperty("courseDone", 1);
                q.db.addPoints(u, d(t.plan, "coursePoint"), "每日任务：" + t.date + " 课程任务");
            }
            return null;
        });
        r.on("everyDayTask/doTaskQuestion", q -> {
            Day t = startable(q, q.i("taskInfoDetailId"));
            if (pool(q.db, t) == 0) throw new Fail("今日暂无练习任务");
            return null;
        });
        r.on("everyDayTask/getTaskRecord", q -> {
            int uid = q.uid(), major = q.i("majorId", major(q));
            List<JsonObject> out = new ArrayList<>();
            for (LocalDate day = LocalDate.now(); out.size() < q.current() * q.size() && day.isAfter(LocalDate.now().minusYears(1)); day = day.minusDays(1)) {
                for (JsonObject c : q.db.where("taskCategories", x -> i(x, "majorId") == major && open(q.db, uid, x))) {
                    Day t = day(q.db, c, day);
                    if (t == null) continue;
                    JsonObject exam = exam(q.db, uid, t);
                    List<JsonObject> sections = nodes(q.db, uid, t);
                    out.add(obj("dateWeek", day + " " + WEEK[day.getDayOfWeek().getValue() - 1], "point", d(t.plan, "coursePoint"),
                            "sectionList", Db.arr(sections), "taskQuestionVo", exam, "practiceList", Db.arr(exam == null ? List.of() : List.of(exam)),
                            "questionInte", i(t.plan, "questionPoint"), "taskStatus", status(q.db, uid, t), "taskInfoDetailId", t.id()));
                }
            }
            return obj("list", Db.arr(q.page(out)));
        });
        // the points ledger (Db.addPoints writes it) with the balance
        r.on("myOrder/myInte", q -> {
            JsonObject u = q.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : q.db.where("points", x -> i(x, "userId") == i(u, "id"))) {
                rows.add(0, obj("type", d(p, "amount") >= 0 ? 1 : 2, "title", s(p, "title"), "date", s(p, "time"), "inte", (int) d(p, "amount")));
            }
            return obj("balance", (int) d(u, "points"), "avatar", s(u, "profilePath"), "records", Db.arr(q.page(rows)));
        });
    }

    /** The majorId asked for, else the user's first major. */
    static int major(Req q) {
        if (q.i("majorId") > 0) return q.i("majorId");
        String m = s(q.user(), "majorId");
        return m == null || m.isEmpty() ? 0 : Integer.parseInt(m.split(",")[0].trim());
    }

    static JsonObject category(Db db, int id) { return db.get("taskCategories", id, "任务不存在"); }

    static boolean open(Db db, int uid, JsonObject c) {
        return i(c, "taskType") != 2 || db.owns(uid, 4, i(c, "id"));
    }

    /** The category's task on a date, or null before it starts. */
    static Day day(Db db, JsonObject c, LocalDate date) {
        int n = (int) ChronoUnit.DAYS.between(LocalDate.parse(s(c, "startDate")), date);
        List<JsonObject> plan = list(c, "plan");
        return n < 0 || plan.isEmpty() ? null : new Day(c, n, date, plan.get(n % plan.size()));
    }

    static Day day(Db db, int detailId) {
        JsonObject c = category(db, detailId / 100000);
        return day(db, c, LocalDate.parse(s(c, "startDate")).plusDays(detailId % 100000));
    }

    /** A task the user may work on now: bought (or free) and not in the future. */
    static Day startable(Req q, int detailId) {
        Day t = day(q.db, detailId);
        if (!open(q.db, q.uid(), t.category)) throw new Fail(Fail.NO_RIGHT, "请先购买该任务");
        if (t.date.isAfter(LocalDate.now())) throw new Fail("任务尚未开始");
        return t;
    }

    static int inPlan(Day t, int sectionId) {
        if (!t.plan.getAsJsonArray("sections").contains(new com.google.gson.JsonPrimitive(sectionId))) throw new Fail("该小节不在今日任务中");
        return sectionId;
    }

    static JsonObject progress(Db db, int uid, int detailId) {
        JsonObject p = db.first("taskProgress", x -> i(x, "userId") == uid && i(x, "detailId") == detailId);
        return p != null ? p : db.insert("taskProgress", obj("userId", uid, "detailId", detailId, "sections", new JsonArray(),
                "courseDone", 0, "questionDone", 0));
    }

    /** CourseTaskNode / CourseTask rows of a day. */
    static List<JsonObject> nodes(Db db, int uid, Day t) {
        JsonObject p = db.first("taskProgress", x -> i(x, "userId") == uid && i(x, "detailId") == t.id());
        List<JsonObject> out = new ArrayList<>();
        t.plan.getAsJsonArray("sections").forEach(e -> {
            CourseRoutes.Sec cs = CourseRoutes.section(db, e.getAsInt());
            int secs = i(cs.section(), "seconds");
            out.add(obj("belongCourseId", i(cs.course(), "id"), "courseId", i(cs.course(), "id"), "sectionId", e.getAsInt(),
                    "videoStatus", p != null && p.getAsJsonArray("sections").contains(e) ? 1 : 0, "name", s(cs.section(), "name"),
                    "belongCourseName", s(cs.course(), "name"), "belongCourseCoverPath", s(cs.course(), "cover"),
                    "duration", String.format("%02d:%02d", secs / 60, secs % 60)));
        });
        return out;
    }

    /** CourseTaskInfo. */
    static JsonObject course(Db db, int uid, Day t) {
        JsonObject p = db.first("taskProgress", x -> i(x, "userId") == uid && i(x, "detailId") == t.id());
        return obj("point", d(t.plan, "coursePoint"), "sectionCount", t.plan.getAsJsonArray("sections").size(),
                "finishSectionCount", p == null ? 0 : p.getAsJsonArray("sections").size(), "status", i(p, "courseDone"));
    }

    /** Questions the day's practice draws from (the question bank takes up to 5 of its major's). */
    static int pool(Db db, Day t) {
        int major = i(t.category, "majorId");
        return (int) Math.min(5, db.t("questions").stream().filter(x -> i(db.byId("qnodes", i(x, "nodeId")), "majorId") == major).count());
    }

    /** ExamTask of a day (id: the taskInfoDetailId), or null without questions; a hand-in adds its points once. */
    static JsonObject exam(Db db, int uid, Day t) {
        JsonObject rec = db.first("qrecords", x -> i(x, "userId") == uid && i(x, "taskId") == t.id());
        int total = rec != null ? rec.getAsJsonArray("questionIds").size() : pool(db, t);
        if (total == 0) return null;
        int answered = 0;
        if (rec != null) for (var e : rec.getAsJsonObject("answers").entrySet()) if (!e.getValue().getAsJsonArray().isEmpty()) answered++;
        boolean done = rec != null && rec.get("submitted").getAsBoolean();
        JsonObject p = done ? progress(db, uid, t.id()) : null;
        if (p != null && i(p, "questionDone") == 0) {
            p.addProperty("questionDone", 1);
            db.addPoints(db.byId("users", uid), d(t.plan, "questionPoint"), "每日任务：" + t.date + " 练习任务");
        }
        return obj("id", t.id(), "chapterName", s(t.plan, "chapterName"), "allNum", total, "hasDone", answered,
                "rightNum", answered == 0 ? 0 : i(rec, "rightCount") * 100 / answered, "status", done ? 1 : 0,
                "point", d(t.plan, "questionPoint"), "recordId", rec == null ? 0 : i(rec, "id"));
    }

    /** DayItem.status: 0 no task yet, 1 to do, 2 all done, 3 a past day left undone. */
    static int status(Db db, int uid, Day t) {
        if (t.date.isAfter(LocalDate.now())) return 0;
        JsonObject exam = exam(db, uid, t);
        JsonObject p = db.first("taskProgress", x -> i(x, "userId") == uid && i(x, "detailId") == t.id());
        boolean course = i(p, "courseDone") == 1 || t.plan.getAsJsonArray("sections").isEmpty();
        boolean questions = exam == null || i(exam, "status") == 1;
        if (course && questions) return 2;
        return t.date.isBefore(LocalDate.now()) && p == null && i(exam, "hasDone") == 0 ? 3 : 1;
    }
}
