// Stand-in for the centre's REST server (not the real one): the children's lists and profiles,
// a day's record, notes, goals, documents and the responsible person.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Children are UserEntity objects in "children". A day's record gathers, for one child and one
 * local date (yyyy-MM-dd): "dailyinfo" (by its "day" date) and "attendances" (Store.attendance), "nappychanges" and
 * "sleepchecks" (by "timestamp"), "sunscreens" (by "appliedtime"), "notes" (by "dateadded"), plus
 * the child and its parents. The
 * responsible person is the latest staff member in "rpsignins" who signed in today.
 */
public class ChildRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.get("children/getbyparent/{centreId}/{uid}/{tkn}", req -> Store.array(s.childrenOf(req.uid())));

        // Every child (children/get) is served with the posting routes.

        r.get("children/search/{centreId}/{uid}/{tkn}/{searchfor}", req -> {
            String q = req.var("searchfor").trim().toLowerCase(Locale.ROOT);
            return Store.array(s.filter("children", c -> Store.name(c).toLowerCase(Locale.ROOT).contains(q)));
        });

        r.get("children/dailystats/{centreId}/{uid}/{tkn}/{childId}/{date}", req -> {
            String childId = req.var("childId");
            JsonObject child = s.find("children", childId);
            if (child == null) return Res.error(404, "not_found", "No such child");
            LocalDate day = LocalDate.parse(req.var("date"));
            JsonObject o = new JsonObject();
            o.add("child", child);
            JsonObject info = s.firstOnDay("dailyinfo", childId, "day", day);
            info = info == null ? new JsonObject() : info.deepCopy();
            if (info.has("day")) info.addProperty("attendancedate", day.toString());
            o.add("dailyinformation", info);
            JsonObject attendance = s.attendance(childId, day);
            attendance = attendance == null ? new JsonObject() : attendance.deepCopy();
            attendance.addProperty("attendancedate", day.toString());
            o.add("attendance", attendance);
            o.add("nappychanges", Store.array(s.onDay("nappychanges", childId, "timestamp", day)));
            o.add("sleepcheck", Store.array(s.onDay("sleepchecks", childId, "timestamp", day)));
            o.add("sunscreen", Store.array(s.onDay("sunscreens", childId, "appliedtime", day)));
            o.add("notes", Store.array(s.onDay("notes", childId, "dateadded", day)));
            o.add("parents", Store.array(s.filter("users", u -> Store.strs(child, "parentids").contains(Store.id(u)))
                    .stream().map(Store::withoutSecrets).collect(Collectors.toList())));
            return o;
        });

        r.post("tasks/notes/add", req -> {
            JsonObject d = req.data();
            if (CoreRoutes.blank(Store.str(d, "Notes")) || s.find("children", Store.str(d, "ChildId")) == null) {
                return Res.error(400, "invalid", "A child and a note are required");
            }
            JsonObject note = new JsonObject();
            note.addProperty("childid", Store.str(d, "ChildId"));
            note.addProperty("child", Store.str(d, "Child"));
            note.addProperty("staffid", req.uid());
            note.addProperty("staff", Store.str(d, "Staff"));
            note.addProperty("notes", Store.str(d, "Notes"));
            note.addProperty("mediaurl", Store.str(d, "MediaUrl"));
            note.add("dateadded", Store.date(System.currentTimeMillis()));
            s.add("notes", note);
            return Res.result("recorded", "Note added");
        });

        r.post("children/update", req -> {
            JsonObject child = s.find("children", req.str("Id"));
            if (child == null) return Res.error(404, "not_found", "No such child");
            child.addProperty("picture", req.str("Picture"));
            return Res.result("updated", "Child updated");
        });

        r.post("tasks/attendances/update", req -> {
            JsonObject child = s.find("children", req.str("ChildId"));
            if (child == null) return Res.error(404, "not_found", "No such child");
            LocalDate today = LocalDate.now();
            if (s.attendance(Store.id(child), today) != null) {
                return Res.result("already_attending", "Already on today's attendance");
            }
            JsonObject a = new JsonObject();
            a.addProperty("childid", Store.id(child));
            a.addProperty("child", Store.name(child));
            a.add("day", Store.date(System.currentTimeMillis()));
            a.addProperty("roomid", Store.str(child, "roomid"));
            a.addProperty("room", Store.str(child, "roomname"));
            a.addProperty("staffid", req.uid());
            s.add("attendances", a);
            return Res.result("recorded", "Added to today's attendance");
        });

        r.get("children/goals/{centreId}/{uid}/{tkn}/{childId}", req -> Store.array(
                s.where("goals", "childid", req.var("childId"))));

        r.get("children/documents/{centreId}/{childId}/{uid}/{tkn}", req -> Store.array(
                s.where("childdocuments", "childid", req.var("childId"))));

        r.get("staff/responsibleperson/{uid}/{tkn}/{centreId}", req -> {
            List<JsonObject> today = s.filter("rpsignins", o -> LocalDate.now().equals(Store.day(o, "dateadded")));
            if (today.isEmpty()) return Store.array(today);
            JsonObject staff = s.find("users", Store.str(today.get(today.size() - 1), "staffid"));
            JsonObject rp = new JsonObject();
            rp.add("_id", Store.oid(Store.id(staff)));
            rp.addProperty("firstname", Store.str(staff, "firstname"));
            rp.addProperty("surname", Store.str(staff, "surname"));
            return Store.array(List.of(rp));
        });

        r.post("staff/rp/signin", req -> {
            if (!SettingsRoutes.isStaff(s, req.uid())) {
                return Res.error(403, "not_staff", "Only staff can be the responsible person");
            }
            JsonObject o = new JsonObject();
            o.addProperty("staffid", req.uid());
            o.add("dateadded", Store.date(System.currentTimeMillis()));
            s.add("rpsignins", o);
            return Res.result("rp_signed_in", "Signed in as responsible person");
        });
    }
}
