// Stand-in for the app's backend, which can't be had: host requests (host-request/*) and the agency
// centre (agency-center/*). An agency is a user with role AGENCY; its hosts carry its id in agencyId,
// one "hosts" row a live type; a request waits in "hostRequests" until the agency decides it.
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import java.util.*;
import stubs.api.Store.User;

final class AgencyRoutes {
    private AgencyRoutes() {}

    static final List<String> LIVE_TYPES = List.of("AUDIO", "VIDEO");

    /** HostModels.PersonCard of a user. */
    static Map<String, Object> card(Store st, User u) {
        int hosts = 0;
        for (Map<String, Object> h : st.table("hosts")) if (u.id.equals(h.get("agencyId"))) hosts++;
        return o("user_id", u.id, "short_id", u.shortId, "name", u.name, "avatar", u.avatarUrl, "country", u.country,
                "badge", st.badge(u), "earned", String.valueOf(u.earned), "hosts", hosts);
    }

    static User agency(ApiServer.Req r) {
        User me = r.me();
        if (!"AGENCY".equals(me.role)) throw err(403, "NOT_AN_AGENCY", "Only agencies can use the agency center");
        return me;
    }

    static boolean matches(User u, String q) {
        if (q == null || q.isEmpty()) return true;
        String s = q.toLowerCase(Locale.ROOT);
        return s.equals(u.id) || s.equals(u.shortId) || String.valueOf(u.name).toLowerCase(Locale.ROOT).contains(s);
    }

    /** Whether the ISO time lies in from..to (dates yyyy-MM-dd, either may be absent; to is inclusive). */
    static boolean inRange(String iso, String from, String to) {
        String day = iso == null ? "" : iso.substring(0, Math.min(10, iso.length()));
        return (from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0);
    }

