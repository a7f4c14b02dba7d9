/*
 * Runs the agency screen, which has three tabs: pending requests, history and hosts. selectTab
 * records the tab in currentTab, restyles the three tab pills, sets which filter views show and
 * then calls loadData. loadData reads currentTab, the trimmed search text and the
 * startDate/endDate pair to pick one of three API calls through the repository, and each call is
 * answered by a callback built with this activity. Accepting or rejecting a request goes through
 * confirmDecision, which shows a dialog, and decideRequest, which sends the verdict. showLoading,
 * showError and showEmptyState toggle the loader, a toast and the empty-state panel.
 */
package com.calbetro.probasilive.activity.work_center;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.HostModels;

import unnamed.AgencyCenterAdapter;
import unnamed.AgencyTabListener;
import unnamed.AgencyHistoryCallback;
import unnamed.AgencyHostsCallback;
import unnamed.AgencyRequestCallback;
import unnamed.AgencyRequestsCallback;
import androidx.activity.EdgeToEdge;
import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.ControllerTask;
import unnamed.CryptoPrimitiveAdapter;
import unnamed.DecisionListener;
import unnamed.DialogHelper;
import unnamed.DrawableIds;
import unnamed.MiscUtils;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds;

public class Agency_center_Activity extends BaseActivity {

    /**
     * Tab indices, which are also the accepted values of the "tab" intent extra; onCreate turns
     * any other extra value into TAB_REQUESTS.
     */
    private static final int TAB_REQUESTS = 0, TAB_HISTORY = 1, TAB_HOSTS = 2;
    public static final int DEFAULT_TAB = 0;
    /**
     * Written only by selectTab and read by loadData to choose the request, so it must be set
     * before loadData runs.
     */
    public int currentTab = DEFAULT_TAB;

    public TextView requestsTab, historyTab, hostsTab, dateChip;
    public View searchArea, summaryArea, emptyArea;
    public EditText searchEditText;
    public ProgressBar progressBar;
    public TextView sumHostsText, sumTotalText, sumAudioText, sumVideoText;

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public HostRequestRepository repository;
    public AgencyCenterAdapter adapter;

