// Stand-in for the centre's REST server (not the real one): endpoints of one area.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The settings tab: policies, staff documents, useful websites, newsletters ("newsletters", the
 * daily diary call), staff profiles (staff users with their bio from "staffprofiles"), the
 * evacuation roll (who is signed in today, from KioskRoutes' collections) and its record, the
 * profile picture, and password and PIN resets. Writes answer "updated".
 */
public class SettingsRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.get("centres/policies/{centreId}/{uid}/{tkn}", req -> Store.array(s.all("policies")));

        r.get("staff/documents/{centreId}/{uid}/{tkn}", req -> isStaff(s, req.uid())
                ? Store.array(s.all("staffdocuments")) : Res.error(403, "not_allowed", "Staff only"));

        r.get("centres/usefulwebsites/{centreId}/{uid}/{tkn}", req -> Store.array(s.all("usefulwebsites")));

        r.get("children/getdailydiary/{centreid}/{uid}/{tkn}", req -> Store.array(s.all("newsletters")));

        r.get("staff/profiles/{centreId}/{uid}/{tkn}", req -> {
            JsonArray a = new JsonArray();
            for (JsonObject u : s.where("users", "usertype", "staff")) {
                JsonObject staff = Store.withoutSecrets(u);
                if (!staff.has("picture")) staff.addProperty("picture", "");
                JsonObject bio = s.first("staffprofiles", p -> Store.id(u).equals(Store.str(p, "userid")));
                if (bio != null) staff.addProperty("profile", Store.str(bio, "profile"));
                a.add(staff);
            }
            return a;
        });

        r.get("centres/evacuation/{centreid}/{uid}/{tkn}", req -> {
            if (!isStaff(s, req.uid())) return Res.error(403, "not_allowed", "Staff only");
            JsonObject roll = new JsonObject();
            roll.add("children", roll(KioskRoutes.inToday(s, "attendances"), "children"));
            roll.add("staff", roll(KioskRoutes.inToday(s, "staffattendances"), "staff"));
            roll.add("visitors", roll(KioskRoutes.inToday(s, "visitors"), "visitor"));
            roll.addProperty("result", "found");
            return roll;
        });

        r.post("centres/evacuation/update", req -> {
            if (!isStaff(s, req.uid())) return Res.error(403, "not_allowed", "Staff only");
            JsonElement evacuees = req.data().get("Evacuees");
            if (evacuees == null || !evacuees.isJsonArray() || evacuees.getAsJsonArray().size() == 0) {
                return Res.error(400, "missing_evacuees", "Nobody was ticked");
            }
            JsonObject o = new JsonObject();
            o.addProperty("userid", req.uid());
            o.add("evacuees", evacuees);
            o.add("dateadded", Store.date(System.currentTimeMillis()));
            s.add("evacuations", o);
            return Res.result("updated", "Evacuation recorded");
        });

        r.post("users/update", req -> {
            JsonObject me = s.find("users", req.uid());
            String picture = req.str("Picture");
            if (me == null || !req.uid().equals(req.str("Id"))) return Res.error(403, "not_allowed", "Not your profile");
            if (CoreRoutes.blank(picture)) return Res.error(400, "missing_picture", "Picture is required");
            me.addProperty("picture", picture);
            return Res.result("updated", "Profile updated");
        });

        r.post("users/reset/password", req -> {
            JsonObject me = s.find("users", req.uid());
            String password = req.str("Password"), newPassword = req.str("NewPassword");
            if (me == null || !req.uid().equals(req.str("Id"))) return Res.error(403, "not_allowed", "Not your account");
            if (CoreRoutes.blank(newPassword)) return Res.error(400, "missing_password", "New password is required");
            if (!String.valueOf(password).equals(Store.str(me, "password"))) {
                return Res.result("wrong_password", "The current password is wrong");
            }
            me.addProperty("password", newPassword);
            return Res.result("updated", "Password changed");
        });

        // A PIN picks out its user at the kiosk and the PIN log-in, so two users cannot share one.
        r.post("users/reset/pin", req -> {
            JsonObject me = s.find("users", req.uid());
            String pin = req.str("Pin");
            if (me == null || !req.uid().equals(req.str("Id"))) return Res.error(403, "not_allowed", "Not your account");
            if (pin == null || !pin.matches("\\d{4,}")) return Res.result("invalid_pin", "A PIN is at least 4 digits");
            if (s.first("users", u -> pin.equals(Store.str(u, "pin")) && u != me) != null) {
                return Res.result("pin_taken", "That PIN is taken, choose another");
            }
            me.addProperty("pin", pin);
            return Res.result("updated", "PIN changed");
        });
    }

    static boolean isStaff(Store s, String uid) {
        JsonObject me = s.find("users", uid);
        return me != null && "staff".equals(Store.str(me, "usertype"));
    }

    /** Copies of the records, typed for the roll. */
    private static JsonArray roll(List<JsonObject> records, String type) {
        return Store.array(records.stream().map(o -> {
            JsonObject c = o.deepCopy();
            c.addProperty("usertype", type);
            return c;
        }).collect(Collectors.toList()));
    }
}
