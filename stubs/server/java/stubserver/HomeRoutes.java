// Stand-in for the centre's REST server (not the real one): the home tab's timeline, its posts'
// details, likes and comments, deleting and pinning posts, and the collage.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The timeline, filtered as the home tab asks: "-" (all), "roomid_&lt;id&gt;", "popular",
 * "portfolio", "draft", "children", "mypost", "parents", or an author's user id. Posts are
 * MediaEntity objects in the "media" collection; pinned first, then newest first ("popular": most
 * liked first), paged by limit/skip. A post keeps who liked it in "likedby" (user ids) and its
 * comments in "allcomments", with the counts "likes"/"total_likes" and "comments" kept in step.
 */
public class HomeRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.get("timeline/getfiltered/{centreid}/{uid}/{tkn}/{filterby}/{limit}/{skip}", req -> {
            String uid = req.uid(), f = req.var("filterby");
            boolean parent = isParent(s, uid), admin = isAdmin(s, uid);
            List<String> mine = childrenOf(s, uid);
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

        // The posts with pictures or videos, newest first; a parent sees those of their children.
        r.get("timeline/getcollage/{centreid}/{uid}/{tkn}/{limit}/{skip}", req -> {
            String uid = req.uid();
            boolean parent = isParent(s, uid);
            List<String> mine = childrenOf(s, uid);
            List<JsonObject> posts = s.filter("media", p -> !CoreRoutes.blank(Store.str(p, "mediaurl"))
                    && !Store.bool(p, "draft")
                    && (!parent || Store.strs(p, "childrenid").stream().anyMatch(mine::contains)));
            int limit = Integer.parseInt(req.var("limit")), skip = Integer.parseInt(req.var("skip"));
            return Store.array(posts.stream().sorted(Comparator.comparing((JsonObject p) -> -Store.dateOf(p, "dateadded")))
                    .skip(skip).limit(limit).collect(Collectors.toList()));
        });

        r.get("media/getdetails/{postId}/{centreid}/{uid}/{tkn}", req -> {
            JsonObject post = s.find("media", req.var("postId"));
            return post == null ? Res.error(404, "not_found", "Post not found") : post;
        });

        // Who liked the post, as users with their name and type.
        r.get("media/likes/get/{postId}/{centreId}", req -> {
            JsonObject post = s.find("media", req.var("postId"));
            if (post == null) return Res.error(404, "not_found", "Post not found");
            JsonArray likes = new JsonArray();
            for (String id : Store.strs(post, "likedby")) {
                JsonObject user = s.find("users", id);
                if (user == null) continue;
                JsonObject like = new JsonObject();
                like.addProperty("userid", id);
                like.addProperty("username", Store.name(user));
                like.addProperty("usertype", Store.str(user, "usertype"));
                likes.add(like);
            }
            return likes;
        });

        // Likes the post, or takes the caller's like back; answers with the post.
        r.post("media/activity/like", req -> {
            JsonObject post = s.find("media", req.str("Id"));
            if (post == null) return Res.error(404, "not_found", "Post not found");
            List<String> likedBy = Store.strs(post, "likedby");
            if (!likedBy.remove(req.uid())) likedBy.add(req.uid());
            JsonArray ids = new JsonArray();
            likedBy.forEach(ids::add);
            post.add("likedby", ids);
            post.addProperty("likes", likedBy.size());
            post.addProperty("total_likes", likedBy.size());
            return post;
        });

        r.post("media/comments", req -> {
            JsonObject post = s.find("media", req.str("PostId"));
            if (post == null) return Res.error(404, "not_found", "Post not found");
            String text = req.str("Comment");
            if (CoreRoutes.blank(text)) return Res.error(400, "missing_comment", "The comment is empty");
            JsonObject user = s.find("users", req.uid());
            JsonObject comment = new JsonObject();
            comment.add("_id", Store.oid(s.newId()));
            comment.addProperty("comment", text.trim());
            comment.addProperty("likes", 0);
            comment.addProperty("userid", req.uid());
            comment.addProperty("username", Store.name(user));
            comment.addProperty("usertype", Store.str(user, "usertype"));
            comment.addProperty("postid", Store.id(post));
            comment.add("createddate", Store.date(System.currentTimeMillis()));
            comment.addProperty("centreid", Store.str(post, "centreid"));
            comment.addProperty("centre", Store.str(post, "centre"));
            comments(post).add(comment);
            post.addProperty("comments", comments(post).size());
            return Res.result("comment_posted", "Comment posted");
        });

        // Its author or an admin may delete a comment.
        r.post("media/comments/delete", req -> {
            JsonObject post = s.find("media", req.str("PostId"));
            if (post == null) return Res.error(404, "not_found", "Post not found");
            JsonArray all = comments(post);
            for (int i = 0; i < all.size(); i++) {
                JsonObject comment = all.get(i).getAsJsonObject();
                if (!Store.id(comment).equals(req.str("Id"))) continue;
                if (!req.uid().equals(Store.str(comment, "userid")) && !isAdmin(s, req.uid())) {
                    return Res.error(403, "not_allowed", "Only its author can delete this comment");
                }
                all.remove(i);
                post.addProperty("comments", all.size());
                return Res.result("comment_deleted", "Comment deleted");
            }
            return Res.error(404, "not_found", "Comment not found");
        });

        // Its author (staff) or an admin may delete a post.
        r.post("media/post/delete", req -> {
            JsonObject post = s.find("media", req.str("Id"));
            if (post == null) return Res.error(404, "not_found", "Post not found");
            boolean own = req.uid().equals(Store.str(post, "userid")) && !isParent(s, req.uid());
            if (!own && !isAdmin(s, req.uid())) return Res.error(403, "not_allowed", "Only its author can delete this post");
            s.remove("media", Store.id(post));
            return Res.result("post_deleted", "Post deleted");
        });

        // Admins pin a post to the top of the timeline, or unpin it.
        r.post("media/post/pin", req -> {
            JsonObject post = s.find("media", req.str("Id"));
            if (post == null) return Res.error(404, "not_found", "Post not found");
            if (!isAdmin(s, req.uid())) return Res.error(403, "not_allowed", "Only an admin can pin posts");
            boolean pinned = Boolean.parseBoolean(req.str("Pinned"));
            post.addProperty("pinned", pinned);
            return pinned ? Res.result("pinned", "Post pinned") : Res.result("unpinned", "Post unpinned");
        });
    }

    private static boolean isParent(Store s, String uid) {
        JsonObject me = s.find("users", uid);
        return me == null || "parent".equalsIgnoreCase(Store.str(me, "usertype"));
    }

    static boolean isAdmin(Store s, String uid) {
        JsonObject me = s.find("users", uid);
        return me != null && "admin".equals(Store.str(me, "stafftype"));
    }

    private static List<String> childrenOf(Store s, String uid) {
        return s.childrenOf(uid).stream().map(Store::id).collect(Collectors.toList());
    }

    /** The post's comment list (created empty when it has none). */
    private static JsonArray comments(JsonObject post) {
        JsonElement all = post.get("allcomments");
        if (all == null || !all.isJsonArray()) {
            all = new JsonArray();
            post.add("allcomments", all);
        }
        return all.getAsJsonArray();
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
