// Stand-in for the centre's REST server (not the real one): endpoints of one area.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The attendance kiosk and the parents' PIN sign-in. Each day's records: "attendances" (a child
 * signed in and out by a parent, ReportEntity fields), "staffattendances" and "visitors"; a record
 * is in the centre while it has "signin" today and no "signout". The kiosk's parent and visitor
 * calls carry no session token (a parent's PIN, or nothing), so they are open routes. Results:
 * "checked_in", "checked_out", "checked_in_already", "checked_out_already", "wrong_pin"; the staff
 * PIN check answers "logged".
 */
public class KioskRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.postOpen("parents/pin/children", req -> {
            JsonObject parent = userByPin(s, req.str("Pin"), "parent");
            if (parent == null) return Res.error(404, "wrong_pin", "Wrong PIN");
            JsonObject me = Store.withoutSecrets(parent);
            JsonArray children = new JsonArray();
            for (JsonObject c : s.childrenOf(Store.id(parent))) {
                JsonObject row = s.attendance(Store.id(c), LocalDate.now());
                row = row == null ? new JsonObject() : row.deepCopy();
                row.addProperty("childid", Store.id(c));
                row.addProperty("child", Store.name(c));
                children.add(row);
            }
            me.add("children", children);
            me.addProperty("result", "found");
            return me;
        });

        r.get("parents/getbychild/{childId}/{uid}/{tkn}", req -> {
            JsonObject child = s.find("children", req.var("childId"));
            JsonArray a = new JsonArray();
            if (child == null) return a;
            for (String id : Store.strs(child, "parentids")) {
                JsonObject p = s.find("users", id);
                if (p == null) continue;
                JsonObject o = new JsonObject();
                o.add("_id", Store.oid(id));
                o.addProperty("parentid", id);
                o.addProperty("parentname", Store.name(p));
                a.add(o);
            }
            return a;
        });

        // The kiosk sends the parent it found by PIN; SignInChildAttendance sends the PIN as Token.
        r.postOpen("parents/pin/checkin", req -> {
            JsonObject parent = checkParent(s, req, "SignInParentId");
            if (parent == null) return Res.result("wrong_pin", "Wrong PIN");
            List<JsonObject> children = children(s, req, parent);
            if (children == null) return Res.error(404, "not_found", "Not a child of this parent");
            for (JsonObject c : children) {
                JsonObject o = s.attendance(Store.id(c), LocalDate.now());
                if (o != null && o.has("signin")) return Res.result("checked_in_already", Store.name(c) + " is signed in already");
            }
            for (JsonObject c : children) {
                // A record made by the attendance list is filled in; a new one is stored once whole.
                JsonObject found = s.attendance(Store.id(c), LocalDate.now());
                JsonObject o = found == null ? new JsonObject() : found;
                o.addProperty("childid", Store.id(c));
                o.addProperty("child", Store.name(c));
                o.addProperty("roomid", Store.str(c, "roomid"));
                o.addProperty("roomname", Store.str(c, "roomname"));
                o.add("signin", Store.date(System.currentTimeMillis()));
                o.addProperty("signinparentid", Store.id(parent));
                o.addProperty("signinparent", text(req.str("SignInParent"), Store.name(parent)));
                o.addProperty("signaturein", req.str("SignatureIn"));
                o.addProperty("comments", req.str("Comments"));
                o.addProperty("sunscreen", req.str("Sunscreen"));
                if (found == null) s.add("attendances", o);
            }
            return Res.result("checked_in", names(children) + " signed in");
        });

        r.postOpen("parents/pin/checkout", req -> {
            JsonObject parent = checkParent(s, req, "SignOutParentId");
            if (parent == null) return Res.result("wrong_pin", "Wrong PIN");
            List<JsonObject> children = children(s, req, parent);
            if (children == null) return Res.error(404, "not_found", "Not a child of this parent");
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject c : children) {
                JsonObject o = s.attendance(Store.id(c), LocalDate.now());
                if (o == null || !o.has("signin") || o.has("signout")) return Res.result("checked_out_already", Store.name(c) + " is not signed in");
                open.add(o);
            }
            for (JsonObject o : open) {
                o.add("signout", Store.date(System.currentTimeMillis()));
                o.addProperty("signoutparentid", Store.id(parent));
                o.addProperty("signoutparent", text(req.str("SignOutParent"), Store.name(parent)));
                o.addProperty("signatureout", req.str("SignatureOut"));
                if (!CoreRoutes.blank(req.str("Comments"))) o.addProperty("commentsout", req.str("Comments"));
            }
            return Res.result("checked_out", names(children) + " signed out");
        });

        // The kiosk's signed-in staff sends its token; the PIN picks the staff member checking.
        r.post("staff/checkinout/pin", req -> {
            JsonObject staff = userByPin(s, req.str("Pin"), "staff");
            if (staff == null) return Res.result("wrong_pin", "Wrong PIN");
            JsonObject open = first(inToday(s, "staffattendances"), "staffid", Store.id(staff));
            if (open != null) {
                open.add("signout", Store.date(System.currentTimeMillis()));
                return Res.result("logged", Store.name(staff) + " signed out");
            }
            JsonObject o = new JsonObject();
            o.addProperty("staffid", Store.id(staff));
            o.addProperty("staffname", Store.name(staff));
            o.add("signin", Store.date(System.currentTimeMillis()));
            s.add("staffattendances", o);
            return Res.result("logged", Store.name(staff) + " signed in");
        });

        r.get("visitors/get/{centreid}/{uid}/{tkn}", req -> Store.array(inToday(s, "visitors")));

        r.postOpen("visitors/log", req -> {
            if ("signout".equals(req.str("Action"))) {
                JsonObject v = s.find("visitors", req.str("Id"));
                if (v == null) return Res.error(404, "not_found", "No such visitor");
                if (v.has("signout")) return Res.result("checked_out_already", Store.str(v, "name") + " signed out already");
                v.add("signout", Store.date(System.currentTimeMillis()));
                v.addProperty("signatureout", req.str("SignatureOut"));
                return Res.result("checked_out", Store.str(v, "name") + " signed out");
            }
            String name = req.str("Name");
            if (CoreRoutes.blank(name)) return Res.error(400, "missing_name", "Name is required");
            JsonObject v = new JsonObject();
            v.addProperty("name", name.trim());
            v.addProperty("contactdetails", req.str("ContactDetails"));
            v.addProperty("organisation", req.str("Organisation"));
            v.addProperty("reason", req.str("Reason"));
            v.addProperty("centreid", req.str("CentreId"));
            v.addProperty("signaturein", req.str("SignatureIn"));
            v.add("signin", Store.date(System.currentTimeMillis()));
            s.add("visitors", v);
            return Res.result("checked_in", name.trim() + " signed in");
        });
    }

    /** The records of a collection signed in today and not signed out. */
    static List<JsonObject> inToday(Store s, String coll) {
        LocalDate today = LocalDate.now();
        return s.filter(coll, o -> !o.has("signout") && today.equals(Store.day(o, "signin")));
    }

    /** The user of this type whose PIN it is, or null (also for a blank PIN). */
    static JsonObject userByPin(Store s, String pin, String usertype) {
        if (CoreRoutes.blank(pin)) return null;
        return s.first("users", u -> pin.trim().equals(Store.str(u, "pin")) && usertype.equals(Store.str(u, "usertype")));
    }

    /** The parent named by idField, and when a PIN comes as "Token" it must be that parent's. */
    private static JsonObject checkParent(Store s, Req req, String idField) {
        JsonObject parent = s.find("users", req.str(idField));
        if (parent == null || !ParentRoutes.isParent(parent)) return null;
        String pin = req.str("Token");
        return pin == null || pin.trim().equals(Store.str(parent, "pin")) ? parent : null;
    }

    /** The children of "ChildId" ("a, b"), or null when one is missing or not the parent's. */
    private static List<JsonObject> children(Store s, Req req, JsonObject parent) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : String.valueOf(req.str("ChildId")).split(",")) {
            JsonObject c = s.find("children", id.trim());
            if (c == null || !Store.strs(c, "parentids").contains(Store.id(parent))) return null;
            out.add(c);
        }
        return out;
    }

    private static JsonObject first(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) if (value.equals(Store.str(o, field))) return o;
        return null;
    }

    private static String names(List<JsonObject> list) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : list) out.add(Store.name(o));
        return String.join(", ", out);
    }

    private static String text(String value, String fallback) {
        return CoreRoutes.blank(value) ? fallback : value;
    }
}
