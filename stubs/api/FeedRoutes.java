// Stand-in for the app's backend, which can't be had: the news feed (posts with images, reactions,
// comments and replies, reports) over the one Store, tables feedPosts, feedComments, feedReports.
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import java.util.*;
import stubs.api.Store.User;

/**
 * Serves the feed routes from in-memory Store tables: register binds each handler on the
 * ApiServer, and the handlers read and change feedPosts, feedComments and feedReports rows in
 * place. The post, comment and person helpers turn rows into response maps. A post keeps a map
 * from user id to reaction, and from it post works out likeCount, topReactions (at most the three
 * most-used types) and likedBy (at most five reactors, walked from the end of that map). The
 * visible check answers 404 for someone else's non-public post, and the own check answers 403 when
 * editing another user's post. A reply to a reply is stored under the top-level comment, with
 * replyToUserId naming whom it answers, and deleting a comment also drops the rows whose parentId
 * is that comment. Feed paging walks feedPosts from the newest end, skips up to and including the
 * before id, and returns 20 posts per page.
 */
final class FeedRoutes {
    private FeedRoutes() {}

    static final Set<String> REACTIONS = Set.of("LIKE", "LOVE", "HAHA", "WOW", "SAD", "ANGRY");
    static final int PAGE = 20;

    static Map<String, Object> person(Store st, String userId, User me) {
        User u = st.users.get(userId);
        return u == null ? null : o("publicId", u.id, "name", u.name, "avatarUrl", u.avatarUrl, "shownId", u.shortId,
                "verified", u.verified, "me", u == me);
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> reactions(Map<String, Object> row) { return (Map<String, String>) row.get("reactions"); }

    @SuppressWarnings("unchecked")
    static Set<String> likes(Map<String, Object> row) { return (Set<String>) row.get("likes"); }

    static List<String> top(Map<String, String> reactions) {
        Map<String, Integer> n = new HashMap<>();
        for (String r : reactions.values()) n.merge(r, 1, Integer::sum);
        List<String> out = new ArrayList<>(n.keySet());
        out.sort((a, b) -> n.get(b) - n.get(a));
        return out.subList(0, Math.min(3, out.size()));
    }

    static List<Object> likedBy(Store st, Map<String, String> reactions, User me) {
        List<Object> out = new ArrayList<>();
        List<String> ids = new ArrayList<>(reactions.keySet());
        for (int i = ids.size() - 1; i >= 0 && out.size() < 5; i--) out.add(person(st, ids.get(i), me));
        return out;
    }

    static int commentCount(Store st, String postId) {
        return (int) st.table("feedComments").stream().filter(c -> postId.equals(c.get("postId"))).count();
    }

    static Map<String, Object> post(Store st, Map<String, Object> p, User me) {
        Map<String, String> re = reactions(p);
        String mine = re.get(me.id);
        return o("id", p.get("id"), "text", p.get("text"), "images", p.get("images"), "visibility", p.get("visibility"),
                "likeCount", re.size(), "commentCount", commentCount(st, (String) p.get("id")), "liked", mine != null,
                "myReaction", mine, "topReactions", top(re), "likedBy", likedBy(st, re, me), "createdAt", p.get("createdAt"),
                "user", person(st, (String) p.get("userId"), me), "mine", me.id.equals(p.get("userId")));
    }

    /** A post the user may see: public ones, and private ones of their own. */
    static Map<String, Object> visible(Store st, String id, User me) {
        Map<String, Object> p = st.row("feedPosts", id);
        if (!"PUBLIC".equals(p.get("visibility")) && !me.id.equals(p.get("userId"))) throw err(404, "NOT_FOUND", "No such post " + id);
        return p;
    }

    static Map<String, Object> own(Store st, String table, String id, User me) {
        Map<String, Object> row = st.row(table, id);
        if (!me.id.equals(row.get("userId"))) throw err(403, "FORBIDDEN", "Not yours");
        return row;
    }

    static Map<String, Object> comment(Store st, Map<String, Object> c, User me, String postOwner) {
        List<Object> replies = new ArrayList<>();
        for (Map<String, Object> r : st.table("feedComments"))
            if (c.get("id").equals(r.get("parentId"))) replies.add(comment(st, r, me, postOwner));
        boolean mine = me.id.equals(c.get("userId"));
        return o("id", c.get("id"), "text", c.get("text"), "likeCount", likes(c).size(), "liked", likes(c).contains(me.id),
                "createdAt", c.get("createdAt"), "parentId", c.get("parentId"), "user", person(st, (String) c.get("userId"), me),
                "replyTo", c.get("replyToUserId") == null ? null : person(st, (String) c.get("replyToUserId"), me),
                "mine", mine, "canDelete", mine || me.id.equals(postOwner), "replies", replies);
    }

    static Map<String, Object> likeReply(Store st, Map<String, String> re, User me, boolean commentLike, int count) {
        String mine = re == null ? null : re.get(me.id);
        return ok("liked", commentLike || mine != null, "myReaction", mine, "likeCount", count,
                "topReactions", re == null ? List.of() : top(re), "likedBy", re == null ? List.of() : likedBy(st, re, me));
    }

    static void register(ApiServer s) {
        Store st = s.store();

        // tab=mine: the user's own posts; else every public post. before=<postId> pages to older ones.
        s.on("GET", "feed/posts", r -> {
            User me = r.me();
            boolean mineTab = "mine".equals(r.s("tab"));
            String before = r.s("before");
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> all = st.table("feedPosts");
            boolean started = before == null || before.isEmpty(), more = false;
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> p = all.get(i);
                if (!started) { started = before.equals(p.get("id")); continue; }
                boolean own = me.id.equals(p.get("userId"));
                if (mineTab ? !own : !("PUBLIC".equals(p.get("visibility")) || own)) continue;
                if (out.size() == PAGE) { more = true; break; }
                out.add(post(st, p, me));
            }
            return ok("hasMore", more, "posts", out);
        });
        s.on("POST", "feed/posts", r -> {
            String text = r.s("text", "").trim();
            List<String> images = new ArrayList<>();
            for (byte[] f : r.files.values()) images.add(st.saveUpload(f, "jpg"));
            if (text.isEmpty() && images.isEmpty()) throw err(400, "VALIDATION", "Write something or add a picture");
            String vis = r.s("visibility", "PUBLIC");
            if (!vis.equals("PUBLIC") && !vis.equals("PRIVATE")) throw err(400, "VALIDATION", "visibility must be PUBLIC or PRIVATE");
            Map<String, Object> p = st.insert("feedPosts", o("userId", r.me().id, "text", text, "images", images, "visibility", vis,
                    "reactions", new LinkedHashMap<String, String>()));
            return ok("post", post(st, p, r.me()));
        });
        s.on("DELETE", "feed/posts/{id}", r -> {
            Map<String, Object> p = own(st, "feedPosts", r.s("id"), r.me());
            st.table("feedPosts").remove(p);
            st.table("feedComments").removeIf(c -> p.get("id").equals(c.get("postId")));
            return ok();
        });
        s.on("PATCH", "feed/posts/{id}", r -> {
            String vis = r.need("visibility");
            if (!vis.equals("PUBLIC") && !vis.equals("PRIVATE")) throw err(400, "VALIDATION", "visibility must be PUBLIC or PRIVATE");
            own(st, "feedPosts", r.s("id"), r.me()).put("visibility", vis);
            return ok();
        });
        // reaction null toggles LIKE; the same one again takes it off; another one replaces it
        s.on("POST", "feed/posts/{id}/like", r -> {
            User me = r.me();
            Map<String, String> re = reactions(visible(st, r.s("id"), me));
            String type = r.s("reaction"), prev = re.get(me.id);
            if (type != null && !REACTIONS.contains(type)) throw err(400, "VALIDATION", "Unknown reaction " + type);
            String next = type == null ? (prev == null ? "LIKE" : null) : (type.equals(prev) ? null : type);
            re.remove(me.id);
            if (next != null) re.put(me.id, next);
            return likeReply(st, re, me, false, re.size());
        });
        s.on("GET", "feed/posts/{id}/reactions", r -> {
            User me = r.me();
            Map<String, String> re = reactions(visible(st, r.s("id"), me));
            Map<String, Integer> n = new LinkedHashMap<>();
            List<Object> people = new ArrayList<>();
            for (Map.Entry<String, String> e : re.entrySet()) {
                n.merge(e.getValue(), 1, Integer::sum);
                Map<String, Object> p = person(st, e.getKey(), me);
                if (p != null) { p.put("reaction", e.getValue()); people.add(p); }
            }
            List<Object> counts = new ArrayList<>();
            n.forEach((k, v) -> counts.add(o("reaction", k, "count", v)));
            return ok("total", re.size(), "counts", counts, "people", people);
        });
        s.on("POST", "feed/posts/{id}/report", r -> {
            visible(st, r.s("id"), r.me());
            st.insert("feedReports", o("postId", r.s("id"), "userId", r.me().id, "reason", r.s("reason", "OTHER")));
            return ok();
        });

        // comments: top-level ones with their replies nested; total counts every comment of the post
        s.on("GET", "feed/posts/{id}/comments", r -> {
            Map<String, Object> p = visible(st, r.s("id"), r.me());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("feedComments"))
                if (p.get("id").equals(c.get("postId")) && c.get("parentId") == null) out.add(comment(st, c, r.me(), (String) p.get("userId")));
            return ok("total", commentCount(st, (String) p.get("id")), "comments", out);
        });
        s.on("POST", "feed/posts/{id}/comments", r -> {
            Map<String, Object> p = visible(st, r.s("id"), r.me());
            String text = r.s("text", "").trim();
            if (text.isEmpty()) throw err(400, "VALIDATION", "Write a comment first");
            String replyTo = r.s("replyTo"), parent = null, replyUser = null;
            if (replyTo != null) {
                Map<String, Object> to = st.row("feedComments", replyTo);
                if (!p.get("id").equals(to.get("postId"))) throw err(400, "VALIDATION", "That comment is on another post");
                parent = to.get("parentId") != null ? (String) to.get("parentId") : replyTo;
                replyUser = (String) to.get("userId");
            }
            Map<String, Object> c = st.insert("feedComments", o("postId", p.get("id"), "userId", r.me().id, "text", text,
                    "parentId", parent, "replyToUserId", replyUser, "likes", new LinkedHashSet<String>()));
            return ok("comment", comment(st, c, r.me(), (String) p.get("userId")));
        });
        s.on("DELETE", "feed/comments/{id}", r -> {
            Map<String, Object> c = st.row("feedComments", r.s("id"));
            Map<String, Object> p = st.row("feedPosts", (String) c.get("postId"));
            if (!r.me().id.equals(c.get("userId")) && !r.me().id.equals(p.get("userId"))) throw err(403, "FORBIDDEN", "Not yours");
            st.table("feedComments").removeIf(x -> x == c || c.get("id").equals(x.get("parentId")));
            return ok();
        });
        s.on("POST", "feed/comments/{id}/like", r -> {
            Map<String, Object> c = st.row("feedComments", r.s("id"));
            visible(st, (String) c.get("postId"), r.me());
            Set<String> l = likes(c);
            boolean liked = l.add(r.me().id) || !l.remove(r.me().id);
            return likeReply(st, null, r.me(), liked, l.size());
        });
    }
}
