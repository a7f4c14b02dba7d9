package com.calbetro.probasilive.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;
import unnamed.DecorationManager;
import unnamed.TaskRunner;
import unnamed.PermissionChecker;
import unnamed.GlideRequestBuilder;
import unnamed.RtcAudioController;
import unnamed.DecodeTask;
import unnamed.RoomListener;
import unnamed.SharedState;
import unnamed.VoiceRoomUpdateTask2;
import unnamed.MiscUtils;
import unnamed.MediaChannel;
import unnamed.SvgaLoader;
import unnamed.VoiceRoomRunnable2;
import unnamed.EventBus;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.StringUtils2;
import unnamed.VoiceRoomRunnable3;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import unnamed.MultiTypeAdapter2;
import unnamed.TouchInterceptor;
import unnamed.RoomViewListener;
import unnamed.EmojiCallback;
import unnamed.FloatingRoomManager;
import unnamed.ViewIds;
import unnamed.StringResources;
import unnamed.ParticipantInfo;

/**
 * Screen for one voice room: room header, mic seats, gift totals, PK scores, and joining the audio
 * channel.
 */
public class Voice_room_Activity extends BaseActivity implements RoomViewListener, RoomListener {

    // ── UI refs ───────────────────────────────────────────────────────────────
    public TextView roomIdText;
    public TextView announcementText;
    public GiftItem selectedGift;
    public TextView descriptionText;
    public TextView countView;
    public VoiceRoomResponse.VoiceRoomData roomData;
    public RtcAudioController agoraEngine;
    public ApiService apiService;
    public ImageView micButton;
    public TextView roomNameText;
    public CountDownTimer countDownTimer;
    public Voice_room_Activity activityContext;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView followButton;
    public TouchInterceptor scrollHelper;
    public ImageView roomImageView;
    public ImageView flagView;
    public MultiTypeRecyclerAdapter seatAdapter;
    public SVGAImageView frameAnimation;
    public ArrayList<MicSeat> seats;
    public SVGAImageView svgaApiEffectView;
    public ImageView cornerImage;
    public TextView contributionText;
    public ImageView toolIcon;

    // ── State ─────────────────────────────────────────────────────────────────
    public String roomId = "";
    public String channelName = "";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int maxMicSeats = 5;

    // PK state ("none", "active", ...)
    public String pkState = "none";
    /**
     * The PK scores count only while pkState equals "active", ignoring case.
     */
    public long lastSyncMillis = 0L;
    public long redScore = 0L;
    public long blueScore = 0L;
    public boolean giftSessionActive = false;
    public int maxSeats;
    public byte pendingFlags;
    public String defaultAgoraAppId;
    public boolean micMuted;
    /**
     * Running gift totals per trimmed user id. The room owner's entry holds hostGiftTotal.
     */
    public final HashMap<String, Long> contributionMap;
    public boolean joinedChannel;
    public boolean isRoomOwner;
    public boolean hostRole;
    public boolean adminRole;
    public boolean roleInitialized;
    // whether we already joined/published as host
    public boolean hasJoinedAsHost;
    public String hostSeatUserId;
    public long hostGiftTotal;
    public String avatarUrl;
    public String hostUserId;
    public String hostName;
    public String hostImage;
    public boolean isRoomFollowed;
    public final EventBus chatCallback;

    // ── PK opponent ───────────────────────────────────────────────────────────
    public String opponentId;
    public String opponentName;
    public String opponentImage;

    // ── Music ─────────────────────────────────────────────────────────────────
    public List<MusicItem> musicItems;

