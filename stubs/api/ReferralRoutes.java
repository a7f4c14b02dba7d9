// Stand-in for the app's backend, which can't be had: referrals. A user's code is their id (or short id).
// Applying a code (within applyHours of signing up, not one's own) links the invitee to the inviter once
// (table "referrals") and credits the invitee's reward. Each invitee then completes the tasks below from
// their own actions in the store (applied, diamonds recharged, diamonds spent); a finished task earns the
// inviter its coins, and a claim pays all earned, unclaimed tasks into DIAMOND once ("referralClaims").
// Share templates: "inviteTemplates" (uploads, owner set), "templateShares".
// Settings: api.referralApplyHours (72), api.referralInviteeReward (50).
package stubs.api;

import static stubs.api.ApiServer.err;
import static stubs.api.ApiServer.o;
import static stubs.api.ApiServer.ok;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import stubs.api.Store.User;

final class ReferralRoutes {
    private ReferralRoutes() {}

    /** key, title, description, reward coins, target (invitee's count: applied, diamonds recharged, spent). */
    static final Object[][] TASKS = {
            {"JOIN", "Friend joins", "Your friend signs up with your code", 100L, 1L},
            {"RECHARGE", "Friend recharges", "Your friend recharges any diamonds", 200L, 1L},
            {"SPEND", "Friend sends gifts", "Your friend spends 100 diamonds", 100L, 100L},
    };
    static final DateTimeFormatter SERVER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    static int applyHours() { return Integer.getInteger("api.referralApplyHours", 72); }

    static long inviteeReward() { return Long.getLong("api.referralInviteeReward", 50); }

