// Stand-in for the app's backend, which can't be had: the app admin (app-admin/*). Only a user with
// role ADMIN passes (403 NOT_ADMIN for anyone else). Served: all 16 of AdminCenterApi (overview, detail,
// list, statement, a user's page, edit (PATCH), role, status, diamonds, device ban, avatar, store items,
// withdrawals and their decisions). A user whose status isn't ACTIVE, or whose
// device (installId) is banned, is refused on the next call by Store.checkEnabled.
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import java.util.*;
import stubs.api.Store.User;

final class AdminRoutes {
    private AdminRoutes() {}

    static final List<String> ROLES = List.of("USER", "HOST", "AGENCY", "DIAMOND_SELLER", "ADMIN");
    static final List<String> STATUSES = List.of("ACTIVE", "SUSPENDED", "BANNED");

    static User admin(ApiServer.Req r) {
        User me = r.me();
        if (!"ADMIN".equals(me.role)) throw err(403, "NOT_ADMIN", "Only app admins can do that");
        return me;
    }

    static Map<String, Object> stUser(User u) {
        return o("id", u.id, "shownId", u.shortId, "role", u.role, "name", u.name, "avatarUrl", u.avatarUrl, "gender", u.gender,
                "line", u.status);
    }

    static void register(ApiServer s) {
        Store st = s.store();
        registerLists(s, st);

        s.on("GET", "app-admin/overview", r -> {
            User me = admin(r);
            int total = 0, added = 0, agencies = 0, hosts = 0, resellers = 0, online = 0;
            long diamonds = 0;
            String from = r.s("from"), to = r.s("to");
            for (User u : st.users.values()) {
                total++;
                if (AgencyRoutes.inRange(u.createdAt, from, to)) added++;
                if ("AGENCY".equals(u.role)) agencies++;
                if ("HOST".equals(u.role)) hosts++;
                if ("DIAMOND_SELLER".equals(u.role)) resellers++;
                if (st.online(u)) online++;
                diamonds += u.wallet("DIAMOND");
            }
            long payout = 0, payoutPending = 0;
            for (Map<String, Object> w : st.table("withdrawals")) {
                if (!AgencyRoutes.inRange((String) w.get("createdAt"), from, to)) continue;
                long amount = Long.parseLong(String.valueOf(w.get("amount")));
                if ("APPROVED".equals(w.get("status"))) payout += amount;
                if ("PENDING".equals(w.get("status"))) payoutPending += amount;
            }
            // Income and profit as app-admin/detail/income and /profit add them up; income pending is the
            // sellers' deposit requests still waiting for approval.
            long income = 0, incomePending = 0;
            for (Map<String, Object> x : inRange(st.table("recharges"), "createdAt", r)) income += num(x.get("amount"));
            for (Map<String, Object> d : inRange(st.table("sellerDeposits"), "createdAt", r))
                if ("PENDING".equals(d.get("status"))) incomePending += num(d.get("amount"));
            int audio = 0, video = 0, voice = 0;
            for (RoomRoutes.Room room : st.rooms.values()) {
                if (!room.live) continue;
                if ("VOICE".equals(room.type)) voice++;
                else if ("AUDIO".equals(room.liveMode)) audio++;
                else video++;
            }
            return ok("users", o("new", added, "agencies", agencies, "hosts", hosts, "resellers", resellers, "total", total),
                    "live", o("audioNow", audio, "videoNow", video, "voiceRoomsNow", voice),
                    "money", o("income", String.valueOf(income), "incomePending", String.valueOf(incomePending), "payout", String.valueOf(payout),
                            "payoutPending", String.valueOf(payoutPending), "profit", String.valueOf(income - payout)),
                    "online", online, "stock", String.valueOf(diamonds), "myDiamonds", String.valueOf(me.wallet("DIAMOND")));
        });
        s.on("GET", "app-admin/users/{id}", r -> {
            User me = admin(r);
            User u = r.user("id");
            List<Object> roles = new ArrayList<>();
            for (String k : ROLES) roles.add(o("key", k, "label", k));
            List<Object> balances = new ArrayList<>();
            u.wallets.forEach((k, v) -> balances.add(o("label", k, "value", String.valueOf(v))));
            return ok("isSelf", u == me, "canGive", true, "manageable", u != me, "deviceBanned", deviceBanned(st, u),
                    "hasDevice", u.installId != null, "lockedReason", u == me ? "You can't manage yourself" : null,
                    "stock", String.valueOf(me.wallet("DIAMOND")),
                    "user", o("id", u.id, "shownId", u.shortId, "name", u.name, "avatarUrl", u.avatarUrl, "gender", u.gender,
                            "country", u.country, "bio", u.bio, "role", u.role, "roleLabel", u.role, "status", u.status),
                    "roles", roles, "balances", balances, "lines", List.of(), "items", List.of());
        });
        s.on("POST", "app-admin/users/{id}/role", r -> {
            User me = admin(r);
            User u = managed(r, me);
            String role = r.need("role").toUpperCase(Locale.ROOT);
            if (!ROLES.contains(role)) throw err(400, "VALIDATION", "Unknown role");
            u.role = role;
            return ok("message", "Role set to " + role);
        });
        s.on("POST", "app-admin/users/{id}/status", r -> {
            User me = admin(r);
            User u = managed(r, me);
            String status = r.need("status").toUpperCase(Locale.ROOT);
            if (!STATUSES.contains(status)) throw err(400, "VALIDATION", "Unknown status");
            u.status = status;
            u.statusReason = "ACTIVE".equals(status) ? null : r.s("reason");
            return ok("message", "Status set to " + status);
        });
        s.on("POST", "app-admin/users/{id}/diamonds", r -> {
            User me = admin(r);
            User u = r.user("id");
            long amount = r.l("amount", 0);
            if (amount == 0) throw err(400, "VALIDATION", "amount is required");
            if (amount < 0 && u.wallet("DIAMOND") < -amount) throw err(402, "INSUFFICIENT_BALANCE", "The user has fewer diamonds");
            u.wallets.merge("DIAMOND", amount, Long::sum);
            st.insert("transactions", o("userId", u.id, "kind", amount > 0 ? "CREDIT" : "DEBIT", "wallet", "DIAMOND", "amount", amount,
                    "note", "admin " + me.name + (r.s("note") == null ? "" : ": " + r.s("note")), "adminId", me.id));
            return ok("message", (amount > 0 ? "Added " : "Took ") + Math.abs(amount) + " diamonds");
        });
        s.on("POST", "app-admin/users/{id}/device-ban", r -> {
            User me = admin(r);
            User u = managed(r, me);
            if (u.installId == null) throw err(409, "NO_DEVICE", "The user has no known device");
            st.table("deviceBans").removeIf(b -> u.installId.equals(b.get("installId")));
            if (r.b("on")) {
                int days = r.i("days", 0);
                st.insert("deviceBans", o("installId", u.installId, "reason", r.s("reason"),
                        "until", days > 0 ? Store.inDays(days) : null));
            }
            return ok("message", r.b("on") ? "Device banned" : "Device unbanned");
        });
        s.on("GET", "app-admin/withdrawals/{id}", r -> {
            admin(r);
            Map<String, Object> w = st.row("withdrawals", r.need("id"));
            User u = st.userOr404((String) w.get("userId"));
            List<Object> lines = new ArrayList<>();
            for (String k : List.of("diamonds", "amount", "currency", "method", "account_number", "createdAt"))
                lines.add(o("label", k, "value", String.valueOf(w.get(k))));
            return ok("user", stUser(u), "id", w.get("id"), "status", w.get("status"), "lines", lines,
                    "actions", "PENDING".equals(w.get("status")) ? List.of("ACCEPTED", "REJECTED") : List.of());
        });
        s.on("POST", "app-admin/withdrawals/{id}/decide", r -> {
            admin(r);
            Map<String, Object> w = st.row("withdrawals", r.need("id"));
            String status = r.need("status").toUpperCase(Locale.ROOT);
            // The app's withdrawal dialog offers ACCEPTED; the store keeps it as APPROVED.
            if (status.equals("ACCEPTED")) status = "APPROVED";
            if (!status.equals("APPROVED") && !status.equals("REJECTED")) throw err(400, "VALIDATION", "status must be ACCEPTED, APPROVED or REJECTED");
            if (!"PENDING".equals(w.get("status"))) throw err(409, "ALREADY_DECIDED", "The withdrawal was decided already");
            w.put("status", status);
            w.put("note", r.s("note"));
            w.put("decidedAt", Store.now());
            User u = st.userOr404((String) w.get("userId"));
            // A rejected request gives the held earnings back.
            if (status.equals("REJECTED")) u.wallets.merge("EARNING", Long.parseLong(String.valueOf(w.get("diamonds"))), Long::sum);
            st.notify(u, "WITHDRAW", "Withdrawal", "Your withdrawal was " + status.toLowerCase(Locale.ROOT));
            return ok("message", "Withdrawal " + status.toLowerCase(Locale.ROOT));
        });
    }

