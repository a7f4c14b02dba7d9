package com.calbetro.probasilive.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.opensource.svgaplayer.SVGAImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ActivityHost;
import unnamed.ContributionUiRunnable;
import unnamed.DeferredUiTask;
import unnamed.DurationUiTask;
import unnamed.GiftRevenueUiTask;
import unnamed.MicInvitePromptTask;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.MuteStateUiTask;
import unnamed.ObjectUiTask;
import unnamed.PkStateRestoreTask;
import unnamed.PrefsHolder;
import unnamed.RoomActivityHost;
import unnamed.RoomListener;
import unnamed.RoomUiTask;
import unnamed.RtcAudioController;
import unnamed.SeatStateUiTask;
import unnamed.TaskRunner;
import unnamed.TextUiTask;
import unnamed.TextUtil;

public class Voice_room_Activity extends ActivityHost implements RoomActivityHost, RoomListener {

    public String rtmUserId;
    public VoiceRoomResponse.VoiceRoomData roomData;
    public RtcAudioController agoraEngine;
    public View headerView;
    public TextView leftScoreView;
    public ImageView avatarView2;
    public MultiTypeRecyclerAdapter seatAdapter;
    public ArrayList<MicSeat> seats;
    public SVGAImageView effectView;
    public TextView contributionText;

    public int maxMicSeats = 5;

    public String pkState = "none";

    public long lastSyncMillis = 0L;
    public long pkDuration = 0L;
    public long blueScore = 0L;

    public boolean micMuted;

    public final HashMap<String, Long> contributionMap;

    public boolean hideEmoji;
    public boolean hasJoinedAsHost;
    public String hostSeatUserId;

    public long animationDuration;

    public String hostName;
    public String hostImage;

    public final ArrayList<String> audienceList;

    public final HashMap<String, String[]> seatsById;

    public final HashMap<String, String> giftCounts;

    public final HashMap pendingInvites;

    public final ConcurrentHashMap<Integer, String> agoraUidMap;

    public final TaskRunner taskRunner;

    public int pendingRequestState;

    public boolean hostPanelVisible;

    public String initiatorId;
    public String initiatorName;
    public String initiatorImage;
    public String initiatorFrame;
    public String opponentId;
    public String opponentName;
    public String opponentImage;
    public String opponentFrame;
    public int pkDurationMinutes;
    public int initiatorScore;
    public int opponentScore;

