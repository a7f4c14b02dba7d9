package com.calbetro.probasilive.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.calbetro.probasilive.room.ThemeView;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;
import unnamed.DecorationManager;
import unnamed.TakeSeatCallback;
import unnamed.BackgroundLoadTarget;
import unnamed.GlideRequestBuilder;
import unnamed.RtcAudioController;
import unnamed.RoomListener;
import unnamed.TaskCompletionHolder;
import unnamed.AnimIds;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import unnamed.RoomViewListener;
import unnamed.DispatchTask3;
import unnamed.FloatingRoomManager;
import unnamed.ViewIds;
import unnamed.PrefsHolder;

public class Voice_room_Activity extends BaseActivity implements RoomViewListener, RoomListener {
    public final ArrayList<View> emojiList = new ArrayList<>();
    public ImageView backgroundView;
    public String roomId = "";
    public RtcAudioController agoraEngine;
    public ApiService apiService;

    public ArrayList<MicSeat> seats;

    public boolean hasJoinedAsHost = false;
    public String hostSeatUserId = null; // userId that physically occupies the host seat
    public boolean isHost = false;
    public boolean micMuted;
    public byte pendingFlags;
    public boolean isMusicPlaying = false;


    public ConstraintLayout gameBtnArea;
    public View headerView;


    public LinearLayout moreLayout;
    public TextView contributionText;
    public ImageView backButton;
    public Voice_room_Activity activityContext;
    public VoiceRoomResponse.VoiceRoomData roomData;

    public ImageView flagView;
    public SVGAImageView frameAnimation;
    public ImageView cornerImage;
    public ImageView iconView;
    public String extraText;

    public int maxMicSeats = 5;
    public List<MusicItem> musicItems;
    public MusicItem currentMusic;


    public ImageView backgroundImage;
    public String avatarUrl2;
    public String pkSessionId;
    private static final int REQUEST_AUDIO_FILE = 2026;

    /**
     * Picks one background URL in a fixed order: the room's own image if non-empty, else
     * avatarUrl2 but only while giftSessionActive, else pkSessionId but only while no gift session
     * is active. An empty room image URL falls through to the next choice. When no URL is picked,
     * the static party_tab_bg drawable is shown instead.
     */
    public final void applyRoomBackground() {
        String targetUrl = null;

        // Priority 1: the room's own background image
        if (roomData != null &&
                roomData.roomBackgroundImageFullUrl != null &&
                !roomData.roomBackgroundImageFullUrl.isEmpty()) {
            targetUrl = roomData.roomBackgroundImageFullUrl;
        } else if (giftSessionActive && avatarUrl2 != null) {
            // Priority 2: avatarUrl2 while the gift session is active
            targetUrl = avatarUrl2;
        } else if (!giftSessionActive && pkSessionId != null) {
            // Otherwise pkSessionId when no gift session is active
            targetUrl = pkSessionId;
        }

        // Try ThemeView first
        ThemeView rootThemeView = findViewById(ViewIds.roomThemeViewId);
        View rootContainer = findViewById(ViewIds.main);

        if (rootThemeView != null) {
            if (rootContainer != null) {
                // The container gets the static drawable behind the theme view, so something is
                // visible while the theme loads or if it fails.
                rootContainer.setBackgroundResource(DrawableIds.party_tab_bg);
            }
            if (targetUrl != null) {
                // Check if we have a specific poster for this URL
                String targetPoster = null;
                // A poster is passed only when the picked URL is the room's own background. For
                // avatarUrl2 or pkSessionId the poster stays null.
                if (roomData != null && targetUrl.equals(roomData.roomBackgroundImageFullUrl)) {
                    targetPoster = roomData.roomBackgroundPosterUrl;
                }
                
                rootThemeView.loadTheme(targetUrl, targetPoster);
            } else {
                rootThemeView.clearTheme();
                // Fall back to the static background if the theme view is empty
                if (backgroundView != null) {
                    backgroundView.setVisibility(View.VISIBLE);
                    backgroundView.setImageResource(DrawableIds.party_tab_bg);
                }
            }
        } else if (targetUrl != null) {
            // Fallback: standard Glide background
            GlideRequestBuilder request = Glide.e(activityContext).k(Drawable.class).L(targetUrl)
                    .q(DrawableIds.party_tab_bg)
                    .d();
            // This path runs only when the layout has no ThemeView. The loaded image is handed to
            // BackgroundLoadTarget.
            request.I(new BackgroundLoadTarget(this), request);
        } else {
            // Default background
            if (backgroundView != null) {
                backgroundView.setVisibility(View.VISIBLE);
                backgroundView.setImageResource(DrawableIds.party_tab_bg);
            }
            if (rootContainer != null) rootContainer.setBackgroundResource(DrawableIds.party_tab_bg);
        }
    }