    public final void refreshRoomUi() {
        if (roomData == null) return;

        String myUserId = ParticipantInfo.getInstance(this).getUserId();
        isRoomOwner = roomData.imHost ||
                (roomData.userId != null && roomData.userId.equals(myUserId));

        hostRole = isHost();

        adminRole = isAdmin();

        if (isRoomOwner) {
            ParticipantInfo self = ParticipantInfo.getInstance(this);
            hostName = self.getUserName();
            hostImage = self.getUserImage();
        }

        // update floating icon with the room image
        if (FloatingRoomManager.getInstance().isShowing) {
            String roomImageUrl;
            if (roomData.roomImageFullUrl != null && !roomData.roomImageFullUrl.isEmpty()) {
                roomImageUrl = roomData.roomImageFullUrl;
            } else if (roomData.roomImage != null && !roomData.roomImage.isEmpty()) {
                roomImageUrl = ApiClient.img(roomData.roomImage);
            } else {
                roomImageUrl = "";
            }

            if (!roomImageUrl.isEmpty()) {
                FloatingRoomManager fm = FloatingRoomManager.getInstance();
                fm.roomImageUrl = roomImageUrl;
                if (fm.floatingView != null) {
                    ImageView ivIcon = (ImageView) fm.floatingView.findViewById(ViewIds.roomIcon);
                    if (ivIcon != null && !roomImageUrl.isEmpty()) {
                        Glide.e(fm.floatingView.getContext()).p(roomImageUrl).J(ivIcon);
                    }
                }
            }
        }
        // For viewers only: fetch room owner details to show correct header name
        if (!isRoomOwner) {
            // The owner's details are fetched only when the owner id differs from the last one
            // loaded, so repeated refreshes do not repeat the request.
            if (roomData.userId != null && !roomData.userId.equals(hostUserId)) {
                hostUserId = roomData.userId;
                loadUserDetails(hostUserId);
            }
        }
        refreshRoomViews();

        if (followButton != null) {
            followButton.setVisibility(isRoomOwner ? View.GONE : View.VISIBLE);
            if (roomData != null) {
                isRoomFollowed = roomData.isRoomFollowed;
                if (followButton != null) {
                    if (isRoomFollowed) {
                        followButton.setImageResource(DrawableIds.party_following_icon);
                    } else {
                        followButton.setImageResource(DrawableIds.party_follow_icon);
                    }
                }
            }
        }

        // Role is announced only once
        if (!roleInitialized) {
            boolean isHostJoin = isRoomOwner;
            if (isHostJoin) {
                Toast.makeText(activityContext, "Joined as Host", Toast.LENGTH_SHORT).show();
                ParticipantInfo p = ParticipantInfo.getInstance(this);
                String newHostId = p.getUserId();
                String newHostImage = p.getUserImage();
                String newHostFrame = p.getUserFrame();
                String newHostName = p.getUserName();
                hasJoinedAsHost = true;
                hostSeatUserId = newHostId;
                // show corner profile image, hide floating button

                if (cornerImage != null) {
                    cornerImage.setVisibility(View.VISIBLE);
                }
                if (flagView != null) {
                    flagView.setVisibility(View.GONE);
                }

                if (cornerImage != null) {
                    ((GlideRequestBuilder) Glide.e(activityContext).p(newHostImage).q(DrawableIds.sample_profile_img)).J(cornerImage);
                }

                // set host frame animation — only load URL if non-empty
                if (frameAnimation != null) {
                    String frameUrl = newHostFrame;
                    if (frameUrl != null && !frameUrl.isEmpty()) {
                        frameAnimation.setVisibility(View.VISIBLE);
                        // A frame path that is not already an http(s) URL is treated as relative
                        // to the store image base.
                        if (!frameUrl.startsWith("http")) {
                            frameUrl = StringUtils2.concat(ApiClient.STORE_IMG_URL, frameUrl, new StringBuilder());
                        }
                        DecorationManager.loadFrame(frameAnimation, frameUrl);
                    } else {
                        frameAnimation.setVisibility(View.GONE);
                    }
                }

                // Host joins with audio enabled: publish mic and subscribe to others
                if (agoraEngine != null) {
                    agoraEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                    ChannelMediaOptions options = new ChannelMediaOptions();
                    options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
                    options.publishMicrophoneTrack = true;
                    options.autoSubscribeAudio = true;
                    agoraEngine.setMicEnabled(true);
                    agoraEngine.setMuted(false);
                    micMuted = false;
                    if (micButton != null) {
                        micButton.setImageResource(DrawableIds.party_mic_unmute_icon);
                    }
                }
                // Broadcast host seat state so other clients know the host seat is occupied
                try {
                    // Other clients learn from this message that the host seat is taken and by
                    // whom.
                    JSONObject obj = new JSONObject();
                    obj.put("type", "host_seat_state");
                    obj.put("occupied", true);
                    obj.put("userId", newHostId);
                    obj.put("userImage", newHostImage);
                    obj.put("userFrame", newHostFrame);
                    obj.put("userName", newHostName);
                    broadcastMessage(obj.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                Toast.makeText(activityContext, "Joined as Audience", Toast.LENGTH_SHORT).show();
            }
            roleInitialized = true;
        }
        if (roomNameText != null) {
            String full = roomData.roomName != null ? roomData.roomName.trim() : "";
            // Show at most 25 user-perceived characters
            int maxGraphemes = 25;
            // Cuts at user-perceived characters, so an emoji or an accented letter built from
            // several code points counts as one and is never split. A 30-letter ASCII name shows
            // its first 25 letters plus "…"; a name of exactly 25 shows whole, because the loop
            // then ends with start at the full length.
            BreakIterator it = BreakIterator.getCharacterInstance();
            it.setText(full);
            int start = it.first();
            int count = 0;
            while (count < maxGraphemes) {
                int end = it.next();
                if (end == BreakIterator.DONE) break;
                start = end;
                count++;
            }
            // The ellipsis is added only when something was cut. Trailing spaces left before the
            // cut are trimmed first so "…" follows a visible character.
            String truncated = start >= full.length() ? full : (full.substring(0, start).trim() + "…");
            roomNameText.setText(truncated);
        }

        if (roomIdText != null) {
            MiscUtils.appendAndSetText(new StringBuilder("ID: "), roomData.roomId, roomIdText);
        }

        if (countView != null) {
            countView.setText(String.valueOf(roomData.roomFollowersCount));
        }

        if (countView != null) {
            countView.setText(String.valueOf(roomData.roomFollowersCount));
        }

        if (countView != null) {
            countView.setText(String.valueOf(roomData.roomFollowersCount));
        }

        if (contributionText != null && roomData != null) {
            contributionText.setText(formatCount(roomData.roomContribution));
        }

        // The header prefers the relative roomImage over roomImageFullUrl. The floating icon above
        // uses the opposite order.
        String roomImageUrl = roomData.roomImageFullUrl;
        if (roomData.roomImage != null && !roomData.roomImage.isEmpty()) {
            roomImageUrl = ApiClient.img(roomData.roomImage);
        }
        if (roomImageUrl != null && !roomImageUrl.isEmpty()) {
            ((GlideRequestBuilder) Glide.e(activityContext).p(roomImageUrl).q(DrawableIds.sample_profile_img)).J(roomImageView);
        }

        if (roomData.totalMics != null) {
            try {
                int maxMics = Integer.parseInt(roomData.totalMics);
                // Seats are rebuilt only for a positive count that differs from the current one.
                // maxSeats starts at 0, so the first valid value always rebuilds; a non-numeric
                // count keeps the current seats.
                if (maxMics > 0 && maxMics != maxSeats) {
                    maxSeats = maxMics;
                    setupMicSeats(maxMics);
                }
            } catch (Exception ignored) {
            }
        }

        if (announcementText != null && roomData.announcement != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(getString(StringResources.announcement)).append(":\n");
            MiscUtils.appendAndSetText(sb2, roomData.announcement, announcementText);
        }

        if (descriptionText != null && roomData.roomDescription != null) {
            descriptionText.setText(roomData.roomDescription);
        }

    }

    public final boolean isAdmin() {
        return roomData != null && roomData.imAdmin;
    }

    /**
     * Adds a gift to each target's running total, the matching seats, the PK scores and the host
     * total. giftValue is unboxed, so it must not be null; null entries in targetIds are skipped.
     */
    public final void addGiftContribution(ArrayList<String> targetIds, Integer giftValue, Integer price, String senderId) {
        int val = giftValue;
        int fallback = price != null ? price : 0;

        boolean isPkActive = "active".equalsIgnoreCase(pkState);

        // 1. Update contributionMap and local seat objects (for any targetId)
        boolean trackedAny = false;
        for (String targetId : targetIds) {
            if (targetId == null) continue;
            String cleanTargetId = targetId.trim();

            // Totals are keyed by the trimmed id, so " u1" and "u1" accumulate into the same
            // entry.
            long current = contributionMap.containsKey(cleanTargetId) ? contributionMap.get(cleanTargetId) : 0;
            long newTotal = current + val;
            contributionMap.put(cleanTargetId, newTotal);

            if (seats != null) {
                for (int j = 0; j < seats.size(); j++) {
                    MicSeat seat = seats.get(j);
                    if (seat.isOccupied() && seat.getUserId() != null &&
                            seat.getUserId().trim().equalsIgnoreCase(cleanTargetId)) {

                        seat.setGiftTotal(newTotal);
                        // seats 0-3 count for the red side, 4-7 for the blue side
                        if (isPkActive) {
                            // Seat positions fix the PK side: indexes 0–3 score for red, 4–7 for
                            // blue. A seated user at index 8 or above adds to no score.
                            if (j >= 0 && j <= 3) redScore += val;
                            else if (j >= 4 && j <= 7) blueScore += val;
                        }
                        trackedAny = true;
                        // Only the first occupied seat with this user id is credited, so one
                        // target is never counted twice.
                        break;
                    }
                }

            }
        }
        if (isPkActive) {
            // The long scores are narrowed to int here; totals past Integer.MAX_VALUE wrap.
            updateScores((int) redScore, (int) blueScore);
        }
        if (roomData != null && roomData.userId != null) {
            boolean isForHost = false;
            for (String id : targetIds) {
                if (id != null && (id.trim().equalsIgnoreCase(roomData.userId.trim()) || id.trim().equalsIgnoreCase(roomId.trim()))) {
                    isForHost = true;
                    break;
                }
            }
            boolean isFromHost = senderId != null && senderId.trim().equalsIgnoreCase(roomData.userId.trim());
            if (isForHost || isFromHost) {
                // A gift aimed at the host (by owner id or by room id) adds giftValue. A gift only
                // sent by the host adds the price instead, or 0 when price is null.
                int addVal = isForHost ? val : fallback;
                hostGiftTotal += addVal;

                // The host's map entry is overwritten with the running host total, replacing
                // whatever the per-target loop above wrote for that id.
                contributionMap.put(roomData.userId.trim(), hostGiftTotal);
                updatePanel();
            }
        }

        // The seat list is redrawn only when at least one seat total actually changed.
        if (trackedAny && seatAdapter != null) {
            seatAdapter.notifyDataSetChanged();
        }

        // Notify full screen if open
        try {
            SharedState.getInstance(this)
                    .sendBroadcast(new Intent("ACTION_REFRESH_CONTRIBUTION"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // The helper sees every touch before normal dispatch and cannot consume it; the result of
        // super decides handling.
        if (scrollHelper != null) scrollHelper.handleTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Same test as isRoomOwner, but safe to call before roomData is loaded, when it returns false.
     */
    public final boolean isHost() {
        String myUserId = ParticipantInfo.getInstance(this).getUserId();
        return roomData != null && (roomData.imHost || roomData.userId != null && roomData.userId.equals(myUserId));
    }

    public final void bindPkOpponent(View view) {
        if (view == null) return;
        CircleImageView opponentAvatar = (CircleImageView) view.findViewById(ViewIds.img_pk_vs_plus);
        TextView opponentLabel = (TextView) view.findViewById(ViewIds.tv_pk_vs_waiting);
        // Without an opponent id the view is left as it is. A relative avatar path is resolved
        // against the profile base, and an empty one shows the placeholder.
        if (opponentId != null && !opponentId.isEmpty()) {
            if (opponentLabel != null) {
                opponentLabel.setText(opponentName == null ? "User" : opponentName);
            }
            if (opponentAvatar != null) {
                String image = opponentImage;
                if (image != null && !image.isEmpty()) {
                    if (!image.startsWith("http://") && !image.startsWith("https://")) {
                        image = StringUtils2.concat(ApiClient.PROFILE_IMG_URL, image, new StringBuilder());
                    }
                    ((GlideRequestBuilder) ((GlideRequestBuilder) Glide.b(this).e(this).p(image).q(DrawableIds.ic_profile_placeholder))
                            .j(DrawableIds.ic_profile_placeholder)).J(opponentAvatar);
                    return;
                }
                opponentAvatar.setImageResource(DrawableIds.ic_profile_placeholder);
            }
        }
    }

    // ── Music helpers ─────────────────────────────────────────────────────────

    public final boolean containsMusic(MusicItem item) {
        if (item == null || musicItems == null) return false;
        for (MusicItem m : musicItems) {
            // Two items count as the same song when titles match ignoring case, or when file paths
            // match exactly.
            if (m.getTitle() != null && item.getTitle() != null && m.getTitle().equalsIgnoreCase(item.getTitle())) return true;
            if (m.getFilePath() != null && item.getFilePath() != null && m.getFilePath().equals(item.getFilePath())) return true;
        }
        return false;
    }

    // ── Agora ─────────────────────────────────────────────────────────────────

    public final void joinChannel() {
        if (agoraEngine == null || roomData == null) return;

        // With no channel name from the server, the room id is used as the channel.
        String channel = roomData.agoraChannel != null && !roomData.agoraChannel.isEmpty()
                ? roomData.agoraChannel : roomData.roomId;
        String token = roomData.agoraToken;
        int uid;
        try {
            // A missing or non-numeric uid falls back to 0.
            uid = roomData.agoraUid != null ? Integer.parseInt(roomData.agoraUid) : 0;
        } catch (NumberFormatException e) {
            uid = 0;
        }
        if (channel == null || channel.isEmpty()) return;

        // Only the host or a seated user may speak
        boolean canSpeak = hasJoinedAsHost || getMySeatIndex() != -1;
        if (!canSpeak) {
            micMuted = true;
        }
        if (micButton != null) {
            micButton.setImageResource(canSpeak && !micMuted ? DrawableIds.party_mic_unmute_icon : DrawableIds.party_mic_mute_icon);
        }
        RtcAudioController controller = agoraEngine;
        String appId = roomData.agoraAppId != null ? roomData.agoraAppId : defaultAgoraAppId;
        String wsUrl = roomData.agoraWsUrl;

        int occupiedSeats = 0;
        if (seats != null) {
            int size = seats.size();
            try {
                for (int j = 0; j < size; j++) {
                    MicSeat seat = seats.get(j);
                    if (seat != null && seat.isOccupied()) {
                        occupiedSeats++;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // The user count passed to join is never below 1, even in an empty room.
        int maxUsers = Math.max(occupiedSeats, 1);
        // Publishing also needs RECORD_AUDIO to be granted; 0 is
        // PackageManager.PERMISSION_GRANTED.
        boolean publish = canSpeak && PermissionChecker.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0;

        MediaChannel mediaChannel = controller.mediaChannel;
        RoomModels.AgoraInfo info = new RoomModels.AgoraInfo();
        info.appId = appId;
        info.token = token;
        info.channelName = channel;
        info.uid = uid;
        info.wsUrl = wsUrl;
        info.identity = String.valueOf(uid);
        boolean customProvider = controller.customProvider;
        info.provider = customProvider ? "CALBETRO" : "AGORA";
        // With the custom provider every client joins as publisher. Otherwise the role string
        // follows the publish decision.
        if (customProvider) {
            info.role = "publisher";
            mediaChannel.setPublisher(true);
        } else {
            info.role = publish ? "publisher" : "audience";
            mediaChannel.setPublisher(false);
        }
        mediaChannel.join(info, false, Math.max(maxUsers, 1));
        joinedChannel = true;
        // Mic and mute state are applied after joining, so they match canSpeak and micMuted as
        // computed above.
        agoraEngine.setMicEnabled(canSpeak);
        agoraEngine.setMuted(micMuted);
    }

    // ── Emojis and badges ─────────────────────────────────────────────────────

    public final void loadEmojis(String type, MultiTypeAdapter2 adapter, ProgressBar progressBar, View updateView,
                                 RecyclerView recyclerView, ShimmerFrameLayout shimmer) {
        if (updateView != null) updateView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // The shimmer stands in for the list while the request is pending. The callback receives
        // the views it needs to show the result.
        if (shimmer != null) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.c();
        }
        progressBar.setVisibility(View.GONE);

        // "-1" means all types
        String targetType = "-1".equals(type) ? null : type;

        apiService.getEmojis(targetType).o(new EmojiCallback(this, shimmer, adapter, updateView, recyclerView));
    }

    public final void loadBadge(ImageView imageView, SVGAImageView svgaView, String path) {
        int placeholder = DrawableIds.svip_special_badge_semple_image_5;
        if (path != null && !path.trim().isEmpty()) {
            // The .svga check ignores case and chooses the animated view. Any other extension is
            // loaded as a static image. A blank path shows the placeholder.
            boolean isSvga = path.toLowerCase().endsWith(".svga");
            // Badge paths are always relative to the uploads base.
            String url = StringUtils2.concat(ApiClient.UPLOADS_URL, path, new StringBuilder());
            if (isSvga) {
                if (imageView != null) imageView.setVisibility(View.GONE);
                if (svgaView != null) {
                    svgaView.setVisibility(View.VISIBLE);
                    SvgaLoader.getInstance(this).load(url, svgaView, null, true, false, null);
                }
            } else {
                if (imageView != null) imageView.setVisibility(View.VISIBLE);
                if (svgaView != null) svgaView.setVisibility(View.GONE);
                if (imageView != null) {
                    ((GlideRequestBuilder) ((GlideRequestBuilder) Glide.b(this).e(this).p(url).q(placeholder))
                            .j(placeholder)).J(imageView);
                }
            }
        } else {
            if (imageView != null) imageView.setVisibility(View.VISIBLE);
            if (svgaView != null) svgaView.setVisibility(View.GONE);
            if (imageView != null) imageView.setImageResource(placeholder);
        }
    }

    /**
     * item must not be null. The animation is decoded in the background only if it is not cached
     * yet, so opening the gift later does not wait on the download.
     */
    public final void selectGift(GiftItem item) {
        selectedGift = item;
        if (item.getAbsoluteImageUrl() != null) {
            SvgaLoader loader = SvgaLoader.getInstance(this);
            String url = item.getAbsoluteImageUrl();
            // preload the gift animation if it is not cached yet
            if (url != null && !url.isEmpty() && loader.cache.get(url) == null) {
                loader.executor.execute(new DecodeTask(loader, url, (byte) 1));
            }
        }
    }

    public final void showSeatEmoji(int seatPos, int durationMs, String gifUrl) {
        // -99 targets the full-screen effect view instead of a seat
        if (seatPos == -99) {
            if (svgaApiEffectView != null) {
                runOnUiThread(new VoiceRoomRunnable2(this, gifUrl, (byte) 3));
                // The second task runs durationMs after the effect is shown, on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new VoiceRoomUpdateTask2(this, (byte) 10), durationMs);
            }
            return;
        }

        if (seats != null && seatPos >= 0 && seatPos < seats.size()) {
            MicSeat seat = seats.get(seatPos);
            // The emoji URL is stored on the seat before the redraw is posted, so the adapter sees
            // it when it binds.
            seat.setActiveEmojiUrl(gifUrl);

            if (seatAdapter != null) {
                runOnUiThread(new VoiceRoomRunnable3(this, seatPos, (byte) 2));
            }

            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, seat, seatPos, (byte) 9), durationMs);
        }
    }

}
