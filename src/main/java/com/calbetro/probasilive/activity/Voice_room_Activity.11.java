package com.calbetro.probasilive.activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.model.GiftTarget;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.GiftSendRequest;
import com.calbetro.probasilive.network.room.model.VipTierModel;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.RtmConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;
import unnamed.ActivityHost;
import unnamed.AudienceContributionPagerAdapter;
import unnamed.AudienceListFragment;
import unnamed.AudienceTabPageCallback;
import unnamed.ChatMessage;
import unnamed.ChatMessageListener;
import unnamed.ColorIds;
import unnamed.ContributionListFragment;
import unnamed.DimenResIds;
import unnamed.DrawableIds;
import unnamed.GiftSendCallback;
import unnamed.GlideRequestBuilder;
import unnamed.LayoutIds;
import unnamed.LiveChatController;
import unnamed.MicSeatClickListener;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.PagerTabClickListener;
import unnamed.PrefsHolder;
import unnamed.PublishResultListener;
import unnamed.RoomActionClickListener;
import unnamed.RoomActivityHost;
import unnamed.RoomChatClient;
import unnamed.RoomListener;
import unnamed.RtcAudioController;
import unnamed.RtmResultCallback;
import unnamed.RtmSession;
import unnamed.ScrollToTierRunnable;
import unnamed.SeatDataObserver;
import unnamed.SeatMenuClickListener;
import unnamed.SeatSlotClickListener;
import unnamed.SheetDialog;
import unnamed.StatusPollingTask;
import unnamed.StringIds;
import unnamed.StyleIds;
import unnamed.ViewIds;
import unnamed.VoiceRoomClickListener;

public class Voice_room_Activity extends ActivityHost implements RoomActivityHost, RoomListener {

    public Voice_room_Activity activityContext;
    public VoiceRoomResponse.VoiceRoomData roomData;
    public RecyclerView seatRecycler;
    public MultiTypeRecyclerAdapter seatAdapter;
    public final ArrayList audienceList;
    public List musicList;
    public LiveChatController chatManager;
    public RtcAudioController agoraEngine;
    public RtmSession rtmManager;

    public final HashMap ghostSeenTimes;
    public final StatusPollingTask statusPollingTask;
    public String roomId = "";
    public int maxMicSeats = 5;
    public final ArrayList giftTargets;

    public ArrayList seats;
    public boolean animating;
    public boolean isHost;
    public boolean isAdmin;

    public String hostSeatUserId;

    public boolean hasJoinedAsHost;

    public ImageView backgroundView;
    public View micCard;
    public ImageView avatarView2;
    public SVGAImageView effectView;
    public ImageView badgeView;
    public TextView descriptionText;
    public TextView countView;
    public TextView blueScoreText;
    public SVGAImageView frameAnimation;

    public long blueScore = 0L;

    public boolean hasAudioSession;
    public String opponentId;
    public String avatarUrl2;

    public int pkWinCount;
    public boolean hostPanelVisible;

    public String lastMessage;


    /**
     * Keys are suffixed with the room id, so each room keeps its own PK state. Nothing is written
     * when roomData or its roomId is null, and the write goes through apply(), which is
     * asynchronous.
     */
    public final void savePkState(int duration, String status, long expiryMills) {
        VoiceRoomResponse.VoiceRoomData data = roomData;
        if (data != null && data.roomId != null) {
            getSharedPreferences("miuw_pk_prefs", MODE_PRIVATE).edit()
                    .putString("pk_state_" + roomData.roomId, status)
                    .putLong("pk_start_time_" + roomData.roomId, expiryMills)
                    .putInt("pk_duration_" + roomData.roomId, duration)
                    .apply();
        }
    }