    // Handles an incoming RTM channel message; a payload that is not JSON may be the plain SYNC_SEATS signal.
    public final void handleRtmMessage(String sender, String message) {
        if (message == null || message.isEmpty()) return;
        try {
            JSONObject msg = new JSONObject(message);
            String type = msg.optString("type");
            if (TextUtil.isNullOrEmpty(type)) return;

            // --- Interactive Agora Mic Hand-off Requests/Responses ---
            if (type.equalsIgnoreCase("mic_invite_request")) {
                String targetUserId = msg.optString("target_user_id");
                int seatIndex = msg.optInt("seat_index");
                String inviterRoomId = msg.optString("room_id");
                String inviterName = msg.optString("host_name", "Host");

                String currentUserId = PrefsHolder.get(this).getUserId();
                if (currentUserId != null && currentUserId.equalsIgnoreCase(targetUserId)) {
                    String myUserId = PrefsHolder.get(this).getUserId();
                    boolean isCurrentHost = hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(myUserId);
                    if (findMySeatIndex() != -1 || isCurrentHost) return;

                    if (headerView != null && headerView.getVisibility() == View.VISIBLE) {
                        runOnUiThread(new MicInvitePromptTask(this, seatIndex, inviterRoomId, inviterName));
                    } else {
                        runOnUiThread(new DeferredUiTask(this, seatIndex, inviterRoomId, (byte) 8));
                    }
                }
                return;
            } else if (type.equalsIgnoreCase("mic_invite_response")) {
                String targetUserId = msg.optString("target_user_id");
                String status = msg.optString("status");
                pendingInvites.remove(targetUserId);

                runOnUiThread(new TextUiTask(this, status, (byte) 1));
                return;
            } else if (type.equalsIgnoreCase("sync_seats")) {
                loadVoiceRoomDetails();
                return;
            }

            if (type.equalsIgnoreCase("seat_taken")) {
                int seatIndex = msg.optInt("seat_index");
                String userId = msg.optString("user_id");
                String userFrame = msg.optString("user_frame");

                if (userId != null && userFrame != null && !userFrame.isEmpty()) {
                    giftCounts.put(userId, userFrame);
                }

                if (seatIndex >= 0 && seatIndex < seats.size()) {
                    MicSeat seat = seats.get(seatIndex);
                    seat.setUserId(userId);
                    seat.setUserFrame(userFrame);
                    runOnUiThread(new RoomUiTask(this, (byte) 6));

                    loadVoiceRoomDetails();
                }
                return;
            } else if (type.equalsIgnoreCase("sync_theme")) {
                if (roomData != null && roomData.userId != null) {
                    loadUserDetails(roomData.userId);
                }
                return;
            } else if (type.equalsIgnoreCase("team_pk_pending")) {
                int duration = msg.optInt("duration", 5);

                runOnUiThread(new DurationUiTask(this, duration, (byte) 0));
                return;
            } else if (type.equalsIgnoreCase("team_pk_cancel")) {
                runOnUiThread(new RoomUiTask(this, (byte) 7));
                return;
            } else if (type.equalsIgnoreCase("room_game")) {
                String gameState = msg.optString("game", "");
                runOnUiThread(new TextUiTask(this, gameState, (byte) 2));
                return;
            } else if (type.equalsIgnoreCase("team_pk_start")) {
                int duration = msg.optInt("duration", 5);
                runOnUiThread(new DurationUiTask(this, duration, (byte) 1));
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_start")) {
                startPk(msg);
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_joined")) {
                applyOpponentInfo(msg);
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_cancel")) {
                resetPk();
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_state_response")) {
                restorePkState(msg);
                return;
            } else if (type.equalsIgnoreCase("1v1_pk_score_update")) {
                applyPkScores(msg);
                return;
            } else if (type.equalsIgnoreCase("team_pk_state_request")) {

                if (hostPanelVisible) {
                    try {
                        JSONObject response = new JSONObject();
                        response.put("type", "1v1_pk_state_response");
                        response.put("initiator_id", initiatorId);
                        response.put("initiator_name", initiatorName);
                        response.put("initiator_image", initiatorImage);
                        response.put("initiator_frame", initiatorFrame);
                        response.put("opponent_id", opponentId);
                        response.put("opponent_name", opponentName);
                        response.put("opponent_image", opponentImage);
                        response.put("opponent_frame", opponentFrame);
                        response.put("initiator_score", initiatorScore);
                        response.put("opponent_score", opponentScore);
                        response.put("duration", pkDurationMinutes);

                        broadcastMessage(response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!pkState.equalsIgnoreCase("none")) {
                    try {
                        long elapsed = System.currentTimeMillis() - lastSyncMillis;

                        JSONObject response = new JSONObject();
                        response.put("type", "team_pk_state_response");
                        response.put("state", pkState);
                        response.put("duration", maxMicSeats);
                        response.put("elapsed", elapsed);

                        response.put("red_score", pkDuration);
                        response.put("blue_score", blueScore);

                        broadcastMessage(response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;
            } else if (type.equalsIgnoreCase("team_pk_state_response")) {
                if (!pkState.equalsIgnoreCase("none")) return;

                String state = msg.optString("state", "none");
                int duration = msg.optInt("duration", 5);
                long elapsed = msg.optLong("elapsed", 0L);

                pkDuration = msg.optLong("red_score", 0L);
                blueScore = msg.optLong("blue_score", 0L);
                long remaining = duration * 60000L - elapsed;
                if (remaining <= 1000L) return;

                runOnUiThread(new PkStateRestoreTask(this, state, remaining, elapsed, duration));
                return;
            } else if (type.equalsIgnoreCase("seat_emoji")) {

                int seatIndex = msg.optInt("seat_index");
                String emojiUrl = msg.optString("emoji_url");

                showSeatEmoji(seatIndex, 5000, emojiUrl);
                return;
            } else if (type.equalsIgnoreCase("host_mute_state")) {
                final boolean isMuted = msg.optBoolean("isMuted");
                runOnUiThread(new MuteStateUiTask(this, isMuted, (byte) 2));
                return;
            } else if (type.equalsIgnoreCase("seat_mute_state")) {
                int seatIndex = msg.optInt("seat_index");
                final boolean isMuted = msg.optBoolean("isMuted");
                if (seatIndex >= 0 && seatIndex < seats.size()) {
                    MicSeat seat = seats.get(seatIndex);
                    seat.setMuted(isMuted);
                    runOnUiThread(new RoomUiTask(this, (byte) 0));

                    String currentUserId = PrefsHolder.get(this).getUserId();
                    if (seat.getUserId() != null && seat.getUserId().equals(currentUserId)) {
                        micMuted = isMuted;
                        if (agoraEngine != null) {
                            agoraEngine.muteLocalAudio(isMuted);
                        }
                        runOnUiThread(new MuteStateUiTask(this, isMuted, (byte) 1));
                    }
                }
                return;
            } else if (type.equalsIgnoreCase("seat_lock_state")) {
                int seatIndex = msg.optInt("seat_index");
                final boolean isLocked = msg.optBoolean("isLocked");
                if (seatIndex >= 0 && seatIndex < seats.size()) {
                    MicSeat seat = seats.get(seatIndex);
                    seat.setLocked(isLocked);
                    runOnUiThread(new RoomUiTask(this, (byte) 1));
                }
                return;
            } else if (type.equalsIgnoreCase("host_seat_state")) {
                final boolean occupied = msg.optBoolean("occupied");
                hasJoinedAsHost = occupied;
                final String userId = msg.optString("userId");
                final String userImage = msg.optString("userImage");
                final String userFrame = msg.optString("userFrame");
                final String userName = msg.optString("userName");

                String currentUserId = PrefsHolder.get(this).getUserId();
                boolean isStillHost = hostSeatUserId != null && hostSeatUserId.equals(currentUserId);

                if (occupied) {
                    hostSeatUserId = userId;
                } else {
                    hostSeatUserId = null;
                }

                if (isStillHost) {
                    // Lost the host seat and hold no mic seat: back to audience role
                    if ((!occupied || userId == null || !userId.equals(currentUserId)) && findMySeatIndex() == -1) {
                        if (agoraEngine != null) {
                            agoraEngine.setClientRole(2);
                        }
                    }
                } else {
                    // I am still an audience
                    if (occupied && userId != null && userId.equals(currentUserId)) {
                        // Took the host seat: promote myself to broadcaster
                        if (agoraEngine != null) {
                            agoraEngine.setClientRole(1);
                            agoraEngine.muteLocalAudio(false);
                        }
                        runOnUiThread(new RoomUiTask(this, (byte) 2));
                    }
                }

                if (occupied && userId != null && roomData != null && userId.equals(roomData.userId)) {
                    if (userImage != null && !userImage.isEmpty()) {
                        hostImage = ApiClient.getResolvedProfileUrl(userImage);
                    }
                    if (userName != null && !userName.isEmpty()) {
                        hostName = userName;
                    }
                }

                if (userId != null && userFrame != null && !userFrame.isEmpty()) {
                    giftCounts.put(userId, userFrame);
                }

                runOnUiThread(new SeatStateUiTask(this, occupied, userImage, userFrame, (byte) 7));
                return;
            } else if (type.equalsIgnoreCase("request_seat_state")) {
                int occupiedSeat = findMySeatIndex();
                PrefsHolder prefs = PrefsHolder.get(this);
                if (occupiedSeat != -1) {
                    // 1. Announce my occupied seat
                    try {
                        JSONObject targetedResponse = new JSONObject();
                        targetedResponse.put("type", "seat_taken");
                        targetedResponse.put("seat_index", occupiedSeat);
                        targetedResponse.put("user_id", prefs.getUserId());
                        targetedResponse.put("userName", prefs.getUserName());
                        targetedResponse.put("userImage", prefs.getUserImage());
                        targetedResponse.put("user_frame", prefs.getUserFrame());
                        broadcastMessage(targetedResponse.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 2. Also broadcast host_seat_state
                if (hasJoinedAsHost && hostSeatUserId != null &&
                        hostSeatUserId.equals(prefs.getUserId())) {
                    try {
                        JSONObject broadcast = new JSONObject();
                        broadcast.put("type", "host_seat_state");
                        broadcast.put("occupied", true);
                        broadcast.put("userId", prefs.getUserId());
                        broadcast.put("userImage", prefs.getUserImage());
                        broadcast.put("userFrame", prefs.getUserFrame());
                        broadcast.put("userName", prefs.getUserName());
                        broadcastMessage(broadcast.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return;

            } else if (type.equalsIgnoreCase("gift")) {
                // Gifts sent by this user are not replayed
                if (sender != null && sender.equals(rtmUserId)) return;

                final long giftId = msg.optLong("gift_id");
                final String giftUrl = msg.optString("gift_url");
                final String giftName = msg.optString("gift_name");
                final int giftCount = msg.optInt("count");
                msg.optString("sender_name");
                msg.optString("receiver_names");
                msg.optString("gift_icon");

                // Extract cumulative room contribution if present
                if (msg.has("room_contribution")) {
                    final long roomContrib = msg.optLong("room_contribution");
                    runOnUiThread(new ContributionUiRunnable(this, roomContrib, (byte) 0));
                }

                // Extract Seat Contributions & Host Revenue Counters
                try {
                    msg.toString();

                    JSONArray ids = msg.optJSONArray("receiver_user_ids");
                    ArrayList<String> receiverUserIds = new ArrayList<>();
                    if (ids != null) {
                        for (int i = 0; i < ids.length(); i++) {
                            Object obj = ids.opt(i);
                            if (obj != null) {
                                receiverUserIds.add(String.valueOf(obj).trim());
                            }
                        }
                    }

                    int receiverRev = msg.optInt("receiver_revenue", 0);
                    int hostRev = msg.optInt("host_revenue", 0);
                    String hostUserId = msg.optString("host_user_id", null);

                    // Fallback: compute receiver revenue from gift_price * count if missing or 0
                    if (receiverRev == 0) {
                        int giftPrice = msg.optInt("gift_price", 0);
                        if (giftPrice > 0) {
                            receiverRev = giftPrice * giftCount;
                        }
                    }

                    // Dispatch UI renders on the main thread
                    runOnUiThread(new GiftRevenueUiTask(this, receiverUserIds, receiverRev, hostRev, hostUserId));
                } catch (Exception e) {
                    String jsonErr = "Error parsing gift RTM signal counters: " + e.getMessage();
                    Log.e("VoiceRoomRTM", jsonErr);
                }

                final GiftItem currentGift = new GiftItem();
                currentGift.setId((int) giftId);
                currentGift.setImageUrl(giftUrl);
                currentGift.setName(giftName);

                if (currentGift.getImageUrl() == null) return;
                runOnUiThread(new ObjectUiTask(this, currentGift, (byte) 15));
                return;

            } else if (type.equalsIgnoreCase("join")) {
                String name = msg.optString("name");
                String image = msg.optString("image");
                String[] userInfo = {name, image};
                String uId = msg.optString("user_id");
                msg.optString("vip_color1", null);
                msg.optString("vip_color2", null);
                msg.optString("svip_icon", null);
                msg.optString("svip_welcome_color", null);

                seatsById.put(uId, userInfo);

                // Add new users to the audience list
                if (uId != null && !uId.isEmpty() && !audienceList.contains(uId)) {
                    audienceList.add(uId);
                    refreshPkView();
                }

                if (isInRtcChannel()) {
                    int agoraUid = msg.optInt("agora_uid", 0);
                    if (agoraUid != 0 && uId != null && !uId.isEmpty()) {
                        agoraUidMap.put(agoraUid, uId);
                    }
                    broadcastPresence();
                }

                // Sync host presence on new join
                PrefsHolder prefs = PrefsHolder.get(this);
                if (hasJoinedAsHost && hostSeatUserId != null && hostSeatUserId.equals(prefs.getUserId())) {
                    try {
                        JSONObject broadcast = new JSONObject();
                        broadcast.put("type", "host_seat_state");
                        broadcast.put("occupied", true);
                        broadcast.put("userId", prefs.getUserId());
                        broadcast.put("userImage", prefs.getUserImage());
                        broadcast.put("userFrame", prefs.getUserFrame());
                        broadcast.put("userName", prefs.getUserName());
                        broadcastMessage(broadcast.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Sync gift total sums on new join
                try {
                    JSONObject syncMsg = new JSONObject();
                    syncMsg.put("type", "gift_session_sync");
                    syncMsg.put("owner_gift_total", animationDuration);
                    JSONArray array = new JSONArray();
                    for (MicSeat s : seats) {
                        if (s.isOccupied() && s.getUserId() != null && s.getGiftTotal() > 0L) {
                            JSONObject obj = new JSONObject();
                            obj.put("user_id", s.getUserId());
                            obj.put("gift_total", s.getGiftTotal());
                            array.put(obj);
                        }
                    }
                    syncMsg.put("seat_gift_totals", array);
                    broadcastMessage(syncMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            } else if (type.equalsIgnoreCase("presence")) {

                String uId = msg.optString("user_id");
                if (!uId.isEmpty()) {
                    int agoraUid = msg.optInt("agora_uid", 0);
                    if (agoraUid != 0 && !uId.isEmpty()) {
                        agoraUidMap.put(agoraUid, uId);
                    }
                    String name = msg.optString("name");
                    String image = msg.optString("image");

                    // store for later 'join' displays
                    seatsById.put(uId, new String[]{name, image});

                    // add user to audience list and update PK panel
                    if (!audienceList.contains(uId)) {
                        audienceList.add(uId);
                        refreshPkView();
                    }
                }
                return;

            } else if (type.equalsIgnoreCase("leave")) {

                msg.optString("name");
                msg.optString("image");
                String uId = msg.optString("user_id");

                if (uId != null) {
                    contributionMap.remove(uId.trim());
                }

                if (audienceList.contains(uId)) {
                    audienceList.remove(uId);
                    refreshPkView();
                }
                return;

            } else if (type.equalsIgnoreCase("vehicle_entrance")) {
                final String vehicleUrl = msg.optString("vehicle_url");
                msg.optString("sender_name");
                runOnUiThread(new TextUiTask(this, vehicleUrl, (byte) 0));
                return;
            } else if (type.equalsIgnoreCase("gift_session_sync")) {
                try {
                    final int ownerTotal = msg.optInt("owner_gift_total", 0);
                    animationDuration = Math.max(animationDuration, ownerTotal);

                    // Record the owner's total
                    if (roomData != null && roomData.userId != null) {
                        contributionMap.put(roomData.userId, animationDuration);
                    }

                    boolean gridUpdated = false;
                    JSONArray array = msg.optJSONArray("seat_gift_totals");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String uId = obj.optString("user_id");
                            int gTotal = obj.optInt("gift_total", 0);
                            if (uId != null && !uId.isEmpty()) {
                                long existingGift = contributionMap.containsKey(uId) ? contributionMap.get(uId) : 0L;
                                long maxGift = Math.max(existingGift, gTotal);
                                contributionMap.put(uId, maxGift);

                                // Sync directly to MicSeat objects in mic grid
                                for (int k = 0; k < seats.size(); k++) {
                                    MicSeat s = seats.get(k);
                                    if (s.isOccupied() && s.getUserId() != null && s.getUserId().equals(uId)) {
                                        s.setGiftTotal(maxGift);
                                        gridUpdated = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (gridUpdated && seatAdapter != null) {
                            runOnUiThread(new RoomUiTask(this, (byte) 3));
                        }
                    }
                    runOnUiThread(new RoomUiTask(this, (byte) 4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else if (type.equalsIgnoreCase("reset_gift_session")) {
                runOnUiThread(new RoomUiTask(this, (byte) 5));
            }
        } catch (JSONException ignored) {
            if (message.equalsIgnoreCase("SYNC_SEATS")) {
                refreshSeats();
            }
        } catch (Exception e) {
            Log.e("VoiceRoomRTM", "Error handling RTM message", e);
        }
    }
}
