// Stand-in for the centre's REST server (not the real one): endpoints of one area.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The staff's tasks: where a staff member is ("staffstatus", one record per check-in or out, the
 * newest last), today's checklists ("checklisttypes" are the templates, "checklists" one filled-in
 * list per type and day, made on first read), the centre's QIP ("qips") and its feedback
 * ("qipfeedback"), children's allergies, the weekly programs ("programs", read both as the list
 * and as the details) and their family feedback ("programfeedback"), and a staff member's own
 * figures. Staff documents are served by SettingsRoutes (seed-staff.json adds to them).
 */
public class StaffTaskRoutes implements Routes {
    private static final List<String> STATUSES = Arrays.asList("signin", "signout", "centre checkin", "centre checkout");
    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday"};

    @Override
    public void register(Router r, Store s) {
        // The caller's latest status; one with an empty status when there is none yet.
        r.get("staff/location/{centreId}/{uid}/{tkn}", req -> {
            JsonObject last = latest(s, req.uid(), false);
            if (last == null) {
                last = new JsonObject();
                last.addProperty("staffid", req.uid());
                last.addProperty("status", "");
            }
            JsonArray a = new JsonArray();
            a.add(last);
            return a;
        });

        r.post("staff/status/update", req -> {
            String status = req.str("Status");
            if (!STATUSES.contains(status)) return Res.error(400, "invalid_status", "Unknown status " + status);
            JsonObject o = new JsonObject();
            o.addProperty("staffid", req.uid());
            o.addProperty("staffname", req.str("StaffName"));
            o.addProperty("roomid", req.str("RoomId"));
            o.addProperty("roomname", req.str("RoomName"));
            o.addProperty("status", status);
            o.add("statusdate", Store.date(System.currentTimeMillis()));
            s.add("staffstatus", o);
            return Res.result("updated", "Status updated");
        });

        r.get("staff/centrestatus/{staffId}/{tkn}/{centreId}", req -> {
            JsonObject last = latest(s, req.uid(), true);
            return last != null && "centre checkin".equals(Store.str(last, "status"))
                    ? Res.result("checked_in", "Checked in to the centre")
                    : Res.result("checked_out", "Not checked in to the centre");
        });

        // Every type, with the status and sign-off of its list of that day.
        r.get("tasks/checklisttype/{centreId}/{uid}/{tkn}/{reportDate}", req -> {
            LocalDate day = LocalDate.parse(req.var("reportDate"));
            JsonArray out = new JsonArray();
            for (JsonObject t : s.all("checklisttypes")) {
                JsonObject o = new JsonObject();
                o.add("_id", t.get("_id"));
                o.addProperty("listtype", Store.str(t, "listtype"));
                o.addProperty("due", Store.str(t, "due"));
                JsonObject list = checklist(s, Store.str(t, "listtype"), day);
                o.addProperty("status", list == null ? "Pending" : Store.str(list, "status"));
                if (list != null) o.add("signoff", list.get("signoff"));
                out.add(o);
            }
            return out;
        });

        r.post("tasks/checklistitems", req -> {
            String type = req.str("Filter");
            JsonObject t = s.first("checklisttypes", o -> Store.str(o, "listtype").equals(type));
            JsonArray out = new JsonArray();
            if (t == null) return out;
            JsonObject list = checklist(s, type, LocalDate.now());
            if (list == null) {
                list = new JsonObject();
                list.addProperty("listtype", type);
                list.add("date", Store.date(System.currentTimeMillis()));
                list.addProperty("status", "Pending");
                list.add("checklist", t.get("checklist").deepCopy());
                list.add("signoff", new JsonArray());
                s.add("checklists", list);
            }
            out.add(list);
            return out;
        });

        // Saves the answers; with a SignOffName it also signs the list off.
        r.post("tasks/checklist/update", req -> {
            JsonObject list = s.find("checklists", req.str("Id"));
            JsonElement items = req.data().get("Checklist");
            if (list == null) return Res.error(404, "not_found", "No such checklist");
            if (items == null || !items.isJsonArray()) return Res.error(400, "missing_checklist", "Checklist is required");
            list.add("checklist", items);
            String name = req.str("SignOffName");
            if (CoreRoutes.blank(name)) {
                list.addProperty("status", "InProgress");
            } else {
                JsonObject signOff = new JsonObject();
                signOff.addProperty("staffid", req.uid());
                signOff.addProperty("staffname", name.trim());
                signOff.add("dateadded", Store.date(System.currentTimeMillis()));
                JsonArray signOffs = new JsonArray();
                signOffs.add(signOff);
                list.add("signoff", signOffs);
                list.addProperty("status", "SignedOff");
            }
            return Res.result("updated", "Checklist updated");
        });

        r.get("centres/qip/{centreid}/{uid}/{tkn}", req -> s.all("qips").isEmpty()
                ? Res.error(404, "not_found", "No QIP") : s.all("qips").get(0));

        r.post("centres/qip/feedback", req -> feedback(s, req, "qipfeedback"));

        // Children with allergies or dietary needs; in centre when signed in today and not out.
        r.get("tasks/allergies/{centreId}/{uid}/{tkn}", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.filter("children", c -> Store.bool(c, "allergies") || !CoreRoutes.blank(Store.str(c, "allergiesdescription")))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"_id", "firstname", "surname", "roomid", "roomname", "allergiesdescription"}) {
                    if (c.has(f)) o.add(f, c.get(f));
                }
                o.addProperty("incentre", inCentre(s, Store.id(c)));
                out.add(o);
            }
            return out;
        });

        // Newest first; "completed" is the share of a program's experiences ticked done.
        r.get("curriculum/get/{centreId}/{userId}/{token}/{filter}", req -> Store.array(s.all("programs").stream()
                .sorted(Comparator.comparing((JsonObject p) -> -Store.dateOf(p, "dateadded"))).collect(Collectors.toList())));

        r.get("curriculum/getdetails/{centreId}/{userId}/{token}/{programId}", req -> {
            JsonObject p = s.find("programs", req.var("programId"));
            JsonArray out = new JsonArray();
            if (p != null) out.add(p);
            return out;
        });

        // Ticks one experience of a day ("Day" as the screen heads it, e.g. "Monday") done or not.
        r.post("curriculum/updatecompleted", req -> {
            JsonObject p = s.find("programs", req.str("ProgramId"));
            String day = req.str("Day") == null ? "" : req.str("Day").trim().toLowerCase();
            String category = req.str("CategoryId");
            if (p == null || !p.has(day) || !p.get(day).isJsonArray()) return Res.error(404, "not_found", "No such program day");
            for (JsonElement e : p.getAsJsonArray(day)) {
                JsonObject x = e.getAsJsonObject();
                if (category != null && category.equals(Store.str(x, "categoryid"))) {
                    x.addProperty("completed", Boolean.parseBoolean(req.str("Completed")));
                    p.addProperty("completed", percent(p));
                    return Res.result("updated", "Recorded");
                }
            }
            return Res.error(404, "not_found", "No such experience");
        });

        r.post("curriculum/updatefamilyfeedback", req -> {
            if (s.find("programs", req.str("ProgramId")) == null) return Res.error(404, "not_found", "No such program");
            return feedback(s, req, "programfeedback");
        });

        // The page a custom program opens in the browser (no token: a browser carries none).
        r.getOpen("curriculum/custom/{centreId}/{programId}", req -> {
            JsonObject p = s.find("programs", req.var("programId"));
            if (p == null) return Res.error(404, "not_found", "No such program");
            String html = "<html><body><h1>" + Store.str(p, "title") + "</h1></body></html>";
            return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // The caller's own figures: posts, sleep checks and nappy changes recorded, and status log.
        r.get("staff/stats/{centreId}/{uid}/{tkn}", req -> {
            String uid = req.uid();
            JsonObject o = new JsonObject();
            o.addProperty("posts", s.filter("media", p -> uid.equals(Store.str(p, "userid")) && !Store.bool(p, "draft")).size());
            o.addProperty("sleepchecks", s.where("sleepchecks", "byid", uid).size());
            o.addProperty("nappychanges", s.where("nappychanges", "byid", uid).size());
            List<JsonObject> logs = s.where("staffstatus", "staffid", uid);
            Collections.reverse(logs);
            o.add("logs", Store.array(logs));
            return o;
        });
    }

    /** The staff member's newest status record (only centre ones if asked), or null. */
    private static JsonObject latest(Store s, String staffId, boolean centreOnly) {
        List<JsonObject> all = s.filter("staffstatus", o -> staffId.equals(Store.str(o, "staffid"))
                && (!centreOnly || Store.str(o, "status").startsWith("centre")));
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The list of this type for that day, or null. */
    private static JsonObject checklist(Store s, String type, LocalDate day) {
        return s.first("checklists", o -> type.equals(Store.str(o, "listtype"))
                && day.equals(Store.day(o, "date")));
    }

    /** Signed in today and not signed out, as the kiosk and the attendance report record it. */
    private static boolean inCentre(Store s, String childId) {
        JsonObject a = s.attendance(childId, LocalDate.now());
        return a != null && a.has("signin") && !a.has("signout");
    }

    /** Percent of the program's experiences ticked done (0 when it has none). */
    private static int percent(JsonObject p) {
        int all = 0, done = 0;
        for (String d : DAYS) {
            if (!p.has(d) || !p.get(d).isJsonArray()) continue;
            for (JsonElement e : p.getAsJsonArray(d)) {
                all++;
                if (Store.bool(e.getAsJsonObject(), "completed")) done++;
            }
        }
        return all == 0 ? 0 : done * 100 / all;
    }

    /** Stores the caller's feedback (with the program it is about, if any). */
    private static Object feedback(Store s, Req req, String coll) {
        String text = req.str("Feedback");
        if (CoreRoutes.blank(text)) return Res.error(400, "missing_feedback", "Feedback is required");
        JsonObject o = new JsonObject();
        o.addProperty("userid", req.uid());
        if (req.str("ProgramId") != null) o.addProperty("programid", req.str("ProgramId"));
        o.addProperty("feedback", text.trim());
        o.add("dateadded", Store.date(System.currentTimeMillis()));
        s.add(coll, o);
        return Res.result("updated", "Thank you for your feedback");
    }
}