    static List<Map<String, Object>> pending(Store st, String field, String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : st.table("hostRequests"))
            if ("PENDING".equals(q.get("status")) && id.equals(q.get(field))) out.add(q);
        return out;
    }

    static void register(ApiServer s) {
        Store st = s.store();
        seedRoles(st);

        // ── host side ──
        s.on("GET", "host-request/agencies", r -> {
            List<Object> out = new ArrayList<>();
            for (User u : st.users.values())
                if ("AGENCY".equals(u.role) && matches(u, r.s("q"))) out.add(card(st, u));
            return ok("agencies", out);
        });
        s.on("GET", "host-request/status", r -> {
            User me = r.me();
            List<Object> hosts = new ArrayList<>();
            Set<String> hosted = new HashSet<>();
            for (Map<String, Object> h : st.table("hosts"))
                if (me.id.equals(h.get("userId"))) {
                    hosted.add((String) h.get("liveType"));
                    hosts.add(o("live_type", h.get("liveType"), "agency", card(st, st.userOr404((String) h.get("agencyId"))),
                            "since", h.get("createdAt"), "earned_diamonds", String.valueOf(me.earned)));
                }
            List<Map<String, Object>> mine = pending(st, "userId", me.id);
            Map<String, Object> pend = mine.isEmpty() ? null : o("id", mine.get(0).get("id"), "live_type", mine.get(0).get("liveType"),
                    "agency", card(st, st.userOr404((String) mine.get(0).get("agencyId"))), "created_at", mine.get(0).get("createdAt"));
            List<String> can = new ArrayList<>();
            // A pending request, or being an agency or a seller, closes both types.
            if (pend == null && List.of("USER", "HOST").contains(me.role))
                for (String t : LIVE_TYPES) if (!hosted.contains(t)) can.add(t);
            return ok("can_request", can, "hosts", hosts, "pending", pend, "same_agency", true);
        });
        s.on("POST", "host-request/send", r -> {
            User me = r.me();
            String type = r.need("live_type").toUpperCase(Locale.ROOT);
            if (!LIVE_TYPES.contains(type)) throw err(400, "VALIDATION", "live_type must be AUDIO or VIDEO");
            User agency = r.user("agency_id");
            if (!"AGENCY".equals(agency.role)) throw err(404, "AGENCY_NOT_FOUND", "No such agency");
            if (!"USER".equals(me.role) && !"HOST".equals(me.role)) throw err(403, "ROLE_CANNOT_HOST", "This account cannot become a host");
            if (!pending(st, "userId", me.id).isEmpty()) throw err(409, "REQUEST_PENDING", "A request is already waiting");
            for (Map<String, Object> h : st.table("hosts"))
                if (me.id.equals(h.get("userId"))) {
                    if (type.equals(h.get("liveType"))) throw err(409, "ALREADY_HOST", "Already a host of this type");
                    if (!agency.id.equals(h.get("agencyId"))) throw err(409, "OTHER_AGENCY", "Hosts stay with one agency");
                }
            st.insert("hostRequests", o("userId", me.id, "agencyId", agency.id, "liveType", type, "status", "PENDING"));
            st.notify(agency, "HOST_REQUEST", "Host request", me.name + " wants to host " + type.toLowerCase(Locale.ROOT));
            return ok("message", "Request sent");
        });
        s.on("POST", "host-request/remove", r -> {
            List<Map<String, Object>> mine = pending(st, "userId", r.me().id);
            if (mine.isEmpty()) throw err(404, "NO_REQUEST", "No request is waiting");
            st.table("hostRequests").removeAll(mine);
            return ok("message", "Request removed");
        });

        // ── agency side ──
        s.on("GET", "agency-center/overview", r -> {
            User a = agency(r);
            long lifetime = 0, month = 0;
            String monthStart = Store.now().substring(0, 7);
            for (Map<String, Object> h : st.table("hosts"))
                if (a.id.equals(h.get("agencyId"))) lifetime += st.userOr404((String) h.get("userId")).earned;
            for (Map<String, Object> g : st.table("giftSends"))
                if (g.get("hostGain") instanceof Long gain && String.valueOf(g.get("createdAt")).startsWith(monthStart)
                        && a.id.equals(agencyOf(st, String.valueOf(g.get("receiverId"))))) month += gain;
            Map<String, Object> c = card(st, a);
            return ok("agency", c, "hosts", c.get("hosts"), "monthly_diamonds", String.valueOf(month), "lifetime_diamonds", String.valueOf(lifetime),
                    "monthly_rank", null, "pending_requests", pending(st, "agencyId", a.id).size(), "commission_percent", 10);
        });
        s.on("GET", "agency-center/requests", r -> {
            User a = agency(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : pending(st, "agencyId", a.id))
                out.add(o("id", q.get("id"), "live_type", q.get("liveType"), "user", card(st, st.userOr404((String) q.get("userId"))), "created_at", q.get("createdAt")));
            return ok("requests", out);
        });
        s.on("POST", "agency-center/requests/{id}/decide", r -> {
            User a = agency(r);
            Map<String, Object> q = st.row("hostRequests", r.need("id"));
            if (!a.id.equals(q.get("agencyId"))) throw err(404, "NOT_FOUND", "No such request");
            if (!"PENDING".equals(q.get("status"))) throw err(409, "ALREADY_DECIDED", "The request was decided already");
            String action = r.need("action").toLowerCase(Locale.ROOT);
            // The agency centre sends accept; approve is the same answer.
            if (action.equals("accept")) action = "approve";
            if (!action.equals("approve") && !action.equals("reject")) throw err(400, "VALIDATION", "action must be accept, approve or reject");
            User host = st.userOr404((String) q.get("userId"));
            q.put("status", action.equals("approve") ? "APPROVED" : "REJECTED");
            q.put("decidedAt", Store.now());
            if (action.equals("approve")) {
                host.role = "HOST";
                host.agencyId = a.id;
                st.insert("hosts", o("userId", host.id, "agencyId", a.id, "liveType", q.get("liveType")));
            }
            st.notify(host, "HOST_REQUEST", "Host request", "Your request was " + String.valueOf(q.get("status")).toLowerCase(Locale.ROOT));
            return ok("message", "Request " + String.valueOf(q.get("status")).toLowerCase(Locale.ROOT));
        });
        s.on("GET", "agency-center/hosts", r -> {
            User a = agency(r);
            Map<String, List<String>> types = new LinkedHashMap<>();
            Map<String, String> since = new HashMap<>();
            for (Map<String, Object> h : st.table("hosts"))
                if (a.id.equals(h.get("agencyId")) && inRange((String) h.get("createdAt"), null, r.s("to"))) {
                    types.computeIfAbsent((String) h.get("userId"), k -> new ArrayList<>()).add((String) h.get("liveType"));
                    since.putIfAbsent((String) h.get("userId"), (String) h.get("createdAt"));
                }
            long total = 0, audio = 0, video = 0;
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : types.entrySet()) {
                User u = st.userOr404(e.getKey());
                if (!matches(u, r.s("q"))) continue;
                // A host's earnings count under its first live type.
                total += u.earned;
                if ("AUDIO".equals(e.getValue().get(0))) audio += u.earned; else video += u.earned;
                List<Object> td = new ArrayList<>();
                for (String t : e.getValue()) td.add(o("live_type", t, "diamonds", String.valueOf(t.equals(e.getValue().get(0)) ? u.earned : 0)));
                rows.add(o("user", card(st, u), "diamonds", String.valueOf(u.earned), "live_types", e.getValue(), "type_diamonds", td, "since", since.get(u.id)));
            }
            return ok("summary", o("total_diamonds", String.valueOf(total), "audio_diamonds", String.valueOf(audio),
                    "video_diamonds", String.valueOf(video), "hosts", rows.size()), "hosts", rows);
        });
        s.on("GET", "agency-center/host-cards", r -> {
            User a = agency(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : st.table("hosts")) {
                if (!a.id.equals(h.get("agencyId"))) continue;
                User u = st.userOr404((String) h.get("userId"));
                if (!matches(u, r.s("q"))) continue;
                out.add(o("live_type", h.get("liveType"), "user", card(st, u), "total", String.valueOf(u.earned),
                        "month", String.valueOf(u.earned), "today_minutes", 0, "since", h.get("createdAt")));
            }
            return ok("hosts", out, "target_minutes", 60);
        });
        s.on("GET", "agency-center/history", r -> {
            User a = agency(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : st.table("hostRequests")) {
                if (!a.id.equals(q.get("agencyId")) || "PENDING".equals(q.get("status"))) continue;
                if (!inRange((String) q.get("decidedAt"), r.s("from"), r.s("to"))) continue;
                User u = st.userOr404((String) q.get("userId"));
                if (!matches(u, r.s("q"))) continue;
                out.add(o("id", q.get("id"), "user", card(st, u), "live_type", q.get("liveType"),
                        // The history rows show accepted or rejected.
                        "status", "APPROVED".equals(q.get("status")) ? "accepted" : "rejected", "decided_at", q.get("decidedAt")));
            }
            Collections.reverse(out);
            return ok("history", out);
        });
        s.on("POST", "agency-center/hosts/remove", r -> {
            User a = agency(r);
            User host = r.user("user_id");
            if (!a.id.equals(host.agencyId)) throw err(404, "NOT_YOUR_HOST", "This user is not a host of your agency");
            st.table("hosts").removeIf(h -> host.id.equals(h.get("userId")));
            host.agencyId = null;
            if ("HOST".equals(host.role)) host.role = "USER";
            return ok("message", "Host removed");
        });
    }

    /**
     * The accounts of stubs/data/roles.json (one admin, one agency, one monitor), made at start so that a
     * sign-in with the Google stand-in token "<uid>:<email>:<name>" of one of them opens that account.
     */
    static void seedRoles(Store st) {
        for (com.google.gson.JsonElement e : st.data("roles").getAsJsonArray()) {
            com.google.gson.JsonObject j = e.getAsJsonObject();
            User u = st.createUser(j.get("provider").getAsString(), j.get("uid").getAsString(),
                    j.get("email").getAsString(), j.get("name").getAsString());
            u.role = j.get("role").getAsString();
            if (j.has("monitor")) for (com.google.gson.JsonElement p : j.getAsJsonArray("monitor")) u.monitor.add(p.getAsString());
        }
    }

    static String agencyOf(Store st, String userId) {
        User u = st.users.get(userId);
        return u == null ? null : u.agencyId;
    }
}
