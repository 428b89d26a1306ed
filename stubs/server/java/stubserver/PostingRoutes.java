// Stand-in for the centre's REST server (not the real one): writing posts, and what the upload
// screen's pickers read (children, learning outcome tags; the programs are StaffTaskRoutes').
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * New and edited posts land in "media" in the shape HomeRoutes serves: the caption, the author's
 * name, the tagged children's ids and names, and each tag list as ids plus the texts looked up in
 * the one "uploadtags" object (seed-posting.json). Pushes about a new post are kept in "pushes"
 * with the parents they reach. A child counts as tagged when a post that is not a draft names it.
 */
public class PostingRoutes implements Routes {
    @Override
    public void register(Router r, Store s) {
        r.get("tasks/gettags/{centreId}/{uid}/{tkn}", req -> {
            List<JsonObject> tags = s.all("uploadtags");
            return tags.isEmpty() ? new JsonObject() : tags.get(0);
        });

        // Staff see every child, a parent their own; "noPost" marks a child no post tags.
        r.get("children/get/{centreId}/{uid}/{tkn}", req -> {
            JsonObject me = s.find("users", req.uid());
            boolean parent = ParentRoutes.isParent(me);
            Set<String> tagged = taggedChildren(s);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.filter("children", c -> !parent || Store.strs(c, "parentids").contains(req.uid()))) {
                JsonObject child = c.deepCopy();
                child.addProperty("noPost", !tagged.contains(Store.id(c)));
                out.add(child);
            }
            return Store.array(out);
        });

        r.get("media/nottagged/{centreId}/{uid}/{tkn}", req -> {
            Set<String> tagged = taggedChildren(s);
            return Store.array(s.filter("children", c -> !tagged.contains(Store.id(c))));
        });

        r.post("media/post", req -> {
            JsonObject me = s.find("users", req.uid());
            JsonObject centre = s.all("centres").isEmpty() ? new JsonObject() : s.all("centres").get(0);
            JsonObject post = new JsonObject();
            post.addProperty("userid", req.uid());
            post.addProperty("username", Store.name(me));
            post.addProperty("isparent", ParentRoutes.isParent(me));
            post.addProperty("centreid", Store.id(centre));
            post.addProperty("centre", Store.str(centre, "name"));
            post.add("dateadded", Store.date(System.currentTimeMillis()));
            String url = req.str("MediaUrl");
            post.addProperty("mediatype", CoreRoutes.blank(url) ? "text" : req.str("MediaType"));
            if (!CoreRoutes.blank(url)) post.addProperty("mediaurl", url);
            post.addProperty("likes", 0);
            post.addProperty("total_likes", 0);
            post.addProperty("comments", 0);
            post.add("allcomments", new JsonArray());
            writeContent(s, post, req);
            s.add("media", post);
            return Res.result("media_posted", "Posted");
        });

        // The author or an admin may edit; the media stays as it is.
        r.post("media/post/update", req -> {
            JsonObject post = s.find("media", req.str("Id"));
            if (post == null) return Res.error(404, "not_found", "No such post");
            if (!req.uid().equals(Store.str(post, "userid")) && !HomeRoutes.isAdmin(s, req.uid())) {
                return Res.error(403, "not_allowed", "Only the author or an admin can edit this post");
            }
            writeContent(s, post, req);
            return Res.result("media_updated", "Post updated");
        });

        r.post("notifications/push", req -> {
            List<String> children = Store.strs(req.data(), "ChildrenId");
            Set<String> parents = new HashSet<>();
            for (String c : children) {
                JsonObject child = s.find("children", c);
                if (child != null) parents.addAll(Store.strs(child, "parentids"));
            }
            JsonObject push = new JsonObject();
            push.addProperty("userid", req.uid());
            push.addProperty("message", req.str("Message"));
            push.add("childrenid", toArray(children));
            push.add("parentids", toArray(new ArrayList<>(parents)));
            push.add("dateadded", Store.date(System.currentTimeMillis()));
            s.add("pushes", push);
            return Res.result("push_sent", "Sent to " + parents.size() + " parents");
        });
    }

    /** The caption, the tagged children and every tag list, from the request into the post. */
    private static void writeContent(Store s, JsonObject post, Req req) {
        JsonObject d = req.data();
        JsonObject tags = s.all("uploadtags").isEmpty() ? new JsonObject() : s.all("uploadtags").get(0);
        String caption = req.str("Post");
        post.addProperty("post", caption == null ? "" : caption);
        List<String> children = Store.strs(d, "ChildrenId");
        post.add("childrenid", toArray(children));
        post.addProperty("children", children.stream().map(c -> s.find("children", c)).filter(c -> c != null)
                .map(Store::name).collect(Collectors.joining(",")));
        tagList(post, tags, req.str("LearningOutcomesId"), "learningoutcomes", "outcomeid",
                "learningoutcomesid", "learningoutcomes", t -> Store.str(t, "outcome"));
        tagList(post, tags, req.str("NqsId"), "nqs", "nqsid", "nqsid", "nqs", t -> Store.str(t, "description"));
        tagList(post, tags, req.str("TheoristsId"), "theorists", "_id", "theoristsid", "theorists",
                t -> Store.str(t, "theorist") + " - " + Store.str(t, "outcome"));
        tagList(post, tags, req.str("DevMilestonesId"), "developmentalmilestones", "_id", "devmilestonesid",
                "devmilestones", t -> Store.str(t, "developmentalarea") + " - " + Store.str(t, "observe"));
        tagList(post, tags, req.str("MtopOutcomesId"), "mtopoutcomes", "outcomeid", "mtopoutcomesid",
                "mtopoutcomes", t -> Store.str(t, "outcome"));
        post.add("principlespractice", toArray(split(req.str("PrinciplesPractice"), ";")));
        post.add("kindyoutcomes", toArray(split(req.str("KindyOutcomes"), ";")));
        String programId = req.str("ProgramId");
        if (!CoreRoutes.blank(programId)) {
            JsonObject program = new JsonObject();
            program.addProperty("programid", programId);
            program.addProperty("program", req.str("Program"));
            post.add("program", program);
        } else {
            post.remove("program");
        }
    }

    /**
     * Stores the picked ids (comma-separated) under idsField and their texts, found in the tags'
     * list by its idField, under textsField (e.g. "learningoutcomesid": ["lo1"],
     * "learningoutcomes": [its outcome]).
     */
    private static void tagList(JsonObject post, JsonObject tags, String picked, String list, String idField,
                                String idsField, String textsField, Function<JsonObject, String> text) {
        List<String> ids = split(picked, ",");
        JsonArray texts = new JsonArray();
        JsonElement all = tags.get(list);
        for (String id : ids) {
            if (all != null && all.isJsonArray()) for (JsonElement t : all.getAsJsonArray()) {
                JsonObject o = t.getAsJsonObject();
                String tid = idField.equals("_id") ? Store.id(o) : Store.str(o, idField);
                if (id.equals(tid)) texts.add(text.apply(o));
            }
        }
        post.add(idsField, toArray(ids));
        post.add(textsField, texts);
    }

    private static Set<String> taggedChildren(Store s) {
        Set<String> tagged = new HashSet<>();
        for (JsonObject p : s.filter("media", p -> !Store.bool(p, "draft"))) tagged.addAll(Store.strs(p, "childrenid"));
        return tagged;
    }

    private static List<String> split(String value, String sep) {
        List<String> out = new ArrayList<>();
        if (value != null) for (String v : value.split(sep)) if (!v.trim().isEmpty()) out.add(v.trim());
        return out;
    }

    private static JsonArray toArray(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }
}
