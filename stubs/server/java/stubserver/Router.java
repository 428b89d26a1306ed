// Stand-in for the centre's REST server (not the real one): maps method + path to a handler.
package stubserver;

import com.google.gson.JsonElement;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes registered by method and a pattern copied verbatim from the Retrofit annotation, e.g.
 * {@code r.get("centres/rooms/{centreId}/{uid}/{tkn}", req -> ...)}; a last segment "{name*}"
 * takes the rest of the path. get/post check the caller: a pattern with {tkn} or {token} needs
 * the user id ({uid}, {userId} or {staffId}) and that user's current token; a POST without one
 * needs a body carrying a current "Token" (top level or in the wrapped object). A bad token
 * answers 401. getOpen/postOpen check nothing (log-in, uploads, PIN kiosks).
 */
public class Router {
    /** Returns a JsonElement (200 JSON) or a Res. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segs;
        final boolean auth;
        final Handler h;

        Route(String method, String pattern, boolean auth, Handler h) {
            this.method = method;
            this.segs = pattern.split("/", -1);
            this.auth = auth;
            this.h = h;
        }
    }

    private static final String[] TOKEN_VARS = {"tkn", "token"};
    private static final String[] USER_VARS = {"uid", "userId", "staffId"};

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    public Router get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, true, h));
        return this;
    }

    public Router post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, true, h));
        return this;
    }

    public Router getOpen(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, false, h));
        return this;
    }

    public Router postOpen(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, false, h));
        return this;
    }

    Res dispatch(Req req) throws Exception {
        String[] segs = req.path.replaceFirst("^/", "").split("/", -1);
        for (Route r : routes) {
            if (!r.method.equals(req.method) || !match(r.segs, segs, req)) continue;
            if (r.auth && !authorised(req)) return Res.error(401, "invalid_token", "Invalid user id or token");
            Object out = r.h.handle(req);
            return out instanceof Res ? (Res) out : Res.json(200, (JsonElement) out);
        }
        return Res.error(404, "not_found", "No route for " + req.method + " " + req.path);
    }

    private boolean match(String[] pat, String[] segs, Req req) {
        req.vars.clear();
        int last = pat.length - 1;
        boolean rest = pat[last].endsWith("*}");
        if (rest ? segs.length < pat.length : segs.length != pat.length) return false;
        for (int i = 0; i < pat.length; i++) {
            String p = pat[i];
            if (rest && i == last) {
                StringBuilder all = new StringBuilder();
                for (int j = i; j < segs.length; j++) all.append(j > i ? "/" : "").append(decode(segs[j]));
                req.vars.put(p.substring(1, p.length() - 2), all.toString());
            } else if (p.startsWith("{") && p.endsWith("}")) {
                req.vars.put(p.substring(1, p.length() - 1), decode(segs[i]));
            } else if (!p.equals(segs[i])) {
                return false;
            }
        }
        return true;
    }

    private boolean authorised(Req req) {
        String tkn = first(req, TOKEN_VARS);
        if (tkn != null) {
            String uid = first(req, USER_VARS);
            req.uid = uid;
            return store.valid(uid, tkn);
        }
        if (!"POST".equals(req.method)) return true;
        String bodyTkn = req.obj().has("Token") ? Store.str(req.obj(), "Token") : Store.str(req.data(), "Token");
        req.uid = bodyTkn == null ? null : store.userOfToken(bodyTkn);
        return req.uid != null;
    }

    private static String first(Req req, String[] names) {
        for (String n : names) if (req.var(n) != null) return req.var(n);
        return null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
