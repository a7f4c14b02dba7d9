/*
 * Shows the current user's invitation (referral) list, with a choice of reporting period. onCreate
 * binds the views and gives each clickable one an InvitationClickListener tagged with its own byte
 * code. It then attaches a MultiTypeRecyclerAdapter over the shared invitations list and requests
 * the default "Last 30 days" period. selectPeriod records a new period, updates its label and
 * check marks, slides the filter panel away and requests again. updateEmptyState rebinds the
 * adapter to invitations and switches between the list and the no-data layout.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.invite.InviteApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import unnamed.DispatchRunnable2;
import unnamed.ImageLoaderConfig;
import unnamed.InvitationClickListener;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.TaggedDelegate;
import unnamed.ViewIds;

public class My_Invitation_Activity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Final, so the adapter built in onCreate and updateEmptyState always refer to this same list
     * object.
     */
    public final ArrayList<Object> invitations = new ArrayList<>();
    public MultiTypeRecyclerAdapter adapter;

    public LinearLayout lastDaysLayout;
    public LinearLayout dateFilterArea;
    public TextView selectedDaysFilterText;
    public TextView selectedDateFilterText;
    public View overlay;
    public View topFilterLayout;
    public View listContainer;
    public View noDataLayout;
    public RecyclerView invitationList;

    public RelativeLayout last30DaysOption;
    public RelativeLayout last7DaysOption;
    public RelativeLayout lastMonthOption;
    public RelativeLayout thisMonthOption;
    public RelativeLayout lastWeekOption;
    public RelativeLayout currentWeekOption;

    public ImageView backButton;

    public ImageView check30DaysIcon, check7DaysIcon, checkLastMonthIcon, checkThisMonthIcon, checkLastWeekIcon, checkCurrentWeekIcon;

    public final Calendar calendar = Calendar.getInstance();
    /**
     * Set to UTC in the instance initializer below, so any time parsed or formatted with it is
     * read as UTC rather than the device zone.
     */
    public final SimpleDateFormat serverDateFormat;
    public final SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
    /**
     * Year-month-day with hyphens, in the device's default time zone; used for the date label set
     * in onCreate.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Holds the English period key that selectPeriod matches case-insensitively and that is sent
     * as the request's filter; its initial value drives the first load.
     */
    public String selectedFilter = "Last 30 days";

    {
        serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        serverDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_my_invitation);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 19));

        backButton = findViewById(ViewIds.imageView146);
        lastDaysLayout = findViewById(ViewIds.lastDaysId);
        dateFilterArea = findViewById(ViewIds.dateFilterAreaId);
        selectedDaysFilterText = findViewById(ViewIds.tvSelectedDaysFilter);
        selectedDateFilterText = findViewById(ViewIds.tvSelectedDateFilter);
        overlay = findViewById(ViewIds.overlayId);
        topFilterLayout = findViewById(ViewIds.topFilterLayoutId);
        listContainer = findViewById(ViewIds.listContainer);
        noDataLayout = findViewById(ViewIds.noDataLayout);
        invitationList = findViewById(ViewIds.rvMyInvitations);

        // The period options, their check icons and the close button live inside the filter panel;
        // if the panel is absent they all stay null and their listener setup below is skipped.
        if (topFilterLayout != null) {
            last30DaysOption = topFilterLayout.findViewById(ViewIds.optionLast30Days);
            last7DaysOption = topFilterLayout.findViewById(ViewIds.optionLast7Days);
            lastMonthOption = topFilterLayout.findViewById(ViewIds.optionLastMonth);
            thisMonthOption = topFilterLayout.findViewById(ViewIds.optionThisMonth);
            lastWeekOption = topFilterLayout.findViewById(ViewIds.optionLastWeek);
            currentWeekOption = topFilterLayout.findViewById(ViewIds.optionCurrentWeek);

            check30DaysIcon = topFilterLayout.findViewById(ViewIds.checkLast30Days);
            check7DaysIcon = topFilterLayout.findViewById(ViewIds.checkLast7Days);
            checkLastMonthIcon = topFilterLayout.findViewById(ViewIds.checkLastMonth);
            checkThisMonthIcon = topFilterLayout.findViewById(ViewIds.checkThisMonth);
            checkLastWeekIcon = topFilterLayout.findViewById(ViewIds.checkLastWeek);
            checkCurrentWeekIcon = topFilterLayout.findViewById(ViewIds.checkCurrentWeek);

            ImageView btnClosePopup = topFilterLayout.findViewById(ViewIds.btnBackPopup);
            if (btnClosePopup != null) {
                btnClosePopup.setOnClickListener(new InvitationClickListener(this, (byte) 1));
            }
        }

        if (selectedDateFilterText != null) {
            // Starts the date label at today's date, formatted with dateFormat.
            selectedDateFilterText.setText(dateFormat.format(calendar.getTime()));
        }

        if (backButton != null)
            backButton.setOnClickListener(new InvitationClickListener(this, (byte) 2));

        // The panel toggle is wired only when the trigger, the overlay and the panel all exist,
        // since hideTopFilter animates the panel and needs the overlay.
        if (lastDaysLayout != null && overlay != null && topFilterLayout != null) {
            lastDaysLayout.setOnClickListener(new InvitationClickListener(this, (byte) 3));
            overlay.setOnClickListener(new InvitationClickListener(this, (byte) 4));
        }

        if (dateFilterArea != null)
            dateFilterArea.setOnClickListener(new InvitationClickListener(this, (byte) 5));

        if (last30DaysOption != null)
            last30DaysOption.setOnClickListener(new InvitationClickListener(this, (byte) 6));
        if (last7DaysOption != null)
            last7DaysOption.setOnClickListener(new InvitationClickListener(this, (byte) 7));
        if (lastMonthOption != null)
            lastMonthOption.setOnClickListener(new InvitationClickListener(this, (byte) 8));
        if (thisMonthOption != null)
            thisMonthOption.setOnClickListener(new InvitationClickListener(this, (byte) 9));
        if (lastWeekOption != null)
            lastWeekOption.setOnClickListener(new InvitationClickListener(this, (byte) 10));
        if (currentWeekOption != null)
            currentWeekOption.setOnClickListener(new InvitationClickListener(this, (byte) 0));

        // The adapter exists only if the RecyclerView was found; otherwise it stays null and
        // updateEmptyState skips the adapter refresh.
        if (invitationList != null) {
            invitationList.setLayoutManager(new LinearLayoutManager(this));
            adapter = new MultiTypeRecyclerAdapter(this, invitations);
            invitationList.setAdapter(adapter);
        }

        // First request uses the initial selectedFilter, "Last 30 days".
        loadInvitations(selectedFilter);
    }

    /**
     * Slides the panel up by its own height over 200 ms and runs a DispatchRunnable2 when the
     * slide ends; if the panel has not been laid out its height is 0 and it does not move.
     */
    public final void hideTopFilter() {
        if (topFilterLayout != null && overlay != null) {
            topFilterLayout.animate().translationY(-topFilterLayout.getHeight()).setDuration(200).withEndAction(new DispatchRunnable2(this, (byte) 22)).start();
        }
    }

    /**
     * Any string can be passed. For example, "last week" matches "Last week", so the label becomes
     * invite_period_last_week and only checkLastWeekIcon is visible. An unmatched string is shown
     * as typed, with every check icon hidden.
     */
    public final void selectPeriod(String period) {
        selectedFilter = period;
        if (selectedDaysFilterText != null) {
            String displayText = period;
            if ("Last 7 days".equalsIgnoreCase(period)) {
                displayText = getString(StringResources.invite_period_7d);
            } else if ("Last month".equalsIgnoreCase(period)) {
                displayText = getString(StringResources.invite_period_last_month);
            } else if ("This month".equalsIgnoreCase(period)) {
                displayText = getString(StringResources.invite_period_this_month);
            } else if ("Last week".equalsIgnoreCase(period)) {
                displayText = getString(StringResources.invite_period_last_week);
            } else if ("Current week".equalsIgnoreCase(period)) {
                displayText = getString(StringResources.invite_period_current_week);
            } else if ("Last 30 days".equalsIgnoreCase(period)) {
                displayText = getString(StringResources.invite_period_30d);
            }
            selectedDaysFilterText.setText(displayText);
        }
        if (check30DaysIcon != null)
            check30DaysIcon.setVisibility("Last 30 days".equalsIgnoreCase(period) ? View.VISIBLE : View.GONE);
        if (check7DaysIcon != null)
            check7DaysIcon.setVisibility("Last 7 days".equalsIgnoreCase(period) ? View.VISIBLE : View.GONE);
        if (checkLastMonthIcon != null)
            checkLastMonthIcon.setVisibility("Last month".equalsIgnoreCase(period) ? View.VISIBLE : View.GONE);
        if (checkThisMonthIcon != null)
            checkThisMonthIcon.setVisibility("This month".equalsIgnoreCase(period) ? View.VISIBLE : View.GONE);
        if (checkLastWeekIcon != null)
            checkLastWeekIcon.setVisibility("Last week".equalsIgnoreCase(period) ? View.VISIBLE : View.GONE);
        if (checkCurrentWeekIcon != null)
            checkCurrentWeekIcon.setVisibility("Current week".equalsIgnoreCase(period) ? View.VISIBLE : View.GONE);
        // The panel is hidden before the request is sent. The request gets period exactly as
        // passed, not the localized label or a normalized case.
        hideTopFilter();
        loadInvitations(period);
    }

    public final void loadInvitations(String filter) {
        // An empty user id is replaced with "0", so the request always carries a user_id value.
        String userId = ImageLoaderConfig.getUserId(this);
        if (userId.isEmpty()) userId = "0";

        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", userId);
        body.put("filter", filter);

        // The call runs asynchronously through enqueue, and its result goes to a TaggedDelegate
        // tagged 23 that holds this activity; this method changes no list state itself.
        InviteApi.of(this).getMyReferrals(body)
                .enqueue(new TaggedDelegate(this, (byte) 23));
    }

    /**
     * Points the adapter's dataSource at invitations and calls notifyDataSetChanged, which redraws
     * every row. It then picks which layout is visible from the list's current size.
     */
    public final void updateEmptyState() {
        if (adapter != null) {
            adapter.dataSource = invitations != null ? invitations : new ArrayList<>();
            adapter.notifyDataSetChanged();
        }

        // An empty list hides the list container and shows the no-data layout; a non-empty one
        // does the reverse, so exactly one of the two is visible whenever both views exist.
        if (invitations.isEmpty()) {
            if (listContainer != null)
                listContainer.setVisibility(View.GONE);
            if (noDataLayout != null)
                noDataLayout.setVisibility(View.VISIBLE);
        } else {
            if (listContainer != null)
                listContainer.setVisibility(View.VISIBLE);
            if (noDataLayout != null)
                noDataLayout.setVisibility(View.GONE);
        }
    }
}
