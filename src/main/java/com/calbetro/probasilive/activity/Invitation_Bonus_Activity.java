/*
 * Builds the invitation bonus screen. onCreate takes the referral code from the trimmed "ref"
 * intent extra, or from ImageLoaderConfig when there is none, and reads a pending template number
 * from the "invite_pending" preferences. It then binds the views, wires the click and back
 * listeners, starts an income-ranking request and a referral-summary request, and queues a task on
 * the background thread when the QR image view exists. Several fields are shared state between
 * methods: referralCode, selectedTemplate, rewardsTabSelected and applyInProgress. selectRankTab
 * switches between the rewards area and the ranking area, and applyReferralCode sends one apply
 * request at a time, using up the pending template.
 */
package com.calbetro.probasilive.activity;

import androidx.core.view.ViewCompat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.ReferralApi;
import com.calbetro.probasilive.network.invite.InviteApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ApplyCallback;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher2;
import unnamed.ClickListener;
import unnamed.ColorIds;
import unnamed.DispatchRunnable4;
import unnamed.DispatchingHandler;
import androidx.activity.EdgeToEdge;
import unnamed.ImageLoaderConfig;
import unnamed.InviteeAdapter;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.SummaryCallback;
import unnamed.ThreadSafeDelegate;
import unnamed.ViewIds;

public class Invitation_Bonus_Activity extends BaseActivity {
    /** Read by the profile menu before it opens this screen. */
    public static int defaultCount;

    /**
     * Single-thread executor, so submitted tasks run one at a time, in the order they were
     * submitted, off the UI thread.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Posts made through this handler run on the UI thread, which is the only thread allowed to
     * touch views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ImageView qrCodeImage;
    public View receiveRewardButton;
    public TextView myRewardsTab;
    public TextView incomeRankTab;
    public View tabIndicator;
    public LinearLayout myRewardArea;
    public LinearLayout inviteRankArea;
    public LinearLayout inviteNowRankButton;
    public View noRankDataLayout;
    public RecyclerView incomeRankList;
    public MultiTypeRecyclerAdapter incomeRankAdapter;
    public TextView sectionTitleText;
    public RecyclerView recentInviteesList;
    public LinearLayout noRecentInviteesLayout;
    public InviteeAdapter recentInviteesAdapter;
    /**
     * Starts true to match the rewards tab shown first; selectRankTab returns at once when asked
     * for the state already held, so a first call with true does nothing.
     */
    public boolean rewardsTabSelected = true;
    public TextView currencySymbolText;
    public TextView maxEarnText;
    public TextView myUserIdText;
    public TextView claimedRewardText;
    public TextView totalInviteesText;
    public TextView availableTodayText;
    public TextView congratulationTickerText;
    public ImageView headerImage;
    public ImageView invitationRulesIcon;
    public LinearLayout inviteNowLayout;
    public LinearLayout myCodeLayout;
    /**
     * Raw list handed to InviteeAdapter in onCreate; the field is final, so the reference given to
     * the adapter never changes.
     */
    public final ArrayList recentInvitees = new ArrayList<>();
    /**
     * SimpleDateFormat is not thread-safe, so each of these two formatters should be used from
     * only one thread at a time.
     */
    public final SimpleDateFormat serverDateFormat;
    public final SimpleDateFormat displayDateFormat;
    public long lastSyncTime = 0L;
    /**
     * While true, further applyReferralCode calls are ignored; ApplyCallback clears it when the
     * request is answered or fails.
     */
    public boolean applyInProgress;
    /**
     * Set in onCreate from the "ref" extra, or from ImageLoaderConfig.getDefaultReferralCode when
     * that extra is missing or blank.
     */
    public String referralCode;
    /**
     * Pending template number from preferences; applyReferralCode sends it once and then resets it
     * to 0.
     */
    public int selectedTemplate = 0;

    public Invitation_Bonus_Activity() {
        // Server timestamps are UTC; displayed ones use the device time zone
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Example: a server time of 10:00:00 parsed here and then printed by displayDateFormat on
        // a device at UTC+2 comes out as 12:00 PM.
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        serverDateFormat = serverFormat;
        // "hh" with "a" gives a 12-hour clock with an AM/PM marker; month names follow the default
        // locale.
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        displayFormat.setTimeZone(TimeZone.getDefault());
        displayDateFormat = displayFormat;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_invitation_bonus);
        // The insets listener must go on after setContentView, because the "main" view exists only
        // once the layout is inflated.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchingHandler((byte) 14));


        // A null intent or a missing extra gives null. The value is trimmed, so "  AB12 " becomes
        // "AB12", and a blank value is ignored.
        String intentRef = getIntent() == null ? null : getIntent().getStringExtra("ref");
        if (intentRef != null && !intentRef.trim().isEmpty()) referralCode = intentRef.trim();
        // referralCode is still null here only when no usable extra was found.
        if (referralCode == null) referralCode = ImageLoaderConfig.getDefaultReferralCode(this);
        // Defaults to template 0 when the "invite_pending" preferences hold no "template" key.
        selectedTemplate = getApplicationContext().getSharedPreferences("invite_pending", MODE_PRIVATE).getInt("template", 0);

