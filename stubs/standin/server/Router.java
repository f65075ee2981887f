// Part of the stand-in server: maps a path under /medicalApp/ to its handler (the verb does not matter:
// the app never uses one path with two verbs). See StubServer's top comment for how domains register.
package standin.server;

import java.util.HashMap;
import java.util.Map;

/**
 * An exact path match wins; otherwise any key ending in '/' that starts the path matches, and
 * registering one path twice throws.
 */
public final class Router {
    /** Returns the envelope's data, or throws Fail for a business error. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Req q);
    }

    private final Map<String, Handler> routes = new HashMap<>();

    /** Registers a handler for one or more paths (relative, no leading slash). */
    public Router on(Handler h, String... paths) {
        for (String p : paths) {
            if (routes.put(p, h) != null) throw new IllegalStateException("route twice: " + p);
        }
        return this;
    }

    public Router on(String path, Handler h) { return on(h, path); }

    Handler find(String path) {
        Handler h = routes.get(path);
        if (h != null) return h;
        // prefix routes ("files/" serves everything below it)
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }
}
