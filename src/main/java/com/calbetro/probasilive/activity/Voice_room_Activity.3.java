package com.calbetro.probasilive.activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.calbetro.probasilive.model.GiftTarget;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.GetProfileResponse;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import io.agora.rtm.SubscribeOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import unnamed.PkCountdownTimer;
import unnamed.SubscribeCallback;
import unnamed.ProfileCallback2;
import unnamed.GiftCategoryPagerAdapter;
import unnamed.SheetShowListener;
import unnamed.SheetDismissListener;
import unnamed.RoomResponseCallback;
import unnamed.StableIdPolicy;
import unnamed.ClickHandler;
import unnamed.TabClickListener;
import unnamed.VipCallback;
import unnamed.SvipIconCallback;
import unnamed.RtcAudioController;
import unnamed.MultiTypeAdapter;
import unnamed.SeekBarProgressUpdater;
import unnamed.TabMediator;
import unnamed.TabPageChangeListener;
import unnamed.ClickDispatcher;
import unnamed.TabPageScrollListener;
import unnamed.VoiceRoomMenuClickListener;
import unnamed.VoiceRoomCallback;
import unnamed.RoomListener;
import unnamed.LiveChatController;
import unnamed.SharedState;
import unnamed.VoiceRoomUpdateTask2;
import unnamed.UnreadCountCallback;
import unnamed.ResourceIds;
import unnamed.ErrorLog;
import unnamed.AdapterDataObserver;
import unnamed.RtmSession;
import unnamed.EventBus;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.MusicPlaylistAdapter;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import unnamed.MultiTypeAdapter2;
import unnamed.SheetDialog;
import unnamed.TabUpdater;
import unnamed.RoomViewListener;
import unnamed.ActivityHolder;
import unnamed.InventoryCallback;
import unnamed.ViewIds;
import unnamed.ParticipantInfo;
import unnamed.ConfigHelper;

public class Voice_room_Activity extends BaseActivity implements RoomViewListener, RoomListener {

    // ================= CORE =================
    public RtcAudioController agoraEngine;
    public RtmSession rtmManager;
    public LiveChatController chatManager;
    public ApiService apiService;
    public final EventBus eventBus;

    // ================= ROOM DATA =================
    public VoiceRoomResponse.VoiceRoomData roomData;
    public GetProfileResponse.UsersData userInfo;
    public String roomId = "";

    // ================= UI =================
    public SVGAImageView effectView;
    public ImageView cornerImage;
    public TextView levelText;
    public TextView hostNameText;
    public TextView balanceText;
    public ConstraintLayout toolsBar;
    public ConstraintLayout emojiBar;
    public ConstraintLayout bottomBar;
    public ConstraintLayout gameBtnArea;
    public RecyclerView seatRecycler;
    public View headerView;
    public View footerView;
    public View emptyView;

    // ── PK Logic variables ──
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public VoiceRoomUpdateTask2 pendingPkTask;
    public CountDownTimer countDownTimer;
    public CountDownTimer pkCountdown;
    /**
     * Starts at 5. activatePkState overwrites it with the PK duration in minutes.
     */
    public int maxMicSeats = 5;
    /**
     * Holds "none" until activatePkState sets it to "active".
     */
    public String pkState = "none";
    public long lastSyncMillis = 0L;
    public long pkDuration = 0L;
    public long blueScore = 0L;

    // ================= USER STATE =================
    public String usersId;
    public String hostName;
    public String hostImage;
    public boolean isHost;
    public boolean isAdmin;
    public boolean hasJoinedAsHost;
    /**
     * Compared with the user's own id to decide whether the host sees the mic button.
     */
    public String hostSeatUserId;
    public boolean hasAudioSession;
    public boolean giftSessionActive;
    public String cachedText;

    // ================= DATA =================
    public ArrayList<MicSeat> seats;
    public final HashMap seatsById;
    public final ArrayList<String> audienceList;
    public final HashMap<String, String[]> participantsMap;

    // ================= GIFT LOGIC =================
    public MultiTypeRecyclerAdapter guestAdapter;
    public final ArrayList<GiftTarget> giftTargets;
    public final ArrayList rewardQueue;
    public byte pendingFlags;
    public ViewPager2 tabPager;
    public TabLayout tabs;
    public TextView hostRankText;

