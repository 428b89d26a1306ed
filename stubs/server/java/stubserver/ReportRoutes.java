// Stand-in for the centre's REST server (not the real one): endpoints of one area.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The room reports: attendances and staff sign in/out of children ("attendances", one per child
 * and day; a child reported absent in "nonattendances" is not attending), room change, daily
 * information ("dailyinfo", one per child and day, made on first read, with the fields in lower
 * case; its "bottle" array holds the bottle feeds), nappy changes ("nappychanges"), sleep checks
 * ("sleepchecks") and sunscreen ("sunscreens"), with their "today" lists and deletes. A room id
 * "-" or "all" means every room. Records carry "childid", "child", "roomname" and their time as
 * {"$date"} ("day" for attendances and daily information). Non-attendance itself and a child's
 * record of a day (children/dailystats) are served with the parents' and the children's routes.
 */
public class ReportRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.get("tasks/attendances/{centreId}/{uid}/{tkn}/{roomid}", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : children(s, req.var("roomid"))) {
                JsonObject a = base(c, false);
                JsonObject att = s.attendance(Store.id(c), LocalDate.now());
                if (att != null) {
                    for (Map.Entry<String, JsonElement> e : att.entrySet()) {
                        if (!e.getKey().equals("_id")) a.add(e.getKey(), e.getValue());
                    }
                }
                a.addProperty("attending", attending(s, c));
                out.add(a);
            }
            return out;
        });

        r.post("staff/children/checkin", req -> {
            JsonObject att = attendance(s, req.str("ChildId"));
            if (att == null) return Res.error(404, "not_found", "No such child");
            if (!CoreRoutes.blank(Store.str(att, "signinparentid"))) return Res.result("checked_in_already", "Already signed in");
            att.add("signin", Store.date(System.currentTimeMillis()));
            att.addProperty("signinparent", req.str("SignInParent"));
            att.addProperty("signinparentid", req.uid());
            return Res.result("checked_in", "Signed in");
        });

        r.post("staff/children/checkout", req -> {
            JsonObject att = attendance(s, req.str("ChildId"));
            if (att == null) return Res.error(404, "not_found", "No such child");
            if (!CoreRoutes.blank(Store.str(att, "signoutparentid"))) return Res.result("checked_out_already", "Already signed out");
            if (CoreRoutes.blank(Store.str(att, "signinparentid"))) return Res.result("not_checked_in", "Not signed in");
            att.add("signout", Store.date(System.currentTimeMillis()));
            att.addProperty("signoutparent", req.str("SignOutParent"));
            att.addProperty("signoutparentid", req.uid());
            return Res.result("checked_out", "Signed out");
        });

        r.post("children/attendance/update", req -> {
            JsonObject c = s.find("children", req.str("ChildId"));
            JsonObject room = s.find("rooms", req.str("RoomId"));
            if (c == null || room == null) return Res.error(404, "not_found", "No such child or room");
            c.addProperty("roomid", req.str("RoomId"));
            c.addProperty("roomname", Store.str(room, "roomname"));
            return Res.result("attendance_updated", "Room changed");
        });

        r.get("tasks/dailyinformationbyroom/{centreId}/{roomId}/{uid}/{tkn}", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : children(s, req.var("roomId"))) out.add(daily(s, c));
            return out;
        });

        // The app sends no token here: {"dailyInfo": [{"Id", the changed fields..., "CentreId"}]}.
        r.postOpen("tasks/dailyinformationv3/update", req -> {
            JsonElement list = req.obj().get("dailyInfo");
            if (list == null || !list.isJsonArray()) return Res.error(400, "missing_data", "dailyInfo is required");
            String time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject d = s.find("dailyinfo", Store.str(in, "Id"));
                if (d == null) return Res.error(404, "not_found", "No such daily information");
                for (Map.Entry<String, JsonElement> f : in.entrySet()) {
                    String k = f.getKey();
                    if (k.equals("Id") || k.equals("CentreId")) continue;
                    if (k.matches("(Sleep|Woke)[23]?")) {
                        // A Sleep or Woke tap writes the time into its sleep field.
                        String field = "sleeprest" + k.replaceAll("\\D", "");
                        String was = Store.str(d, field);
                        d.addProperty(field, k.startsWith("Sleep") ? "Slept " + time
                                : (CoreRoutes.blank(was) ? "" : was + " - ") + "Woke " + time);
                    } else if (k.equals("Bottle")) {
                        if (d.has("bottle") && d.get("bottle").isJsonArray()) continue;
                        d.add("bottle", f.getValue());
                    } else {
                        d.add(k.toLowerCase(), f.getValue());
                    }
                }
            }
            return Res.result("recorded", "Daily information recorded");
        });

        // The app sends no token here: {"bottle": [{"Id" (daily information), "FedById", "BottleTime", "Amount", "Note"}]}.
        r.postOpen("tasks/bottles/update", req -> {
            JsonElement list = req.obj().get("bottle");
            if (list == null || !list.isJsonArray()) return Res.error(400, "missing_data", "bottle is required");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject d = s.find("dailyinfo", Store.str(in, "Id"));
                if (d == null || Store.num(in, "Amount") <= 0) continue;
                if (!d.has("bottle") || !d.get("bottle").isJsonArray()) d.add("bottle", new JsonArray());
                JsonObject b = new JsonObject();
                b.addProperty("id", s.newId());
                b.addProperty("amount", Store.num(in, "Amount"));
                b.addProperty("note", Store.str(in, "Note"));
                b.add("bottletime", Store.date(at(Store.str(in, "BottleTime"))));
                b.addProperty("staff", Store.name(s.find("users", Store.str(in, "FedById"))));
                b.addProperty("fedbyid", Store.str(in, "FedById"));
                d.getAsJsonArray("bottle").add(b);
            }
            return Res.result("recorded", "Bottles recorded");
        });

        r.post("tasks/bottles/delete", req -> {
            JsonObject d = s.firstOnDay("dailyinfo", req.str("ChildId"), "day", LocalDate.now());
            String id = req.str("Id");
            if (d == null || !d.has("bottle") || !d.get("bottle").isJsonArray()) return Res.error(404, "not_found", "No such bottle");
            JsonArray bottles = d.getAsJsonArray("bottle");
            for (int i = 0; i < bottles.size(); i++) {
                if (id != null && id.equals(Store.str(bottles.get(i).getAsJsonObject(), "id"))) {
                    bottles.remove(i);
                    return Res.result("deleted", "Deleted");
                }
            }
            return Res.error(404, "not_found", "No such bottle");
        });

        r.get("tasks/nappychanges/{centreId}/{uid}/{tkn}/{roomId}", req ->
                Store.array(children(s, req.var("roomId")).stream().map(c -> base(c, true)).collect(Collectors.toList())));

        r.post("tasks/nappychanges/update", req -> {
            JsonObject o = record(s, req);
            if (o == null) return Res.error(404, "not_found", "No such child");
            o.addProperty("changeType", req.str("ChangeType"));
            o.addProperty("changeBy", Store.name(s.find("users", req.uid())));
            o.add("timestamp", Store.date(at(req.str("ChangeTime"))));
            s.add("nappychanges", o);
            return Res.result("recorded", "Nappy change recorded");
        });

        r.get("tasks/nappychangestoday/{centreId}/{uid}/{tkn}/{roomName}", req -> {
            String room = req.var("roomName");
            return Store.array(todays(s, "nappychanges", "timestamp").stream().map(o -> named(s, o))
                    .filter(o -> room.equals("-") || room.equals(Store.str(o, "roomname"))).collect(Collectors.toList()));
        });

        r.post("tasks/nappychanges/delete", req -> delete(s, "nappychanges", req));

        r.get("tasks/sleepcheck/{centreId}/{uid}/{tkn}", req ->
                Store.array(children(s, "-").stream().map(c -> base(c, true)).collect(Collectors.toList())));

        r.post("tasks/sleepcheck/update", req -> {
            JsonObject o = record(s, req);
            if (o == null) return Res.error(404, "not_found", "No such child");
            o.addProperty("checkby", Store.name(s.find("users", req.uid())));
            o.add("timestamp", Store.date(System.currentTimeMillis()));
            o.addProperty("wake", "yes".equals(req.str("Wake")));
            s.add("sleepchecks", o);
            return Res.result("recorded", "Sleep check recorded");
        });

        r.get("tasks/sleepcheckstoday/{centreId}/{uid}/{tkn}", req -> Store.array(todays(s, "sleepchecks", "timestamp")
                .stream().map(o -> named(s, o)).collect(Collectors.toList())));

        r.post("tasks/sleepcheck/delete", req -> delete(s, "sleepchecks", req));

        r.get("children/today/{centreId}/{uid}/{tkn}", req -> Store.array(children(s, "-").stream()
                .filter(c -> attending(s, c)).map(c -> base(c, true)).collect(Collectors.toList())));

        r.post("tasks/sunscreen/update", req -> {
            JsonObject o = record(s, req);
            if (o == null) return Res.error(404, "not_found", "No such child");
            o.addProperty("staff", Store.name(s.find("users", req.uid())));
            o.add("appliedtime", Store.date(System.currentTimeMillis()));
            s.add("sunscreens", o);
            return Res.result("recorded", "Sunscreen recorded");
        });

        r.get("tasks/sunscreen/report/{centreId}/{uid}/{tkn}", req -> Store.array(todays(s, "sunscreens", "appliedtime")
                .stream().map(o -> named(s, o)).collect(Collectors.toList())));

        r.post("tasks/sunscreen/delete", req -> delete(s, "sunscreens", req));
    }

    /** The children of a room, every child for "-" or "all". */
    private static List<JsonObject> children(Store s, String roomId) {
        return s.filter("children", c -> roomId.equals("-") || roomId.equals("all") || roomId.equals(Store.str(c, "roomid")));
    }

    /**
     * A child as the report lists read it: as a UserEntity ("name", its own id) or as a
     * ReportEntity ("child", "childid").
     */
    private static JsonObject base(JsonObject c, boolean user) {
        JsonObject o = new JsonObject();
        if (user) {
            o.add("_id", Store.oid(Store.id(c)));
            o.addProperty("name", Store.name(c));
            o.addProperty("picture", Store.str(c, "picture"));
        } else {
            o.addProperty("child", Store.name(c));
        }
        o.addProperty("childid", Store.id(c));
        o.addProperty("roomid", Store.str(c, "roomid"));
        o.addProperty("roomname", Store.str(c, "roomname"));
        o.addProperty("centre", Store.str(c, "centre"));
        o.addProperty("centreid", Store.str(c, "centreid"));
        return o;
    }

    /** Attending today: booked and not reported absent for today. */
    private static boolean attending(Store s, JsonObject c) {
        return Store.bool(c, "attending") && !ParentRoutes.absent(s, Store.id(c), LocalDate.now().toString());
    }

    /** A copy of a record with its child's name and room where it lacks them. */
    private static JsonObject named(Store s, JsonObject o) {
        JsonObject c = s.find("children", Store.str(o, "childid"));
        JsonObject copy = o.deepCopy();
        if (c != null && !copy.has("child")) copy.addProperty("child", Store.name(c));
        if (c != null && !copy.has("roomname")) copy.addProperty("roomname", Store.str(c, "roomname"));
        return copy;
    }

    /** The child's attendance of today, made when missing; null for an unknown child. */
    private static JsonObject attendance(Store s, String childId) {
        JsonObject c = s.find("children", childId);
        if (c == null) return null;
        JsonObject att = s.attendance(childId, LocalDate.now());
        if (att != null) return att;
        att = base(c, false);
        att.add("day", Store.date(System.currentTimeMillis()));
        return s.add("attendances", att);
    }

    /**
     * The child's daily information of today, made when missing, with the child's name (allergies
     * mark it with "*") and room.
     */
    private static JsonObject daily(Store s, JsonObject c) {
        JsonObject d = s.firstOnDay("dailyinfo", Store.id(c), "day", LocalDate.now());
        if (d == null) {
            d = new JsonObject();
            d.add("day", Store.date(System.currentTimeMillis()));
            s.add("dailyinfo", d);
        }
        JsonObject b = base(c, false);
        if (Store.bool(c, "allergies")) b.addProperty("child", Store.name(c) + "*");
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!d.has(e.getKey())) d.add(e.getKey(), e.getValue());
        }
        JsonObject att = s.attendance(Store.id(c), LocalDate.now());
        d.addProperty("attending", attending(s, c));
        d.addProperty("incentre", att != null && !CoreRoutes.blank(Store.str(att, "signinparentid"))
                && CoreRoutes.blank(Store.str(att, "signoutparentid")));
        return d;
    }

    /** A new record about the child the request names, with the child's name and room. */
    private static JsonObject record(Store s, Req req) {
        JsonObject c = s.find("children", req.str("ChildId"));
        if (c == null) return null;
        JsonObject o = base(c, false);
        o.addProperty("byid", req.uid());
        return o;
    }

    private static Object delete(Store s, String coll, Req req) {
        return s.remove(coll, req.str("Id")) ? Res.result("deleted", "Deleted") : Res.error(404, "not_found", "No such record");
    }

    /** Today's records of coll, by their time field, oldest first. */
    private static List<JsonObject> todays(Store s, String coll, String field) {
        return s.filter(coll, o -> LocalDate.now().equals(Store.day(o, field))).stream()
                .sorted((a, b) -> Long.compare(Store.dateOf(a, field), Store.dateOf(b, field))).collect(Collectors.toList());
    }

    /** Today at "HH:mm", or now when the text is empty or not a time. */
    private static long at(String hhmm) {
        try {
            return LocalDate.now().atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }
}