    static final int PAGE = 20;

    static Map<String, Object> row(String avatar, String title, String subtitle, Object value, Object ref, String userId) {
        return o("avatarUrl", avatar, "title", title, "subtitle", subtitle, "value", value == null ? null : String.valueOf(value),
                "ref", ref == null ? null : String.valueOf(ref), "userId", userId);
    }

    static Map<String, Object> userRow(User u) {
        return row(u.avatarUrl, u.name, "ID " + u.shortId + " · " + u.role + " · " + u.status, u.wallet("DIAMOND"), u.id, u.id);
    }

    /** A Detail (or ListPage) reply: one page of rows and a summary. */
    static Map<String, Object> page(List<Map<String, Object>> rows, int page, Object... summary) {
        List<Object> sum = new ArrayList<>();
        for (int i = 0; i + 1 < summary.length; i += 2) sum.add(o("label", summary[i], "value", String.valueOf(summary[i + 1])));
        return ok("summary", sum, "rows", Store.page(rows, page, PAGE), "total", rows.size(), "page", Math.max(page, 1),
                "pageCount", Math.max(1, (rows.size() + PAGE - 1) / PAGE));
    }

    static long num(Object v) { return v == null ? 0 : (long) Double.parseDouble(String.valueOf(v)); }

    static List<Map<String, Object>> inRange(List<Map<String, Object>> rows, String field, ApiServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : rows) if (AgencyRoutes.inRange((String) x.get(field), r.s("from"), r.s("to"))) out.add(x);
        return out;
    }

    static void registerLists(ApiServer s, Store st) {
        s.on("GET", "app-admin/detail/{kind}", r -> {
            admin(r);
            int page = r.i("page", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            long total = 0;
            switch (r.need("kind")) {
                case "online" -> { for (User u : st.users.values()) if (st.online(u)) rows.add(userRow(u)); }
                case "live-now" -> {
                    for (RoomRoutes.Room room : st.rooms.values())
                        if (room.live) rows.add(row(room.coverUrl, room.name, room.type + " · " + room.liveMode, room.present.size(), room.id, room.ownerId));
                }
                case "new-users" -> { for (User u : st.users.values()) if (AgencyRoutes.inRange(u.createdAt, r.s("from"), r.s("to"))) rows.add(userRow(u)); }
                case "income", "profit" -> {
                    for (Map<String, Object> x : inRange(st.table("recharges"), "createdAt", r)) {
                        total += num(x.get("amount"));
                        rows.add(row((String) x.get("targetProfileImg"), (String) x.get("targetUserName"), (String) x.get("createdAt"), x.get("amount"), x.get("id"), (String) x.get("targetUserId")));
                    }
                    if (r.s("kind").equals("profit"))
                        for (Map<String, Object> w : inRange(st.table("withdrawals"), "createdAt", r)) if ("APPROVED".equals(w.get("status"))) total -= num(w.get("amount"));
                }
                case "payout" -> {
                    for (Map<String, Object> w : inRange(st.table("withdrawals"), "createdAt", r)) {
                        if (!"APPROVED".equals(w.get("status"))) continue;
                        User u = st.userOr404((String) w.get("userId"));
                        total += num(w.get("amount"));
                        rows.add(row(u.avatarUrl, u.name, (String) w.get("createdAt"), w.get("amount"), w.get("id"), u.id));
                    }
                }
                default -> throw err(404, "NOT_FOUND", "No such detail");
            }
            return page(rows, page, "Total", rows.isEmpty() || total == 0 ? rows.size() : total);
        });
        s.on("GET", "app-admin/list/{kind}", r -> {
            admin(r);
            String kind = r.need("kind"), filter = r.s("filter", "ALL"), q = r.s("q");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Object> filters = new ArrayList<>(List.of(o("key", "ALL", "label", "All")));
            switch (kind) {
                case "users" -> {
                    for (String role : ROLES) filters.add(o("key", role, "label", role));
                    for (User u : st.users.values())
                        if (AgencyRoutes.matches(u, q) && (filter.equals("ALL") || filter.equals(u.role))) rows.add(userRow(u));
                }
                case "withdrawals" -> {
                    for (String k : List.of("PENDING", "APPROVED", "REJECTED")) filters.add(o("key", k, "label", k));
                    for (Map<String, Object> w : st.table("withdrawals")) {
                        User u = st.userOr404((String) w.get("userId"));
                        if (AgencyRoutes.matches(u, q) && (filter.equals("ALL") || filter.equals(w.get("status"))))
                            rows.add(row(u.avatarUrl, u.name, w.get("status") + " · " + w.get("method") + " " + w.get("account_number"), w.get("diamonds"), w.get("id"), u.id));
                    }
                }
                case "diamonds", "history" -> {
                    // diamonds: every DIAMOND movement; history: the admins' own grants and take-backs
                    for (Map<String, Object> t : st.table("transactions")) {
                        if (!"DIAMOND".equals(t.get("wallet")) || (kind.equals("history") && t.get("adminId") == null)) continue;
                        User u = st.userOr404((String) t.get("userId"));
                        if (AgencyRoutes.matches(u, q)) rows.add(row(u.avatarUrl, u.name, t.get("note") + " · " + t.get("createdAt"), t.get("amount"), t.get("id"), u.id));
                    }
                    Collections.reverse(rows);
                }
                case "store" -> {
                    for (User u : st.users.values())
                        for (Map.Entry<Integer, String> it : u.items.entrySet()) {
                            com.google.gson.JsonObject item = st.item(it.getKey());
                            if (AgencyRoutes.matches(u, q) && item != null)
                                rows.add(row(u.avatarUrl, u.name, Store.str(item, "name") + " · until " + it.getValue(), it.getKey(), it.getKey(), u.id));
                        }
                }
                default -> throw err(404, "NOT_FOUND", "No such list");
            }
            Map<String, Object> m = page(rows, r.i("page", 1), "Total", rows.size());
            m.put("filters", filters);
            m.put("filter", filter);
            return m;
        });
        s.on("GET", "app-admin/statement/{userId}", r -> {
            admin(r);
            User u = r.user("userId");
            // The statement's own "all" (Admin_Statement_Activity.filterType), unlike the lists' "ALL".
            String filter = r.s("filter", "all");
            List<Object> filters = new ArrayList<>(List.of(o("key", "all", "label", "All")));
            List<Object> balances = new ArrayList<>();
            for (String w : List.of("DIAMOND", "EARNING", "SELLER_CREDIT")) {
                filters.add(o("key", w, "label", w));
                balances.add(o("label", w, "value", String.valueOf(u.wallet(w))));
            }
            List<Map<String, Object>> entries = new ArrayList<>();
            long in = 0, out = 0;
            for (Map<String, Object> t : inRange(st.table("transactions"), "createdAt", r)) {
                if (!u.id.equals(t.get("userId")) || !(filter.equals("all") || filter.equals(t.get("wallet")))) continue;
                long amount = num(t.get("amount"));
                if (amount >= 0) in += amount; else out -= amount;
                entries.add(o("wallet", t.get("wallet"), "time", t.get("createdAt"), "amount", String.valueOf(amount), "balanceAfter", null,
                        "type", t.get("kind"), "description", t.get("note"), "positive", amount >= 0));
            }
            Collections.reverse(entries);
            int page = r.i("page", 1);
            return ok("user", stUser(u), "range", o("label", r.s("from") == null ? "All time" : r.s("from") + " – " + r.s("to", "")),
                    "filters", filters, "filter", filter, "balances", balances,
                    "cards", List.of(o("label", "In", "value", String.valueOf(in), "note", null, "tone", "positive"),
                            o("label", "Out", "value", String.valueOf(out), "note", null, "tone", "negative")),
                    "entries", o("rows", Store.page(entries, page, PAGE), "total", entries.size(), "page", Math.max(page, 1),
                            "pageCount", Math.max(1, (entries.size() + PAGE - 1) / PAGE)));
        });
        // editProfile is served as PATCH, as AdminCenterApi declares it.
        s.on("PATCH", "app-admin/users/{id}", r -> {
            User u = managed(r, admin(r));
            if (r.s("name") != null) {
                if (r.s("name").isBlank()) throw err(400, "VALIDATION", "name can't be empty");
                u.name = r.s("name").trim();
            }
            if (r.s("bio") != null) u.bio = r.s("bio");
            if (r.s("country") != null) u.country = r.s("country");
            if (r.s("gender") != null) u.gender = r.s("gender");
            return ok("message", "Profile saved");
        });
        s.on("POST", "app-admin/users/{id}/avatar", r -> {
            User u = managed(r, admin(r));
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw err(400, "VALIDATION", "file is required");
            u.avatarUrl = st.saveUpload(file, "jpg");
            return ok("message", "Avatar set");
        });
        s.on("DELETE", "app-admin/users/{id}/avatar", r -> {
            User u = managed(r, admin(r));
            u.avatarUrl = null;
            return ok("message", "Avatar removed");
        });
        s.on("POST", "app-admin/users/{id}/store", r -> {
            admin(r);
            User u = r.user("id");
            int itemId = r.i("itemId", r.i("item_id", 0));
            if (st.item(itemId) == null) throw err(404, "ITEM_NOT_FOUND", "No such store item");
            int days = r.i("days", 30);
            if (days <= 0) throw err(400, "VALIDATION", "days must be positive");
            u.items.put(itemId, Store.inDays(days));
            return ok("message", "Item sent");
        });
        s.on("DELETE", "app-admin/users/{id}/store/{itemId}", r -> {
            admin(r);
            User u = r.user("id");
            if (u.items.remove(r.i("itemId", 0)) == null) throw err(404, "NOT_OWNED", "The user doesn't own this item");
            u.equipped.values().removeIf(v -> v == r.i("itemId", 0));
            return ok("message", "Item removed");
        });
    }

    /** The user of the path, whom the admin may manage (not themself). */
    static User managed(ApiServer.Req r, User me) {
        User u = r.user("id");
        if (u == me) throw err(403, "SELF", "You can't manage yourself");
        return u;
    }

    /** Whether the user's device is under a ban that hasn't run out. */
    static boolean deviceBanned(Store st, User u) {
        if (u.installId == null) return false;
        for (Map<String, Object> b : st.table("deviceBans"))
            if (u.installId.equals(b.get("installId")) && (b.get("until") == null || !Store.past((String) b.get("until")))) return true;
        return false;
    }
}