    // ── Music player state ──
    public List<MusicItem> musicItems;
    public MusicItem currentMusic;
    /**
     * Set to -1 when nothing is playing.
     */
    public int currentMusicIndex;
    public boolean isMusicPlaying;
    public final Handler animHandler;
    public SeekBarProgressUpdater progressUpdater;
    public MusicPlaylistAdapter musicAdapterHolder;

    // ============================================================
// GIFT BOTTOM SHEET
// ============================================================

    public final void showGiftBottomSheet(String autoSelectUserId) {
        // Rebuilds the gift target list on every open. The host comes first, then occupied seats,
        // then remaining audience. Each user id appears once.
        SheetDialog sheet = new SheetDialog(this);
        View view = LayoutInflater.from(this).inflate(ResourceIds.voice_room_gift_bottom_sheet, null);
        sheet.setContentView(view);

        RecyclerView rvTargets = view.findViewById(ViewIds.rvGiftTargets);
        TextView tvUserBalance = view.findViewById(ViewIds.tvUserBalance);
        TabLayout tabLayout = view.findViewById(ViewIds.tabLayout);
        ViewPager2 viewPager = view.findViewById(ViewIds.viewPager);

        ImageView ivFirstRecharge = view.findViewById(ViewIds.ivFirstRecharge);
        if (ivFirstRecharge != null) ivFirstRecharge.setVisibility(View.GONE);

        // ── Build gift target list ───────────────────────────────
        giftTargets.clear();

        // 1. Add host (room owner)
        if (roomData != null) {
            String uId = roomData.userId;
            // The host is listed only during a gift session or when the host's id is in
            // audienceList. Otherwise the list has no host entry.
            if (giftSessionActive || (audienceList != null && audienceList.contains(uId))) {
                String targetName = "";
                String targetImage = "";

                // 1. Check in seats list
                if (seats != null) {
                    for (MicSeat s : seats) {
                        if (s.isOccupied() && s.getUserId() != null && s.getUserId().equals(uId)) {
                            targetName = s.getUserName();
                            targetImage = s.getUserImage();
                            break;
                        }
                    }
                }

                // 2. Check in participantsMap if not in seats
                if ((targetName == null || targetName.isEmpty())) {
                    // participantsMap values hold the name at index 0 and the image at index 1.
                    String[] data = participantsMap.get(uId);
                    if (data != null) {
                        targetName = data[0];
                        targetImage = data[1];
                    }
                }

                // 3. Fallback to stored host info
                if (targetName == null || targetName.isEmpty()) {
                    targetName = hostName;
                    targetImage = hostImage;
                }

                // 4. Use own profile when this flag is set
                if (giftSessionActive) {
                    // During a gift session the host entry always shows the current user's own
                    // name and image. This replaces whatever the seat, participant or stored host
                    // lookups found.
                    ParticipantInfo self = ParticipantInfo.get(this);
                    targetName = self.getUserName();
                    targetImage = self.getUserImage();
                }

                // 5. Final fallback
                if (targetName == null || targetName.isEmpty()) {
                    // If every lookup left the name empty, the host entry falls back to the room's
                    // name and image.
                    targetName = roomData.roomName;
                    targetImage = roomData.roomImageFullUrl;
                }

                giftTargets.add(new GiftTarget(uId, targetName, targetImage, true));
            }
        }

        // 2. Add seated users
        if (seats != null) {
            for (MicSeat seat : seats) {
                if (seat.isOccupied()) {
                    // Avoid duplicate entry if the user is already listed (e.g. host)
                    boolean duplicate = false;
                    for (GiftTarget g : giftTargets) {
                        if (g.getUserId() != null && g.getUserId().equals(seat.getUserId())) {
                            duplicate = true;
                            // A user already listed, such as the host, only gets a status here.
                            // The status is the 0-based mic number plus one, so mic 0 shows "1".
                            g.setStatus(String.valueOf((seat.getMicNumber() + 1)));
                            break;
                        }
                    }
                    if (!duplicate) {
                        GiftTarget gt = new GiftTarget(seat.getUserId(), seat.getUserName(), seat.getUserImage(), false);
                        gt.setStatus(String.valueOf((seat.getMicNumber() + 1)));
                        giftTargets.add(gt);
                    }
                }
            }
        }

        // 3. Add non-seated audience
        if (audienceList != null) {
            for (String uId : audienceList) {
                // Null or empty ids are skipped. Audience members missing from participantsMap
                // show as "User" with an empty image.
                if (uId != null && !uId.isEmpty()) {
                    boolean exists = false;
                    for (GiftTarget g : giftTargets) {
                        if (g.getUserId() != null && g.getUserId().equals(uId)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        String name = "User";
                        String image = "";
                        String[] data = participantsMap.get(uId);
                        if (data != null) {
                            name = data[0];
                            image = data[1];
                        }
                        giftTargets.add(new GiftTarget(uId, name, image, false));
                    }
                }
            }
        }

        // Resolve auto-select: check if host has a seat or has a status
        boolean hostHasSeat = false;
        // Host auto-selection is considered only when no explicit user id was given. The host
        // qualifies if the corner image is visible or the host entry already has a seat status.
        if (autoSelectUserId == null || autoSelectUserId.isEmpty()) {
            for (GiftTarget target : giftTargets) {
                if (target.isHost()) {
                    boolean isHostOnSeat = (cornerImage != null && cornerImage.getVisibility() == View.VISIBLE);
                    boolean hasStatus = (target.getStatus() != null && !target.getStatus().isEmpty());
                    if (isHostOnSeat || hasStatus) {
                        hostHasSeat = true;
                    }
                    break;
                }
            }
        }

        for (GiftTarget target : giftTargets) {
            // With an explicit id, every other target is deselected. If no target matches that id,
            // nothing ends up selected.
            if (autoSelectUserId != null && !autoSelectUserId.isEmpty()) {
                // Select based on userId if provided (viewer tap)
                target.setSelected(target.getUserId() != null && target.getUserId().equals(autoSelectUserId));
            } else {
                // Default: select host ONLY if they have status or corner
                target.setSelected(target.isHost() && hostHasSeat);
            }
        }

        // ── Tab toggle logic ────────────
        TextView tabTakeMic = view.findViewById(ViewIds.tabTakeMic);  // "Take Mic" tab
        TextView tabOnline = view.findViewById(ViewIds.tabOnline);    // "Online" tab

        // Targets shown in the list for the current tab
        ArrayList visibleTargets = new ArrayList<>();
        // visibleTargets is the one list shared by the tab updater, the target adapter and Select
        // All. All three see the same contents.
        final TabUpdater tabUpdater = new TabUpdater(this, visibleTargets, tabTakeMic, (byte) 2);

        final TabClickListener tabClickListener = new TabClickListener(tabTakeMic, tabOnline, tabUpdater);
        if (tabTakeMic != null) tabTakeMic.setOnClickListener(tabClickListener);
        if (tabOnline  != null) tabOnline.setOnClickListener(tabClickListener);
        // Both tabs share one listener. The tags give Take Mic true and Online false.
        if (tabTakeMic != null) tabTakeMic.setTag(true);
        if (tabOnline  != null) tabOnline.setTag(false);

        // Initial state: Take Mic is selected
        tabUpdater.run();

        ActivityHolder holder = new ActivityHolder(this);
        MultiTypeRecyclerAdapter targetAdapter = new MultiTypeRecyclerAdapter((byte) 6);
        // The adapter is bound to the list the tab updater has just filled, so it starts with the
        // Take Mic contents.
        targetAdapter.owner = visibleTargets;
        targetAdapter.dataSource = holder;
        guestAdapter = targetAdapter;
        rvTargets.setAdapter(targetAdapter);

        // ── Select All ───────────────────────────────────────────
        View btnSelectAll = view.findViewById(ViewIds.btnSelectAll);
        btnSelectAll.setOnClickListener(new ClickDispatcher(this, visibleTargets, (byte) 24));

        // ── Load user info ────────────────────
        balanceText = tvUserBalance;
        // balanceText now points at this sheet's balance view before the profile request is sent.
        loadProfile();

        // Until a profile with credits is cached, the balance reads "...".
        if (userInfo != null && userInfo.getCredits() != null) {
            tvUserBalance.setText(userInfo.getCredits());
        } else {
            tvUserBalance.setText("...");
        }

        // ── Build quantity selector ──────────────────────────────
        pendingFlags = 1;

        TextView tvQ1 = view.findViewById(ViewIds.quantity_1Id);
        TextView tvQ10 = view.findViewById(ViewIds.quantity_10Id);
        TextView tvQ20 = view.findViewById(ViewIds.quantity_20Id);
        TextView tvQ50 = view.findViewById(ViewIds.quantity_50Id);
        ClickHandler quantityHandler = new ClickHandler(this, tvQ1, tvQ10, tvQ20, tvQ50, (byte) 2);
        if (tvQ1 != null) tvQ1.setOnClickListener(quantityHandler);
        if (tvQ10 != null) tvQ10.setOnClickListener(quantityHandler);
        if (tvQ20 != null) tvQ20.setOnClickListener(quantityHandler);
        if (tvQ50 != null) tvQ50.setOnClickListener(quantityHandler);

        // Default select x1
        View defaultQ1 = tvQ1;
        // The quantity state was reset to 1 above, which matches highlighting x1 here.
        if (defaultQ1 != null) defaultQ1.setBackgroundResource(DrawableIds.selected_circle_bg);

        TextView tvNoCategory = view.findViewById(ViewIds.tvNoCategory);
        this.tabPager = viewPager;
        this.tabs = tabLayout;
        this.hostRankText = tvNoCategory;

        // ── Gift Categories ──
        if (rewardQueue.isEmpty()) {
            tvNoCategory.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            // Categories are requested only when rewardQueue is empty. Otherwise the cached
            // categories are shown straight away.
            apiService.getGiftCategories().o(new RoomResponseCallback(this, (byte) 0));
        } else {
            tvNoCategory.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }

        GiftCategoryPagerAdapter pagerAdapter =
                new GiftCategoryPagerAdapter(this, this, (byte) 2);
        // The pager adapter must be set before the mediator block below. That block returns early
        // when the pager has no adapter.
        viewPager.setAdapter(pagerAdapter);

        // Link the tabs to the pager
        ActivityHolder tabStrategy = new ActivityHolder(this);
        TabMediator mediator = new TabMediator();
        mediator.tabLayout = tabLayout;
        mediator.viewPager = viewPager;
        mediator.strategy = tabStrategy;
        // Either early return here leaves the sheet unshown and the send and dismiss listeners
        // unset.
        if (mediator.attached) {
            ErrorLog.illegalState("TabLayoutMediator is already attached");
            return;
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            ErrorLog.illegalState("TabLayoutMediator attached before ViewPager2 has an adapter");
            return;
        }
        mediator.attached = true;
        viewPager.registerOnPageChangeCallback(new TabPageScrollListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabPageChangeListener(viewPager, (byte) 1));
        AdapterDataObserver observer = new AdapterDataObserver(mediator, (byte) 4);
        ((RecyclerView.Adapter) mediator.adapter).registerAdapterDataObserver(observer);
        // Tabs are built from the adapter's current contents. The registered observer handles
        // later changes.
        mediator.populateTabs();
        // Moves the tab indicator to the pager's current page without animating.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);

        // ── Buttons ──────────────────────────────────────────────
        view.findViewById(ViewIds.btnSendGift).setOnClickListener(new VoiceRoomMenuClickListener(this, sheet, (byte) 11));

        sheet.setOnDismissListener(new SheetDismissListener(this, (byte) 1));

        sheet.setOnShowListener(new SheetShowListener((byte) 3));
        sheet.show();
    }

    // ============================================================
// HELPERS
// ============================================================

    public final void loadInventory2(ArrayList list, MultiTypeAdapter2 adapter, ProgressBar pb, RecyclerView rv, LinearLayout empty) {
        // Shows loading and hides both the list and the empty view. The callback gets all three
        // views so it can swap them once the response arrives.
        if (pb    != null) pb.setVisibility(View.VISIBLE);
        if (rv    != null) rv.setVisibility(View.GONE);
        if (empty != null) empty.setVisibility(View.GONE);

        apiService.getInventoryList("theme")
                .o(new InventoryCallback(pb, list, rv, empty, adapter, (byte) 12));
    }

    // ============================================================
// START PK
// ============================================================

    public final void startPkCountdown(long millis) {
        // Calculate minutes from ms (round up, at least one)
        int durationMinutes = (int) Math.max(1L, (millis + 59999L) / 60000L);

        // Notify the server that PK has started
        if (roomData != null && roomData.roomId != null && apiService != null) {
            // duration_minutes is millis rounded up to whole minutes, with a minimum of 1. For
            // example, 90000 ms gives (90000 + 59999) / 60000 = 2, 60000 ms gives 1, and 0 or any
            // negative value gives 1.
            HashMap<String, Object> body = new HashMap<>();
            body.put("room_id", roomData.roomId);
            body.put("duration_minutes", durationMinutes);

            apiService.startPk(body)
                    .o(new StableIdPolicy((byte) 11));
        }

        // Cancel the previous timer before replacing it so only one PK countdown ever ticks.
        if (pkCountdown != null) pkCountdown.cancel();
        pkCountdown = new PkCountdownTimer(this, millis, (byte) 0).start();
    }

    /**
     * Sends three independent requests. Each result is handled by its own callback.
     */
    public final void loadUserPrivileges() {
        // 1. Get Room Lock Status
        apiService.getMyRoomLock()
                .o(new RoomResponseCallback(this, (byte) 1));

        // 2. Get VIP Icon
        apiService.getMyVip()
                .o(new VipCallback(this));

        // 3. Get SVIP Icon
        apiService.getMySvip()
                .o(new SvipIconCallback(this));
    }

    /**
     * Starts a team PK. Seats are split by list position, so seat order in seats decides team
     * membership. Both scores are zeroed before the state is saved and the PK view is built.
     */
    public final void startPk(int durationMinutes) {
        // Reset scores at start
        pkDuration = 0L;
        blueScore = 0L;

        savePkState(durationMinutes, "active", System.currentTimeMillis());
        // durationMinutes is widened to long before multiplying, so large minute counts do not
        // overflow int. For example, 5 minutes becomes 300000 ms.
        long durationMs = durationMinutes * 60000L;

        // ── Call start PK API ──
        if (roomData != null && roomData.roomId != null && apiService != null) {
            ArrayList<String> redTeamUsers = new ArrayList<>();
            ArrayList<String> blueTeamUsers = new ArrayList<>();

            // Team assignment: seats 0-3 = red team, seats 4-7 = blue team
            if (seats != null) {
                for (int i = 0; i < seats.size(); i++) {
                    MicSeat seat = seats.get(i);
                    if (seat != null && seat.isOccupied() && seat.getUserId() != null) {
                        // Positions 0-3 go to red and 4-7 to blue. Seats beyond index 7 and empty
                        // or user-less seats join neither team.
                        if (i >= 0 && i <= 3) {
                            redTeamUsers.add(seat.getUserId());
                        } else if (i >= 4 && i <= 7) {
                            blueTeamUsers.add(seat.getUserId());
                        }
                    }
                }
            }

            HashMap<String, Object> body = new HashMap<>();
            body.put("room_id", roomData.roomId);
            body.put("pk_type", "team");
            body.put("duration_minutes", maxMicSeats);
            body.put("red_team_users", redTeamUsers);
            body.put("blue_team_users", blueTeamUsers);

            apiService.startPk(body)
                    .o(new ConfigHelper((byte) 11));
        }

        activatePkState(durationMinutes, durationMs, System.currentTimeMillis());
    }

    public final void loadRoomAdmins(MultiTypeAdapter adapter, View emptyState, ShimmerFrameLayout shimmer, View audienceRecycler) {
        if (shimmer != null) { shimmer.c(); shimmer.setVisibility(View.VISIBLE); }
        if (emptyState != null) emptyState.setVisibility(View.GONE);
        if (audienceRecycler != null) audienceRecycler.setVisibility(View.GONE);

        // Admins are requested only once the room id is known. Without it the shimmer stops and
        // the empty state is shown.
        if (roomData != null && roomData.roomId != null) {
            apiService.getRoomAdmins(roomData.roomId).o(new SharedState(this, shimmer, adapter, audienceRecycler, emptyState));
            return;
        }
        // Room not loaded yet — show the empty state.
        if (shimmer != null) { shimmer.d(); shimmer.setVisibility(View.GONE); }
        if (audienceRecycler != null) audienceRecycler.setVisibility(View.GONE);
        if (emptyState != null) emptyState.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the room into PK mode. The seat grid is hidden and the PK header is shown, and the
     * end-session timer is restarted with durationMs.
     */
    public final void activatePkState(int durationMinutes, long durationMs, long startMillis) {
        // Save state
        pkState        = "active";
        lastSyncMillis = startMillis;
        maxMicSeats = durationMinutes;

        savePkState(durationMinutes, "active", startMillis);

        // ── Cancel any pending PK task ──
        if (pendingPkTask != null) {
            // A queued PK task is removed so it cannot run after PK becomes active.
            mainHandler2.removeCallbacks(pendingPkTask);
            pendingPkTask = null;
        }

        // ── Hide audience grid, show PK layout ──
        if (seatRecycler != null) seatRecycler.setVisibility(View.GONE);
        if (headerView != null) headerView.setVisibility(View.VISIBLE);

        // ── footerView is visible only for host/admin ──
        if (footerView != null) {
            // footerView is shown only to the host or an admin and hidden for everyone else.
            if (isHost || isAdmin) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
        }

        buildPkSeatGrid();

        // ── Initialize PK progress bar ──
        updateScores((int) pkDuration, (int) blueScore);

        // ── Hide empty view, start end-session countdown ──
        if (emptyView != null) emptyView.setVisibility(View.GONE);

        // The previous end-session timer is cancelled first so two timers never run together.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new PkCountdownTimer(this, durationMs, (byte) 1).start();
    }

    public final void loadVoiceRoomDetails() {
        // Build query params: blank = null (all values optional)
        String rId = roomId.isEmpty() ? null : roomId;
        // Blank room and user ids are sent as null rather than as empty strings.
        String uId = ParticipantInfo.get(this).getUserId();
        if (uId == null || uId.isEmpty()) uId = null;

        apiService.getVoiceRoomDetails(rId, uId)
                .o(new VoiceRoomCallback(this));
    }

    public final void startSeekBarUpdates(SeekBar seekBar, TextView tvRedTotal, TextView tvBlueTotal) {
        // Any earlier updater is removed first so only one progress loop is ever posted on
        // animHandler.
        if (progressUpdater != null) animHandler.removeCallbacks(progressUpdater);
        progressUpdater = new SeekBarProgressUpdater(this, seekBar, tvRedTotal, tvBlueTotal, (byte) 2);
        animHandler.post(progressUpdater);
    }

    public final void loadUnreadChatCount() {
        // Nothing is requested while there is no API service or no levelText view to update.
        if (apiService == null || levelText == null) return;
        apiService.getUnreadChatCount(System.currentTimeMillis())
                .o(new UnreadCountCallback(this, (byte) 0));
    }

    // ── Music player cleanup: stop playback, refresh adapter, hide overlay ──
    public final void stopMusicPlayback(View overlay) {
        // Playback state is cleared on every item before the adapter is refreshed, so the list
        // shows nothing playing.
        isMusicPlaying = false;
        if (currentMusic != null) {
            currentMusic.setPlaying(false);
            currentMusic = null; // Clear current music
        }
        // An index of -1 means no track is selected.
        currentMusicIndex = -1;
        if (musicItems != null) {
            for (MusicItem m : musicItems) m.setPlaying(false);
        }
        if (musicAdapterHolder != null) musicAdapterHolder.submitItems(musicItems);
        if (agoraEngine != null) {
            agoraEngine.engine.stop();
        }
        // Removing the updater stops the progress bar from advancing after playback stops.
        if (progressUpdater != null) animHandler.removeCallbacks(progressUpdater);
        if (overlay != null) overlay.setVisibility(View.GONE);
    }

    public final void loadProfile() {
        ParticipantInfo participant = ParticipantInfo.get(this);

        // The participant is passed to the callback along with the profile response.
        apiService.getProfile().o(new ProfileCallback2(this, participant));
    }

    /**
     * Unsubscribes from the given channel, passing the subscribe options on to the callback.
     */
    public final void unsubscribeRoom(String roomId) {
        // Unsubscribing needs the RTM manager, its client and an active session. If any is
        // missing, the call only logs which one was absent.
        if (rtmManager != null && rtmManager.client != null && hasAudioSession) {
            SubscribeOptions options = new SubscribeOptions();
            // The options enable messages and presence and are passed on to the callback along
            // with the room id.
            options.setWithMessage(true);
            options.setWithPresence(true);
            rtmManager.client.unsubscribe(roomId, new SubscribeCallback(this, roomId, options));
            return;
        }
        Log.e("VoiceRoomRTM", "Cannot subscribe. rtmManager=" + (rtmManager != null) +
                ", client=" + (rtmManager != null ? (rtmManager.client != null) : "null") +
                ", isRtmLoggedIn=" + hasAudioSession);
    }

    /** Shows mic button for the host or anyone occupying a seat. */
    public final void updateMicButtonVisibility() {
        // Does nothing when the layout has no mic button area.
        View micBtn = findViewById(ViewIds.micBtnAreaId);
        if (micBtn == null) return;

        String myUserId = ParticipantInfo.get(this).getUserId();

        // The mic shows for the user who joined as host and holds the host seat, or for anyone
        // found in a seat. A null own user id always hides it.
        boolean showMic = myUserId != null
                && ((hasJoinedAsHost && myUserId.equals(hostSeatUserId)) || (findMySeatIndex() != -1));
        int target = showMic ? View.VISIBLE : View.GONE;
        // Visibility is set only when it actually changes.
        if (micBtn.getVisibility() != target) micBtn.setVisibility(target);
    }

}
