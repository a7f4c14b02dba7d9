// Stand-in for the app's backend, which can't be had: notifications, official channels, home sliders,
// account deletion, feedback, monitor (moderator) tools, 1:1 chat and paid calls.
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import java.util.*;
import stubs.api.Store.User;

final class SocialRoutes {
    private SocialRoutes() {}

    static List<Map<String, Object>> mine(Store st, String table, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : st.table(table)) if (u.id.equals(n.get("userId"))) out.add(0, n);
        return out;
    }

    static int unreadChats(Store st, User u) {
        int n = 0;
        for (Map<String, Object> m : st.table("chatMessages")) if (u.id.equals(m.get("toId")) && m.get("readAt") == null) n++;
        return n;
    }

    static String conversation(User a, User b) { return Store.key(a, b); }

    static Map<String, Object> line(Map<String, Object> m, User me) {
        // A photo or video line has no text; it is answered with an empty one, as the chat keeps only lines with text.
        return o("id", m.get("id"), "type", m.get("type"), "text", m.get("text") == null ? "" : m.get("text"), "mediaUrl", m.get("mediaUrl"), "createdAt", m.get("createdAt"),
                "readAt", m.get("readAt"), "mine", me.id.equals(m.get("fromId")));
    }

    static Map<String, Object> peer(Store st, User u, User me) {
        return o("id", u.id, "name", u.name, "avatarUrl", u.avatarUrl, "country", u.country, "online", st.online(u), "verified", u.verified,
                "isMe", u == me, "lastActiveAt", u.lastActiveAt, "level", st.level(u, "SPENDER"));
    }

    static Map<String, Object> face(Store st, User u) {
        Map<String, Object> b = st.badge(u);
        return o("id", u.id, "name", u.name, "avatarUrl", u.avatarUrl, "badge", b == null ? null
                : o("assetType", b.get("assetType"), "imageUrl", b.get("imageUrl"), "animationUrl", b.get("animationUrl"), "category", b.get("category")));
    }

    static final long CALL_RATE = 100, MESSAGE_FEE = 0, IMAGE_FEE = 20, VIDEO_FEE = 50;

    static void register(ApiServer s) {
        Store st = s.store();

        // notifications
        s.on("GET", "notifications", r -> {
            List<Object> items = new ArrayList<>();
            List<Map<String, Object>> all = mine(st, "notifications", r.me());
            int page = r.i("page", 1);
            for (Map<String, Object> n : Store.page(all, page, r.i("limit", 20)))
                items.add(o("id", n.get("id"), "type", n.get("type"), "title", n.get("title"), "body", n.get("body"), "createdAt", n.get("createdAt"), "isRead", n.get("read")));
            return ok("notifications", items, "total", all.size(), "page", page);
        });
        s.on("GET", "notifications/unread-count", r -> ok("count", (int) mine(st, "notifications", r.me()).stream().filter(n -> !(Boolean) n.get("read")).count()));
        s.on("POST", "notifications/read-all", r -> { mine(st, "notifications", r.me()).forEach(n -> n.put("read", true)); return ok(); });

        // official channels: SYSTEM and INCOME messages are per user, ANNOUNCEMENT ones are for everybody (userId null)
        s.on("GET", "official/summary", r -> {
            List<Object> channels = new ArrayList<>();
            for (String c : List.of("SYSTEM", "INCOME", "ANNOUNCEMENT")) {
                List<Map<String, Object>> msgs = official(st, r.me(), c);
                int unread = (int) msgs.stream().filter(m -> !((Set<?>) m.get("readBy")).contains(r.me().id)).count();
                channels.add(o("channel", c, "unread", unread, "last", msgs.isEmpty() ? null : view(msgs.get(0))));
            }
            return ok("channels", channels);
        });
        s.on("GET", "official/{channel}", r -> {
            List<Object> out = new ArrayList<>();
            // 30 a page: the inbox takes a shorter page as the last one.
            for (Map<String, Object> m : Store.page(official(st, r.me(), r.s("channel")), r.i("page", 1), 30)) out.add(view(m));
            return ok("messages", out);
        });
        s.on("POST", "official/{channel}/read", r -> {
            for (Map<String, Object> m : official(st, r.me(), r.s("channel"))) addTo(m, "readBy", r.me().id);
            return ok();
        });
        s.on("POST", "official/{channel}/clear", r -> {
            for (Map<String, Object> m : official(st, r.me(), r.s("channel"))) addTo(m, "clearedBy", r.me().id);
            return ok();
        });

        s.on("GET", "sliders", r -> {
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> b : st.table("banners")) banners.add(b);
            Map<String, Long> spent = new HashMap<>();
            for (User u : st.users.values()) if (u.spent > 0) spent.put(u.id, u.spent);
            List<Object> top = new ArrayList<>();
            int rank = 0;
            for (Map.Entry<String, Long> e : spent.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(10).toList()) {
                User u = st.users.get(e.getKey());
                top.add(o("rank", ++rank, "id", u.id, "name", u.name, "avatarUrl", u.avatarUrl, "levelIconUrl", st.level(u, "SPENDER").get("iconUrl"),
                        "diamonds", String.valueOf(e.getValue()), "displayId", u.shortId));
            }
            return ok("banners", o("enabled", !banners.isEmpty(), "intervalSec", 5, "items", banners),
                    "agencies", o("enabled", false, "intervalSec", 5, "sort", "DIAMONDS", "items", List.of()),
                    "topUsers", o("enabled", !top.isEmpty(), "intervalSec", 5, "items", top));
        });

        // account deletion requests
        List<Object> reasons = List.of(o("key", "NOT_USEFUL", "label", "I don't find it useful"), o("key", "PRIVACY", "label", "Privacy concerns"),
                o("key", "OTHER", "label", "Other"));
        s.on("GET", "account-delete/me", r -> {
            List<Map<String, Object>> p = mine(st, "deleteRequests", r.me());
            return ok("pending", p.isEmpty() ? null : p.get(0), "reasons", reasons);
        });
        s.on("POST", "account-delete/me", r -> {
            if (!mine(st, "deleteRequests", r.me()).isEmpty()) throw err(409, "ALREADY_REQUESTED", "A request is already pending");
            Map<String, Object> q = st.insert("deleteRequests", o("userId", r.me().id, "reason", r.need("reason")));
            return ok("requestId", q.get("id"), "message", "Your account will be deleted after review");
        });
        s.on("DELETE", "account-delete/me", r -> {
            if (!st.table("deleteRequests").removeIf(q -> r.me().id.equals(q.get("userId")))) throw err(404, "NOT_FOUND", "No pending request");
            return ok("message", "Request withdrawn");
        });

        // feedback (multipart: category, message, email, phone, optional media file)
        s.on("POST", "feedback", r -> {
            String msg = r.need("message");
            String media = r.files.isEmpty() ? null : st.saveUpload(r.files.values().iterator().next(), "bin");
            // The label is the category the form sent, as its card names it (BUG: "Bug").
            String category = r.s("category", "OTHER");
            String label = category.charAt(0) + category.substring(1).toLowerCase(Locale.ROOT);
            Map<String, Object> f = st.insert("feedback", o("userId", r.me().id, "category", category, "categoryLabel", label,
                    "message", msg, "email", r.s("email"), "mediaUrl", media, "mediaType", media == null ? null : "IMAGE", "status", "OPEN"));
            return ok("feedback", f);
        });
        s.on("GET", "feedback/mine", r -> o("feedbacks", mine(st, "feedback", r.me())));

        // monitor tools (permissions in the user's monitor set)
        s.on("GET", "monitor/me", r -> ok("monitor", st.monitorInfo(r.me())));
        s.on("GET", "monitor/search", r -> {
            needMonitor(r.me());
            String q = r.need("q").toLowerCase(Locale.ROOT);
            List<Object> out = new ArrayList<>();
            for (User u : st.users.values())
                if (q.equals(u.shortId) || q.equals(u.id) || String.valueOf(u.name).toLowerCase(Locale.ROOT).contains(q)) out.add(monitorUser(u));
            return ok("users", out);
        });
        s.on("GET", "monitor/user/{id}", r -> {
            needMonitor(r.me());
            User u = r.user("id");
            List<Object> bans = new ArrayList<>();
            for (Map<String, Object> b : st.table("deviceBans")) if (u.id.equals(b.get("userId"))) bans.add(o("installId", b.get("installId"), "expiresAt", b.get("expiresAt")));
            return ok("user", monitorUser(u), "deviceBans", bans);
        });
        s.on("POST", "monitor/user/{id}/ban", r -> {
            if (!r.me().monitor.contains("canBan")) throw err(403, "FORBIDDEN", "No ban permission");
            User u = r.user("id");
            u.status = "BANNED";
            u.statusReason = r.s("reason", "Banned by a monitor");
            st.revokeAll(u.id);
            return ok();
        });
        s.on("POST", "monitor/user/{id}/unban", r -> {
            if (!r.me().monitor.contains("canUnban")) throw err(403, "FORBIDDEN", "No unban permission");
            User u = r.user("id");
            u.status = "ACTIVE";
            u.statusReason = null;
            return ok();
        });
        s.on("GET", "monitor/blocks", r -> {
            needMonitor(r.me());
            String q = r.s("q", "").toLowerCase(Locale.ROOT);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : st.table("roomBlocks")) {
                User u = st.users.get((String) b.get("userId")), host = st.users.get((String) b.get("ownerId"));
                if (!q.isEmpty() && !String.valueOf(u.name).toLowerCase(Locale.ROOT).contains(q) && !q.equals(u.shortId)) continue;
                RoomRoutes.Room room = RoomRoutes.myRoom(st, host, "LIVE");
                out.add(o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl, "blockedAt", b.get("createdAt"),
                        "host", o("id", host.id, "name", host.name), "roomId", room == null ? null : room.id, "roomKind", room == null ? null : room.type));
            }
            int page = r.i("page", 1);
            return ok("blocks", Store.page(out, page, 20), "page", page, "total", out.size());
        });
        s.on("POST", "monitor/blocks/{id}/remove", r -> {
            if (!r.me().monitor.contains("canKickBlock")) throw err(403, "FORBIDDEN", "No block permission");
            String id = r.user("id").id, host = r.s("hostId");
            if (!st.table("roomBlocks").removeIf(b -> id.equals(b.get("userId")) && (host == null || host.equals(b.get("ownerId")))))
                throw err(404, "NOT_FOUND", "No such block");
            return ok();
        });

        // 1:1 chat
        s.on("GET", "chat/conversations", r -> {
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            for (Map<String, Object> m : st.table("chatMessages"))
                if (r.me().id.equals(m.get("fromId")) || r.me().id.equals(m.get("toId"))) last.put((String) m.get("conversationId"), m);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : last.values()) {
                User other = st.users.get(r.me().id.equals(m.get("fromId")) ? (String) m.get("toId") : (String) m.get("fromId"));
                int unread = (int) st.table("chatMessages").stream().filter(x -> x.get("conversationId").equals(m.get("conversationId"))
                        && r.me().id.equals(x.get("toId")) && x.get("readAt") == null).count();
                out.add(0, o("id", m.get("conversationId"), "peer", peer(st, other, r.me()), "lastMessage", m.get("text"), "lastMessageAt", m.get("createdAt"),
                        "lastFromMe", r.me().id.equals(m.get("fromId")), "unread", unread));
            }
            return ok("conversations", out, "total", out.size());
        });
        s.on("GET", "chat/unread", r -> ok("unread", unreadChats(st, r.me())));
        s.on("POST", "chat/open/{peerId}", r -> {
            User p = r.user("peerId");
            String c = conversation(r.me(), p);
            return ok("conversationId", c, "peer", peer(st, p, r.me()), "messages", ok("messages", messages(st, c, r.me(), null)),
                    "fee", o("perMessage", String.valueOf(MESSAGE_FEE), "image", String.valueOf(IMAGE_FEE), "video", String.valueOf(VIDEO_FEE), "imageEnabled", true, "videoEnabled", true));
        });
        s.on("GET", "chat/{conversationId}/messages", r -> ok("messages", messages(st, r.s("conversationId"), r.me(), r.s("after"))));
        s.on("POST", "chat/{peerId}/send", r -> send(st, r.me(), r.user("peerId"), "TEXT", r.need("text"), null));
        s.on("POST", "chat/{peerId}/media", r -> {
            String type = r.s("type", "IMAGE").toUpperCase(Locale.ROOT);
            long fee = "VIDEO".equals(type) ? VIDEO_FEE : IMAGE_FEE;
            if (r.me().wallet("DIAMOND") < fee) throw err(402, "INSUFFICIENT_BALANCE", "Not enough diamonds for this " + type.toLowerCase(Locale.ROOT));
            Map<String, Object> m = send(st, r.me(), r.user("peerId"), type, null, r.need("mediaUrl"));
            st.spend(r.me(), fee, "chat " + type.toLowerCase(Locale.ROOT));
            return ok("charged", String.valueOf(fee), "message", m.get("message"));
        });
        s.on("POST", "chat/{conversationId}/read", r -> {
            for (Map<String, Object> m : st.table("chatMessages"))
                if (m.get("conversationId").equals(r.s("conversationId")) && r.me().id.equals(m.get("toId")) && m.get("readAt") == null) m.put("readAt", Store.now());
            return ok();
        });
        s.on("DELETE", "chat/messages/{id}", r -> {
            Map<String, Object> m = st.row("chatMessages", r.s("id"));
            if (!r.me().id.equals(m.get("fromId"))) throw err(403, "FORBIDDEN", "Only your own messages");
            st.table("chatMessages").remove(m);
            return ok();
        });
        s.on("POST", "users/{id}/block", r -> { st.blocks.add(r.me().id + ">" + r.user("id").id); return blockState(st, r); });
        s.on("DELETE", "users/{id}/block", r -> { st.blocks.remove(r.me().id + ">" + r.user("id").id); return blockState(st, r); });
        s.on("GET", "users/{id}/block-status", r -> blockState(st, r));
        s.on("GET", "chat/blocked", r -> {
            List<User> all = new ArrayList<>();
            for (String b : st.blocks) if (b.startsWith(r.me().id + ">")) all.add(st.users.get(b.substring(b.indexOf('>') + 1)));
            return ok("blocked", AuthRoutes.people(st, r, all, null).get("users"), "total", all.size());
        });
        s.on("GET", "chat/report-reasons", r -> ok("reasons", List.of(o("key", "SPAM", "label", "Spam"), o("key", "ABUSE", "label", "Abuse or harassment"),
                o("key", "NUDITY", "label", "Nudity"), o("key", "OTHER", "label", "Other"))));
        s.on("POST", "users/{id}/report", r -> {
            st.insert("reports", o("userId", r.me().id, "targetId", r.user("id").id, "reason", r.need("reason"), "title", r.s("title"), "details", r.s("details")));
            return ok("message", "Thanks, we will review it");
        });

        // paid calls: the caller pays CALL_RATE diamonds a started minute; the callee earns the host share
        s.on("GET", "calls/can/{peerId}", r -> {
            User p = r.user("peerId");
            long afford = r.me().wallet("DIAMOND") / CALL_RATE;
            String reason = p == r.me() ? "SELF" : st.blocks.contains(p.id + ">" + r.me().id) ? "BLOCKED" : busy(st, p) ? "BUSY" : afford < 1 ? "INSUFFICIENT_BALANCE" : null;
            return ok("canCall", reason == null, "reason", reason, "iPay", true, "ratePerMin", String.valueOf(CALL_RATE), "affordableMinutes", (int) afford);
        });
        s.on("POST", "calls/start/{peerId}", r -> {
            User p = r.user("peerId");
            if (p == r.me()) throw err(400, "VALIDATION", "You can't call yourself");
            if (busy(st, p) || busy(st, r.me())) throw err(409, "BUSY", "Busy in another call");
            if (r.me().wallet("DIAMOND") < CALL_RATE) throw err(402, "INSUFFICIENT_BALANCE", "Not enough diamonds for a call");
            Map<String, Object> c = st.insert("calls", o("callerId", r.me().id, "calleeId", p.id, "status", "RINGING", "minutesBilled", 0));
            st.notify(p, "CALL", "Incoming call", r.me().name + " is calling you");
            Pushes.send(st, p, "type", "call_incoming", "callId", c.get("id"), "callerName", r.me().name, "callerAvatar", r.me().avatarUrl);
            return ok("call", call(st, c, r.me()));
        });
        s.on("GET", "calls/current", r -> {
            for (Map<String, Object> c : st.table("calls"))
                if (List.of("RINGING", "ACTIVE").contains(c.get("status")) && (r.me().id.equals(c.get("callerId")) || r.me().id.equals(c.get("calleeId"))))
                    return ok("call", call(st, bill(st, c), r.me()));
            return ok("call", null);
        });
        s.on("POST", "calls/{id}/accept", r -> {
            Map<String, Object> c = st.row("calls", r.s("id"));
            if (!r.me().id.equals(c.get("calleeId")) || !"RINGING".equals(c.get("status"))) throw err(409, "NOT_RINGING", "This call is not ringing for you");
            c.put("status", "ACTIVE");
            c.put("startedAt", Store.now());
            Pushes.send(st, st.users.get((String) c.get("callerId")), "type", "call_accepted", "callId", c.get("id"));
            return ok("call", call(st, bill(st, c), r.me()));
        });
        // The incoming-call screen reads the top-level status of a ping (as of a hang-up).
        s.on("POST", "calls/{id}/ping", r -> {
            Map<String, Object> c = bill(st, mineCall(st, r));
            return ok("status", c.get("status"), "call", call(st, c, r.me()));
        });
        s.on("POST", "calls/{id}/hang-up", r -> {
            Map<String, Object> c = bill(st, mineCall(st, r));
            if (List.of("RINGING", "ACTIVE").contains(c.get("status"))) {
                c.put("status", "ACTIVE".equals(c.get("status")) ? "ENDED" : r.me().id.equals(c.get("calleeId")) ? "REJECTED" : "CANCELLED");
                String other = (String) (r.me().id.equals(c.get("callerId")) ? c.get("calleeId") : c.get("callerId"));
                Pushes.send(st, st.users.get(other), "type", "call_ended", "callId", c.get("id"));
            }
            return ok("status", c.get("status"));
        });
    }

    static void needMonitor(User u) { if (u.monitor.isEmpty()) throw err(403, "FORBIDDEN", "Monitors only"); }

    static Map<String, Object> monitorUser(User u) {
        return o("id", u.id, "shortId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl, "status", u.status, "statusReason", u.statusReason);
    }

    @SuppressWarnings("unchecked")
    static void addTo(Map<String, Object> m, String k, String id) { ((Set<String>) m.computeIfAbsent(k, x -> new HashSet<String>())).add(id); }

    static List<Map<String, Object>> official(Store st, User u, String channel) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : st.table("official")) {
            m.putIfAbsent("readBy", new HashSet<String>());
            m.putIfAbsent("clearedBy", new HashSet<String>());
            if (channel.equals(m.get("channel")) && (m.get("userId") == null || u.id.equals(m.get("userId"))) && !((Set<?>) m.get("clearedBy")).contains(u.id))
                out.add(0, m);
        }
        return out;
    }

    static Map<String, Object> view(Map<String, Object> m) {
        return o("id", m.get("id"), "channel", m.get("channel"), "title", m.get("title"), "body", m.get("body"), "imageUrl", m.get("imageUrl"), "createdAt", m.get("createdAt"));
    }

    static List<Object> messages(Store st, String conversation, User me, String after) {
        long a = after == null || after.isEmpty() ? 0 : Long.parseLong(after);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : st.table("chatMessages"))
            if (conversation.equals(m.get("conversationId")) && Long.parseLong((String) m.get("id")) > a) out.add(line(m, me));
        return out;
    }

    static Map<String, Object> send(Store st, User me, User to, String type, String text, String media) {
        if (to == me) throw err(400, "VALIDATION", "You can't message yourself");
        if (st.blocks.contains(to.id + ">" + me.id) || st.blocks.contains(me.id + ">" + to.id)) throw err(403, "BLOCKED", "You can't message this user");
        if (text != null && (text.isBlank() || text.length() > 1000)) throw err(400, "VALIDATION", "Message must be 1-1000 characters");
        Map<String, Object> m = st.insert("chatMessages", o("conversationId", conversation(me, to), "fromId", me.id, "toId", to.id, "type", type,
                "text", text, "mediaUrl", media, "readAt", null));
        Pushes.send(st, to, "type", "chat", "userId", me.id, "title", me.name, "body", text != null ? text : "[" + type.toLowerCase(Locale.ROOT) + "]");
        return ok("conversationId", m.get("conversationId"), "message", line(m, me));
    }

    static Map<String, Object> blockState(Store st, ApiServer.Req r) {
        User u = r.user("id");
        return ok("blocked", st.blocks.contains(r.me().id + ">" + u.id), "blockedByPeer", st.blocks.contains(u.id + ">" + r.me().id));
    }

    static boolean busy(Store st, User u) {
        for (Map<String, Object> c : st.table("calls"))
            if (List.of("RINGING", "ACTIVE").contains(c.get("status")) && (u.id.equals(c.get("callerId")) || u.id.equals(c.get("calleeId")))) return true;
        return false;
    }

    static Map<String, Object> mineCall(Store st, ApiServer.Req r) {
        Map<String, Object> c = st.row("calls", r.s("id"));
        if (!r.me().id.equals(c.get("callerId")) && !r.me().id.equals(c.get("calleeId"))) throw err(403, "FORBIDDEN", "Not your call");
        return c;
    }

    /** Bills every started minute of an active call; ends it when the caller can't pay the next one. */
    static Map<String, Object> bill(Store st, Map<String, Object> c) {
        if (!"ACTIVE".equals(c.get("status"))) return c;
        long minutes = java.time.Duration.between(java.time.Instant.parse((String) c.get("startedAt")), java.time.Instant.now()).getSeconds() / 60 + 1;
        User caller = st.users.get((String) c.get("callerId")), callee = st.users.get((String) c.get("calleeId"));
        while ((Integer) c.get("minutesBilled") < minutes) {
            if (caller.wallet("DIAMOND") < CALL_RATE) { c.put("status", "ENDED"); break; }
            st.spend(caller, CALL_RATE, "call minute");
            st.credit(callee, "EARNING", CALL_RATE * 60 / 100, "call minute");
            c.put("minutesBilled", (Integer) c.get("minutesBilled") + 1);
        }
        return c;
    }

    static Map<String, Object> call(Store st, Map<String, Object> c, User me) {
        boolean outgoing = me.id.equals(c.get("callerId"));
        User p = st.users.get((String) (outgoing ? c.get("calleeId") : c.get("callerId")));
        RoomRoutes.Room room = new RoomRoutes.Room();
        room.id = "call_" + c.get("id");
        return o("id", c.get("id"), "status", c.get("status"), "ratePerMin", String.valueOf(CALL_RATE), "startedAt", c.get("startedAt"),
                "outgoing", outgoing, "iPay", outgoing, "peerUid", Integer.parseInt(p.id), "minutesBilled", c.get("minutesBilled"),
                "peer", face(st, p), "me", face(st, me), "agora", RoomRoutes.agora(room, me, true));
    }
}