    public int currentMusicIndex;
    /**
     * Returns with no state changed when item or its file path is null. musicItems must be
     * non-null here. position is stored as given and is not checked against the list.
     */
    public final void playMusicItem(MusicItem item, int position, View musicContainer,
                               TextView musicTitle, TextView musicArtist, ImageView musicAlbumArt,
                               SeekBar seekBar, TextView tvCurrentTime, TextView tvTotalTime) {

        if (item == null || item.getFilePath() == null) {
            return;
        }

        // Clears every flag first, so at most one item is marked playing after this call.
        for (MusicItem m : musicItems) {
            m.setPlaying(false);
        }

        item.setPlaying(true);
        currentMusic = item;
        currentMusicIndex = position;
        isMusicPlaying = true;

        if (agoraEngine != null) {
            agoraEngine.musicPlayer.load(item.getFilePath());
        }

        bindMusicPlayer(musicContainer, musicTitle, musicArtist, musicAlbumArt);
        startSeekBarUpdates(seekBar, tvCurrentTime, tvTotalTime);
    }

    public long animationDuration = 0;
    public final HashMap<String, Long> contributionMap;

    public boolean giftSessionActive = false;

    /**
     * If there is no user id, this returns without running onComplete. The host takes the seat
     * locally, with no backend request, and onComplete runs synchronously. A regular user requests
     * the lowest free seat, and onComplete is handed to TakeSeatCallback. If no seat is free, a
     * toast is shown and onComplete never runs.
     */
    public final void joinSeat(@NonNull Runnable onComplete) {
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String currentUserId = prefs.getUserId();
        if (currentUserId == null) return;

        if (isHost) {
            // Host joins directly, without a backend seat request
            hasJoinedAsHost = true;
            hostSeatUserId = currentUserId;
            prefs.getUserName();

            // --- Instant UI Update ---
            if (cornerImage != null) {
                cornerImage.setVisibility(View.VISIBLE);
            }
            if (flagView != null) {
                flagView.setVisibility(View.GONE);
            }
            if (cornerImage != null) {
                String profileImg = prefs.getUserImage();
                if (profileImg != null && !profileImg.isEmpty()) {
                    String fullUrl = (profileImg.startsWith("http://") || profileImg.startsWith("https://"))
                            ? profileImg : ApiClient.PROFILE_IMG_URL + profileImg;
                    Glide.b(this).e(this).p(fullUrl)
                            .q(DrawableIds.sample_profile_img)
                            .j(DrawableIds.sample_profile_img)
                            .J(cornerImage);
                } else {
                    cornerImage.setImageResource(DrawableIds.sample_profile_img);
                }
            }
            // Refresh Profile Frame
            if (frameAnimation != null) {
                String frameId = prefs.getUserFrame();
                // A frame id of "0" is treated the same as no frame.
                if (frameId != null && !frameId.isEmpty() && !frameId.equals("0")) {
                    frameAnimation.setVisibility(View.VISIBLE);
                    DecorationManager.loadFrame(frameAnimation, ApiClient.getResolvedFrameUrl(frameId));
                } else {
                    frameAnimation.setVisibility(View.GONE);
                }
            }
            // --------------------------------

            if (agoraEngine != null) {
                agoraEngine.setClientRole(1);
                agoraEngine.setMicEnabled(true);
                micMuted = false;
                // The button icon is set together with micMuted = false so the two agree.
                if (backButton != null)
                    backButton.setImageResource(DrawableIds.party_mic_unmute_icon);
            }

            // Show moreLayout for the host
            if (moreLayout != null) moreLayout.setVisibility(View.VISIBLE);
            
            // Broadcast host state immediately
            try {
                // If building or sending the message throws, it is only logged. The host state set
                // above stays in place locally.
                JSONObject msg = new JSONObject();
                msg.put("type", "host_seat_state");
                msg.put("occupied", true);
                msg.put("user_id", currentUserId);
                msg.put("user_name", prefs.getUserName());
                msg.put("user_image", prefs.getUserImage());
                msg.put("user_frame", prefs.getUserFrame());
                broadcastMessage(msg.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            refreshSeats(); // Keep for seat sync

            onComplete.run();
            return;
        }

        // Regular user: find first free seat (unlocked)
        int freeIndex = -1;
        if (seats != null) {
            for (int i = 0; i < seats.size(); i++) {
                MicSeat s = seats.get(i);
                // A seat is free only when it is neither occupied nor locked. The first match
                // wins, so the lowest index is chosen.
                if (!s.isOccupied() && !s.isLocked()) {
                    freeIndex = i;
                    break;
                }
            }
        }
        if (freeIndex == -1) {
            Toast.makeText(this, "No available seat to join", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends the field roomId, the chosen seat index and the current user id.
        HashMap<String, Object> req = new HashMap<>();
        req.put("room_id", roomId);
        req.put("seat_index", freeIndex);
        req.put("user_id", currentUserId);

        apiService.takeSeat(req).o(new TakeSeatCallback(this, onComplete));
    }

    /**
     * Every view is optional and is skipped when null. Everything shown comes from the current
     * user's stored profile. A missing name shows "User", and a missing id shows "ID:" with
     * nothing after it.
     */
    public final void bindUserCard(@Nullable View view, @Nullable CircleImageView avatar,
                              @Nullable SVGAImageView frame, @Nullable TextView name, @Nullable TextView idOrLevel) {
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String userName = prefs.getUserName();
        String uid = prefs.getUserId();
        String image = prefs.getUserImage();
        String frameUrl = prefs.getUserFrame();

        if (view != null) view.setVisibility(View.VISIBLE);
        if (name != null) name.setText(userName != null ? userName : "User");
        if (idOrLevel != null) idOrLevel.setText("ID:" + (uid != null ? uid : ""));
        if (avatar != null) {
            if (image != null && !image.isEmpty()) {
                // Absolute http/https URLs are used as they are. Any other value is treated as a
                // path relative to PROFILE_IMG_URL, so "a.jpg" becomes PROFILE_IMG_URL + "a.jpg".
                String fullUrl = (image.startsWith("http://") || image.startsWith("https://"))
                        ? image
                        : ApiClient.PROFILE_IMG_URL + image;
                Glide.b(this)
                        .e(this)
                        .p(fullUrl)
                        .q(DrawableIds.ic_profile_placeholder) // placeholder
                        .j(DrawableIds.ic_profile_placeholder) // error image
                        .J(avatar);
            } else {
                avatar.setImageResource(DrawableIds.ic_profile_placeholder);
            }
        }
        if (frame != null) {
            if (frameUrl != null && !frameUrl.isEmpty() && !frameUrl.equals("0")) {
                frame.setVisibility(View.VISIBLE);
                DecorationManager.loadFrame(frame, ApiClient.getResolvedFrameUrl(frameUrl));
            } else {
                // INVISIBLE rather than GONE keeps the avatar layout from shifting when there is
                // no frame.
                frame.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Does nothing unless the header is visible, seat views exist and seats is set. Each view in
     * emojiList must carry an Integer tag holding its seat index. A tag of another type throws
     * here, and a missing or out-of-range tag is skipped.
     */
    public final void updateSeatViews() {
        if (headerView == null || headerView.getVisibility() != View.VISIBLE || emojiList.isEmpty() || seats == null)
            return;
        for (View seatItem : emojiList) {
            Integer seatIndexTag = (Integer) seatItem.getTag();
            if (seatIndexTag == null || seatIndexTag < 0 || seatIndexTag >= seats.size())
                continue;

            MicSeat seat = seats.get(seatIndexTag);
            CircleImageView avatarView = seatItem.findViewById(ViewIds.mic_user_img);
            ImageView lockIcon = seatItem.findViewById(ViewIds.seat_lock_icon);
            SVGAImageView frameAnim = seatItem.findViewById(ViewIds.seat_frame);
            SVGAImageView emojiAnim = seatItem.findViewById(ViewIds.seat_emoji_anim);
            ImageView muteIcon = seatItem.findViewById(ViewIds.muteIconId);

            TextView nameView = seatItem.findViewById(ViewIds.mic_user_name);
            View giftArea = seatItem.findViewById(ViewIds.normalUserGiftCountArea);
            TextView giftCounter = seatItem.findViewById(ViewIds.normalUserGiftCounter);
            LottieAnimationView lottie = seatItem
                    .findViewById(ViewIds.normalUserGiftLottie);
            View rippleView = seatItem.findViewById(ViewIds.speaking_ripple);

            if (seat.isOccupied()) {
                if (lockIcon != null)
                    lockIcon.setVisibility(View.GONE);
                if (nameView != null)
                    nameView.setText(seat.getUserName());

                if (avatarView != null) {
                    avatarView.setVisibility(View.VISIBLE);

                    String image = seat.getUserImage();
                    if (image != null && !image.isEmpty()) {

                        String fullUrl = (image.startsWith("http://") || image.startsWith("https://"))
                                ? image
                                : ApiClient.PROFILE_IMG_URL + image;

                        Glide.b(this)
                                .e(this) // Activity context
                                .p(fullUrl) // full image URL
                                .q(DrawableIds.ic_profile_placeholder) // default image while loading
                                .j(DrawableIds.ic_profile_placeholder) // error image
                                .J(avatarView); // CircleImageView target

                    } else {
                        // Seat filled but user has no image → default placeholder
                        avatarView.setImageResource(
                                DrawableIds.ic_profile_placeholder);
                    }
                }
                if (frameAnim != null) {
                    if (seat.getUserFrame() != null && !seat.getUserFrame().isEmpty()
                            && !seat.getUserFrame().equals("0")) {
                        frameAnim.setVisibility(View.VISIBLE);
                        DecorationManager.loadFrame(frameAnim,
                                ApiClient.getResolvedFrameUrl(seat.getUserFrame()));
                    } else {
                        frameAnim.setVisibility(View.INVISIBLE);
                    }
                }

                if (muteIcon != null)
                    muteIcon.setVisibility(
                            seat.isMuted() ? View.VISIBLE : View.GONE);


                if (giftArea != null) {
                    giftArea.setVisibility(View.VISIBLE);
                    // Force a fresh layout pass
                    giftArea.requestLayout();
                    // Bind the gift counter
                    MultiTypeRecyclerAdapter
                            .bindGiftCount(
                                    giftArea,
                                    lottie,
                                    giftCounter,
                                    seat.getGiftTotal());
                }
            } else {
                // ===== EMPTY SEAT =====
                if (avatarView != null)
                    avatarView.setVisibility(View.GONE);

                if (lockIcon != null) {
                    lockIcon.setVisibility(View.VISIBLE);
                    lockIcon.setImageResource(
                            DrawableIds.supa_image);
                }

                if (nameView != null) {
                    // An empty seat shows its mic number where the user name would be.
                    nameView.setText(String.valueOf(seat.getMicNumber()));
                }

                if (frameAnim != null)
                    frameAnim.setVisibility(View.INVISIBLE);
                if (muteIcon != null)
                    muteIcon.setVisibility(View.GONE);


                if (giftArea != null) {
                    giftArea.setVisibility(View.GONE);
                }
            }
            if (rippleView != null) {
                // The ripple shows only for an occupied, speaking, unmuted seat.
                if (seat.isOccupied() && seat.isSpeaking() && !seat.isMuted()) {
                    // The pulse animations start only when the ripple goes from hidden to visible.
                    // Repeated refreshes while the user keeps speaking therefore do not restart
                    // them.
                    if (rippleView.getVisibility() != View.VISIBLE) {
                        rippleView.setVisibility(View.VISIBLE);

                        View r1 = rippleView.findViewById(ViewIds.ripple_1);
                        View r2 = rippleView.findViewById(ViewIds.ripple_2);
                        View r3 = rippleView.findViewById(ViewIds.ripple_3);

                        if (r1 != null && r2 != null && r3 != null) {
                            Animation a1 = AnimationUtils.loadAnimation(this, AnimIds.radar_pulse_layer_1);
                            Animation a2 = AnimationUtils.loadAnimation(this, AnimIds.radar_pulse_layer_2);
                            Animation a3 = AnimationUtils.loadAnimation(this, AnimIds.radar_pulse_layer_3);
                            r1.startAnimation(a1);
                            r2.startAnimation(a2);
                            r3.startAnimation(a3);
                        }
                    }

                } else {
                    // Animations are cleared only on the change from shown to hidden, and the
                    // ripple and all three layers are stopped together.
                    if (rippleView.getVisibility() != View.GONE) {
                        View r1 = rippleView.findViewById(ViewIds.ripple_1);
                        View r2 = rippleView.findViewById(ViewIds.ripple_2);
                        View r3 = rippleView.findViewById(ViewIds.ripple_3);
                        if (r1 != null) r1.clearAnimation();
                        if (r2 != null) r2.clearAnimation();
                        if (r3 != null) r3.clearAnimation();
                        rippleView.clearAnimation();
                        rippleView.setVisibility(View.GONE);
                    }
                }
            }

        }
    }



    /**
     * Detaches the floating room window and clears its callback before any teardown. After that,
     * the floating manager holds no view or callback for this activity.
     */
    public final void leaveRoom() {
        FloatingRoomManager.getInstance().callback = null;
        FloatingRoomManager floatingManager = FloatingRoomManager.getInstance();
        floatingManager.showing = false;
        View floatView = floatingManager.floatView;
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatingManager.floatView.getParent()).removeView(floatingManager.floatView);
        }
        animationDuration = 0;
        // Clearing the contributions and resetting the duration means a later session starts from
        // zero.
        contributionMap.clear();

        // Reset the gift session for the next session
        if (giftSessionActive) {
            try {
                JSONObject resetMsg = new JSONObject();
                resetMsg.put("type", "reset_gift_session");
                broadcastMessage(resetMsg.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int mySeatIndex = findOwnSeatIndex();
        PrefsHolder prefs = PrefsHolder.getInstance(this);
        String myUserId = prefs.getUserId();
        String currentUserId = prefs.getUserId();
        // The host branch applies only when the stored host seat user is the current user. Its
        // broadcast carries occupied = false and no user fields. Any other seated user releases
        // the seat through the backend.
        if (hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(currentUserId)) {
            hasJoinedAsHost = false;
            hostSeatUserId = null;
            try {
                JSONObject msg = new JSONObject();
                msg.put("type", "host_seat_state");
                msg.put("occupied", false);
                broadcastMessage(msg.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mySeatIndex != -1) {
            MicSeat ownSeat = seats.get(mySeatIndex);
            HashMap<String, Object> leaveReq = new HashMap<>();
            // This request takes the room id from roomData, not from the roomId field that
            // joinSeat uses.
            leaveReq.put("room_id", roomData.roomId);
            leaveReq.put("user_id", myUserId);
            apiService.leaveSeat(leaveReq).o(
                    new TaskCompletionHolder(this, (byte) 28));
        }

        // The leave message is sent on every path, whether or not a seat was held.
        sendLeaveMessage();

        // Navigate to Main if this is the root task, otherwise just finish()
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
        // This call comes after finish() so it replaces the closing animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for REQUEST_AUDIO_FILE that carries a Uri is handled. Cancelled
        // picks and other request codes do nothing here.
        if (requestCode == REQUEST_AUDIO_FILE && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri sourceUri = data.getData();
                
                // Show a message to the user
                Toast.makeText(this, "Importing audio file to Local Music...", Toast.LENGTH_SHORT).show();
                
                // Import on a background thread
                new Thread(new DispatchTask3(this, sourceUri, (byte) 19))
                        .start();
            }
        }
    }


}