    static void register(ApiServer s) {
        Store st = s.store();
        s.on("POST", "referral/apply", r -> apply(st, r.me(), r.need("code").trim(), r.i("template_id", 0)));
        s.on("GET", "referral/me", r -> mine(st, r.me()));
        s.on("GET", "referral/summary", r -> summary(st, r.me(), r.s("time_period", "7d")));
        s.on("GET", "referral/invitees", r -> invitees(st, r.me(), r.s("filter", "")));
        s.on("GET", "referral/tasks", r -> {
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < TASKS.length; i++) data.add(o("id", i + 1, "task_name", TASKS[i][1], "task_description", TASKS[i][2],
                    "task_reward_coins", TASKS[i][3], "target_count", TASKS[i][4], "is_active", 1, "sort_order", i + 1,
                    "reward_text", "+" + TASKS[i][3]));
            return ok("total", data.size(), "data", data);
        });
        s.on("GET", "referral/ranking", r -> ranking(st, r.i("limit", 50)));
        s.on("POST", "referral/claim", r -> claim(st, r.me()));
        s.on("GET", "referral/templates", r -> templates(st, null));
        s.on("GET", "referral/templates/mine", r -> templates(st, r.me()));
        s.on("POST", "referral/templates/upload", r -> {
            byte[] img = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (img == null || img.length == 0) throw err(400, "VALIDATION", "image is required");
            Map<String, Object> t = st.insert("inviteTemplates", o("ownerId", r.me().id, "template_name", r.me().name,
                    "image_url", st.saveUpload(img, "jpg"), "badge_text", "Mine", "is_active", 1, "sort_order", 0,
                    "click_count", 0L, "share_count", 0L, "download_count", 0L, "registration_count", 0L));
            return ok("message", "Template uploaded", "id", t.get("id"));
        });
        s.on("POST", "referral/templates/share", r -> {
            Map<String, Object> t = st.row("inviteTemplates", r.need("template_id"));
            t.merge("share_count", 1L, (a, b) -> (Long) a + (Long) b);
            st.insert("templateShares", o("userId", r.me().id, "templateId", t.get("id")));
            return ok("message", "Shared");
        });
    }

    static Map<String, Object> link(Store st, User invitee) {
        for (Map<String, Object> x : st.table("referrals")) if (invitee.id.equals(x.get("inviteeId"))) return x;
        return null;
    }

    static List<Map<String, Object>> invited(Store st, User inviter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : st.table("referrals")) if (inviter.id.equals(x.get("inviterId"))) out.add(x);
        return out;
    }

    static boolean canApply(Store st, User u) {
        return link(st, u) == null && !Store.past(Instant.parse(u.createdAt).plusSeconds(applyHours() * 3600L).toString());
    }

    static Object apply(Store st, User me, String code, int templateId) {
        if (link(st, me) != null) throw err(409, "ALREADY_APPLIED", "You have already applied an invite code");
        User inviter;
        try { inviter = st.userOr404(code); } catch (ApiServer.ApiError e) { throw err(404, "UNKNOWN_CODE", "Unknown invite code"); }
        if (inviter == me) throw err(400, "OWN_CODE", "You can't apply your own code");
        if (!canApply(st, me)) throw err(400, "APPLY_EXPIRED", "Invite codes can only be applied in the first " + applyHours() + " hours");
        st.insert("referrals", o("inviterId", inviter.id, "inviteeId", me.id, "templateId", templateId));
        if (templateId > 0) for (Map<String, Object> t : st.table("inviteTemplates"))
            if (String.valueOf(templateId).equals(String.valueOf(t.get("id")))) t.merge("registration_count", 1L, (a, b) -> (Long) a + (Long) b);
        st.credit(me, "DIAMOND", inviteeReward(), "Invite code " + code);
        st.notify(inviter, "REFERRAL", "New invitee", me.name + " joined with your code");
        return ok("message", "Invite code applied", "reward", String.valueOf(inviteeReward()));
    }

    /** The invitee's count toward task i. */
    static long progress(User invitee, int i) {
        return i == 0 ? 1 : i == 1 ? invitee.recharged : invitee.spent;
    }

    static boolean claimed(Store st, String inviteeId, int i) {
        for (Map<String, Object> c : st.table("referralClaims"))
            if (inviteeId.equals(c.get("inviteeId")) && TASKS[i][0].equals(c.get("task"))) return true;
        return false;
    }

    /** Coins an invitee earned the inviter so far: claimed (true) or waiting (false). */
    static long earned(Store st, User invitee, boolean wasClaimed) {
        long sum = 0;
        for (int i = 0; i < TASKS.length; i++)
            if (progress(invitee, i) >= (Long) TASKS[i][4] && claimed(st, invitee.id, i) == wasClaimed) sum += (Long) TASKS[i][3];
        return sum;
    }

    static Object claim(Store st, User me) {
        long total = 0;
        for (Map<String, Object> x : invited(st, me)) {
            User invitee = st.users.get((String) x.get("inviteeId"));
            for (int i = 0; i < TASKS.length; i++) if (progress(invitee, i) >= (Long) TASKS[i][4] && !claimed(st, invitee.id, i)) {
                st.insert("referralClaims", o("inviterId", me.id, "inviteeId", invitee.id, "task", TASKS[i][0], "coins", TASKS[i][3]));
                total += (Long) TASKS[i][3];
            }
        }
        if (total == 0) throw err(400, "NOTHING_TO_CLAIM", "No reward to claim yet");
        st.credit(me, "DIAMOND", total, "Invite rewards");
        return ok("message", "Claimed " + total + " coins");
    }

    static String inviteLink(User u) {
        return "https://" + System.getProperty("phm.linkHost", "127.0.0.1") + "/invite?ref=" + u.id;
    }

    static long claimedTotal(Store st, User me) {
        long n = 0;
        for (Map<String, Object> c : st.table("referralClaims")) if (me.id.equals(c.get("inviterId"))) n += (Long) c.get("coins");
        return n;
    }

    static Object mine(Store st, User me) {
        List<Object> list = new ArrayList<>();
        int today = 0;
        for (Map<String, Object> x : invited(st, me)) {
            User u = st.users.get((String) x.get("inviteeId"));
            String at = (String) x.get("createdAt");
            if (at.startsWith(Store.now().substring(0, 10))) today++;
            list.add(o("id", u.id, "name", u.name, "avatarUrl", st.url(u.avatarUrl), "code", u.shortId, "joinedAt", at,
                    "reward", String.valueOf(earned(st, u, true) + earned(st, u, false))));
        }
        Map<String, Object> by = link(st, me);
        User inviter = by == null ? null : st.users.get((String) by.get("inviterId"));
        return ok("code", me.shortId, "link", inviteLink(me), "enabled", true, "earned", String.valueOf(claimedTotal(st, me)),
                "invitedTotal", list.size(), "invitedToday", today, "rewardInviter", String.valueOf(TASKS[0][3]),
                "rewardInvitee", String.valueOf(inviteeReward()), "applyHours", applyHours(), "canApply", canApply(st, me),
                "referredBy", inviter == null ? null : o("name", inviter.name, "code", inviter.shortId), "invitees", list);
    }

    /** Days a period names ("7d", "Last 30 days", "Today"), 0 for all time. */
    static int days(String period) {
        String digits = period.replaceAll("\\D", "");
        return !digits.isEmpty() ? Integer.parseInt(digits) : period.toLowerCase().contains("today") ? 1 : 0;
    }

    static boolean within(String iso, int days) {
        return days == 0 || Instant.parse(iso).isAfter(Instant.now().minusSeconds(days * 86400L));
    }

    static Object summary(Store st, User me, String period) {
        int days = days(period);
        long waiting = 0;
        List<Object> inPeriod = new ArrayList<>();
        List<Map<String, Object>> all = invited(st, me);
        for (Map<String, Object> x : all) {
            User u = st.users.get((String) x.get("inviteeId"));
            waiting += earned(st, u, false);
            if (within((String) x.get("createdAt"), days))
                inPeriod.add(o("id", Integer.parseInt((String) x.get("id")), "referred_user_id", u.id, "name", u.name,
                        "profile_img", st.url(u.avatarUrl), "created_at", SERVER.format(Instant.parse((String) x.get("createdAt")))));
        }
        List<Object> ticker = new ArrayList<>(), tasks = new ArrayList<>();
        List<Map<String, Object>> claims = st.table("referralClaims");
        for (int i = claims.size() - 1; i >= 0 && ticker.size() < 5; i--) {
            User u = st.users.get((String) claims.get(i).get("inviterId"));
            ticker.add(o("text", u.name + " claimed " + claims.get(i).get("coins") + " coins"));
        }
        long max = 0;
        for (Object[] t : TASKS) {
            tasks.add(o("task_key", t[0], "task_title", t[1], "task_desc", t[2], "reward_coins", t[3], "validity_days", 0));
            max += (Long) t[3];
        }
        return ok("my_code", me.shortId, "invite_link", inviteLink(me), "total_invitees", all.size(),
                "available_today_coins", waiting, "apply_hours", applyHours(), "recent_claims_ticker", ticker,
                "reward_invitee", String.valueOf(inviteeReward()), "dynamic_tasks", tasks, "max_earn_coins_per_invite", max,
                "max_earn_usd", String.format(Locale.US, "%.2f", max / 100.0), "total_claimed_coins", claimedTotal(st, me),
                "can_apply", canApply(st, me), "ticker_text", ticker.isEmpty() ? null : ((Map<?, ?>) ticker.get(0)).get("text"),
                "filter_period", period, "period_invitees_count", inPeriod.size(), "period_invitees_list", inPeriod);
    }

    /**
     * The days [from, to) of a My Invitations filter, in UTC: a "yyyy-MM-dd" day, the calendar
     * periods the screen offers ("This month", "Last month", "Current week", "Last week"), or null
     * for the day counts that days() reads.
     */
    static LocalDate[] period(String filter) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (filter.matches("\\d{4}-\\d{2}-\\d{2}")) { LocalDate d = LocalDate.parse(filter); return new LocalDate[]{d, d.plusDays(1)}; }
        LocalDate month = today.withDayOfMonth(1), week = today.minusDays(today.getDayOfWeek().getValue() - 1);
        switch (filter.toLowerCase(Locale.ROOT)) {
            case "this month": return new LocalDate[]{month, today.plusDays(1)};
            case "last month": return new LocalDate[]{month.minusMonths(1), month};
            case "current week": return new LocalDate[]{week, today.plusDays(1)};
            case "last week": return new LocalDate[]{week.minusWeeks(1), week};
            default: return null;
        }
    }

    static Object invitees(Store st, User me, String filter) {
        int days = days(filter);
        LocalDate[] period = period(filter);
        List<Object> rows = new ArrayList<>();
        long totalEarned = 0; int pending = 0;
        for (Map<String, Object> x : invited(st, me)) {
            User u = st.users.get((String) x.get("inviteeId"));
            long got = earned(st, u, true), wait = earned(st, u, false);
            totalEarned += got;
            if (wait > 0) pending++;
            LocalDate day = Instant.parse((String) x.get("createdAt")).atZone(ZoneOffset.UTC).toLocalDate();
            if (period != null ? day.isBefore(period[0]) || !day.isBefore(period[1]) : !within((String) x.get("createdAt"), days)) continue;
            String at = SERVER.format(Instant.parse((String) x.get("createdAt")));
            rows.add(o("created_at", at, "credits", String.valueOf(u.wallet("DIAMOND")), "date", at.substring(0, 10),
                    "earning", String.valueOf(got), "level", String.valueOf(st.tier(u, "SPENDER")),
                    "name", u.name, "profile_img", st.url(u.avatarUrl), "referrer_name", me.name,
                    "reward", String.valueOf(got + wait), "topup", String.valueOf(u.recharged), "user_id", u.id));
        }
        return ok("referrals", rows, "total_earned", String.valueOf(totalEarned), "total_refer", String.valueOf(rows.size()),
                "pending_refer", String.valueOf(pending));
    }

    static Object ranking(Store st, int limit) {
        Map<String, Long> coins = new HashMap<>();
        for (Map<String, Object> c : st.table("referralClaims")) coins.merge((String) c.get("inviterId"), (Long) c.get("coins"), Long::sum);
        List<Map.Entry<String, Long>> top = new ArrayList<>(coins.entrySet());
        top.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, Long> e : top.subList(0, Math.min(limit, top.size()))) {
            User u = st.users.get(e.getKey());
            data.add(o("rank", data.size() + 1, "user_id", u.id, "name", u.name, "avatar_url", st.url(u.avatarUrl),
                    "frame_url", null, "total_coins", e.getValue(), "earn_amount_usd", e.getValue() / 100.0));
        }
        return ok("data", data, "total", data.size());
    }

    /** Active templates, or (for a user) those they uploaded or shared. */
    static Object templates(Store st, User me) {
        Set<Object> shared = new HashSet<>();
        if (me != null) for (Map<String, Object> x : st.table("templateShares")) if (me.id.equals(x.get("userId"))) shared.add(x.get("templateId"));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> t : st.table("inviteTemplates")) {
            if (me == null ? !Integer.valueOf(1).equals(t.get("is_active")) : !me.id.equals(t.get("ownerId")) && !shared.contains(t.get("id"))) continue;
            Map<String, Object> v = new LinkedHashMap<>(t);
            v.remove("ownerId");
            v.put("id", Integer.parseInt((String) t.get("id")));
            data.add(v);
        }
        return ok("data", data, "total", data.size());
    }
}
