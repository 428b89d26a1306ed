// Stand-in for the centre's REST server (not the real one): centre config, log-in, device log,
// parent tracking and rooms.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The calls the app makes from start to the main screen. */
public class CoreRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        // getAppConfigs and getContactInfo: one URL, read as ConfigEntity or InfoEntity.
        r.getOpen("centres/get/{centreId}", req -> {
            JsonObject c = s.find("centres", req.var("centreId"));
            if (c == null && !s.all("centres").isEmpty()) c = s.all("centres").get(0);
            JsonArray a = new JsonArray();
            if (c != null) a.add(c);
            return a;
        });

        r.postOpen("users/login", req -> {
            String email = req.str("Email", "Username", "UserName", "Login");
            String password = req.str("Password");
            if (blank(email) || blank(password)) {
                return Res.error(400, "missing_credentials", "Email and password are required");
            }
            JsonObject u = s.first("users", o -> email.trim().equalsIgnoreCase(Store.str(o, "email"))
                    && password.equals(Store.str(o, "password")));
            return u == null ? Res.error(401, "login_failed", "Wrong email or password") : loggedIn(s, u);
        });

        // Staff only: a parent's PIN is for the kiosk's sign-in, not for logging in.
        r.postOpen("users/login/pin", req -> {
            String pin = req.str("Pin");
            if (blank(pin)) return Res.error(400, "missing_credentials", "PIN is required");
            JsonObject u = KioskRoutes.userByPin(s, pin, "staff");
            return u == null ? Res.error(401, "login_failed", "Wrong PIN") : loggedIn(s, u);
        });

        r.post("users/logs/device", req -> {
            s.add("devices", req.record());
            return Res.result("device_logged", "Device logged");
        });

        r.post("users/track", req -> {
            s.add("tracking", req.record());
            return Res.result("tracked", "Visit recorded");
        });

        r.get("centres/rooms/{centreId}/{uid}/{tkn}", req -> Store.array(s.all("rooms")));
    }

    /** A copy of the user without secrets, with a new session token and the result "logged_in". */
    static JsonObject loggedIn(Store s, JsonObject u) {
        JsonObject me = Store.withoutSecrets(u);
        me.addProperty("userid", Store.id(u));
        me.addProperty("token", s.login(Store.id(u)));
        me.addProperty("result", "logged_in");
        me.addProperty("message", "Logged in");
        return me;
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
