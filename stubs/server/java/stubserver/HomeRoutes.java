// Stand-in for the centre's REST server (not the real one): the home tab's timeline.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The timeline, filtered as the home tab asks: "-" (all), "roomid_&lt;id&gt;", "popular",
 * "portfolio", "draft", "children", "mypost", "parents", or an author's user id. Posts are
 * MediaEntity objects in the "media" collection; pinned first, then newest first ("popular": most
 * liked first), paged by limit/skip.
 */
public class HomeRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.get("timeline/getfiltered/{centreid}/{uid}/{tkn}/{filterby}/{limit}/{skip}", req -> {
            String uid = req.uid(), f = req.var("filterby");
            JsonObject me = s.find("users", uid);
            boolean parent = me == null || "parent".equalsIgnoreCase(Store.str(me, "usertype"));
            boolean admin = me != null && "admin".equals(Store.str(me, "stafftype"));
            List<String> mine = s.filter("children", c -> Store.strs(c, "parentids").contains(uid))
                    .stream().map(Store::id).collect(Collectors.toList());
            Comparator<JsonObject> order = Comparator.comparing((JsonObject p) -> !Store.bool(p, "pinned"));
            if (f.equals("popular")) order = Comparator.comparing((JsonObject p) -> -Store.num(p, "likes"));
            order = order.thenComparing(p -> -Store.dateOf(p, "dateadded"));
            List<JsonObject> posts = s.filter("media", p -> {
                String author = Store.str(p, "userid");
                boolean tagsMine = Store.strs(p, "childrenid").stream().anyMatch(mine::contains);
                boolean own = uid.equals(author);
                if (f.equals("draft") != Store.bool(p, "draft")) return false;
                if (f.equals("draft") && (parent || !admin && !own)) return false;
                if (parent && Store.bool(p, "privatepost") && !tagsMine && !own) return false;
                if (f.equals("-") || f.equals("draft")) return true;
                if (f.equals("popular")) return Store.num(p, "likes") > 0;
                if (f.equals("portfolio")) return !CoreRoutes.blank(Store.str(p, "portfolio")) && (!parent || tagsMine);
                if (f.equals("children")) return tagsMine;
                if (f.equals("mypost")) return own;
                if (f.equals("parents")) return Store.bool(p, "isparent");
                if (f.startsWith("roomid_")) return inRoom(s, p, f.substring(7));
                return f.equals(author);
            });
            int limit = Integer.parseInt(req.var("limit")), skip = Integer.parseInt(req.var("skip"));
            return Store.array(posts.stream().sorted(order).skip(skip).limit(limit).collect(Collectors.toList()));
        });
    }

    /** A post belongs to a room when it says so ("roomid") or tags a child of that room. */
    private static boolean inRoom(Store s, JsonObject post, String roomId) {
        if (roomId.equals(Store.str(post, "roomid"))) return true;
        for (String c : Store.strs(post, "childrenid")) {
            JsonObject child = s.find("children", c);
            if (child != null && roomId.equals(Store.str(child, "roomid"))) return true;
        }
        return false;
    }
}
