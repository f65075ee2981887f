// Part of the stand-in server: the in-memory state. Tables are lists of JsonObject rows keyed by name;
// a table is filled on first use from the class-path file /standin/server/seed/<name>.json (a JSON array)
// or starts empty. Rows carry the JSON keys the app reads, plus internal keys that the handlers use.
// Also the sessions (SID -> user id), the verification codes (phone -> latest code) and uploaded files.
//
// Shared tables (other domains may read and write them):
//   users   {id, username, phone, password (the client's hash, opaque), name, profilePath, gender, birthday,
//            majorId (comma list), unionid, points, balance, inviteCode, referrerId, isVip, identityType,
//            imLoginPassword, registerTime}
//   majors  {id, name, shortName, jobId, jobName}           courses {id, majorId, name, type, playType, ...}
//   owned   {userId, goodsType, goodsId}  (1 course, 3 section, 4 task package, 5 VIP type)
//   messages{id, userId, listType, type (jump), title, content, time, status (0 unread), jumpId, ...}
//   points  {userId, amount, title, time} (the ledger)
// Db.own(...) / Db.owns(...) / Db.addPoints(...) / Db.message(...) are the helpers for those.
// Completing a paid order is the purchase domain's; what it grants, by the goods the other domains read:
//   owned goodsType 1 course (a package grants its "children"), 3 section, 7 computer exam (QuestionRoutes);
//   buyType 2 consult -> consults[itemId].paid = true; buyType 5 VIP -> users[].isVip = 1.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Keeps all state in memory, in maps that reset() empties. A table is loaded from its class-path
 * seed file the first time t is called for it, so rows written by handlers last only until reset
 * or process exit. A new row's id is one more than the largest id in its table.
 */
public final class Db {
    public static final SecureRandom RANDOM = new SecureRandom();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> docs = new HashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    /** phone -> the last verification code sent to it. */
    public final Map<String, String> codes = new HashMap<>();
    /** relative path -> bytes of an uploaded file, served under files/. */
    public final Map<String, byte[]> files = new HashMap<>();

    /** Back to the seed data: every table and session is dropped and reloaded on next use. */
    public void reset() {
        tables.clear();
        docs.clear();
        sessions.clear();
        codes.clear();
        files.clear();
    }

    // ---- tables ----

    public List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, n -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonElement e = seed(n);
            if (e != null) e.getAsJsonArray().forEach(r -> rows.add(r.getAsJsonObject()));
            return rows;
        });
    }

    /** A single-object seed file (configuration). */
    public JsonObject doc(String name) {
        return docs.computeIfAbsent(name, n -> {
            JsonElement e = seed(n);
            return e == null ? new JsonObject() : e.getAsJsonObject();
        });
    }

    private static JsonElement seed(String name) {
        InputStream in = Db.class.getResourceAsStream("/standin/server/seed/" + name + ".json");
        if (in == null) return null;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    public JsonObject first(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).findFirst().orElse(null);
    }

    public JsonObject byId(String table, int id) {
        return first(table, r -> i(r, "id") == id);
    }

    /** byId or a Fail with the given message. */
    public JsonObject get(String table, int id, String missing) {
        JsonObject r = byId(table, id);
        if (r == null) throw new Fail(missing);
        return r;
    }

    /** Adds a row, giving it the next id when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        t(table).add(row);
        return row;
    }

    public int nextId(String table) {
        return t(table).stream().mapToInt(r -> i(r, "id")).max().orElse(0) + 1;
    }

    // ---- shared per-user state ----

    public boolean owns(int userId, int goodsType, int goodsId) {
        return first("owned", r -> i(r, "userId") == userId && i(r, "goodsType") == goodsType
                && i(r, "goodsId") == goodsId) != null;
    }

    public void own(int userId, int goodsType, int goodsId) {
        if (!owns(userId, goodsType, goodsId)) {
            insert("owned", obj("userId", userId, "goodsType", goodsType, "goodsId", goodsId, "time", now()));
        }
    }

    /** Adds (or with a negative amount, spends) points and writes the ledger line. */
    public void addPoints(JsonObject user, double amount, String title) {
        double now = d(user, "points") + amount;
        if (now < 0) throw new Fail("积分不足");
        user.addProperty("points", now);
        insert("points", obj("userId", i(user, "id"), "amount", amount, "title", title, "time", now()));
    }

    /** A message in a user's inbox: listType 1 consult replies, 2 system notices (the app's message types); status 0 unread. */
    public JsonObject message(int userId, int listType, String title, String content) {
        return insert("messages", obj("userId", userId, "listType", listType, "title", title, "content", content,
                "time", now(), "status", 0, "type", 0, "jumpId", 0, "playType", 0, "webUrl", ""));
    }

    // ---- JSON helpers ----

    /** obj("k1", v1, "k2", v2, ...) with numbers, strings, booleans, JsonElements or other objects. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) put(o, (String) kv[k], kv[k + 1]);
        return o;
    }

    public static void put(JsonObject o, String key, Object v) {
        if (v == null) o.add(key, null);
        else if (v instanceof JsonElement e) o.add(key, e);
        else if (v instanceof Number n) o.addProperty(key, n);
        else if (v instanceof String s) o.addProperty(key, s);
        else if (v instanceof Boolean b) o.addProperty(key, b);
        else o.add(key, StubServer.GSON.toJsonTree(v));
    }

    /** A copy of the row with only the given keys (those it has). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (row.has(k)) o.add(k, row.get(k));
        return o;
    }

    public static JsonArray arr(List<?> items) {
        return StubServer.GSON.toJsonTree(items).getAsJsonArray();
    }

    /** Whether the row's array under key holds the number v. */
    public static boolean has(JsonObject o, String key, int v) {
        return o != null && o.has(key) && o.get(key).isJsonArray()
                && o.getAsJsonArray(key).contains(new com.google.gson.JsonPrimitive(v));
    }

    public static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) o.getAsJsonArray(k).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    public static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    /** A random string of hex digits, for session ids, trade numbers and the like. */
    public static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
