// Part of the stand-in server: community (posts, replies, favourites) and news (backend.md §3.12).
// Tables: plates, communityBanners, news (seed); posts {id, userId, plateId, jobId, title, content, images[],
// time, hot}; replies {id, postId, topId, parentId, level, userId, content, time}: level 1 answers the post
// (topId is its own id), levels 2-3 sit under the level-1 reply topId and answer reply parentId;
// postCollects {userId, postId}. Counts are derived from these rows; only the author may delete.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static standin.server.Db.i;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class ForumRoutes {
    private ForumRoutes() {}

    static void register(Router r) {
        r.on("community/getCommunityBanner", q -> q.db.t("communityBanners"));
        r.on("community/getPlate", q -> q.db.t("plates"));
        r.on("community/communityIndex", q -> q.records(posts(q, q.db.t("posts").stream()
                .sorted(Comparator.comparing((JsonObject p) -> i(p, "hot")).thenComparing(p -> s(p, "time")).reversed())
                .collect(Collectors.toList()))));
        r.on("community/viewAll", q -> {
            String search = q.str("search", "").trim();
            int plate = q.i("plateId");
            return obj("page", q.records(posts(q, newest(q.db.where("posts", p -> (plate == 0 || i(p, "plateId") == plate)
                    && (search.isEmpty() || s(p, "title").contains(search) || s(p, "content").contains(search)))))));
        });
        r.on("community/posted", q -> {
            int uid = q.uid();
            String title = q.str("title", "").trim(), content = q.str("content", "").trim();
            if (title.isEmpty() || content.isEmpty()) throw new Fail("标题和内容不能为空");
            q.db.get("plates", q.i("plateId"), "请选择话题");
            clean(q.db, title + content);
            JsonArray images = new JsonArray();
            String raw = q.str("imgPath", "").trim();
            if (raw.startsWith("[")) q.json("imgPath").getAsJsonArray().forEach(images::add);
            else for (String p : raw.split(",")) if (!p.isBlank()) images.add(p.trim());
            q.db.insert("posts", obj("userId", uid, "plateId", q.i("plateId"), "jobId", q.i("jobId"), "title", title,
                    "content", content, "images", images, "time", Db.now(), "hot", 0));
            return null;
        });
        r.on("community/getReplyList", q -> {
            int uid = q.uid(), id = q.i("id");
            JsonObject post, top = null;
            List<JsonObject> rows;
            if (q.i("type") == 2) {
                top = q.db.get("replies", id, "回复不存在");
                post = q.db.get("posts", i(top, "postId"), "帖子不存在");
                rows = q.db.where("replies", x -> i(x, "topId") == id && i(x, "level") > 1);
            } else {
                post = q.db.get("posts", id, "帖子不存在");
                rows = newest(q.db.where("replies", x -> i(x, "postId") == id && i(x, "level") == 1));
            }
            int pid = i(post, "id");
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject x : rows) page.add(reply(q.db, uid, x));
            return obj("replies", top == null ? replyCount(q.db, pid) : rows.size(), "collectNumber", collectCount(q.db, pid),
                    "status", collected(q.db, uid, pid) ? 1 : 0, "page", q.records(page));
        });
        r.on("community/reply", q -> {
            int uid = q.uid(), level = q.i("level", 1);
            String content = q.str("content", "").trim();
            if (content.isEmpty()) throw new Fail("回复内容不能为空");
            clean(q.db, content);
            JsonObject post = q.db.get("posts", q.i("masterId"), "帖子不存在");
            JsonObject row = obj("postId", i(post, "id"), "userId", uid, "content", content, "time", Db.now(),
                    "level", level == 1 ? 1 : Math.min(level, 3));
            if (level == 1) {
                q.db.insert("replies", row).addProperty("topId", i(row, "id"));
                row.addProperty("parentId", 0);
            } else {
                JsonObject top = q.db.get("replies", q.i("replyId"), "回复不存在");
                if (i(top, "postId") != i(post, "id") || i(top, "level") != 1) throw new Fail("回复不存在");
                JsonObject target = q.db.first("replies", x -> i(x, "id") == q.i("userId") && i(x, "topId") == i(top, "id"));
                row.addProperty("topId", i(top, "id"));
                row.addProperty("parentId", target == null ? i(top, "id") : i(target, "id"));
                q.db.insert("replies", row);
            }
            return null;
        });
        r.on("community/deletePost", q -> {
            int uid = q.uid(), id = q.i("id");
            JsonObject x = q.db.get(q.i("type") == 1 ? "posts" : "replies", id, "内容不存在");
            if (i(x, "userId") != uid) throw new Fail("只能删除自己发布的内容");
            if (q.i("type") == 1) {
                q.db.t("posts").remove(x);
                q.db.t("replies").removeIf(y -> i(y, "postId") == id);
                q.db.t("postCollects").removeIf(y -> i(y, "postId") == id);
            } else {
                q.db.t("replies").removeIf(y -> i(y, "id") == id || i(x, "level") == 1 && i(y, "topId") == id);
            }
            return null;
        });
        r.on("community/collectPost", q -> {
            int uid = q.uid(), id = q.i("id");
            q.db.get("posts", id, "帖子不存在");
            boolean now = collected(q.db, uid, id);
            if (q.i("status") == 1 && !now) q.db.insert("postCollects", obj("userId", uid, "postId", id, "time", Db.now()));
            if (q.i("status") != 1) q.db.t("postCollects").removeIf(c -> i(c, "userId") == uid && i(c, "postId") == id);
            return obj("collectTag", q.i("status") == 1 ? 1 : 0, "collectCount", collectCount(q.db, id), "replyCount", replyCount(q.db, id));
        });
        r.on("community/myForumCollect", q -> {
            int uid = q.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : q.db.where("postCollects", c -> i(c, "userId") == uid)) out.add(0, q.db.byId("posts", i(c, "postId")));
            out.removeIf(p -> p == null);
            return q.records(posts(q, out));
        });
        // type 0 my posts, 1 the posts I replied to, 2 the posts where others answered me
        r.on("community/myForum", q -> {
            int uid = q.uid(), type = q.i("type");
            if (type == 0) return q.records(posts(q, newest(q.db.where("posts", p -> i(p, "userId") == uid))));
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonObject x : newest(q.db.t("replies"))) {
                JsonObject parent = i(x, "level") == 1 ? q.db.byId("posts", i(x, "postId")) : q.db.byId("replies", i(x, "parentId"));
                if (type == 1 ? i(x, "userId") == uid : i(x, "userId") != uid && i(parent, "userId") == uid) ids.add(i(x, "postId"));
            }
            return q.records(posts(q, ids.stream().map(id -> q.db.byId("posts", id)).filter(p -> p != null).collect(Collectors.toList())));
        });
        r.on("news/getNews", q -> {
            int major = q.i("majorId"), type = q.i("newsType");
            return q.records(newest(q.db.where("news", n -> (major == 0 || i(n, "majorId") == 0 || i(n, "majorId") == major)
                    && (type == 0 || i(n, "newsType") == type))).stream()
                    .map(n -> Db.pick(n, "title", "cover", "content", "time", "readingCount")).collect(Collectors.toList()));
        });
        // the news page MedicalNewsActivity shows (a web page: the titles for a major, newest first)
        r.on("news/newslist", q -> UploadRoutes.page("医学资讯", newest(q.db.where("news", n -> i(n, "majorId") == 0
                || i(n, "majorId") == q.i("majorId"))).stream().map(n -> s(n, "title")).collect(Collectors.joining("</p><p>"))));
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "time")).thenComparing(x -> i(x, "id")).reversed());
        return rows;
    }

    /** Refuses text holding a word of config.sensitiveWords. */
    static void clean(Db db, String text) {
        JsonElement words = db.doc("config").get("sensitiveWords");
        if (words != null) for (JsonElement w : words.getAsJsonArray()) {
            if (text.contains(w.getAsString())) throw new Fail("内容包含敏感词：" + w.getAsString());
        }
    }

    static int replyCount(Db db, int postId) { return db.where("replies", x -> i(x, "postId") == postId).size(); }

    static int collectCount(Db db, int postId) { return db.where("postCollects", x -> i(x, "postId") == postId).size(); }

    static boolean collected(Db db, int uid, int postId) {
        return db.first("postCollects", x -> i(x, "userId") == uid && i(x, "postId") == postId) != null;
    }

    /** PostBean rows. */
    static List<JsonObject> posts(Req q, List<JsonObject> rows) {
        return rows.stream().map(p -> {
            JsonObject u = q.db.byId("users", i(p, "userId"));
            JsonObject plate = q.db.byId("plates", i(p, "plateId"));
            return obj("id", i(p, "id"), "title", s(p, "title"), "content", s(p, "content"), "date", s(p, "time"),
                    "tag", s(plate, "name"), "userName", u == null ? "已注销用户" : s(u, "name"), "userAvatar", s(u, "profilePath"),
                    "imageList", p.get("images"), "replyCount", replyCount(q.db, i(p, "id")),
                    "collectCount", collectCount(q.db, i(p, "id")), "hotTag", i(p, "hot"));
        }).collect(Collectors.toList());
    }

    /** ReplyBean; hasDelete 0 marks the caller's own reply (the app then offers delete). */
    static JsonObject reply(Db db, int uid, JsonObject x) {
        JsonObject u = db.byId("users", i(x, "userId"));
        JsonObject parent = i(x, "level") == 3 ? db.byId("replies", i(x, "parentId")) : null;
        JsonObject to = parent == null ? null : db.byId("users", i(parent, "userId"));
        return obj("id", i(x, "id"), "userPic", s(u, "profilePath"), "name", u == null ? "已注销用户" : s(u, "name"),
                "date", s(x, "time"), "content", s(x, "content"),
                "replies", i(x, "level") == 1 ? db.where("replies", y -> i(y, "topId") == i(x, "id") && i(y, "level") > 1).size() : 0,
                "replyName", to == null ? null : s(to, "name"), "replyContent", parent == null ? null : s(parent, "content"),
                "hasDelete", i(x, "userId") == uid ? 0 : 1, "atPostId", i(x, "topId"), "masterId", i(x, "postId"),
                "replyPostId", i(x, "id"), "level", i(x, "level"));
    }
}
