// Stand-in for the centre's REST server (not the real one): its in-memory data store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Named collections of JSON objects, each object carrying its id as {"_id": {"$oid": id}} the way
 * the app reads it. Loaded from stubs/server/seed.json plus every stubs/server/seed-*.json (arrays
 * under the same name are concatenated). In a seed file a {"$date": "..."} given as a string is
 * taken relative to the load time: "now", "-3d", "+2h", "-90m", optionally followed by "@HH:mm" for
 * that day's local time ("@08:30" alone is today at 08:30).
 * Also holds the log-in sessions: token to user id (a user may be logged in on several devices).
 */
public class Store {
    private static final Pattern REL_DATE = Pattern.compile("(now)?([+-]\\d+)?([mhd])?(@(\\d\\d):(\\d\\d))?");

    private final Map<String, List<JsonObject>> colls = new HashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long counter;

    /** Loads seed.json and seed-*.json from dir (e.g. "stubs/server", relative to the working directory). */
    public Store(Path dir) {
        List<Path> files = new ArrayList<>();
        files.add(dir.resolve("seed.json"));
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "seed-*.json")) {
            ds.forEach(files::add);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed files in " + dir.toAbsolutePath(), e);
        }
        files.subList(1, files.size()).sort(null);
        long now = System.currentTimeMillis();
        for (Path p : files) {
            try {
                JsonObject seed = JsonParser.parseString(
                        new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    if (!e.getValue().isJsonArray()) continue;
                    for (JsonElement o : e.getValue().getAsJsonArray()) {
                        resolveDates(o, now);
                        add(e.getKey(), o.getAsJsonObject());
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad seed file " + p, e);
            }
        }
    }

    public Store() {
        this(Paths.get("stubs", "server"));
    }

    // ---- collections

    /** The live list of a collection (created empty if unknown). */
    public synchronized List<JsonObject> all(String coll) {
        return colls.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    /** The object with this id, or null. */
    public synchronized JsonObject find(String coll, String id) {
        if (id == null) return null;
        for (JsonObject o : all(coll)) if (id.equals(id(o))) return o;
        return null;
    }

    /** The first object matching, or null. */
    public synchronized JsonObject first(String coll, Predicate<JsonObject> p) {
        for (JsonObject o : all(coll)) if (p.test(o)) return o;
        return null;
    }

    /** Every object matching, in store order (a new list). */
    public synchronized List<JsonObject> filter(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(coll)) if (p.test(o)) out.add(o);
        return out;
    }

    /** Objects whose string field equals value. */
    public List<JsonObject> where(String coll, String field, String value) {
        return filter(coll, o -> value != null && value.equals(str(o, field)));
    }

    /** The children whose "parentids" hold this parent. */
    public List<JsonObject> childrenOf(String parentId) {
        return filter("children", c -> strs(c, "parentids").contains(parentId));
    }

    /** The child's records in coll whose date field falls on that day, in store order. */
    public List<JsonObject> onDay(String coll, String childId, String field, LocalDate day) {
        return filter(coll, o -> childId != null && childId.equals(str(o, "childid")) && day.equals(day(o, field)));
    }

    /** The first of onDay, or null. */
    public JsonObject firstOnDay(String coll, String childId, String field, LocalDate day) {
        List<JsonObject> all = onDay(coll, childId, field, day);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * The child's record of that day in "attendances", whichever route wrote it: dated by its
     * "day", else by its "signin"; null if none.
     */
    public JsonObject attendance(String childId, LocalDate day) {
        return first("attendances", o -> childId != null && childId.equals(str(o, "childid"))
                && day.equals(day(o, o.has("day") ? "day" : "signin")));
    }

    /** Adds o (giving it a new "_id" if it has none) and returns it. */
    public synchronized JsonObject add(String coll, JsonObject o) {
        if (id(o) == null) o.add("_id", oid(newId()));
        all(coll).add(o);
        return o;
    }

    /** Removes the object with this id; false if none. */
    public synchronized boolean remove(String coll, String id) {
        return all(coll).removeIf(o -> id != null && id.equals(id(o)));
    }

    /** A new 24-hex id in the server's own style. */
    public synchronized String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++counter);
    }

    // ---- sessions

    /** Starts a session for the user with a new random token; the user's other sessions go on. */
    public synchronized String login(String userId) {
        String tkn = String.format("%032x", new BigInteger(128, random));
        sessions.put(tkn, userId);
        return tkn;
    }

    /** Ends the user's sessions, so their tokens are refused from now on. */
    public synchronized void logout(String userId) {
        sessions.values().removeIf(userId::equals);
    }

    /** The user's newest token, or null. */
    public synchronized String token(String userId) {
        String last = null;
        for (Map.Entry<String, String> e : sessions.entrySet()) if (e.getValue().equals(userId)) last = e.getKey();
        return last;
    }

    /** True when tkn is one of the user's tokens. */
    public synchronized boolean valid(String userId, String tkn) {
        return userId != null && tkn != null && userId.equals(sessions.get(tkn));
    }

    /** The user whose token this is, or null. */
    public synchronized String userOfToken(String tkn) {
        return sessions.get(tkn);
    }

    // ---- JSON helpers

    /** The id of o ("_id"."$oid", or a plain "_id" string), or null. */
    public static String id(JsonObject o) {
        JsonElement e = o.get("_id");
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return str(e.getAsJsonObject(), "$oid");
        return e.getAsString();
    }

    public static JsonObject oid(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("$oid", id);
        return o;
    }

    public static JsonObject date(long millis) {
        JsonObject o = new JsonObject();
        o.addProperty("$date", millis);
        return o;
    }

    /** Epoch millis of a {"$date": ms} field, or 0 when absent. */
    public static long dateOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has("$date")) return 0;
        return e.getAsJsonObject().get("$date").getAsLong();
    }

    /** The local date of a {"$date": ms} field, or null when absent. */
    public static LocalDate day(JsonObject o, String field) {
        long ms = dateOf(o, field);
        return ms == 0 ? null : Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** A field as a string (null if absent or not a primitive). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    public static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    public static int num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsInt();
    }

    /** A string-array field as a list (empty if absent). */
    public static List<String> strs(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(field);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** A person's "firstname surname" ("" for null). */
    public static String name(JsonObject person) {
        return person == null ? "" : str(person, "firstname") + " " + str(person, "surname");
    }

    /** A copy of the user without password and PIN. */
    public static JsonObject withoutSecrets(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.remove("pin");
        return o;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static void resolveDates(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) resolveDates(x, now);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            JsonElement d = o.get("$date");
            if (d != null && d.isJsonPrimitive() && d.getAsJsonPrimitive().isString()) {
                o.addProperty("$date", relative(d.getAsString(), now));
            }
            for (Map.Entry<String, JsonElement> x : o.entrySet()) resolveDates(x.getValue(), now);
        }
    }

    private static long relative(String s, long now) {
        Matcher m = REL_DATE.matcher(s.trim());
        if (s.trim().isEmpty() || !m.matches()) throw new IllegalArgumentException("bad $date " + s);
        long unit = "m".equals(m.group(3)) ? 60000L : "h".equals(m.group(3)) ? 3600000L : 86400000L;
        long t = now + (m.group(2) == null ? 0 : Long.parseLong(m.group(2)) * unit);
        if (m.group(4) == null) return t;
        ZoneId z = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochMilli(t).atZone(z).toLocalDate();
        return day.atTime(LocalTime.of(Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6))))
                .atZone(z).toInstant().toEpochMilli();
    }
}
