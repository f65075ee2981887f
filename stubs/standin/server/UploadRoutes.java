// Part of the stand-in server: uploads, served files and stand-ins for outside services (backend.md
// §3.14). Uploaded files are kept in memory and served back at <base><path> and <base>files/<path>;
// seed pictures ("{base}files/img/<name>.png") are plain one-colour placeholders made on request;
// files/html/<name>.html and the H5 pages the app opens are small generated pages.
package standin.server;

import com.google.gson.JsonArray;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import static standin.server.Db.s;

public final class UploadRoutes {
    private UploadRoutes() {}

    static void register(Router r) {
        r.on("resources/upload", q -> store(q, "upload/"));
        r.on("resources/uploadJournalFile", q -> store(q, "log/"));
        r.on("files/", q -> serve(q, q.path.substring("files/".length())));
        r.on("upload/", q -> serve(q, q.path));
        // Easemob IM account for the signed-in user: the IM stand-in needs no account of its own
        r.on("token/createAIIMAccountForEasemob", q -> s(q.user(), "username"));
        r.on("advertisementError", q -> page("无法识别", "该二维码无法识别，请扫描图书封底的正版验证码。"));
        r.on("userAgreement/agreementPolicyInfoPage1", q -> agreement(q, 0));
        r.on("userAgreement/agreementPolicyInfoPage2", q -> agreement(q, 1));
    }

    private static JsonArray store(Req q, String dir) {
        if (q.parts.isEmpty()) throw new Fail("请选择文件");
        JsonArray paths = new JsonArray();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (Req.Part p : q.parts) {
            String name = p.filename().replaceAll("[^A-Za-z0-9._-]", "");
            int dot = name.lastIndexOf('.');
            String path = dir + day + "/" + Db.token(6) + (dot >= 0 ? name.substring(dot) : "");
            q.db.files.put(path, p.bytes());
            paths.add(path);
        }
        return paths;
    }

    private static Object serve(Req q, String path) {
        byte[] b = q.db.files.get(path);
        if (b != null) return new StubServer.Raw(type(path), b);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("img/")) return new StubServer.Raw("image/png", png(name));
        if (path.startsWith("html/")) return page(name.replace(".html", ""), "本页面由测试服务器生成。");
        if (path.startsWith("app/") || path.startsWith("live/") || path.startsWith("media/")) {
            return new StubServer.Raw(type(path), ("stand-in file " + path).getBytes(StandardCharsets.UTF_8));
        }
        throw new Fail("文件不存在");
    }

    private static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (path.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        return "application/octet-stream";
    }

    /** A 64x64 picture of one colour taken from the name, so each placeholder differs. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static StubServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>";
        return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static StubServer.Raw agreement(Req q, int type) {
        var a = q.db.first("agreements", x -> Db.i(x, "type") == type);
        return page(s(a, "typeName"), s(a, "info"));
    }
}
