/*
 * Agency dashboard screen. onCreate finds the header and stat views and wires each clickable area
 * to an AgencyClickListener, whose byte code selects the action. One listener instance is shared
 * by the two hosts entries, and another by five cards. Each resume calls loadOverview, which
 * enqueues an overview request through HostRequestRepository and hands this activity to
 * OverviewCallback. The loading flag and the dimmed refresh button mark a request in flight.
 * copyAgencyId copies agencyId to the clipboard once it holds a value.
 */
package com.calbetro.probasilive.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.network.HostRequestRepository;

import unnamed.AgencyClickListener;
import unnamed.BaseActivity;
import unnamed.DispatchHandler;
import unnamed.OverviewCallback;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ThemeHelper;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class My_Agency_Activity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public HostRequestRepository repository;
    public ImageView avatar;
    public ImageView refreshButton;
    public TextView nameText;
    public TextView idText;
    public TextView rankText;
    public TextView lifetimeText;
    public TextView hostCountText;
    public TextView commissionText;
    public TextView monthlyText;
    public TextView hostsCardSubText;
    public TextView requestBadgeText;
    /**
     * Guards loadOverview against overlapping requests. Within this file it is only ever set to
     * true, so a later load runs only after something else clears it.
     */
    public boolean loading;
    /**
     * Starts empty, which makes copyAgencyId do nothing until a non-empty id is stored.
     */
    public String agencyId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(ResourceIds.activity_my_agency);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 16));

        // Created here so it exists before onResume, which the lifecycle always runs after
        // onCreate, calls loadOverview.
        repository = new HostRequestRepository(this);

        avatar = findViewById(ViewIds.agencyAvatarId);
        refreshButton = findViewById(ViewIds.agencyRefreshId);
        nameText = findViewById(ViewIds.agencyNameTVId);
        idText = findViewById(ViewIds.agencyIdTVId);
        rankText = findViewById(ViewIds.agencyRankTVId);
        lifetimeText = findViewById(ViewIds.agencyLifetimeTVId);
        hostCountText = findViewById(ViewIds.agencyHostCountTVId);
        commissionText = findViewById(ViewIds.agencyCommissionTVId);
        monthlyText = findViewById(ViewIds.agencyMonthlyTVId);
        hostsCardSubText = findViewById(ViewIds.hostsCardSubTVId);
        requestBadgeText = findViewById(ViewIds.requestBadgeTVId);

        findViewById(ViewIds.agencyBackId).setOnClickListener(new AgencyClickListener(this, (byte) 0));
        refreshButton.setOnClickListener(new AgencyClickListener(this, (byte) 1));
        findViewById(ViewIds.agencyIdCopyId).setOnClickListener(new AgencyClickListener(this, (byte) 2));
        idText.setOnClickListener(new AgencyClickListener(this, (byte) 3));
        // The hosts icon and the hosts card share this listener, so both trigger action 4.
        AgencyClickListener hosts = new AgencyClickListener(this, (byte) 4);
        findViewById(ViewIds.hostId).setOnClickListener(hosts);
        findViewById(ViewIds.hostsCardId).setOnClickListener(hosts);
        findViewById(ViewIds.requestCardId).setOnClickListener(new AgencyClickListener(this, (byte) 5));
        findViewById(ViewIds.activityCardId).setOnClickListener(new AgencyClickListener(this, (byte) 6));
        // Action 7 is shared by the leave-request, analytics, top-hosts, PK-battles and settings
        // entries.
        AgencyClickListener end  = new AgencyClickListener(this, (byte) 7);
        findViewById(ViewIds.leaveRequestCardId).setOnClickListener(end);
        findViewById(ViewIds.analyticsId).setOnClickListener(end);
        findViewById(ViewIds.topHostsId).setOnClickListener(end);
        findViewById(ViewIds.pkBattlesId).setOnClickListener(end);
        findViewById(ViewIds.settingsCardId).setOnClickListener(end);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on the first show and on every return to the screen. The loading guard stops
        // rapid resumes from stacking requests.
        loadOverview();
    }

    public final void loadOverview() {
        if (loading) return;
        loading = true;
        // Dims the refresh button to 40% opacity as a busy cue. Nothing in this file restores it.
        refreshButton.setAlpha(0.4f);
        repository.enqueue(repository.api().overview(), new OverviewCallback(this));
    }

    public final void copyAgencyId() {
        if (agencyId.isEmpty()) return;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // getSystemService can return null, in which case nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("id", agencyId));
            Toast.makeText(this, StringResources.agency_id_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
