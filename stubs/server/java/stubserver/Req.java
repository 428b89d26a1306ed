// Stand-in for the centre's REST server (not the real one): one incoming request.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request as the handlers see it: path variables, query, JSON (or form) body, multipart parts,
 * and the user that its id/token proved (null on open routes).
 */
public class Req {
    /** One part of a multipart body. */
    public static class Part {
        public final String filename;
        public final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String method, path;
    final Map<String, String> vars = new HashMap<>();
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, List<String>> headers;
    private final byte[] raw;
    private final String contentType;
    private JsonElement body;
    private Map<String, Part> parts;
    String uid;

    Req(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] raw) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.raw = raw;
        String ct = header("Content-Type");
        this.contentType = ct == null ? "" : ct.toLowerCase();
        parseForm(rawQuery, query);
    }

    /** A path variable, by its name in the route pattern (decoded). */
    public String var(String name) {
        return vars.get(name);
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    /** The JSON body (a form-encoded body reads as one flat object); JsonNull when empty. */
    public JsonElement body() {
        if (body == null) {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            if (contentType.startsWith("application/x-www-form-urlencoded") && !s.startsWith("{")) {
                Map<String, String> f = new LinkedHashMap<>();
                parseForm(s, f);
                JsonObject o = new JsonObject();
                f.forEach(o::addProperty);
                body = o;
            } else if (s.isEmpty() || contentType.startsWith("multipart/")) {
                body = JsonNull.INSTANCE;
            } else {
                body = JsonParser.parseString(s);
            }
        }
        return body;
    }

    /** The body as an object (empty if it is not one). */
    public JsonObject obj() {
        return body().isJsonObject() ? body().getAsJsonObject() : new JsonObject();
    }

    /**
     * The payload: the app wraps most bodies as {"posts": {...}} or {"staff": {...}}, so when the
     * body holds exactly one object under one key that inner object is returned, else the body.
     */
    public JsonObject data() {
        JsonObject o = obj();
        if (o.size() == 1) {
            JsonElement inner = o.entrySet().iterator().next().getValue();
            if (inner.isJsonObject()) return inner.getAsJsonObject();
        }
        return o;
    }

    /** The first of these keys (case-insensitive) found in data(), then in the query; null if none. */
    public String str(String... keys) {
        JsonObject d = data();
        for (String k : keys) {
            for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                if (e.getKey().equalsIgnoreCase(k) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
            }
            for (Map.Entry<String, String> e : query.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
        }
        return null;
    }

    /** The payload without its token, stamped with the caller (if any) and the time. */
    public JsonObject record() {
        JsonObject o = data().deepCopy();
        o.remove("Token");
        if (uid != null) o.addProperty("userid", uid);
        o.add("dateadded", Store.date(System.currentTimeMillis()));
        return o;
    }

    /** Multipart parts by name (empty if the body is not multipart). */
    public Map<String, Part> parts() {
        if (parts == null) {
            parts = new LinkedHashMap<>();
            int b = contentType.indexOf("boundary=");
            if (contentType.startsWith("multipart/") && b >= 0) {
                String boundary = header("Content-Type").substring(b + 9).split(";")[0].replace("\"", "").trim();
                parseMultipart(("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** The logged-in user's id (null on open routes). */
    public String uid() {
        return uid;
    }

    private void parseMultipart(byte[] sep) {
        int pos = indexOf(raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, sep, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            String name = null, filename = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                }
            }
            int end = next - 2; // the CRLF before the boundary
            byte[] data = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(raw, headEnd + 4, data, 0, data.length);
            if (name != null) parts.put(name, new Part(filename, data));
            pos = next;
        }
    }

    private static String param(String line, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
