// Stand-in for the app's backend, which can't be had: gifts, the item store, levels, daily tasks,
// top-up, withdrawals, the verified badge, diamond sellers, leaderboards and live history.
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import stubs.api.Store.User;

final class EconomyRoutes {
    private EconomyRoutes() {}

    static JsonObject gift(Store st, int id) {
        for (JsonElement e : st.data("gifts").getAsJsonObject().getAsJsonArray("gifts"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw err(404, "GIFT_NOT_FOUND", "No such gift");
    }

    static Map<String, Object> giftView(Store st, JsonObject g) {
        Map<String, Object> m = AuthRoutes.GSON_MAP(g);
        m.put("assetUrl", st.url(Store.str(g, "assetUrl")));
        m.put("thumbnailUrl", st.url(Store.str(g, "thumbnailUrl")));
        m.put("price", g.get("price").getAsLong());
        return m;
    }

    /**
     * Sends a gift: takes price*quantity*receivers from the sender, credits each receiver's EARNING wallet
     * with the host share, records it for the room, the ticker and the leaderboards.
     */
    static Map<String, Object> sendGift(Store st, User from, int giftId, int qty, List<String> to, String roomId, String clientRef) {
        if (clientRef != null)
            for (Map<String, Object> g : st.table("giftSends"))
                if (clientRef.equals(g.get("clientRef")) && from.id.equals(g.get("senderId")))
                    return ok("duplicated", true, "balance", String.valueOf(from.wallet("DIAMOND")));
        JsonObject g = gift(st, giftId);
        if (qty < 1 || qty > 9999) throw err(400, "VALIDATION", "Bad quantity");
        if (to == null || to.isEmpty()) throw err(400, "VALIDATION", "Choose who gets the gift");
        List<User> receivers = new ArrayList<>();
        for (String id : to) { User u = st.userOr404(id); if (u == from) throw err(400, "VALIDATION", "You can't gift yourself"); receivers.add(u); }
        long each = g.get("price").getAsLong() * qty, total = each * receivers.size();
        st.spend(from, total, "gift " + g.get("name").getAsString());
        long gain = each * st.data("gifts").getAsJsonObject().get("hostShare").getAsLong() / 100;
        RoomRoutes.Room room = roomId == null ? null : st.rooms.get(roomId);
        List<String> ids = new ArrayList<>();
        for (User u : receivers) {
            st.credit(u, "EARNING", gain, "gift from " + from.name);
            Map<String, Object> row = st.insert("giftSends", o("senderId", from.id, "receiverId", u.id, "giftId", giftId, "quantity", qty,
                    "diamonds", each, "hostGain", gain, "roomId", roomId, "clientRef", clientRef));
            ids.add((String) row.get("id"));
            if (room != null) {
                room.totalDiamonds += each;
                room.gifted.merge(from.id, each, Long::sum);
                PkRoutes.score(st, room, each);
                room.gifts.add(o("id", row.get("id"), "giftName", g.get("name").getAsString(), "giftIcon", st.url(Store.str(g, "thumbnailUrl")),
                        "giftUrl", st.url(Store.str(g, "assetUrl")), "giftPrice", g.get("price").getAsLong(), "giftType", Store.str(g, "assetType"),
                        "quantity", qty, "senderId", from.id, "senderName", from.name, "senderAvatar", from.avatarUrl,
                        "receiverName", u.name, "hostGain", String.valueOf(gain), "createdAt", row.get("createdAt")));
            }
            if (each >= 1000)
                st.insert("giftTicker", o("id", row.get("id"), "sender", from.name, "receiver", u.name, "diamonds", String.valueOf(each), "roomId", roomId));
        }
        advance(st, from, "GIFT_SEND");
        return ok("duplicated", false, "quantity", qty, "balance", String.valueOf(from.wallet("DIAMOND")), "totalDiamond", total,
                "hostGain", String.valueOf(gain), "gift", giftView(st, g), "receivers", to, "sendIds", ids);
    }

    static void register(ApiServer s) {
        Store st = s.store();

        s.on("GET", "gifts", r -> {
            JsonObject d = st.data("gifts").getAsJsonObject();
            List<Object> cats = new ArrayList<>();
            for (JsonElement c : d.getAsJsonArray("categories")) {
                Map<String, Object> cat = AuthRoutes.GSON_MAP(c);
                cat.put("iconUrl", st.url(Store.str(c.getAsJsonObject(), "iconUrl")));
                List<Object> gifts = new ArrayList<>();
                for (JsonElement g : d.getAsJsonArray("gifts"))
                    if (g.getAsJsonObject().get("categoryId").getAsInt() == c.getAsJsonObject().get("id").getAsInt()) {
                        Map<String, Object> v = giftView(st, g.getAsJsonObject());
                        v.put("category", cat.get("slug"));
                        gifts.add(v);
                    }
                cat.put("gifts", gifts);
                cats.add(cat);
            }
            return ok("version", d.get("version").getAsLong(), "categories", cats);
        });
        s.on("POST", "gifts/send", r -> {
            List<String> to = new ArrayList<>();
            if (r.body.has("receivers")) for (JsonElement e : r.body.getAsJsonArray("receivers")) to.add(e.getAsString());
            String ctx = r.s("context", "");
            return sendGift(st, r.me(), r.i("giftId", 0), r.i("quantity", 1), to, ctx.equalsIgnoreCase("ROOM") || st.rooms.containsKey(r.s("contextId", "")) ? r.s("contextId") : null, r.s("clientRef"));
        });

        // ── store ──
        s.on("GET", "store/items", r -> {
            String cat = r.s("category", "FRAME").toUpperCase(Locale.ROOT);
            List<Object> items = new ArrayList<>();
            for (JsonElement e : st.data("store-items").getAsJsonObject().getAsJsonArray("items"))
                if (cat.equals(e.getAsJsonObject().get("category").getAsString())) items.add(itemView(st, r.me(), e.getAsJsonObject()));
            return ok("category", cat, "items", items);
        });
        s.on("POST", "store/items/{id}/buy", r -> {
            User me = r.me();
            JsonObject it = st.item(r.i("id", 0));
            if (it == null) throw err(404, "ITEM_NOT_FOUND", "No such item");
            String pid = r.s("price_id", r.s("priceId"));
            JsonObject price = null;
            for (JsonElement p : it.getAsJsonArray("prices"))
                if (price == null && (pid == null || pid.equals(p.getAsJsonObject().get("id").getAsString()))) price = p.getAsJsonObject();
            if (price == null) throw err(400, "VALIDATION", "No such price option");
            String exp = grant(st, me, me, it, price.get("priceDiamond").getAsLong(), price.get("validityDays").getAsInt(), "buy " + it.get("name").getAsString());
            advance(st, me, "BUY_" + it.get("category").getAsString());
            return ok("isEquipped", true, "expiresAt", exp);
        });
        s.on("GET", "store/my-items", r -> {
            List<Object> items = new ArrayList<>();
            for (Map.Entry<Integer, String> e : r.me().items.entrySet()) {
                JsonObject it = st.item(e.getKey());
                Map<String, Object> v = itemView(st, r.me(), it);
                v.put("category", it.get("category").getAsString());
                v.put("expired", Store.past(e.getValue()));
                v.put("acquiredAt", null);
                items.add(v);
            }
            return ok("total", items.size(), "items", items);
        });
        s.on("POST", "store/items/{id}/equip", r -> equip(st, r.me(), r.i("id", 0), true));
        s.on("POST", "store/items/{id}/unequip", r -> equip(st, r.me(), r.i("id", 0), false));

        // ── verified badge ──
        s.on("GET", "verified-badge", r -> badgeOffer(r.me()));
        s.on("POST", "verified-badge/buy", r -> {
            User me = r.me();
            st.spend(me, 5000, "verified badge");
            me.verified = true;
            st.insert("verifiedUntil", o("userId", me.id, "until", Store.inDays(30)));
            return badgeOffer(me);
        });

        // ── levels and tasks ──
        s.on("GET", "levels/me", r -> {
            User me = r.me();
            boolean host = "HOST".equals(me.role);
            String ladder = host ? "EARNER" : "SPENDER";
            Map<String, Object> lv = st.level(me, ladder);
            List<Object> tiers = new ArrayList<>();
            Map<String, Object> next = null;
            long total = Long.parseLong((String) lv.get("total"));
            for (JsonElement e : st.data("levels").getAsJsonObject().getAsJsonArray(ladder.toLowerCase(Locale.ROOT))) {
                JsonObject t = e.getAsJsonObject();
                Map<String, Object> v = AuthRoutes.GSON_MAP(t);
                v.put("tier", t.get("tier").getAsInt());
                v.put("threshold", String.valueOf(t.get("threshold").getAsLong()));
                v.put("iconUrl", st.url(String.valueOf(v.remove("icon"))));
                v.put("privileges", v.remove("privilegeKeys"));
                tiers.add(v);
                if (next == null && t.get("threshold").getAsLong() > total)
                    next = o("tier", t.get("tier").getAsInt(), "name", t.get("name").getAsString(), "threshold", v.get("threshold"),
                            "remaining", String.valueOf(t.get("threshold").getAsLong() - total));
            }
            Map<String, Object> m = ok("tiers", tiers, "next", next, "source", host ? "GIFT_RECEIVED" : "GIFT_SENT");
            m.putAll(lv);
            return m;
        });
        s.on("GET", "tasks", r -> {
            List<Object> tasks = new ArrayList<>();
            int claimable = 0;
            for (Map<String, Object> t : tasks(st, r.me())) { tasks.add(t); if ("CLAIM".equals(t.get("button"))) claimable++; }
            return ok("enabled", true, "tasks", tasks, "claimable", claimable, "day", LocalDate.now(ZoneOffset.UTC).toString(),
                    "resetAt", LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString(),
                    "resetTime", "00:00", "tzOffset", "+00:00");
        });
        s.on("GET", "tasks/claimable", r -> ok("claimable", (int) tasks(st, r.me()).stream().filter(t -> "CLAIM".equals(t.get("button"))).count()));
        s.on("POST", "tasks/{key}/track", r -> {
            taskDef(st, r.s("key"));
            Map<String, Object> p = progress(st, r.me(), r.s("key"));
            p.put("progress", (Integer) p.get("progress") + 1);
            return ok();
        });
        s.on("POST", "tasks/{key}/claim", r -> {
            JsonObject def = taskDef(st, r.s("key"));
            Map<String, Object> p = progress(st, r.me(), r.s("key"));
            if (!"CLICK".equals(Store.str(def, "track")) && (Integer) p.get("progress") < def.get("target").getAsInt()) throw err(409, "NOT_DONE", "Finish the task first");
            if (Boolean.TRUE.equals(p.get("claimed"))) throw err(409, "ALREADY_CLAIMED", "Already claimed today");
            p.put("claimed", true);
            long reward = def.get("reward").getAsLong();
            st.credit(r.me(), "DIAMOND", reward, "task " + r.s("key"));
            return ok("reward", String.valueOf(reward), "balance", String.valueOf(r.me().wallet("DIAMOND")), "message", "Reward claimed");
        });

        // ── top-up (recharges come from diamond sellers; in-app purchase answers unpaid) ──
        s.on("GET", "topup/summary", r -> {
            User me = r.me();
            Map<String, Object> last = null;
            for (Map<String, Object> x : st.table("recharges"))
                if (me.id.equals(x.get("targetUserId"))) last = o("amount", x.get("amount"), "currency", "BDT", "diamonds", x.get("diamonds"), "at", x.get("createdAt"));
            return o("diamonds", me.wallet("DIAMOND"), "country", me.country, "countryCode", me.countryCode, "currency", "BDT", "lastRecharge", last);
        });
        s.on("GET", "topup/packages", r -> o("purchaseEnabled", false, "packages", packages(st, "topup")));
        s.on("GET", "topup/history", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> x : st.table("recharges"))
                if (r.me().id.equals(x.get("targetUserId"))) {
                    User seller = st.users.get((String) x.get("sellerId"));
                    items.add(0, o("id", Long.parseLong((String) x.get("id")), "diamonds", x.get("diamonds"), "amount", x.get("amount"),
                            "currency", "BDT", "at", x.get("createdAt"), "sellerId", seller.id, "sellerName", seller.name, "sellerAvatar", seller.avatarUrl));
                }
            int page = r.i("page", 1), limit = r.i("limit", 20);
            return o("items", Store.page(items, page, limit), "page", page, "total", items.size(), "hasMore", page * limit < items.size());
        });

        // ── withdrawals of host earnings ──
        s.on("GET", "withdraw/info", r -> {
            User me = r.me();
            List<Object> rates = List.of(o("diamonds", 10000, "amount", 100), o("diamonds", 50000, "amount", 500), o("diamonds", 100000, "amount", 1000));
            List<Object> methods = List.of(o("id", 1, "name", "bKash", "hint", "Wallet number"), o("id", 2, "name", "Nagad", "hint", "Wallet number"));
            return ok("enabled", true, "currency", "BDT", "min_diamonds", 10000, "needs_live_type", false, "host_live_types", List.of("video", "audio"),
                    "balance", String.valueOf(me.wallet("EARNING")), "items", rates, "methods", methods,
                    "live_target", o("enabled", false, "met", true, "requests_allowed", 4, "requests_used", withdrawals(st, me).size()));
        });
        s.on("POST", "withdraw/request", r -> {
            User me = r.me();
            long d = r.l("diamonds", 0);
            if (d < 10000) throw err(400, "VALIDATION", "At least 10000 diamonds");
            if (me.wallet("EARNING") < d) throw err(402, "INSUFFICIENT_BALANCE", "Not enough earnings");
            String account = r.need("account_number");
            me.wallets.merge("EARNING", -d, Long::sum);
            Map<String, Object> w = st.insert("withdrawals", o("userId", me.id, "diamonds", String.valueOf(d), "status", "PENDING",
                    "amount", String.valueOf(d / 100), "currency", "BDT", "method", r.s("method"), "account_number", account,
                    "account_name", r.s("account_name"), "live_type", r.s("live_type")));
            return ok("id", w.get("id"), "amount", w.get("amount"), "currency", "BDT", "diamonds", d);
        });
        s.on("GET", "withdraw/history", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : withdrawals(st, r.me()))
                out.add(o("id", w.get("id"), "diamonds", w.get("diamonds"), "status", w.get("status"), "amount", w.get("amount"),
                        "currency", "BDT", "account_number", w.get("account_number"), "note", w.get("note"), "created_at", w.get("createdAt"), "live_type", w.get("live_type")));
            return ok("requests", out);
        });
        s.on("POST", "withdraw/transfer-to-topup", r -> {
            User me = r.me();
            long e = me.wallet("EARNING");
            if (e <= 0) throw err(409, "NOTHING_TO_TRANSFER", "No earnings to transfer");
            me.wallets.put("EARNING", 0L);
            me.wallets.merge("DIAMOND", e, Long::sum);
            return ok("transferred", String.valueOf(e), "topup_balance", String.valueOf(me.wallet("DIAMOND")), "balance", "0");
        });

        // ── diamond sellers: buy SELLER_CREDIT from the company, recharge users from it ──
        s.on("GET", "diamond-seller/packages", r -> o("success", true, "data", packages(st, "seller"), "deposit_enabled", true,
                "payment_form_required", true, "payment_note", "Send the payment, then enter the transaction id."));
        s.on("POST", "diamond-seller/deposit-request", r -> {
            int pid = r.i("package_id", 0);
            Map<String, Object> pkg = packages(st, "seller").stream().filter(p -> ((Number) p.get("id")).intValue() == pid).findFirst()
                    .orElseThrow(() -> err(404, "NOT_FOUND", "No such package"));
            // The app's form asks for no account or transaction id when the seller pays by Direct Contact.
            String tx = "Direct Contact".equals(r.s("payment_method")) ? r.s("transaction_id") : r.need("transaction_id");
            st.insert("sellerDeposits", o("seller_id", r.me().id, "package_id", pid, "package_name", pkg.get("name"), "diamonds", pkg.get("diamonds"),
                    "amount", pkg.get("price_bdt"), "payment_method", r.s("payment_method"), "account_number", r.s("account_number"),
                    "transaction_id", tx, "status", "PENDING"));
            return o("success", true, "message", "Deposit request sent",
                    "data", o("payment_from", r.s("account_number"), "amount", String.valueOf(pkg.get("price_bdt")), "rec_acc_number", r.s("payment_method")));
        });
        s.on("GET", "diamond-seller/deposit-history", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : st.table("sellerDeposits")) if (r.me().id.equals(d.get("seller_id"))) out.add(0, legacyRow(d));
            return o("success", true, "data", out);
        });
        s.on("GET", "diamond-seller/policy-status", r -> {
            long bought = 0;
            for (Map<String, Object> d : st.table("sellerDeposits"))
                if (r.me().id.equals(d.get("seller_id")) && "APPROVED".equals(d.get("status"))) bought += ((Number) d.get("diamonds")).longValue();
            return o("success", true, "policies", List.of(o("id", 1, "description", "Buy 100000 diamonds", "target_diamonds", 100000, "reward_diamonds", 5000, "commission_percent", 5)),
                    "progress", o("seller_id", r.me().id, "total_purchased_diamonds", bought, "total_policy_points", bought / 1000, "claimed_milestones", List.of()));
        });
        s.on("GET", "diamond-seller/search-users", r -> {
            String q = r.need("q").toLowerCase(Locale.ROOT);
            List<Object> out = new ArrayList<>();
            for (User u : st.users.values())
                if (q.equals(u.shortId) || q.equals(u.id) || String.valueOf(u.name).toLowerCase(Locale.ROOT).contains(q))
                    out.add(o("users", LegacyRoutes.legacyUser(st, u), "user_profile", LegacyRoutes.legacyProfile(st, u), "active_decorations", LegacyRoutes.activeDecorations(st, u)));
            return o("success", true, "data", out);
        });
        s.on("POST", "diamond-seller/recharge", r -> {
            User seller = r.me();
            if (!"DIAMOND_SELLER".equals(seller.role)) throw err(403, "NOT_A_SELLER", "Only diamond sellers can recharge users");
            User to = r.user("target_user_id");
            long d = r.l("diamonds", 0);
            if (d <= 0) throw err(400, "VALIDATION", "Bad diamonds");
            if (seller.wallet("SELLER_CREDIT") < d) throw err(402, "INSUFFICIENT_BALANCE", "Not enough seller credit");
            seller.wallets.merge("SELLER_CREDIT", -d, Long::sum);
            st.credit(to, "DIAMOND", d, "recharge by " + seller.name);
            to.recharged += d;
            st.insert("recharges", o("sellerId", seller.id, "targetUserId", to.id, "targetUserName", to.name, "targetProfileImg", to.avatarUrl,
                    "diamonds", d, "amount", r.l("amount", 0), "status", "COMPLETED"));
            st.notify(to, "RECHARGE", "Recharge", d + " diamonds were added to your wallet");
            return o("success", true, "message", "Recharged " + d + " diamonds", "new_balance", (double) seller.wallet("SELLER_CREDIT"));
        });
        s.on("GET", "diamond-seller/recharge-history", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : st.table("recharges"))
                if (r.me().id.equals(x.get("sellerId")))
                    out.add(0, o("id", x.get("id"), "seller_id", x.get("sellerId"), "target_user_id", x.get("targetUserId"), "target_user_name", x.get("targetUserName"),
                            "target_profile_img", x.get("targetProfileImg"), "amount", x.get("amount"), "diamonds", x.get("diamonds"), "status", x.get("status"),
                            "created_at", x.get("createdAt")));
            return o("success", true, "data", out.subList(0, Math.min(out.size(), r.i("limit", 50))));
        });

        // ── leaderboards (this month) ──
        s.on("GET", "leaderboard/hosts", r -> board(st, "receiverId", false));
        s.on("GET", "leaderboard/gifters", r -> board(st, "senderId", false));
        s.on("GET", "leaderboard/rewardable-hosts", r -> board(st, "receiverId", true));
        s.on("GET", "leaderboard/rewardable-gifters", r -> board(st, "senderId", true));
        s.on("GET", "leaderboard/agencies", r -> {
            Map<String, Long> sums = new HashMap<>();
            for (Map<String, Object> g : thisMonth(st.table("giftSends"))) {
                User host = st.users.get((String) g.get("receiverId"));
                if (host.agencyId != null) sums.merge(host.agencyId, (Long) g.get("hostGain"), Long::sum);
            }
            return rank(st, sums);
        });
        s.on("GET", "leaderboard/resellers", r -> {
            Map<String, Long> sums = new HashMap<>();
            for (Map<String, Object> x : thisMonth(st.table("recharges"))) sums.merge((String) x.get("sellerId"), ((Number) x.get("diamonds")).longValue(), Long::sum);
            return rank(st, sums);
        });

        // ── live history, from the live sessions the room routes record ──
        s.on("GET", "history/live", r -> {
            String month = r.s("month", YearMonth.now(ZoneOffset.UTC).toString()), type = r.s("type", "video");
            Map<String, Long> days = new TreeMap<>(Comparator.reverseOrder());
            Set<String> months = new TreeSet<>(Comparator.reverseOrder());
            months.add(YearMonth.now(ZoneOffset.UTC).toString());
            for (Map<String, Object> x : st.table("liveSessions")) {
                if (!r.me().id.equals(x.get("userId")) || !type.equalsIgnoreCase(x.get("type").equals("LIVE") ? "video" : "audio")) continue;
                String day = ((String) x.get("createdAt")).substring(0, 10);
                months.add(day.substring(0, 7));
                if (day.startsWith(month)) days.merge(day, (Long) x.get("seconds"), Long::sum);
            }
            List<Object> items = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, Long> e : days.entrySet()) { items.add(o("date", e.getKey(), "seconds", e.getValue())); total += e.getValue(); }
            int page = r.i("page", 1), size = r.i("size", 31);
            // One target window, days 1–31 of the month, as my-data's.
            return ok("month", month, "months", new ArrayList<>(months), "days", days.size(), "total_seconds", total, "total", items.size(),
                    "page", page, "page_count", (items.size() + size - 1) / Math.max(size, 1), "items", Store.page(items, page, size),
                    "target", o("hours", 40, "windows", List.of(o("start_day", 1, "end_day", 31, "seconds", total, "met", total >= 40 * 3600L,
                            "current", month.equals(YearMonth.now(ZoneOffset.UTC).toString())))));
        });
        s.on("GET", "history/my-data", r -> {
            String date = r.s("date", LocalDate.now(ZoneOffset.UTC).toString()), month = date.substring(0, 7);
            // The window is days 1–31 of the date's month; day_seconds is the date alone.
            long video = 0, audio = 0, videoDay = 0, audioDay = 0; int lives = 0, audios = 0;
            for (Map<String, Object> x : st.table("liveSessions"))
                if (r.me().id.equals(x.get("userId")) && ((String) x.get("createdAt")).startsWith(month)) {
                    long sec = (Long) x.get("seconds"), day = ((String) x.get("createdAt")).startsWith(date) ? sec : 0;
                    if (x.get("type").equals("LIVE")) { video += sec; videoDay += day; lives++; } else { audio += sec; audioDay += day; audios++; }
                }
            // gift_room: all gifts sent that day in the user's own rooms, by the room's kind.
            long giftsIn = 0, giftsOut = 0, roomLive = 0, roomAudio = 0;
            for (Map<String, Object> g : st.table("giftSends")) if (((String) g.get("createdAt")).startsWith(date)) {
                if (r.me().id.equals(g.get("receiverId"))) giftsIn += (Long) g.get("diamonds");
                if (r.me().id.equals(g.get("senderId"))) giftsOut += (Long) g.get("diamonds");
                RoomRoutes.Room room = g.get("roomId") == null ? null : st.rooms.get((String) g.get("roomId"));
                if (room != null && r.me().id.equals(room.ownerId)) {
                    if (room.type.equals("LIVE")) roomLive += (Long) g.get("diamonds"); else roomAudio += (Long) g.get("diamonds");
                }
            }
            // pk_seconds: the time of that day's matches that one of the user's rooms played.
            long pk = 0;
            for (Map<String, Object> m : st.table("pkMatches")) {
                RoomRoutes.Room a = st.rooms.get((String) m.get("roomA")), b = st.rooms.get((String) m.get("roomB"));
                if (!((String) m.get("startedAt")).startsWith(date) || !(a != null && r.me().id.equals(a.ownerId) || b != null && r.me().id.equals(b.ownerId))) continue;
                Instant end = Instant.parse((String) m.get("endsAt")), ended = m.get("endedAt") == null ? Instant.now() : Instant.parse((String) m.get("endedAt"));
                pk += Duration.between(Instant.parse((String) m.get("startedAt")), ended.isBefore(end) ? ended : end).getSeconds();
            }
            return ok("date", date, "target", o("live_hours", 40, "audio_hours", 40, "lives", 20, "min_minutes", 30),
                    "window", o("label", date, "start_day", 1, "end_day", 31),
                    "live", o("window_seconds", video, "window_lives", lives, "gift_self", String.valueOf(giftsIn), "gift_room", String.valueOf(roomLive), "pk_seconds", pk, "day_seconds", videoDay),
                    "audio", o("window_seconds", audio, "window_lives", audios, "gift_self", String.valueOf(giftsIn), "gift_room", String.valueOf(roomAudio),
                            "gift_sent", String.valueOf(giftsOut), "mic_seconds", audioDay, "day_seconds", audioDay));
        });
    }

    static Map<String, Object> legacyRow(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>(row);
        m.put("created_at", m.remove("createdAt"));
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> packages(Store st, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.data("packages").getAsJsonObject().getAsJsonArray(kind)) out.add(AuthRoutes.GSON_MAP(e));
        for (Map<String, Object> m : out) m.replaceAll((k, v) -> v instanceof Double d && d == Math.floor(d) && !k.contains("price") ? (Object) d.longValue() : v);
        return out;
    }

    static Map<String, Object> itemView(Store st, User me, JsonObject it) {
        int id = it.get("id").getAsInt();
        Map<String, Object> v = AuthRoutes.GSON_MAP(it);
        v.put("id", id);
        v.put("imageUrl", st.url(Store.str(it, "imageUrl")));
        v.put("animationUrl", st.url(Store.str(it, "animationUrl")));
        JsonObject first = it.getAsJsonArray("prices").get(0).getAsJsonObject();
        v.put("priceDiamond", first.get("priceDiamond").getAsString());
        v.put("validityDays", first.get("validityDays").getAsInt());
        String exp = me.items.get(id);
        v.put("owned", exp != null && !Store.past(exp));
        v.put("isEquipped", Integer.valueOf(id).equals(me.equipped.get(it.get("category").getAsString())) && exp != null && !Store.past(exp));
        v.put("expiresAt", exp);
        return v;
    }

    /** Charges the payer the price, gives (or extends) the user the item for the days and equips it; returns the new expiry. */
    static String grant(Store st, User payer, User u, JsonObject it, long price, int days, String what) {
        st.spend(payer, price, what);
        int id = it.get("id").getAsInt();
        String cur = u.items.get(id);
        Instant from = cur != null && !Store.past(cur) ? Instant.parse(cur) : Instant.now();
        String exp = from.plusSeconds(days * 86400L).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        u.items.put(id, exp);
        u.equipped.put(it.get("category").getAsString(), id);
        return exp;
    }

    static Map<String, Object> equip(Store st, User u, int id, boolean on) {
        JsonObject it = st.item(id);
        String exp = u.items.get(id);
        if (it == null || exp == null) throw err(404, "NOT_OWNED", "You don't own this item");
        if (Store.past(exp)) throw err(409, "EXPIRED", "This item has expired");
        String cat = it.get("category").getAsString();
        if (on) u.equipped.put(cat, id); else u.equipped.remove(cat, id);
        return ok("isEquipped", on, "expiresAt", exp);
    }

    static Map<String, Object> badgeOffer(User u) {
        return ok("enabled", true, "verified", u.verified, "price", 5000, "days", 30, "balance", u.wallet("DIAMOND"));
    }

    /** One step of today's tasks that the action advances (their track). */
    static void advance(Store st, User u, String track) {
        for (JsonElement e : st.data("tasks").getAsJsonObject().getAsJsonArray("tasks"))
            if (track.equals(Store.str(e.getAsJsonObject(), "track"))) {
                Map<String, Object> p = progress(st, u, e.getAsJsonObject().get("key").getAsString());
                p.put("progress", (Integer) p.get("progress") + 1);
            }
    }

    static JsonObject taskDef(Store st, String key) {
        for (JsonElement e : st.data("tasks").getAsJsonObject().getAsJsonArray("tasks"))
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) return e.getAsJsonObject();
        throw err(404, "NOT_FOUND", "No such task");
    }

    /** Today's progress row of a task for the user. */
    static Map<String, Object> progress(Store st, User u, String key) {
        String day = LocalDate.now(ZoneOffset.UTC).toString();
        for (Map<String, Object> p : st.table("taskProgress"))
            if (u.id.equals(p.get("userId")) && key.equals(p.get("key")) && day.equals(p.get("day"))) return p;
        return st.insert("taskProgress", o("userId", u.id, "key", key, "day", day, "progress", 0, "claimed", false));
    }

    static List<Map<String, Object>> tasks(Store st, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.data("tasks").getAsJsonObject().getAsJsonArray("tasks")) {
            JsonObject d = e.getAsJsonObject();
            Map<String, Object> p = progress(st, u, d.get("key").getAsString());
            int target = d.get("target").getAsInt(), done = Math.min((Integer) p.get("progress"), target);
            out.add(o("key", d.get("key").getAsString(), "title", d.get("title").getAsString(), "description", Store.str(d, "description"),
                    "iconUrl", st.url(Store.str(d, "icon")), "reward", d.get("reward").getAsString(), "progress", done, "target", target,
                    "goAction", Store.str(d, "goAction"), "repeat", "DAILY", "track", Store.str(d, "track"),
                    "button", Boolean.TRUE.equals(p.get("claimed")) ? "DONE" : done >= target ? "CLAIM" : "GO"));
        }
        return out;
    }

    static List<Map<String, Object>> withdrawals(Store st, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : st.table("withdrawals")) if (u.id.equals(w.get("userId"))) out.add(0, w);
        return out;
    }

    static List<Map<String, Object>> thisMonth(List<Map<String, Object>> rows) {
        String m = YearMonth.now(ZoneOffset.UTC).toString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : rows) if (((String) x.get("createdAt")).startsWith(m)) out.add(x);
        return out;
    }

    static Map<String, Object> board(Store st, String who, boolean rewardable) {
        Map<String, Long> sums = new HashMap<>();
        for (Map<String, Object> g : thisMonth(st.table("giftSends"))) sums.merge((String) g.get(who), (Long) g.get("diamonds"), Long::sum);
        if (rewardable) sums.values().removeIf(v -> v < 10000);
        return rank(st, sums);
    }

    static Map<String, Object> rank(Store st, Map<String, Long> sums) {
        List<Map.Entry<String, Long>> rows = new ArrayList<>(sums.entrySet());
        rows.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<Object> top = new ArrayList<>(), list = new ArrayList<>();
        for (int i = 0; i < Math.min(rows.size(), 50); i++) {
            User u = st.users.get(rows.get(i).getKey());
            Map<String, Object> e = o("rank", i + 1, "userId", u.id, "publicId", u.shortId, "name", u.name, "avatar", u.avatarUrl,
                    "value", String.valueOf(rows.get(i).getValue()), "level", st.tier(u, "SPENDER"), "frame", st.decoration(u, "FRAME"));
            (i < 3 ? top : list).add(e);
        }
        return o("month", YearMonth.now(ZoneOffset.UTC).toString(), "top", top, "list", list);
    }
}
