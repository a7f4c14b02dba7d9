/*
 * Admin dashboard with a profile header, six stat figures for a selectable date range, and menu
 * tiles that open other admin screens. onCreate binds the views and a listener for each tab, stat
 * box and tile, each given this activity. It marks Today as selected and calls loadOverview.
 * loadOverview turns rangeMode into start and end dates on the Dhaka calendar and enqueues the
 * overview request with AdminOverviewCallback, tagged with a new requestSeq. onResume reloads the
 * figures on every resume after the first.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.network.AdminCenterApi;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AdminCenterClickListener;
import unnamed.AdminDetailLauncher;
import unnamed.AdminOverviewCallback;
import unnamed.BaseActivity;
import unnamed.HeaderClickListener;
import unnamed.CryptoPrimitiveAdapter;
import unnamed.ProfileLoadCallback;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.TaggedClickListener;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;
import androidx.activity.EdgeToEdge;

public class Admin_Center_Activity extends BaseActivity {

    // Date ranges are built on the Asia/Dhaka calendar day, whatever the device's timezone.
    public static final TimeZone DHAKA_TIME_ZONE = TimeZone.getTimeZone("Asia/Dhaka");

    public AdminCenterApi api;

    /** Set after the first resume; every later resume reloads the overview. */
    public boolean hasResumed;

    // ── Profile header ──────────────────────────────────────────────────────────
    public CircleImageView avatarView;
    public TextView nameView;
    public TextView idView;
    public TextView stockView;

    // ── Stat boxes ──────────────────────────────────────────────────────────────
    public TextView onlineView;
    public TextView liveNowView;
    public TextView incomeView;
    public TextView profitView;
    public TextView payoutView;
    public TextView newUsersView;

    // ── Date-range tabs ─────────────────────────────────────────────────────────
    public final TextView[] rangeViews = new TextView[5];
    /** Current range mode: 0 today, 1 yesterday, 2 last7, 3 monthly, 4 total. */
    public int rangeMode = 0;

    // ── Current overview range and monitor info ─────────────────────────────────
    public ApiModels.MonitorInfo monitorInfo;
    public String startDate;
    public String endDate;

    /** Incremented for every overview request; the new value is handed to its callback. */
    public int requestSeq;

    /**
     * Calendar.MONTH is zero-based, hence the +1: month index 2 with day 5 becomes "-03-05".
     * Locale.US keeps the digits ASCII.
     */
    public static String formatDate(Calendar cal) {
        return String.format(Locale.US, "%04d-%02d-%02d",
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_admin_center);

        View root = findViewById(ViewIds.main);
        CryptoPrimitiveAdapter insetsListener = new CryptoPrimitiveAdapter((byte) 1);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        api = ApiClient.get(this).create(AdminCenterApi.class);

        // Profile header.
        avatarView = findViewById(ViewIds.adminAvatarId);
        nameView = findViewById(ViewIds.adminNameId);
        idView = findViewById(ViewIds.adminIdId);
        stockView = findViewById(ViewIds.adminStockId);

        // Stat value views.
        onlineView = findViewById(ViewIds.adminOnlineId);
        incomeView = findViewById(ViewIds.adminIncomeId);
        profitView = findViewById(ViewIds.adminProfitId);
        payoutView = findViewById(ViewIds.adminPayoutId);
        newUsersView = findViewById(ViewIds.adminNewUsersId);
        liveNowView = findViewById(ViewIds.adminLiveNowId);

        // Range tabs (in display order).
        rangeViews[0] = findViewById(ViewIds.adminRangeTodayId);
        rangeViews[1] = findViewById(ViewIds.adminRangeYesterdayId);
        rangeViews[2] = findViewById(ViewIds.adminRange7Id);
        rangeViews[3] = findViewById(ViewIds.adminRangeMonthId);
        rangeViews[4] = findViewById(ViewIds.adminRangeAllId);
        for (int i = 0; i < rangeViews.length; i++) {
            // Each tab listener gets its index, and the indexes line up with the rangeMode values
            // 0 to 4.
            rangeViews[i].setOnClickListener(new HeaderClickListener(this, i, (byte) 0));
        }

        // Each stat box opens the drill-down list for its metric.
        bindStat(onlineView, "online", StringResources.admin_stat_online, false);
        bindStat(liveNowView, "live-now", StringResources.admin_stat_live_now, false);
        bindStat(incomeView, "income", StringResources.admin_stat_income, true);
        bindStat(profitView, "profit", StringResources.admin_stat_profit, true);
        bindStat(payoutView, "payout", StringResources.admin_stat_payout, true);
        bindStat(newUsersView, "new-users", StringResources.admin_stat_new_users, true);

        findViewById(ViewIds.adminBackId).setOnClickListener(new AdminCenterClickListener(this, (byte) 0));
        findViewById(ViewIds.adminRefreshId).setOnClickListener(new AdminCenterClickListener(this, (byte) 1));

        // Quick-menu grid.
        bindMenu(ViewIds.adminMenuUsersId, StringResources.admin_menu_users, "users");
        bindMenu(ViewIds.adminMenuDiamondsId, StringResources.admin_menu_diamonds, "diamonds");
        bindMenu(ViewIds.adminMenuStoreId, StringResources.admin_menu_store, "store");
        bindMenu(ViewIds.adminMenuWithdrawId, StringResources.admin_menu_withdraw, "withdrawals");
        bindMenu(ViewIds.adminMenuHistoryId, StringResources.admin_menu_history, "history");

        findViewById(ViewIds.adminMenuStatementId).setOnClickListener(new AdminCenterClickListener(this, (byte) 2));
        findViewById(ViewIds.adminMenuMonitorId).setOnClickListener(new AdminCenterClickListener(this, (byte) 3));
        findViewById(ViewIds.adminMenuInviteId).setOnClickListener(new AdminCenterClickListener(this, (byte) 4));

        // Fill the profile header.
        new UserRepository(this).loadMyProfile(true, new ProfileLoadCallback(this));

        // Initial load (Today).
        rangeMode = 0;
        // Tab selection is set by hand here to match rangeMode 0.
        for (int i = 0; i < rangeViews.length; i++) rangeViews[i].setSelected(i == 0);

        loadOverview();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first onResume follows onCreate, which has already loaded, so skipping it avoids a
        // duplicate request.
        if (hasResumed) {
            // Returning to the screen: refresh the figures.
            loadOverview();
        }
        hasResumed = true;
    }

    /**
     * The listener goes on the value view's parent, so the whole stat box is clickable. The value
     * view must have a View as its parent.
     */
    public final void bindStat(TextView valueView, String stat, int titleRes, boolean dateFiltered) {
        View parent = (View) valueView.getParent();
        parent.setOnClickListener(new AdminDetailLauncher(this, stat, titleRes, dateFiltered));
    }

    public final void bindMenu(int id, int titleRes, String kind) {
        findViewById(id).setOnClickListener(new TaggedClickListener(this, kind, titleRes, (byte) 1));
    }

    /** Builds the [startDate, endDate] range for the current {@code rangeMode} and fetches it. */
    public final void loadOverview() {
        TimeZone dhaka = DHAKA_TIME_ZONE;
        // cal becomes the end date and from the start date. Both begin at the current moment in
        // Dhaka.
        Calendar cal = Calendar.getInstance(dhaka);
        Calendar from = Calendar.getInstance(dhaka);

        // Mode 1 moves both dates back one day. Mode 2 spans today minus 6 through today, which is
        // 7 days inclusive. Mode 3 runs from day 1 of the current month to today. Any value other
        // than 1 to 4 leaves both dates on today.
        switch (rangeMode) {
            case 0:
                break; // Today
            case 1:
                from.add(Calendar.DAY_OF_MONTH, -1);
                cal.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 2:
                from.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case 3:
                from.set(Calendar.DAY_OF_MONTH, 1);
                break;
            default: // 4 = Total
                break;
        }

        // Only mode 4 sends null dates. Every other mode sends yyyy-MM-dd strings.
        startDate = rangeMode == 4 ? null : formatDate(from);
        endDate   = rangeMode == 4 ? null : formatDate(cal);

        // Stamp this load for its callback.
        final int seq = ++requestSeq;
        api.overview(startDate, endDate).enqueue(new AdminOverviewCallback(this, seq));
    }

    /** Formats an amount with thousands separators into the admin_money string. */
    public final String formatMoney(String amount) {
        // A null or unparsable amount falls back to 0 and prints "0".
        double v = 0d;
        if (amount != null) {
            try { v = Double.parseDouble(amount); } catch (NumberFormatException ignored) { }
        }
        // Whole values shown without decimals, fractional ones to two places.
        String num = (v == Math.rint(v))
                ? String.format(Locale.US, "%,d", (long) v)
                : String.format(Locale.US, "%,.2f", v);
        return getString(StringResources.admin_money, num);
    }
}
