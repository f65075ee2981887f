// Part of the stand-in server: home page, projects (majors), configuration, adverts, version check and the
// genuine-book check (backend.md §3.2). Seed: seed/config.json (one object), majors, homeSections,
// banners, ads, bookCodes.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Db.i;
import static standin.server.Db.obj;
import static standin.server.Db.s;

public final class HomeRoutes {
    private HomeRoutes() {}

    static void register(Router r) {
        r.on("config/getAppConfig", q -> q.db.doc("config").get("appConfig"));
        r.on("config/getMajorSwitch", q -> q.db.doc("config").get("majorSwitch"));
        r.on("config/getAboutUs", q -> q.db.doc("config").get("about"));
        r.on("mine/versionUpdating", q -> q.db.doc("config").get("version"));
        r.on("profession/getProfessionList", q -> {
            Map<String, List<JsonObject>> jobs = new LinkedHashMap<>();
            for (JsonObject m : q.db.t("majors")) {
                jobs.computeIfAbsent(s(m, "jobName"), k -> new ArrayList<>()).add(Db.pick(m, "id", "name", "shortName"));
            }
            List<JsonObject> out = new ArrayList<>();
            jobs.forEach((job, majors) -> out.add(obj("jobName", job, "majors", majors)));
            return out;
        });
        r.on("coursePack/getMajorSelect", q -> {
            JsonObject sub = q.db.doc("config").getAsJsonObject("subjects").deepCopy();
            sub.add("list", Db.arr(q.db.t("majors").stream().map(m -> Db.pick(m, "id", "name", "shortName")).toList()));
            return sub;
        });
        // type=1 asks for the launch ad (an ad's own "type" is where a tap leads); picIndex is the picture size
        r.on("coursePack/getAdvertising", q -> q.db.where("ads", a -> "splash".equals(s(a, "kind"))).stream().map(a -> {
            JsonObject o = Db.pick(a, "id", "androidPic", "businessId", "url", "type", "name", "playType");
            o.add("androidPicList", Db.arr(List.of(s(a, "androidPic"))));
            return o;
        }).toList());
        // the home pop-up ad of each project, keyed by the project (major) id as a string, as App reads it
        r.on("advertisementPopup/getIndexAdvertisementPopup", q -> {
            JsonObject u = q.userOrNull();
            Map<String, JsonObject> out = new LinkedHashMap<>();
            for (JsonObject a : q.db.where("ads", a -> "popup".equals(s(a, "kind")))) {
                boolean closed = u != null && q.db.first("adClicks", c -> i(c, "adId") == i(a, "id")
                        && i(c, "userId") == i(u, "id")) != null;
                JsonObject o = a.deepCopy();
                o.remove("kind");
                o.remove("majorId");
                if (closed) o.addProperty("isShow", 0);
                out.put(String.valueOf(i(a, "majorId")), o);
            }
            return out;
        });
        r.on("advertisementPopup/clickIndexAdvertisementPopup", q -> {
            JsonObject u = q.userOrNull();
            q.db.insert("adClicks", obj("adId", q.i("id"), "type", q.i("type"), "userId", u == null ? 0 : i(u, "id"),
                    "time", Db.now()));
            return null;
        });
        // test-only: the version the update check offers (versionCode, forceUpdateTag)
        r.on("__test/version", q -> {
            JsonObject v = q.db.doc("config").getAsJsonObject("version");
            v.addProperty("versionCode", q.i("versionCode"));
            v.addProperty("forceUpdateTag", q.has("forceUpdateTag") ? q.i("forceUpdateTag") : 0);
            return v;
        });
        r.on("coursePack/getIndex", q -> {
            int major = q.i("majorId");
            List<JsonObject> sections = new ArrayList<>();
            for (JsonObject sec : q.db.where("homeSections", x -> i(x, "majorId") == major)) {
                int list = i(sec, "list");
                List<JsonObject> courses = q.db.where("courses", c -> i(c, "majorId") == major
                        && CourseRoutes.inList(c, list)).stream().map(HomeRoutes::homeCourse).toList();
                // a book (section type 5) opens the section's store page (BookProvider reads the item's webUrl)
                if (i(sec, "type") == 5) courses.forEach(c -> c.addProperty("webUrl", s(sec, "webUrl")));
                // a section's type is also the list AllCourseActivity opens for it (5 is the book shop)
                sections.add(obj("type", i(sec, "type"), "title", s(sec, "title"),
                        "webUrl", s(sec, "webUrl"), "courseList", courses));
            }
            List<JsonObject> banners = q.db.where("banners", b -> i(b, "majorId") == 0 || i(b, "majorId") == major)
                    .stream().map(b -> {
                        JsonObject o = Db.pick(b, "id", "name", "imageUrl", "type", "businessId", "webUrl");
                        JsonObject c = i(b, "type") == 1 ? q.db.byId("courses", i(b, "businessId")) : null;
                        o.addProperty("playType", c == null ? 0 : i(c, "playType"));
                        return o;
                    }).toList();
            return obj("sectionList", sections, "bannerList", banners,
                    "giftPackImage", s(q.db.doc("config"), "giftPackImage"));
        });
        r.on("bookValidate/validate", q -> {
            String scanned = q.need("validateCode").trim();
            JsonObject code = q.db.first("bookCodes", b -> scanned.equals(s(b, "code")) || scanned.endsWith("/" + s(b, "code"))
                    || scanned.endsWith("=" + s(b, "code")));
            JsonObject o = obj("phone", "400-000-0000", "validateResult", code == null ? 0 : 1, "isGenuine", code == null ? 0 : 1,
                    "isAppoint", i(code, "isAppoint"), "bookeName", s(code, "bookName"), "validateCountNew", 0);
            if (code == null) {
                o.addProperty("validateMsg", "未查询到该防伪码，请谨防假冒");
                return o;
            }
            int before = i(code, "count");
            code.addProperty("count", before + 1);
            if (before == 0) code.addProperty("firstTime", Db.now());
            o.addProperty("validateCountNew", before);
            o.addProperty("validate", s(code, "firstTime"));
            o.addProperty("validateMsg", s(code, "firstTime"));
            JsonObject u = q.userOrNull();
            int points = i(q.db.doc("config"), "bookValidPoints");
            if (before == 0 && u != null) {
                q.db.addPoints(u, points, "正版图书验证奖励");
                if (code.has("packId")) GiftRoutes.receive(q.db, i(u, "id"), i(code, "packId"));
                o.addProperty("validateInteMsg", "验证成功，获得" + points + "积分");
            } else {
                o.addProperty("validateInteMsg", before == 0 ? "验证成功，登录后验证可获得积分" : "");
            }
            return o;
        });
    }

    /** A course as a home list cell (HomeCourseBean). */
    static JsonObject homeCourse(JsonObject c) {
        boolean free = Db.d(c, "price") == 0;
        return obj("id", i(c, "id"), "title", s(c, "name"), "cover", s(c, "cover"), "description", s(c, "subhead"),
                "freeTag", free ? 1 : 0, "type", i(c, "type"), "playType", i(c, "playType"));
    }
}
