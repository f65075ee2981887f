// Part of the stand-in server (stubs/standin/server): a small HTTP server that plays the app's backend
// under /medicalApp/ for tests and for the README's start command (JDK com.sun.net.httpserver + Gson).
//
// How it fits together:
//  - StubServer: HTTP plumbing; turns each exchange into a Req, runs the route's Handler, writes the
//    ResponseResult envelope {"code":int,"msg":String,"data":...} (HTTP 200 also for business errors).
//  - Router: path (relative to /medicalApp/, verb-independent) -> Handler.
//  - Req: lenient query / url-encoded form / multipart parsing, typed parameters, paging, the session.
//  - Db: the in-memory state: tables of JsonObject rows filled from seed/<table>.json on first use,
//    sessions, verification codes, uploaded files.
//  - Fail: thrown by a handler for a business error (code + msg); Req.user() throws code 1000.
//
// Adding a domain: write one file `XxxRoutes.java` in this package with
//     static void register(Router r) { r.on("some/path", q -> ...); ... }
// and add `XxxRoutes::register` to DOMAINS below. A handler returns the envelope's `data` (a JsonElement,
// a Map/List, any Gson-serialisable object, or null) or throws Fail. Rows come from q.db.t("table");
// seed data goes in seed/<table>.json (a JSON array of rows; Db.doc() reads a single JSON object file).
// The text "{base}" anywhere in a reply becomes the server's own base URL (seed picture links use it).
// Test-only routes go under "__test/" (see TestRoutes); only tests call them.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

public final class StubServer {
    public static final String ROOT = "/medicalApp/";
    /** Video files the download stand-in fetches: /__media/<vid>.mp4 on the server's own host. */
    public static final String MEDIA = "/__media/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Every domain's register method; one line each. */
    static final List<Consumer<Router>> DOMAINS = List.of(
            TestRoutes::register,
            AccountRoutes::register,
            HomeRoutes::register,
            CourseRoutes::register,
            LiveRoutes::register,
            QuestionRoutes::register,
            ConsultRoutes::register,
            GiftRoutes::register,
            MineRoutes::register,
            UploadRoutes::register,
            // §3.8-3.12 domains (store, purchase, promotion, task, forum)
            ShopRoutes::register,
            PromotionRoutes::register,
            TaskRoutes::register,
            ForumRoutes::register
    );

    private final HttpServer http;
    final Router router = new Router();
    final Db db = new Db();

    private StubServer(int port) throws IOException {
        for (Consumer<Router> d : DOMAINS) d.accept(router);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(ROOT, this::serve);
        http.createContext(MEDIA, this::media);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + ROOT; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println(s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(ROOT.length());
            Router.Handler h = router.find(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no route: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data;
            int code = 0;
            String msg = "成功";
            Req q;
            synchronized (db) {
                q = new Req(ex, db, path, baseUrl());
                try {
                    data = h.handle(q);
                } catch (Fail f) {
                    data = null;
                    code = f.code;
                    msg = f.getMessage();
                }
            }
            if (data instanceof Raw raw) {
                byte[] b = raw.contentType().startsWith("text/")
                        ? new String(raw.bytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8)
                        : raw.bytes();
                send(ex, 200, raw.contentType(), b);
                return;
            }
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            env.add("data", GSON.toJsonTree(data));
            q.outHeaders.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * A small MP4 (ftyp + moov/mvhd: 60 s) for any vid, with Range requests for resumed downloads; the video's
     * title (CourseRoutes.videoTitle) goes in the X-Title header, URL-encoded.
     */
    private void media(HttpExchange ex) throws IOException {
        try {
            String vid = ex.getRequestURI().getPath().substring(MEDIA.length()).replaceFirst("\\.mp4$", "");
            synchronized (db) {
                ex.getResponseHeaders().set("X-Title", java.net.URLEncoder.encode(CourseRoutes.videoTitle(db, vid), StandardCharsets.UTF_8));
            }
            java.nio.ByteBuffer mvhd = java.nio.ByteBuffer.allocate(108);
            mvhd.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                    .putInt(1000).putInt(60_000).putInt(0x00010000).putShort((short) 0x0100);
            mvhd.position(mvhd.position() + 10);
            for (int v : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) mvhd.putInt(v);
            mvhd.position(mvhd.position() + 24);
            mvhd.putInt(2);
            java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
            file.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
            file.write(java.nio.ByteBuffer.allocate(8).putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).array());
            file.write(mvhd.array());
            file.write(new byte[64 * 1024]);   // a body to download, so progress shows
            byte[] all = file.toByteArray();
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6).split("-")[0]) : 0;
            if (from > 0 && from < all.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
                send(ex, 206, "video/mp4", java.util.Arrays.copyOfRange(all, from, all.length));
            } else {
                send(ex, 200, "video/mp4", all);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    /** A reply that is not an envelope (a served file, an HTML page). */
    public record Raw(String contentType, byte[] bytes) {}
}
