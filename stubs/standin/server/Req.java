// Part of the stand-in server: one request as the handlers see it. Parameters come from the query string
// (GET and POST alike), from an url-encoded form body and from multipart parts; parsing is lenient
// (stray '%', '&' or raw bytes in a value are kept as text). Also the session user and paging helpers.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses everything once in the constructor: the query string first, then the whole body, so a
 * body field overwrites a query value of the same name. Multipart pieces with neither a filename
 * nor a Content-Type become text params, and the rest become Parts. Typed getters return the
 * default on missing, empty or unparsable values, while need, json and user throw Fail instead.
 * The SID cookie is looked up in db.sessions on each user call. records wraps one page with a
 * rounded-up page count, so 25 rows at size 10 give 3 pages.
 */
public final class Req {
    public final Db db;
    public final String path;
    public final String method;
    /** The server's own base URL, ".../medicalApp/", for links back to it. */
    public final String base;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Part> parts = new ArrayList<>();
    final Map<String, String> outHeaders = new LinkedHashMap<>();
    private final String sid;

    public record Part(String name, String filename, String contentType, byte[] bytes) {}

    Req(HttpExchange ex, Db db, String path, String base) {
        this.db = db;
        this.path = path;
        this.base = base;
        this.method = ex.getRequestMethod();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body;
        try {
            body = ex.getRequestBody().readAllBytes();
        } catch (IOException e) {
            body = new byte[0];
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.ISO_8859_1), params);
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1));
        }
        String found = null;
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                c = c.trim();
                if (c.startsWith("SID=")) found = c.substring(4);
            }
        }
        sid = found;
    }

    // ---- parameters ----

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    public String str(String name) { return params.get(name); }

    public String str(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int i(String name, int def) {
        try {
            return has(name) ? (int) Double.parseDouble(params.get(name).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int i(String name) { return i(name, 0); }

    public double d(String name, double def) {
        try {
            return has(name) ? Double.parseDouble(params.get(name).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required parameter: a Fail with a message when it is missing. */
    public String need(String name) {
        if (!has(name)) throw new Fail("缺少参数" + name);
        return params.get(name);
    }

    /** A parameter holding a JSON value (the app sends lists as Gson-made JSON strings). */
    public JsonElement json(String name) {
        try {
            return has(name) ? com.google.gson.JsonParser.parseString(params.get(name)) : new JsonArray();
        } catch (RuntimeException e) {
            throw new Fail("参数格式错误: " + name);
        }
    }

    /** A list of ids given as a JSON array string ("[1,2]") or a comma list ("1,2"). */
    public List<Integer> ids(String name) {
        List<Integer> out = new ArrayList<>();
        String v = str(name, "").replaceAll("[\\[\\]\"\\s]", "");
        for (String s : v.split(",")) {
            try {
                if (!s.isEmpty()) out.add((int) Double.parseDouble(s));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    // ---- session ----

    /** The logged-in user's row, or a Fail with code 1000. */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new Fail(Fail.NOT_LOGGED_IN, "请先登录");
        return u;
    }

    public JsonObject userOrNull() {
        Integer id = sid == null ? null : db.sessions.get(sid);
        return id == null ? null : db.byId("users", id);
    }

    public int uid() { return Db.i(user(), "id"); }

    public String sid() { return sid; }

    public void header(String name, String value) { outHeaders.put(name, value); }

    // ---- paging: current (1-based) and size ----

    public int current() { return Math.max(1, i("current", 1)); }

    public int size() { return Math.max(1, i("size", 10)); }

    public <T> List<T> page(List<T> all) {
        int from = Math.min(all.size(), (current() - 1) * size());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size())));
    }

    /** An IPage-style wrapper: {records, total, current, size, pages}. */
    public JsonObject records(List<?> all) {
        JsonObject o = new JsonObject();
        o.add("records", StubServer.GSON.toJsonTree(page(all)));
        o.addProperty("total", all.size());
        o.addProperty("current", current());
        o.addProperty("size", size());
        o.addProperty("pages", (all.size() + size() - 1) / size());
        return o;
    }

    // ---- parsing ----

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        String last = null;
        for (String piece : raw.split("&")) {
            int eq = piece.indexOf('=');
            if (eq <= 0) {
                // a stray '&' inside a value that the client did not encode: keep it in that value
                if (last != null) into.put(last, into.get(last) + "&" + decode(piece));
                continue;
            }
            last = decode(piece.substring(0, eq));
            into.put(last, decode(piece.substring(eq + 1)));
        }
    }

    /** Percent-decoding that keeps a '%' not followed by two hex digits as it is. */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        for (int k = 0; k < b.length; k++) {
            if (b[k] == '+') {
                out.write(' ');
            } else if (b[k] == '%' && k + 2 < b.length && hex(b[k + 1]) >= 0 && hex(b[k + 2]) >= 0) {
                out.write(hex(b[k + 1]) * 16 + hex(b[k + 2]));
                k += 2;
            } else {
                out.write(b[k]);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static int hex(byte c) { return Character.digit(c, 16); }

    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int pos = all.indexOf(sep);
        int n = 0;
        while (pos >= 0) {
            int start = pos + sep.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(sep, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"?([^\";\r\n]*)").matcher(head);
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                String fn = file.find() && !file.group(1).isEmpty() ? file.group(1) : null;
                String nm = name.find() ? name.group(1) : String.valueOf(n);
                String ct = type.find() ? type.group(1).trim() : null;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fn == null && ct == null) {
                    params.put(nm, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    parts.add(new Part(nm, fn == null ? "file" + n : decode(fn), ct, bytes));
                }
                n++;
            }
            pos = next;
        }
    }
}