    /**
     * Only a user who joined as host and whose id equals hostSeatUserId announces the host seat;
     * everyone else sends nothing. JSON errors are printed, not thrown.
     */
    public final void broadcastHostSeatState() {
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String currentUserId = prefs.getUserId();
        if (hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(currentUserId)) {
            try {
                JSONObject seatInfoMessage = new JSONObject();
                seatInfoMessage.put("type", "host_seat_state");
                seatInfoMessage.put("occupied", true);
                seatInfoMessage.put("userId", currentUserId);
                seatInfoMessage.put("userImage", prefs.getUserImage());
                seatInfoMessage.put("userFrame", prefs.getUserFrame());
                seatInfoMessage.put("userName", prefs.getUserName());
                broadcastMessage(seatInfoMessage.toString());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * This has the same shape as sendMicInviteRefused, and only the status value differs.
     */
    public final void sendMicInviteAccepted(int seatIndex, String userId) {
        try {
            JSONObject response = new JSONObject();
            response.put("type", "mic_invite_response");
            response.put("target_user_id", userId);
            response.put("seat_index", seatIndex);
            response.put("status", "accepted");
            broadcastMessage(response.toString());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Sends over the RTC chat channel when joined, otherwise publishes to the RTM channel.
    public final void broadcastMessage(String message) {
        // The engine is copied locally so the null check and the send use the same object.
        RtcAudioController engine = agoraEngine;
        if (engine != null && engine.isJoined) {
            ((RoomChatClient) engine.chatClient).sendMessage(message);
        } else if (hasAudioSession && rtmManager != null && !lastMessage.isEmpty()) {
            RtmSession session = rtmManager;
            String channel = lastMessage;
            PublishResultListener resultListener = new PublishResultListener((byte) 1);
            // When the session is not logged in or has no client, the message is dropped here
            // without any log entry.
            if (session.isLoggedIn && session.rtmClient != null) {
                PublishOptions options = new PublishOptions();
                options.setChannelType(RtmConstants.RtmChannelType.MESSAGE);
                session.rtmClient.publish(channel, message, options, new RtmResultCallback(channel, resultListener));
            }
        } else {
            Log.e("VoiceRoomRTM", "Cannot broadcast. isRtmLoggedIn=" + hasAudioSession + ", channel=" + lastMessage);
        }
    }


    /**
     * The gift appears in chat before the API call is made, and GiftSendCallback receives the same
     * sender, receiver label and image URL that the local message used.
     */
    public final void sendGiftAndBroadcast(GiftItem gift, ArrayList receiverIds, int quantity) {

        gift.getName();
        gift.getId();
        receiverIds.size();

        PrefsHolder prefs = PrefsHolder.getInstance(this);
        prefs.getUserId();

        String senderName = prefs.getUserName();

        ArrayList receiverNames = new ArrayList<>();

        // Each receiver id is resolved to a name by scanning giftTargets. Ids with no match are
        // skipped, so there can be fewer names than ids.
        for (int i = 0; i < receiverIds.size(); i++) {

            String receiverId = (String) receiverIds.get(i);

            for (int j = 0; j < giftTargets.size(); j++) {

                GiftTarget t = (GiftTarget) giftTargets.get(j);

                if (t.getUserId() != null && t.getUserId().equals(receiverId)) {
                    receiverNames.add(t.getName());
                    break;
                }
            }
        }

        String receiverNameForUI;

        // When no receiver matched, which includes an empty receiverIds, the label falls back to
        // "Host". Two matches such as A and B give "A, B".
        if (receiverNames.isEmpty()) {
            receiverNameForUI = "Host";
        } else {
            StringBuilder sb = new StringBuilder();
            Iterator iterator = receiverNames.iterator();
            while (iterator.hasNext()) {
                sb.append((CharSequence) iterator.next());
                if (iterator.hasNext()) {
                    sb.append(", ");
                }
            }
            receiverNameForUI = sb.toString();
        }

        // The thumbnail is preferred and the full image is used otherwise. Both may be null.
        String giftImageUrl = gift.getAbsoluteThumbnailUrl() != null
                ? gift.getAbsoluteThumbnailUrl()
                : gift.getAbsoluteImageUrl();

        // Show instantly
        LiveChatController chat = chatManager;
        if (chat != null) {
            ChatMessage message = new ChatMessage();
            message.type = "GIFT";
            message.senderName = senderName;
            message.giftName = gift.getName();
            message.giftImageUrl = giftImageUrl;
            // The chat shows at least 1 even for a quantity of 0 or less, while the request at 265
            // sends the raw quantity.
            message.quantity = Math.max(1, quantity);
            message.receiverName = receiverNameForUI;
            List mentions = message.mentions;
            if (mentions != null) {
                for (String mention : (List<String>) mentions) {
                    if (mention != null) {
                        chat.mentionIds.add(mention);
                    }
                }
            }
            chat.addMessage(message);
            ChatMessageListener listener = chat.messageListener;
            if (listener != null) {
                listener.onMessage(message, null);
            }
            // This is set before submitMessages so the list scrolls to the new gift.
            chat.scrollToLatest = true;
            chat.submitMessages(chat.getMessages(), message);
        }

        // API Call
        GiftSendRequest request = new GiftSendRequest(receiverIds, gift.getId());

        request.setQuantity(quantity);
        request.setContext("voice_room", roomId);

        ApiClient.getInstance(activityContext).getApiService().sendGift(request)
                .o(new GiftSendCallback(this, quantity, receiverIds, gift, senderName, receiverNameForUI, giftImageUrl));
    }

    public final void broadcastVehicleEntrance() {
        // The animating flag limits the entrance broadcast to a single attempt. It is set only
        // after an attempt made with a non-empty vehicle URL.
        if (animating) return;
        try {
            PrefsHolder prefs = PrefsHolder.getInstance(this);
            String vehicleUrl = prefs.prefs.getString("active_vehicle", "");

            if (vehicleUrl != null && !vehicleUrl.isEmpty()) {
                JSONObject message = new JSONObject();
                message.put("type", "vehicle_entrance");

                message.put("vehicle_url", vehicleUrl);

                message.put("sender_name", prefs.getUserName());

                broadcastMessage(message.toString());

                // This is set even when broadcastMessage could not send, because that method only
                // logs failures. After this, later calls do nothing, since nothing here clears the
                // flag.
                animating = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void broadcastPresence() {
        try {
            PrefsHolder prefs = PrefsHolder.getInstance(this);
            JSONObject json = new JSONObject();
            json.put("type", "presence");
            json.put("user_id", prefs.getUserId());

            // agora_uid defaults to 0 when roomData or agoraUid is missing, or when the value is
            // not an integer.
            int uid = 0;
            try {
                VoiceRoomResponse.VoiceRoomData data = roomData;
                if (data != null && data.agoraUid != null) {
                    uid = Integer.parseInt(data.agoraUid);
                }
            } catch (NumberFormatException ignored) {
            }

            json.put("agora_uid", uid);
            json.put("name", prefs.getUserName());
            json.put("image", prefs.getUserImage() != null ? prefs.getUserImage() : "");
            broadcastMessage(json.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * For example, 12 dp at density 2.75 gives 33 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }


    public final void sendMicInviteRefused(int seatIndex, String targetUserId) {
        try {
            JSONObject response = new JSONObject();
            response.put("type", "mic_invite_response");
            response.put("target_user_id", targetUserId);
            response.put("seat_index", seatIndex);
            response.put("status", "refused");
            broadcastMessage(response.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupMicSeats(int seatCount) {
        // The seats are rebuilt only when the count changes. Calling again with the same count
        // keeps the existing list and adapter, so the current seat state survives.
        boolean needsUpdate = (seats == null || seats.size() != seatCount);

        if (needsUpdate) {
            seats = new ArrayList<>();
            // Seat numbers start at 1. For example, seatCount 8 gives seats 1 to 8, each with null
            // fields and both flags false.
            for (int i = 1; i <= seatCount; i++) {
                seats.add(new MicSeat(i, null, null, false, false));
            }

            // The grid has four columns, so 8 seats fill two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(4);


            seatRecycler.setLayoutManager(layoutManager);

            // UI Setup
            MicSeatClickListener seatClickListener = new MicSeatClickListener(this);
            MultiTypeRecyclerAdapter micSeatAdapter = new MultiTypeRecyclerAdapter((byte) 3);
            micSeatAdapter.items = seats;
            micSeatAdapter.listener = seatClickListener;
            seatAdapter = micSeatAdapter;
            micSeatAdapter.registerAdapterDataObserver(new SeatDataObserver(this, (byte) 5));
            seatRecycler.setAdapter(seatAdapter);

            // Despite its name, this flag depends on the seat count. More than 12 seats selects
            // the smaller dimensions, and exactly 12 still uses the larger ones.
            boolean isLargeScreen = seatCount > 12;

            // Dynamic sizing for Seat Card
            int cardSize = getResources().getDimensionPixelSize(
                    isLargeScreen ? DimenResIds._44sdp : DimenResIds._55sdp
            );

            int frameSize = getResources().getDimensionPixelSize(
                    isLargeScreen ? DimenResIds._56sdp : DimenResIds._70sdp
            );

            int topMargin = getResources().getDimensionPixelSize(
                    isLargeScreen ? DimenResIds._15sdp : DimenResIds._25sdp
            );

            // Apply sizes
            if (micCard != null) {
                ViewGroup.LayoutParams params = micCard.getLayoutParams();
                if (params != null) {
                    params.width = cardSize;
                    params.height = cardSize;
                    micCard.setLayoutParams(params);
                }
            }

            if (frameAnimation != null) {
                ViewGroup.LayoutParams params = frameAnimation.getLayoutParams();
                if (params != null) {
                    params.width = frameSize;
                    params.height = frameSize;
                    frameAnimation.setLayoutParams(params);
                }
            }

            // The top margin goes on micCard's grandparent, and only when that grandparent is a
            // View.
            View avatarContainer = micCard != null && micCard.getParent() != null
                    && micCard.getParent().getParent() instanceof View
                    ? (View) micCard.getParent().getParent()
                    : null;

            if (avatarContainer != null) {
                ViewGroup.LayoutParams params = avatarContainer.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
                    avatarContainer.setLayoutParams(params);
                }
            }

            if (seatRecycler != null) {
                ViewGroup.LayoutParams params = seatRecycler.getLayoutParams();
                // Only margin layout params receive the top margin. Any other params are left
                // unchanged.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).topMargin = getResources().getDimensionPixelSize(
                            isLargeScreen ? DimenResIds._10sdp : DimenResIds._15sdp
                    );
                    seatRecycler.setLayoutParams(params);
                }
            }
        }
    }

    public final void showAudienceContributionSheet(boolean isContributionSelected) {

        // Removes the audience and contribution fragments before opening the sheet
        try {
            FragmentManager fm = getSupportFragmentManager();
            BackStackRecord ft = new BackStackRecord(fm);
            for (Fragment f : (List<Fragment>) fm.c.f()) {
                if (f instanceof AudienceListFragment || f instanceof ContributionListFragment) ft.i(f);
            }
            if (ft.g) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            ft.p.y(ft, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SheetDialog sheetDialog = new SheetDialog(this);
        View view = LayoutInflater.from(this).inflate(LayoutIds.bottom_sheet_audience_contribution_list, null);
        sheetDialog.setContentView(view);


        ViewPager2 viewPager = view.findViewById(ViewIds.viewPagerAudienceContribution);

        LinearLayout tabAudience = view.findViewById(ViewIds.tabAudience);
        LinearLayout tabContribution = view.findViewById(ViewIds.tabContribution);

        TextView tvAudience = view.findViewById(ViewIds.tvAudience);
        TextView tvContribution = view.findViewById(ViewIds.tvContribution);
        View indicatorAudience = view.findViewById(ViewIds.indicatorAudience);
        View indicatorContribution = view.findViewById(ViewIds.indicatorContribution);


        // The audience count is read once, when the sheet opens.
        if (tvAudience != null) {
            int n = audienceList.size();
            tvAudience.setText(getString(StringIds.audience) + " (" + n + ")");
        }


        AudienceContributionPagerAdapter adapter = new AudienceContributionPagerAdapter(this);
        viewPager.setAdapter(adapter);


        tabAudience.setOnClickListener(new PagerTabClickListener(viewPager, (byte) 0));
        tabContribution.setOnClickListener(new PagerTabClickListener(viewPager, (byte) 1));


        viewPager.d(new AudienceTabPageCallback(this, tvAudience, indicatorAudience, tvContribution, indicatorContribution));


        int initialPage = isContributionSelected ? 0 : 1;
        viewPager.f(initialPage, false);

        ImageView btnClose = view.findViewById(ViewIds.collationId);
        btnClose.setOnClickListener(new VoiceRoomClickListener(this, (byte) 5));
        sheetDialog.show();
    }

    public final void bindVipTier(
            int position,
            boolean shouldScroll,
            LinearLayout tabsLayout,
            HorizontalScrollView tabsScrollView,
            ImageView vipIcon,
            TextView priceText,
            TextView oldPriceText,
            TextView validityText,
            View saveBadge,
            LinearLayout tab1, LinearLayout tab2, LinearLayout tab3, LinearLayout tab4, LinearLayout tab5,
            LinearLayout tab6, LinearLayout tab7, LinearLayout tab8, LinearLayout tab9, LinearLayout tab10,
            ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6,
            ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10) {

        // A missing list or an out-of-range position returns before anything changes, including
        // pkWinCount.
        if (musicList == null || position < 0 || position >= musicList.size()) return;

        // The selected index is stored in pkWinCount, and the highlight loop, the scroll and the
        // tier lookup below all read it from there.
        pkWinCount = position;


        if (tabsLayout != null) {
            for (int i = 0; i < tabsLayout.getChildCount(); i++) {
                // This assumes every child of tabsLayout is a LinearLayout with the title at index
                // 0 and the underline at index 1, which is how buildVipTierList builds them.
                LinearLayout tabItemContainer = (LinearLayout) tabsLayout.getChildAt(i);
                TextView tabText = (TextView) tabItemContainer.getChildAt(0);
                View tabLine = tabItemContainer.getChildAt(1);

                if (i == pkWinCount) {
                    tabText.setTextColor(getResources().getColor(ColorIds.yellow, null));
                    tabLine.setVisibility(View.VISIBLE);
                    tabLine.setBackgroundColor(getResources().getColor(ColorIds.yellow, null));
                } else {
                    tabText.setTextColor(getResources().getColor(ColorIds.btn_des_color, null));
                    tabLine.setVisibility(View.INVISIBLE);
                }
            }

            if (shouldScroll && tabsScrollView != null) {
                // The scroll is posted so it runs on a later main-thread pass, after the tabs have
                // been laid out.
                tabsScrollView.post(new ScrollToTierRunnable(tabsLayout, pkWinCount, tabsScrollView, (byte) 1));
            }
        }


        VipTierModel tier = (VipTierModel) musicList.get(pkWinCount);

        if (vipIcon != null) {
            ViewGroup.LayoutParams params = vipIcon.getLayoutParams();
            if (params != null) {
                params.width = getResources().getDimensionPixelSize(DimenResIds._250sdp);
                params.height = getResources().getDimensionPixelSize(DimenResIds._200sdp);
                vipIcon.setLayoutParams(params);
            }
            // The same view is reused across tiers, so the tint, alpha and scale left by the
            // placeholder branch are reset first.
            vipIcon.clearColorFilter();
            vipIcon.setImageAlpha(255);
            vipIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // The icon path is relative and is joined to UPLOADS_URL. The broken-image drawable
            // covers both the loading and error states.
            if (tier.getLevelIconGiftImage() != null && !tier.getLevelIconGiftImage().isEmpty()) {
                vipIcon.setPadding(0, 0, 0, 0);
                ((GlideRequestBuilder) ((GlideRequestBuilder) Glide.b(this).e(this)
                        .p(ApiClient.UPLOADS_URL + tier.getLevelIconGiftImage())
                        .q(DrawableIds.broken_image_24dp))
                        .j(DrawableIds.broken_image_24dp))
                        .J(vipIcon);
            } else {
                // Placeholder logic
                int padding = getResources().getDimensionPixelSize(DimenResIds._60sdp);
                vipIcon.setPadding(padding, padding, padding, padding);
                vipIcon.setImageResource(DrawableIds.broken_image_24dp);
                vipIcon.setColorFilter(getResources().getColor(ColorIds.des_color, null));
                vipIcon.setImageAlpha(127);
            }
        }

        int activeColor = getResources().getColor(ColorIds.golden_brown_color, null);
        int inactiveColor = getResources().getColor(ColorIds.des_color, null);

        setTabSelected(tab1, icon1, tier.isLevelIconEnabled(), activeColor, inactiveColor);
        setTabSelected(tab2, icon2, tier.isFrameEnabled(), activeColor, inactiveColor);
        setTabSelected(tab3, icon3, tier.isColoredUsernameEnabled(), activeColor, inactiveColor);
        setTabSelected(tab4, icon4, tier.isExclusiveNicknameEnabled(), activeColor, inactiveColor);
        setTabSelected(tab5, icon5, tier.isProfileCardEnabled(), activeColor, inactiveColor);
        setTabSelected(tab6, icon6, tier.isVehicleEnabled(), activeColor, inactiveColor);
        tier.isAntiEffectEnabled();
        setTabSelected(tab7, icon7, tier.isRankTheTopEnabled(), activeColor, inactiveColor);
        setTabSelected(tab8, icon8, tier.isUnlimitedMessageEnabled(), activeColor, inactiveColor);
        setTabSelected(tab9, icon9, tier.isTakeMicFreeEnabled(), activeColor, inactiveColor);
        setTabSelected(tab10, icon10, tier.isLockRoomEnabled(), activeColor, inactiveColor);

        if (priceText != null) {
            int finalPrice = tier.getEffectivePrice();
            int originalPrice = tier.getPurchaseCoin();

            priceText.setText(String.valueOf(finalPrice));

            // A discount counts only when it is positive and below the purchase price. For
            // example, purchase 1000 with discounted 800 shows both prices and the badge, while a
            // discount of 0 or 1000 hides them.
            boolean hasDiscount = tier.getDiscountedCoin() > 0 && tier.getDiscountedCoin() < originalPrice;
            if (hasDiscount) {
                if (oldPriceText != null) {
                    oldPriceText.setVisibility(View.VISIBLE);
                    oldPriceText.setText(String.valueOf(originalPrice));
                }
                if (saveBadge != null) saveBadge.setVisibility(View.VISIBLE);
            } else {
                if (oldPriceText != null) oldPriceText.setVisibility(View.GONE);
                if (saveBadge != null) saveBadge.setVisibility(View.GONE);
            }
        }

        // Bind Validity
        if (validityText != null && tier.getValidity() > 0) {
            validityText.setText(tier.getValidity() + " days");
        }
    }

    public final void onMicSeatClicked(MicSeat seat) {
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String currentUserId = prefs.getUserId();


        // Host status is recomputed on every click from roomData: either imHost is set or the
        // room's userId matches the current user.
        isHost = roomData != null && (roomData.imHost ||
                (roomData.userId != null && roomData.userId.equals(currentUserId)));

        isAdmin = roomData != null && roomData.imAdmin;

        // On a locked seat, a host or admin gets the unlock sheet and anyone else gets a toast. In
        // both cases no seat options follow.
        if (seat.isLocked()) {
            if (isHost || isAdmin) {
                SheetDialog sheetDialog = new SheetDialog(this, StyleIds.BottomSheetDialogTheme);
                View view = LayoutInflater.from(this).inflate(LayoutIds.bottom_sheet_unlock_to_mic, null);
                sheetDialog.setContentView(view);

                View btnUnlockMic = view.findViewById(ViewIds.btn_unlock_mic);
                if (btnUnlockMic != null) {
                    btnUnlockMic.setOnClickListener(new SeatMenuClickListener(this, sheetDialog, seat, (byte) 3));
                }
                sheetDialog.show();
            } else {
                Toast.makeText(activityContext, "This seat is locked", 0).show();
            }
            return;
        }

        boolean isMySeat = seat.isOccupied() && seat.getUserId() != null && seat.getUserId().equals(currentUserId);

        // An empty seat or the user's own seat opens the seat options, and a seat held by someone
        // else opens that user's profile.
        if (!seat.isOccupied() || isMySeat) {
            showSeatOptions(seat);
        } else if (seat.isOccupied()) {
            showUserProfile(seat.getUserId());
        }
    }

    public final void buildVipTierList(
            LinearLayout tabsLayout,
            HorizontalScrollView hsvTabs,
            ImageView vipIcon,
            TextView priceText,
            TextView oldPriceText,
            TextView validityText,
            View saveBadge,
            LinearLayout tab1, LinearLayout tab2, LinearLayout tab3, LinearLayout tab4, LinearLayout tab5,
            LinearLayout tab6, LinearLayout tab7, LinearLayout tab8, LinearLayout tab9, LinearLayout tab10,
            ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6,
            ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10) {

        // Every call clears and rebuilds all tabs. A null layout or list leaves the existing tabs
        // untouched.
        if (tabsLayout == null || musicList == null) return;

        tabsLayout.removeAllViews();

        for (int i = 0; i < musicList.size(); i++) {
            final int index = i;

            VipTierModel item = (VipTierModel) musicList.get(i);

            LinearLayout vipItem = new LinearLayout(this);
            vipItem.setOrientation(LinearLayout.VERTICAL);
            vipItem.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams itemParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            // The spacing goes between tabs, not before the first one.
            if (index > 0) {
                itemParams.setMarginStart(dpToPx(12));
            }

            vipItem.setLayoutParams(itemParams);

            TextView title = new TextView(this);
            title.setText(item.getVipLevel() != null ? item.getVipLevel() : "");
            title.setTextSize(14);
            title.setTypeface(title.getTypeface(), Typeface.NORMAL);

            title.setTextColor(getResources().getColor(ColorIds.btn_des_color, null));
            title.setSingleLine(true);
            // With no ellipsis and horizontal scrolling, the level name stays on one line and is
            // not cut.
            title.setEllipsize(null);
            title.setHorizontallyScrolling(true);

            title.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
            );

            View underline = new View(this);

            // The underline is 15 by 2 dp and becomes child index 1, which bindVipTier colors and
            // shows or hides.
            LinearLayout.LayoutParams lineParams =
                    new LinearLayout.LayoutParams(
                            dpToPx(15),
                            dpToPx(2)
                    );
            lineParams.topMargin = dpToPx(2);
            underline.setLayoutParams(lineParams);

            vipItem.addView(title);
            vipItem.addView(underline);

            tabsLayout.addView(vipItem);

            // Each tab captures its own index and all target views, so a click reselects that tier
            // through bindVipTier.
            vipItem.setOnClickListener(new SeatSlotClickListener(this, index, tabsLayout, hsvTabs, vipIcon, priceText, oldPriceText, validityText, saveBadge, tab1, tab2, tab3, tab4, tab5, tab6, tab7, tab8, tab9, tab10, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10));
        }
    }

    public final void restoreMinimizedPk() {
        View minimizedView = findViewById(ViewIds.layout_minimized_1v1_pk);

        // The minimized PK view is shown only while hostPanelVisible is true.
        if (minimizedView != null && hostPanelVisible) {
            minimizedView.setVisibility(View.VISIBLE);

            updateMinimizedPkAvatars();

            minimizedView.setOnClickListener(new RoomActionClickListener(this, (byte) 0));
        }
    }
}