    /**
     * Date filter bounds passed unchanged to the history and hosts queries, where null means no
     * filter; while startDate is null the date chip stays hidden.
     */
    public String startDate = null, endDate = null;
    public ControllerTask pendingTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_agency_center);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new CryptoPrimitiveAdapter((byte) 12));
        repository = new HostRequestRepository(this);

        requestsTab = findViewById(ViewIds.tabRequestsId);
        historyTab = findViewById(ViewIds.tabHistoryId);
        hostsTab = findViewById(ViewIds.tabHostsId);

        searchArea = findViewById(ViewIds.searchAreaId);
        summaryArea = findViewById(ViewIds.summaryAreaId);
        searchEditText = findViewById(ViewIds.searchEtId);
        dateChip = findViewById(ViewIds.dateChipTVId);
        emptyArea = findViewById(ViewIds.emptyAreaId);
        progressBar = findViewById(ViewIds.loaderId);

        sumHostsText = findViewById(ViewIds.sumHostsTVId);
        sumTotalText = findViewById(ViewIds.sumTotalTVId);
        sumAudioText = findViewById(ViewIds.sumAudioTVId);
        sumVideoText = findViewById(ViewIds.sumVideoTVId);

        // Each AgencyTabListener gets this activity and a distinct kind byte: 0 for back, 1 to 3
        // for the three tabs, 4 for the date filter button and 5 for the date chip.
        findViewById(ViewIds.backBtnId).setOnClickListener(new AgencyTabListener(this, (byte) 0));

        adapter = new AgencyCenterAdapter(this);
        RecyclerView listView = findViewById(ViewIds.listRVId);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);

        requestsTab.setOnClickListener(new AgencyTabListener(this, (byte) 1));
        historyTab.setOnClickListener(new AgencyTabListener(this, (byte) 2));
        hostsTab.setOnClickListener(new AgencyTabListener(this, (byte) 3));
        findViewById(ViewIds.dateFilterBtnId).setOnClickListener(new AgencyTabListener(this, (byte) 4));
        dateChip.setOnClickListener(new AgencyTabListener(this, (byte) 5));

        searchEditText.addTextChangedListener(new TextWatcherAdapter(this, (byte) 0));

        // Both extras are optional: with no "tab" the screen opens on requests, and with no
        // "single" the tab row stays visible.
        int initialTab = getIntent().getIntExtra("tab", DEFAULT_TAB);
        boolean single = getIntent().getBooleanExtra("single", false);
        if (single) {
            // Single-tab mode: hide the tab row and title the screen after the shown tab
            View tabsRow = (View) requestsTab.getParent();
            // The parent is cast to View and null-checked, so a tab with no parent leaves nothing
            // to hide.
            if (tabsRow != null) tabsRow.setVisibility(View.GONE);
            TextView title = findViewById(ViewIds.agencyCenterTitleId);
            if (title != null) {
                // The title follows the raw extra before it is normalized: 1 gives the activity
                // title, 2 the hosts title, and anything else, such as 0 or 7, the request title.
                title.setText(initialTab == TAB_HISTORY
                        ? StringResources.activity
                        : (initialTab == TAB_HOSTS ? StringResources.hosts : StringResources.request));
            }
        }

        // Normalizes the start tab, so for example 7 or -1 both become 0, and selectTab only
        // receives 0, 1 or 2 from here.
        if (initialTab != TAB_HISTORY && initialTab != TAB_HOSTS) initialTab = DEFAULT_TAB;
        selectTab(initialTab);
    }

    public final void selectTab(int tab) {
        currentTab = tab;
        // Exactly one pill gets the selected background, because the three comparisons are against
        // distinct constants.
        styleTab(requestsTab, tab == TAB_REQUESTS);
        styleTab(historyTab, tab == TAB_HISTORY);
        styleTab(hostsTab, tab == TAB_HOSTS);
        searchArea.setVisibility(tab == TAB_REQUESTS ? View.GONE : View.VISIBLE);
        // The summary area is hidden on every tab switch.
        summaryArea.setVisibility(View.GONE);
        // The date chip shows only on history or hosts, and only once startDate is set; for
        // example, tab 1 with startDate null hides it.
        dateChip.setVisibility(tab == TAB_REQUESTS || startDate == null ? View.GONE : View.VISIBLE);
        loadData();
    }

    public final void styleTab(TextView tab, boolean active) {
        tab.setBackgroundResource(active ? DrawableIds.tab_pill_selected : DrawableIds.tab_pill_unselected);
        // The text color is white in both states, so only the background sets the active tab
        // apart.
        tab.setTextColor(getColor(ColorIds.white));
    }

    public final void loadData() {
        // The loader goes on here and stays on until something calls showLoading(false), as
        // showError does.
        showLoading(true);
        emptyArea.setVisibility(View.GONE);
        // Read on every load, though the requests call ignores it along with the date range.
        String searchQuery = MiscUtils.getTrimmedText(searchEditText);

        if (currentTab == TAB_REQUESTS) {
            repository.enqueue(repository.api().agencyRequests(), new AgencyRequestsCallback(this));
        } else if (currentTab == TAB_HISTORY) {
            repository.enqueue(repository.api().history(searchQuery, startDate, endDate), new AgencyHistoryCallback(this));
        } else {
            repository.enqueue(repository.api().hosts(searchQuery, startDate, endDate), new AgencyHostsCallback(this));
        }
    }

    public final void confirmDecision(HostModels.AgencyRequest model, boolean accept) {
        // A request with no user still yields a message, with an empty name filled into the
        // confirm string.
        String userName = model.user != null ? model.user.name : "";
        String actionText = getString(accept ? StringResources.accept : StringResources.reject);
        String msg = getString(accept ? StringResources.accept_confirm : StringResources.reject_confirm, userName);

        // Accept uses a confirm dialog with the positive button drawable and reject uses a
        // cancelable one; both pass the model to DecisionListener with kind 0 for accept and 1 for
        // reject.
        if (accept) {
            DialogHelper.showConfirm(this, actionText, msg, actionText, DrawableIds.dialog_btn_positive,
                    new DecisionListener(this, model, (byte) 0));
        } else {
            DialogHelper.showCancelable(this, actionText, msg, actionText,
                    new DecisionListener(this, model, (byte) 1));
        }
    }

    public final void decideRequest(HostModels.AgencyRequest model, boolean accept) {
        // Sends the request id with the literal verb "accept" or "reject", and hands the same flag
        // to AgencyRequestCallback.
        showLoading(true);
        repository.enqueue(repository.api().decide(model.id, accept ? "accept" : "reject"),
                new AgencyRequestCallback(this, accept));
    }

    public final void showLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final void showError(String message) {
        // Once the activity is finishing or destroyed this skips both the loader change and the
        // toast, so a late network reply does not touch a closing screen.
        if (isGone()) return;
        showLoading(false);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showEmptyState(int titleRes, int subtitleRes, boolean show) {
        emptyArea.setVisibility(show ? View.VISIBLE : View.GONE);
        // When hiding, it returns before any child view is looked up; when showing, the icon is
        // always the same drawable and only the title and subtitle vary.
        if (!show) return;
        ImageView icon = emptyArea.findViewById(ViewIds.emptyIconId);
        icon.setImageResource(DrawableIds.host_requiest_image);
        ((TextView) emptyArea.findViewById(ViewIds.emptyTitleId)).setText(titleRes);
        ((TextView) emptyArea.findViewById(ViewIds.emptySubtitleId)).setText(subtitleRes);
    }

    public final boolean isGone() {
        // True once finish has been called or the activity has been destroyed.
        return isFinishing() || isDestroyed();
    }
}
