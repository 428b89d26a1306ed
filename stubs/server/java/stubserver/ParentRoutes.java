// Stand-in for the centre's REST server (not the real one): endpoints of one area.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;

/**
 * A parent's actions: their children, non-attendance, the morning hand-over, casual bookings
 * (vacancies, loyalty points, the casual wait list), and, without log-in, the centre's waiting
 * list and access requests. Casual places per room and day are in "casualplaces" (seed-parent.json);
 * a weekday's vacancy is those places less the casual bookings of that room and day.
 */
public class ParentRoutes implements Routes {
    /** The points a casual day booked with loyalty points costs. */
    static final int POINTS_PER_DAY = 500;

    @Override
    public void register(Router r, Store s) {
        // The parent's children (children/getbyparent, the same list, is ChildRoutes').
        r.get("children/getcheckin/{uid}/{tkn}", req -> Store.array(s.childrenOf(req.uid())));

        // Parents send one or more child ids joined by commas, a date (yyyy-MM-dd), a comment and a
        // signature; staff send one child and no date (today). If any child is already recorded
        // for the date, nothing is stored.
        r.post("children/nonattendance", req -> {
            String[] ids = String.valueOf(req.str("ChildId")).split(",");
            String date = CoreRoutes.blank(req.str("AttendanceDate")) ? LocalDate.now().toString() : req.str("AttendanceDate");
            for (String id : ids) {
                if (s.find("children", id) == null) return Res.error(404, "not_found", "No such child");
                if (absent(s, id, date)) return Res.result("not_recorded", "Already recorded for " + date);
            }
            for (String id : ids) {
                JsonObject o = new JsonObject();
                o.addProperty("childid", id);
                o.addProperty("attendancedate", date);
                o.addProperty("comments", req.str("Comments"));
                o.addProperty("signature", req.str("Signature"));
                o.addProperty("by", req.str("SignInParent"));
                o.addProperty("byid", req.uid());
                o.add("dateadded", Store.date(System.currentTimeMillis()));
                s.add("nonattendances", o);
            }
            return Res.result("nonattendance_recorded", "Recorded");
        });

        // A child recorded as not attending today gets no hand-over.
        r.post("children/handover/add", req -> {
            JsonObject o = req.record();
            if (absent(s, Store.str(o, "ChildId"), LocalDate.now().toString())) {
                return Res.result("no_children_attending", "The child is not attending today");
            }
            s.add("handovers", o);
            return Res.result("handover_added", "Hand-over received");
        });

        // The days of the week from weekStarting (yyyy-MM-dd) on which the room (filter) has a
        // casual place left, each with the day under "casualbooking", as the booking screen reads it.
        r.get("bookings/vacancy/{centreId}/{uid}/{tkn}/{filter}/{weekStarting}", req -> {
            String room = req.var("filter");
            LocalDate monday = LocalDate.parse(req.var("weekStarting"));
            JsonArray out = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String day = monday.plusDays(i).toString();
                int left = vacancy(s, room, day);
                if (left <= 0) continue;
                JsonObject booking = new JsonObject();
                booking.addProperty("attendancedate", day);
                booking.addProperty("roomid", room);
                JsonObject o = booking.deepCopy();
                o.addProperty("vacancy", left);
                o.add("casualbooking", booking);
                out.add(o);
            }
            return out;
        });

        r.post("bookings/casualday", req -> {
            JsonObject o = req.record();
            String child = Store.str(o, "ChildId"), day = Store.str(o, "AttendanceDate");
            if (!s.filter("casualbookings", b -> child.equals(Store.str(b, "ChildId"))
                    && day.equals(Store.str(b, "AttendanceDate"))).isEmpty()) {
                return Res.result("already_attending", "Already booked for " + day);
            }
            if (vacancy(s, Store.str(o, "RoomId"), day) <= 0) return Res.result("no_vacancy", "No vacancy on " + day);
            if ("yes".equals(Store.str(o, "Points"))) {
                JsonObject account = s.first("loyaltypoints", a -> req.uid().equals(Store.str(a, "userid")));
                if (account == null || Store.num(account, "points") < POINTS_PER_DAY) {
                    return Res.result("not_enough_points", "Not enough loyalty points");
                }
                account.addProperty("points", Store.num(account, "points") - POINTS_PER_DAY);
            }
            s.add("casualbookings", o);
            return Res.result("booked", "Casual day booked");
        });

        // The balance is sent as the result, which the app reads as a number.
        r.get("loyaltypoints/user/{centreId}/{uid}/{tkn}", req -> {
            JsonObject account = s.first("loyaltypoints", a -> req.uid().equals(Store.str(a, "userid")));
            return Res.result(String.valueOf(account == null ? 0 : Store.num(account, "points")), "Loyalty points");
        });

        r.post("bookings/waitlist/", req -> {
            s.add("casualwaitlist", req.record());
            return Res.result("added_to_waitlist", "Added to the wait list");
        });

        r.postOpen("waitlist/add", req -> {
            s.add("waitlist", req.record());
            return Res.result("added_to_waitlist", "Added to the waiting list");
        });

        // Email carries an email address or a phone number; a parent's own sends an invite there.
        r.postOpen("parents/requestaccess", req -> {
            String value = String.valueOf(req.str("Email")).trim();
            String digits = value.replaceAll("\\D", "");
            JsonObject byEmail = s.first("users", u -> isParent(u) && value.equalsIgnoreCase(Store.str(u, "email")));
            JsonObject byPhone = s.first("users", u -> isParent(u) && !digits.isEmpty()
                    && digits.equals(String.valueOf(Store.str(u, "phone")).replaceAll("\\D", "")));
            JsonObject parent = byEmail != null ? byEmail : byPhone;
            if (parent == null) return Res.result("invalid_request", "No parent with this email or phone");
            JsonObject invite = req.record();
            invite.addProperty("userid", Store.id(parent));
            invite.addProperty("sentby", byEmail != null ? "email" : "sms");
            s.add("invites", invite);
            return Res.result(byEmail != null ? "email_invite_sent" : "sms_invite_sent", "Invite sent");
        });
    }

    static boolean isParent(JsonObject user) {
        return "parent".equals(Store.str(user, "usertype"));
    }

    /** True when the child is recorded as not attending on the date (yyyy-MM-dd). */
    static boolean absent(Store s, String childId, String date) {
        return s.first("nonattendances", o -> String.valueOf(childId).equals(Store.str(o, "childid"))
                && String.valueOf(date).equals(Store.str(o, "attendancedate"))) != null;
    }

    /** Casual places left in the room on the day (yyyy-MM-dd); none at weekends. */
    static int vacancy(Store s, String roomId, String day) {
        DayOfWeek dow = LocalDate.parse(day).getDayOfWeek();
        JsonObject places = s.first("casualplaces", p -> String.valueOf(roomId).equals(Store.str(p, "roomid")));
        if (places == null || dow == DayOfWeek.SATURDAY || dow == DayOfWeek.SUNDAY) return 0;
        return Store.num(places, "places") - s.filter("casualbookings", b -> roomId.equals(Store.str(b, "RoomId"))
                && day.equals(Store.str(b, "AttendanceDate"))).size();
    }
}
