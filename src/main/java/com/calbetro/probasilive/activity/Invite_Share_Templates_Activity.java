/*
 * Shows an invite-sharing screen with link, ID and QR tabs, each backed by a fragment that is
 * created on first use, kept in a field and swapped into a single container. selectTab first
 * clears the styling of all three tabs, then highlights the chosen one and shows its fragment.
 * onCreate binds the views, wires the back, records, link and QR clicks, hides the ID tab, sets up
 * the ticker, and opens the link tab. The ticker copies its style from the app config and takes
 * its text from preferences.
 */
package com.calbetro.probasilive.activity;

import androidx.core.view.ViewCompat;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.widget.NoticeBar;

import unnamed.BaseActivity;
import unnamed.DispatchingHandler;
import androidx.activity.EdgeToEdge;
import unnamed.IdFragment;
import unnamed.InviteFragment;
import unnamed.InviteShareClickListener;
import unnamed.LinkFragment;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ViewIds;

public class Invite_Share_Templates_Activity extends BaseActivity {

    /**
     * These indices are the cases that selectTab switches on.
     */
    private static final int TAB_LINK = 0;
    private static final int TAB_ID = 1;
    private static final int TAB_QR = 2;
    public ImageView backButton;
    public ImageView inviteRecordsButton;
    public LinearLayout linkTabLayout;
    public LinearLayout idTabLayout;
    public LinearLayout qrTabLayout;
    public TextView linkTabText;
    public TextView idTabText;
    public TextView qrTabText;
    public View linkIndicator;
    public View idIndicator;
    public View qrIndicator;
    public LinkFragment linkTabFragment;
    public IdFragment idTabFragment;
    public InviteFragment qrTabFragment;

    /**
     * Does nothing when either view is null. A selected tab gets white bold text and a visible
     * indicator. Otherwise the text is grey and normal, and the indicator is INVISIBLE, so it
     * keeps its space in the layout.
     */
    public static void updateTabIndicator(View indicator, TextView text, boolean selected) {
        if (text == null || indicator == null) return;
        text.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#8C8C94"));
        text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * replace removes whatever fragment is in the container before adding this one. commit
     * schedules the change rather than running it at once, and it throws if called after the
     * activity state has been saved.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment == null) return;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.beginTransaction().replace(ViewIds.fragmentContainerShareTemplates, fragment).commit();
    }

    /**
     * An index outside 0–2 leaves all three tabs unhighlighted and the shown fragment unchanged.
     */
    public final void selectTab(int index) {
        updateTabIndicator(linkIndicator, linkTabText, false);
        updateTabIndicator(idIndicator, idTabText, false);
        updateTabIndicator(qrIndicator, qrTabText, false);

        switch (index) {
            case TAB_LINK:
                updateTabIndicator(linkIndicator, linkTabText, true);
                // Created once and then reused, so reselecting a tab shows the same fragment
                // instance.
                if (linkTabFragment == null) linkTabFragment = new LinkFragment();
                showFragment(linkTabFragment);
                break;
            case TAB_ID:
                updateTabIndicator(idIndicator, idTabText, true);
                if (idTabFragment == null) idTabFragment = new IdFragment();
                showFragment(idTabFragment);
                break;
            case TAB_QR:
                updateTabIndicator(qrIndicator, qrTabText, true);
                if (qrTabFragment == null) qrTabFragment = new InviteFragment();
                showFragment(qrTabFragment);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_invite_share_templates);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchingHandler((byte) 15));

        backButton = (ImageView) findViewById(ViewIds.btnBackShareTemplates);
        inviteRecordsButton = (ImageView) findViewById(ViewIds.btnInviteRecordsHistory);
        linkTabLayout = (LinearLayout) findViewById(ViewIds.layoutTabLinkInvite);
        idTabLayout = (LinearLayout) findViewById(ViewIds.layoutTabIdInvite);
        qrTabLayout = (LinearLayout) findViewById(ViewIds.layoutTabQrInvite);

        linkTabText = (TextView) findViewById(ViewIds.tabLinkInvite);
        idTabText = (TextView) findViewById(ViewIds.tabIdInvite);
        qrTabText = (TextView) findViewById(ViewIds.tabQrInvite);

        linkIndicator = findViewById(ViewIds.indicatorLinkInvite);
        idIndicator = findViewById(ViewIds.indicatorIdInvite);
        qrIndicator = findViewById(ViewIds.indicatorQrInvite);

        // Back button
        View backView = backButton;
        if (backView != null) {
            backView.setOnClickListener(new InviteShareClickListener(this, (byte) 0));
        }

        View recordsView = inviteRecordsButton;
        if (recordsView != null) {
            recordsView.setOnClickListener(new InviteShareClickListener(this, (byte) 1));
        }

        // The link and QR rows are not null-checked, so the layout must contain them. The ID row
        // gets no listener and is hidden below.
        linkTabLayout.setOnClickListener(new InviteShareClickListener(this, (byte) 2));

        qrTabLayout.setOnClickListener(new InviteShareClickListener(this, (byte) 3));


        // GONE removes the ID row from the layout entirely, so the remaining tabs close the gap.
        idTabLayout.setVisibility(View.GONE);

        // Configurable marquee ticker (speed / color).
        NoticeBar ticker = (NoticeBar) findViewById(ViewIds.layoutCommonTicker);
        if (ticker != null) {
            ApiModels.AppConfig.HomeNotice cfg = AppConfigManager.get(this).homeNotice();
            // The config fields are copied into a fresh object so that enabled can be forced to
            // true and the text replaced, whatever the configured values are.
            ApiModels.AppConfig.HomeNotice ticks = new ApiModels.AppConfig.HomeNotice();
            ticks.animation = cfg.animation;
            ticks.speed = cfg.speed;
            ticks.textSize = cfg.textSize;
            ticks.textColor = cfg.textColor;
            ticks.colors = cfg.colors;
            ticks.angle = cfg.angle;
            ticks.enabled = true;
            // Only a missing "ticker" key falls back to the default string. A stored blank value
            // is trimmed to empty and used as it is.
            String custom = getApplicationContext().getSharedPreferences("invite_links", MODE_PRIVATE).getString("ticker", null);
            ticks.text = custom != null ? custom.trim() : getString(StringResources.invite_ticker_default);
            ticker.applyNotice(ticks);
        }

        // The screen always opens on the link tab.
        selectTab(TAB_LINK);
    }

}