        inviteNowLayout = (LinearLayout) findViewById(ViewIds.inviteNowId);
        myCodeLayout = (LinearLayout) findViewById(ViewIds.myCodeId);
        invitationRulesIcon = (ImageView) findViewById(ViewIds.invitationRulesId);
        headerImage = (ImageView) findViewById(ViewIds.imageView144);
        qrCodeImage = (ImageView) findViewById(ViewIds.myInviteQRCode);
        maxEarnText = (TextView) findViewById(ViewIds.tvMaxEarnAmount);
        currencySymbolText = (TextView) findViewById(ViewIds.tvCurrencySymbol);
        myUserIdText = (TextView) findViewById(ViewIds.tvMyUserIdText);
        claimedRewardText = (TextView) findViewById(ViewIds.tvClaimedRewardCoins);
        totalInviteesText = (TextView) findViewById(ViewIds.tvTotalInviteesCount);
        availableTodayText = (TextView) findViewById(ViewIds.tvAvailableTodayCoins);
        congratulationTickerText = (TextView) findViewById(ViewIds.tvCongratulationTicker);
        receiveRewardButton = findViewById(ViewIds.btnReceiveReward);

        myRewardsTab = (TextView) findViewById(ViewIds.myRewards);
        incomeRankTab = (TextView) findViewById(ViewIds.incomeRank);
        tabIndicator = findViewById(ViewIds.tabSlideIndicator);
        myRewardArea = (LinearLayout) findViewById(ViewIds.myRewardAreaId);
        inviteRankArea = (LinearLayout) findViewById(ViewIds.inviteRankId);
        inviteNowRankButton = (LinearLayout) findViewById(ViewIds.btnInviteNowRank);
        noRankDataLayout = findViewById(ViewIds.noDataLayoutRank);
        incomeRankList = (RecyclerView) findViewById(ViewIds.rvIncomeRank);
        sectionTitleText = (TextView) findViewById(ViewIds.textView73);
        recentInviteesList = (RecyclerView) findViewById(ViewIds.rvRecentInvitees);
        noRecentInviteesLayout = (LinearLayout) findViewById(ViewIds.noDataRecentInvitees);

        // The views below are null-checked because findViewById returns null when the layout lacks
        // that id.
        if (recentInviteesList != null) {
            recentInviteesAdapter = new InviteeAdapter(this, recentInvitees);
            recentInviteesList.setLayoutManager(new LinearLayoutManager(this));
            recentInviteesList.setAdapter(recentInviteesAdapter);
        }

        View inviteRankButtonView = inviteNowRankButton;
        if (inviteRankButtonView != null) {
            inviteRankButtonView.setOnClickListener(new ClickListener(this, (byte) 9));
        }

        if (incomeRankList != null) {
            incomeRankList.setLayoutManager(new LinearLayoutManager(this));
            incomeRankAdapter = new MultiTypeRecyclerAdapter(this);
            incomeRankList.setAdapter(incomeRankAdapter);
            // Asks for a ranking with the argument 50 as soon as the list exists; selectRankTab
            // sends the same request again each time the ranking tab is opened.
            InviteApi.of(this).getIncomeRanking(50).enqueue(new ThreadSafeDelegate(this, (byte) 18));
        }
        // Runs once the tab row has been laid out
        View tabContainer = (ViewGroup) findViewById(ViewIds.tabContainer);
        if (tabContainer != null) {
            tabContainer.post(new DispatchRunnable4(this, tabContainer, (byte) 24));
        }

        View myRewardsView = myRewardsTab;
        if (myRewardsView != null) {
            myRewardsView.setOnClickListener(new ClickListener(this, (byte) 10));
        }

        View rankTabView = incomeRankTab;
        if (rankTabView != null) {
            rankTabView.setOnClickListener(new ClickListener(this, (byte) 11));
        }

        View header = this.headerImage;
        if (header != null) {
            header.setOnClickListener(new ClickListener(this, (byte) 0));
        }

        // System back press
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, (byte) 2));


        // myUserId is later checked with isEmpty without a null check, so this lookup must return
        // a non-null string.
        String myUserId = ImageLoaderConfig.getUserId(this);


        View inviteLinkView = findViewById(ViewIds.inviteApplyLinkId);
        if (inviteLinkView != null)
            inviteLinkView.setOnClickListener(new ClickListener(this, (byte) 1));


        if (myUserIdText != null) {
            // An empty ID shows the "not available" string in place of the formatted one.
            if (!myUserId.isEmpty()) myUserIdText.setText(getString(StringResources.inv_my_id, myUserId));
            else myUserIdText.setText(StringResources.invite_my_id_na);
        }


        View receiveView = receiveRewardButton;
        if (receiveView != null) {
            // The listener captures myUserId as it is now; it does not see later changes to the
            // stored ID.
            receiveView.setOnClickListener(new ClickDispatcher2(this, myUserId, (byte) 27));
        }


        // Unlike the other views, these two are not null-checked, so the layout must contain both
        // ids or onCreate throws.
        invitationRulesIcon.setOnClickListener(new ClickListener(this, (byte) 2));

        inviteNowLayout.setOnClickListener(new ClickListener(this, (byte) 3));


        View copyView = (ImageView) findViewById(ViewIds.copyReferralId);
        if (copyView != null) {
            copyView.setOnClickListener(new ClickListener(this, (byte) 5));
        }

        View myIdLabel = myUserIdText;
        if (myIdLabel != null) {
            myIdLabel.setOnClickListener(new ClickListener(this, (byte) 6));
        }

        View myCodeView = myCodeLayout;
        if (myCodeView != null) {
            myCodeView.setOnClickListener(new ClickListener(this, (byte) 7));
        }

        View moreAreaView = (LinearLayout) findViewById(ViewIds.moreAreaId);
        if (moreAreaView != null) {
            moreAreaView.setOnClickListener(new ClickListener(this, (byte) 8));
        }

        // Starts the summary request with the same ID shown in the label.
        loadReferralSummary(myUserId);


        if (qrCodeImage != null) {
            // The task is queued only when the QR image view exists; it runs on
            // backgroundExecutor, away from the UI thread.
            DispatchRunnable4 userIdTask = new DispatchRunnable4(this, myUserId, (byte) 23);
            backgroundExecutor.execute(userIdTask);
        }

    }


    public final void loadReferralSummary(String userId) {
        // A null or empty ID is sent as "0", so the request always carries an ID value.
        String safeUserId = userId == null || userId.isEmpty() ? "0" : userId;
        // "7d" is passed to the summary request as its second argument; SummaryCallback handles
        // the reply.
        InviteApi.of(this).getReferralSummary(safeUserId, "7d").enqueue(new SummaryCallback(this));
    }

    /**
     * Reads the ID again here rather than reusing the value from onCreate. An empty ID shows a
     * toast and copies nothing. When the clipboard service is null, nothing is copied and no toast
     * is shown.
     */
    public final void copyUserId() {
        String userId = ImageLoaderConfig.getUserId(this);
        if (userId.isEmpty()) {
            Toast.makeText(this, StringResources.invite_id_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("User ID", userId);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, getString(StringResources.invite_copied_id_fmt, userId), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * true selects the My Rewards tab and false selects Income Ranking. The method returns early
     * when any of the three tab views is missing, or when the tab is already selected, so a
     * repeated tap neither animates again nor sends another request.
     */
    public final void selectRankTab(boolean selected) {
        if (myRewardsTab == null) return;
        if (incomeRankTab == null) return;
        if (tabIndicator == null) return;
        if (rewardsTabSelected == selected) return;

        rewardsTabSelected = selected;

        // Animate indicator
        float targetX = selected ? 0 : tabIndicator.getWidth();
        tabIndicator.animate()
                .translationX(targetX)
                .setDuration(280)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        if (selected) {
            myRewardsTab.setTextColor(getResources().getColor(android.R.color.white, null));
            myRewardsTab.setTypeface(null, Typeface.BOLD);
            incomeRankTab.setTextColor(getResources().getColor(ColorIds.people_text_dim, null));
            incomeRankTab.setTypeface(null, Typeface.NORMAL);
            if (myRewardArea != null) myRewardArea.setVisibility(View.VISIBLE);
            if (inviteRankArea != null) inviteRankArea.setVisibility(View.GONE);
        } else {
            incomeRankTab.setTextColor(getResources().getColor(android.R.color.white, null));
            incomeRankTab.setTypeface(null, Typeface.BOLD);
            myRewardsTab.setTextColor(getResources().getColor(ColorIds.people_text_dim, null));
            myRewardsTab.setTypeface(null, Typeface.NORMAL);
            if (myRewardArea != null) myRewardArea.setVisibility(View.GONE);
            if (inviteRankArea != null) inviteRankArea.setVisibility(View.VISIBLE);
            // Refresh ranking list when user opens the Income Ranking tab
            InviteApi.of(this).getIncomeRanking(50).enqueue(new ThreadSafeDelegate(this, (byte) 18));
        }
    }

    public final void applyReferralCode(String code) {
        // Taps made while a request is in flight return here, so only one apply request is ever
        // outstanding.
        if (applyInProgress) return;
        applyInProgress = true;
        ReferralApi api = ApiClient.get(this).create(ReferralApi.class);
        // The template is copied and then reset before the request is sent, so it is used once
        // even if the request fails.
        int appliedTemplate = selectedTemplate;
        selectedTemplate = 0;
        api.apply(new ReferralApi.ApplyBody(code, appliedTemplate))
                .enqueue(new ApplyCallback(this));
    }
}
