package com.calbetro.probasilive.activity;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.h;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.ApiService;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.opensource.svgaplayer.SVGAImageView;

import io.agora.rtc2.ChannelMediaOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import org.json.JSONObject;
import unnamed.PairHolder;
import unnamed.PermissionChecker;
import unnamed.HostThemeCallback;
import unnamed.InviteUserToMicAdapter;
import unnamed.RtcEventHandler;
import unnamed.LeaveSeatCallback;
import unnamed.RtcAudioController;
import unnamed.SocialActionCallback;
import unnamed.RoomListener;
import unnamed.DimenResIds;
import unnamed.VoiceRoomUpdateTask2;
import unnamed.ResourceIds;
import unnamed.VoiceRoomClickListener;
import unnamed.EventBus;
import unnamed.MultiTypeRecyclerAdapter;
import unnamed.StringUtils2;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import unnamed.RoomViewListener;
import unnamed.SeatTakenCallback;
import unnamed.ViewIds;
import unnamed.ParticipantInfo;

/**
 * Voice room screen. It merges server seat data with recent local seat changes, drives the audio
 * role from whether the current user is seated, and builds the PK seat grid.
 */
public class Voice_room_Activity extends BaseActivity implements RoomViewListener, RoomListener {

    public VoiceRoomResponse.VoiceRoomData roomData;
    public RtcAudioController agoraEngine;
    public InviteUserToMicAdapter inviteMicAdapter;
    public ApiService apiService;
    public View panelView;
    public View overlayView;
    public View footerView;
    public LinearLayout controlsLayout;
    public MicSeat pendingSeat;
    public ImageView backButton;
    public Voice_room_Activity activityContext;
    public ImageView avatarView;
    public ImageView hostSeatIcon;
    public MultiTypeRecyclerAdapter seatAdapter;
    public SVGAImageView frameAnimation;
    public ArrayList seats;
    public SVGAImageView effectAnimation;
    public ImageView hostSeatPlaceholder;
    public View headerView;
    public TextView contributionText;
    public String channelName = "";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ArrayList emojiList = new ArrayList<>();
    public final HashMap ghostSeenTimes;
    public byte roomRole;
    public boolean micMuted;
    public boolean autoMic;
    public final HashMap contributionMap;
    public boolean agoraConnected;
    public boolean giftSessionActive;
    public boolean hasJoinedAsHost;
    public String hostSeatUserId;
    public boolean isNewRoom;
    public String opponentId;
    public final ArrayList audienceList;
    public final HashMap giftCounts;
    public final HashSet blockedIds;
    public final EventBus chatCallback;
    public String avatarUrl2;

    public final void refreshSeats() {
        VoiceRoomResponse.VoiceRoomData room = this.roomData;
        if (room == null || room.seats == null || this.seats == null) return;
        long now = System.currentTimeMillis();
        ParticipantInfo participantInfo = ParticipantInfo.getInstance(this);
        String myId = participantInfo.getUserId();
        boolean foundSelf = false;

        // Seats changed locally within the last 15 s keep their local state
        for (Object item : this.seats) {
            MicSeat seat = (MicSeat) item;
            if (now - seat.getLastLocalUpdateTime() < 15000L && seat.isOccupied() && seat.getUserId() != null && myId != null) {
                if (seat.getUserId().trim().equalsIgnoreCase(myId.trim())) {
                    seat.getMicNumber();
                    foundSelf = true;
                }
            }
        }

        // Snapshot of each seat's frame, user and mute state, keyed by mic number, taken before
        // the seats are cleared. Later comparisons need the state from before this refresh.
        java.util.HashMap localFramesMap = new java.util.HashMap();
        java.util.HashMap localUserTracker = new java.util.HashMap();
        java.util.HashMap localMuteMap = new java.util.HashMap();

        for (Object item : this.seats) {
            MicSeat seat = (MicSeat) item;
            localFramesMap.put(seat.getMicNumber(), seat.getUserFrame());
            localUserTracker.put(seat.getMicNumber(), seat.getUserId());
            localMuteMap.put(seat.getMicNumber(), seat.isMuted());
        }
        // Every seat outside the local window is emptied here; the server entries below refill the
        // occupied ones. A seat with no server entry stays empty. Lock is reset, but mute is not.
        for (Object item : this.seats) {
            MicSeat seat = (MicSeat) item;
            if (now - seat.getLastLocalUpdateTime() >= 15000L) {
                seat.setOccupied(false);
                seat.setUserId(null);
                seat.setUserName(null);
                seat.setUserImage(null);
                seat.setUserFrame(null);
                seat.setLocked(false);
            }
        }

        for (VoiceRoomResponse.MicSeatResponse resp : this.roomData.seats) {
            // Null entries and indexes outside the local list are ignored. The server seatIndex is
            // used directly as a list position.
            if (resp == null || resp.seatIndex < 0 || resp.seatIndex >= this.seats.size()) continue;
            MicSeat seat = (MicSeat) this.seats.get(resp.seatIndex);
            if (now - seat.getLastLocalUpdateTime() < 15000L) continue;

            // An empty id or the literal text "null" both count as an empty seat.
            boolean serverOccupied = (resp.userId != null && !resp.userId.isEmpty() && !resp.userId.equalsIgnoreCase("null"));
            if (serverOccupied) {
                seat.setUserId(resp.userId);
                seat.setUserName(resp.userName);
                seat.setOccupied(true);
                seat.setLocked(resp.isLocked == 1);
                seat.setMuted(resp.isMuted == 1);
                seat.setAgoraUid(resp.agoraUid);

                // The full URL is preferred over the bare image path. A value not starting with
                // "http" is treated as relative and gets ApiClient.PROFILE_IMG_URL joined in
                // front.
                String rawImg = (resp.profileImgFullUrl != null) ? resp.profileImgFullUrl :
                               (resp.profileImg != null ? resp.profileImg : null);
                if (rawImg != null && !rawImg.isEmpty() && !rawImg.startsWith("http")) {
                    StringBuilder builder = new StringBuilder();
                    rawImg = StringUtils2.concat(ApiClient.PROFILE_IMG_URL, rawImg, builder);
                }
                seat.setUserImage(rawImg);

                String oldId = (String)localUserTracker.get(seat.getMicNumber());
                // A different occupant, or a seat that was empty, counts as a change of user.
                boolean changedSeat = (oldId == null || !oldId.equalsIgnoreCase(resp.userId));

                long gift = 0;
                String userId = resp.userId;
                if (this.contributionMap.containsKey(userId)) {
                    gift = ((Long)this.contributionMap.get(resp.userId)).longValue();
                }

                // A new occupant takes the contribution map value, or 0 if there is none. The same
                // occupant keeps the larger value, so the total never goes down: a local 500
                // against a map value of 300 stays 500.
                if (changedSeat) {
                    seat.setGiftTotal(gift);
                } else {
                    seat.setGiftTotal(Math.max(seat.getGiftTotal(), gift));
                }
                String userId2 = resp.userId;
                // This map holds the frame value per user id and is set directly as the seat
                // frame.
                String giftCountObj = (String)this.giftCounts.get(userId2);

                String oldUser = (String)localUserTracker.get(seat.getMicNumber());
                Boolean oldMuted = (Boolean)localMuteMap.get(seat.getMicNumber());

                // Frame order: cached value, then the current user's own frame, then none while a
                // lookup is pending.
                if (giftCountObj != null) {
                    seat.setUserFrame(giftCountObj);
                } else if (resp.userId != null && resp.userId.equalsIgnoreCase(myId)) {
                    seat.setUserFrame(participantInfo.getUserFrame());
                } else {
                    if (resp.userId != null && !resp.userId.isEmpty() && !resp.userId.equalsIgnoreCase("null")) {
                        // Fetch the user's frame once; the id is remembered so it is not requested again
                        if (resp.userId != null && !resp.userId.isEmpty() && !resp.userId.equalsIgnoreCase("null") && !this.giftCounts.containsKey(resp.userId) && !this.blockedIds.contains(resp.userId)) {
                            this.blockedIds.add(resp.userId);
                            this.apiService.getUserDetails(resp.userId).o(new PairHolder(this, resp.userId, (byte)0));
                        }
                        seat.setUserFrame(null);
                    } else {
                        seat.setUserFrame(null);
                    }
                }

                // Mute was set from the server above. For the same occupant, the local mute state
                // wins, so server mute changes for an unchanged user are not applied here.
                if (oldUser == null || !oldUser.equalsIgnoreCase(resp.userId)) {
                    seat.setMuted(resp.isMuted == 1);
                } else if (oldMuted != null) {
                    seat.setMuted(oldMuted);
                }
            } else {
                seat.setOccupied(false);
                seat.setUserId(null);
                seat.setUserName(null);
                seat.setUserImage(null);
                seat.setUserFrame(null);
                seat.setGiftTotal(0);
                seat.setLocked(resp.isLocked == 1);
                seat.setAgoraUid(null);
                seat.setSpeaking(false);
            }

            // On the first refresh of a new room during a gift session, a server seat held by the
            // current user is cleared and released on the server. Because foundSelf stays false,
            // the user drops to audience below.
            if (this.giftSessionActive && this.isNewRoom && serverOccupied
                    && resp.userId != null && myId != null && resp.userId.trim().equalsIgnoreCase(myId.trim())) {
                seat.setOccupied(false);
                seat.setUserId(null);
                seat.setUserName(null);
                seat.setUserImage(null);
                seat.setUserFrame(null);
                seat.setGiftTotal(0);
                seat.setAgoraUid(null);
                seat.setSpeaking(false);
                HashMap<String, Object> body = new HashMap<>();
                body.put("room_id", this.roomData.roomId);
                body.put("user_id", myId);
                this.apiService.leaveSeat(body).o(new LeaveSeatCallback(this, (byte)3));
            } else if (serverOccupied && resp.userId != null && myId != null && resp.userId.trim().equalsIgnoreCase(myId.trim())) {
                foundSelf = true;
            }
        }

        // If the user recorded for the host seat now appears in a normal seat, the host seat state
        // is dropped and its views are swapped. Visibility 8 is GONE and 0 is VISIBLE.
        if (this.hostSeatUserId != null) {
            for (Object item : this.seats) {
                MicSeat seat = (MicSeat) item;
                if (seat.isOccupied() && seat.getUserId() != null && seat.getUserId().equalsIgnoreCase(this.hostSeatUserId)) {
                    this.hasJoinedAsHost = false;
                    this.hostSeatUserId = null;
                    if (this.hostSeatPlaceholder != null) this.hostSeatPlaceholder.setVisibility(8);
                    if (this.hostSeatIcon != null) this.hostSeatIcon.setVisibility(0);
                    if (this.frameAnimation != null) this.frameAnimation.setVisibility(8);
                    break;
                }
            }
        }

        if (this.roomData != null) {
            updatePanel();
        }

        // Computed after the host seat reset above, so a host who moved to a normal seat no longer
        // counts.
        boolean amIHost = this.hasJoinedAsHost && this.hostSeatUserId != null && myId != null && this.hostSeatUserId.equals(myId);
        h seatListAdapter = this.seatAdapter;
        if (seatListAdapter != null) {
            seatListAdapter.notifyDataSetChanged();
        }
        h inviteAdapter = this.inviteMicAdapter;
        if (inviteAdapter != null) {
            inviteAdapter.notifyDataSetChanged();
        }
        // Roles follow Agora's constants: 1 is broadcaster and 2 is audience. A user with no seat
        // is forced to audience and muted, but only while the engine is connected.
        if (!foundSelf && !amIHost && this.agoraEngine != null && this.agoraConnected) {
            this.agoraEngine.setClientRole(2);
            this.agoraEngine.muteLocalAudio(true);
            this.micMuted = true;
            if (this.backButton != null) this.backButton.setImageResource(DrawableIds.party_mic_mute_icon);
        } else if (foundSelf || amIHost) {
            RtcAudioController engine = this.agoraEngine;
            if (engine != null && this.agoraConnected) {
                // A seated user publishes again, keeping their own auto-mic and mute choices.
                engine.setClientRole(1);
                this.agoraEngine.enableLocalAudio(true);
                this.agoraEngine.setAutoMic(this.autoMic);
                this.agoraEngine.muteLocalAudio(this.micMuted);
            }
        }

        if (this.giftSessionActive) {
            // Seats held by users who are not in the channel for over 30 s are released as ghosts
            long now2 = System.currentTimeMillis();
            for (Object item : this.seats) {
                MicSeat seat = (MicSeat) item;
                if (!seat.isOccupied() || seat.getUserId() == null) continue;
                String uid = seat.getUserId();
                if (myId != null && uid.trim().equalsIgnoreCase(myId.trim())) continue;
                boolean inAudience = false;
                if (this.audienceList != null) {
                    for (Object entry : this.audienceList) {
                        String aId = (String) entry;
                        if (aId != null && aId.trim().equalsIgnoreCase(uid.trim())) {
                            inAudience = true;
                            break;
                        }
                    }
                }
                // A holder who is missing from audienceList but whose Agora uid is a joined remote
                // user counts as present and is added to audienceList.
                if (!inAudience && this.agoraEngine != null && this.agoraEngine.joined) {
                    Integer uid2 = seat.getAgoraUid();
                    if (uid2 != null && this.agoraEngine.joined && ((RtcEventHandler)this.agoraEngine.eventHandler).remoteUsers.containsKey(uid2)) {
                        if (!this.audienceList.contains(uid)) {
                            this.audienceList.add(uid);
                        }
                        inAudience = true;
                    }
                }
                if (!inAudience) {
                    if (!this.ghostSeenTimes.containsKey(uid)) {
                        this.ghostSeenTimes.put(uid, now2);
                        continue;
                    }
                    long elapsed = now2 - ((Long)this.ghostSeenTimes.get(uid)).longValue();
                    if (elapsed > 30000L) {
                        // The timer is removed when release is requested. If the holder is still
                        // seated on a later refresh, a new 30 s window starts.
                        this.ghostSeenTimes.remove(uid);
                        HashMap<String, Object> gb = new HashMap<>();
                        gb.put("room_id", this.roomData.roomId);
                        gb.put("user_id", uid);
                        gb.put("reason", "ghost");
                        this.apiService.leaveSeat(gb).o(new HostThemeCallback(this, (byte)1));
                    }
                    continue;
                }
                this.ghostSeenTimes.remove(uid);
            }
        } else if (this.roomData != null && this.roomData.userId != null) {
            String roomCreatorId = this.roomData.userId;
            boolean creatorInAudience = false;
            if (this.audienceList != null) {
                for (Object entry : this.audienceList) {
                    String aId = (String) entry;
                    if (aId != null && aId.trim().equalsIgnoreCase(roomCreatorId.trim())) {
                        creatorInAudience = true;
                        break;
                    }
                }
            }
            // Outside a gift session, only the room creator's presence in audienceList is checked.
            if (!creatorInAudience) {
                this.runOnUiThread(new VoiceRoomUpdateTask2(this, (byte)24));
            }
        }
        // Only the first refresh after entering sees isNewRoom as true.
        this.isNewRoom = false;
    }

    /**
     * Builds 2 rows, each with 2 red seats on the left and 2 blue seats on the right. Tags are red
     * 0–3 and blue 4–7. emojiList is filled as 0,1,4,5,2,3,6,7, so list position is not the seat
     * index; the tag is.
     */
    public final void buildPkSeatGrid() {
        if (this.controlsLayout == null) return;
        // Clearing first keeps a rebuild from duplicating rows and stale entries in emojiList.
        this.controlsLayout.removeAllViews();
        this.emojiList.clear();
        for (int row = 0; row < 2; row++) {
            LinearLayout rowLayout = new LinearLayout(this);
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Width 0 with weight 1 splits the row, and
            // each column, equally.
            rowLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER);
            // With clipping off, seat decorations can draw past their bounds.
            rowLayout.setClipChildren(false);
            rowLayout.setClipToPadding(false);
            if (row > 0) {
                android.widget.LinearLayout.LayoutParams rp = (android.widget.LinearLayout.LayoutParams)rowLayout.getLayoutParams();
                rp.topMargin = (int)this.getResources().getDimension(DimenResIds._5sdp);
                rowLayout.setLayoutParams(rp);
            }

            LinearLayout redCol = new LinearLayout(this);
            redCol.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f));
            redCol.setOrientation(LinearLayout.HORIZONTAL);
            redCol.setGravity(Gravity.CENTER);
            redCol.setClipChildren(false);
            redCol.setClipToPadding(false);
            for (int i = 0; i < 2; i++) {
                int seatIndex = row * 2 + i;
                View seatView = LayoutInflater.from(this).inflate(ResourceIds.item_pk_seat, redCol, false);
                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f);
                int margin = (int)this.getResources().getDimension(DimenResIds._4sdp);
                lp.setMargins(margin, 0, margin, 0);
                seatView.setLayoutParams(lp);

                ImageView seatBg = (ImageView) seatView.findViewById(ViewIds.pk_seat_bg);
                if (seatBg != null) seatBg.setImageResource(DrawableIds.team_pk_red_seat_bg);

                seatView.setTag(Integer.valueOf(seatIndex));
                this.emojiList.add(seatView);
                seatView.setOnClickListener(new VoiceRoomClickListener(this, (byte)3));
                redCol.addView(seatView);
            }

            LinearLayout blueCol = new LinearLayout(this);
            blueCol.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f));
            blueCol.setOrientation(LinearLayout.HORIZONTAL);
            blueCol.setGravity(Gravity.CENTER);
            blueCol.setClipChildren(false);
            blueCol.setClipToPadding(false);
            for (int i = 0; i < 2; i++) {
                int seatIndex = 4 + row * 2 + i;
                View seatView = LayoutInflater.from(this).inflate(ResourceIds.item_pk_seat, blueCol, false);
                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f);
                int margin = (int)this.getResources().getDimension(DimenResIds._4sdp);
                lp.setMargins(margin, 0, margin, 0);
                seatView.setLayoutParams(lp);

                ImageView seatBg = (ImageView) seatView.findViewById(ViewIds.pk_seat_bg);
                if (seatBg != null) seatBg.setImageResource(DrawableIds.team_pk_blue_seat_bg);

                seatView.setTag(Integer.valueOf(seatIndex));
                this.emojiList.add(seatView);
                seatView.setOnClickListener(new VoiceRoomClickListener(this, (byte)4));
                blueCol.addView(seatView);
            }

            rowLayout.addView(redCol);
            rowLayout.addView(blueCol);
            this.controlsLayout.addView(rowLayout);
        }
        this.refreshViews();
    }

    /**
     * Takes the seat locally at once, then asks the server. Needs the engine, a logged-in user and
     * room data. Without RECORD_AUDIO permission, the seat is kept in pendingSeat and the
     * permission is requested with code 22.
     */
    public final void takeSeat(MicSeat seat) {
        if (this.agoraEngine == null) return;
        ParticipantInfo participantInfo = ParticipantInfo.getInstance(this);
        String myId = participantInfo.getUserId();
        if (myId == null || this.roomData == null) {
            Toast.makeText(this, "Please login first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (PermissionChecker.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            seat.setOccupied(true);
            seat.setUserId(myId);
            seat.setUserName(participantInfo.getUserName());
            seat.setUserImage(participantInfo.getUserImage());
            seat.setUserFrame(participantInfo.getUserFrame());
            // The timestamp puts this seat in refreshSeats' 15 s local window, so an older server
            // state cannot undo it in the meantime.
            seat.setLastLocalUpdateTime(System.currentTimeMillis());
            seat.setMuted(false);

            String currentUserId = ParticipantInfo.getInstance(this).getUserId();
            // Taking a normal seat gives up the host seat, and the room is told it is now free.
            if (this.hasJoinedAsHost && this.hostSeatUserId != null && this.hostSeatUserId.equals(currentUserId)) {
                this.hasJoinedAsHost = false;
                this.hostSeatUserId = null;
                try {
                    JSONObject closeStateMsg = new JSONObject();
                    closeStateMsg.put("type", "host_seat_state");
                    closeStateMsg.put("occupied", false);
                    this.broadcastMessage(closeStateMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            h adapter = this.seatAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            this.agoraEngine.setClientRole(1);
            ChannelMediaOptions option = new ChannelMediaOptions();
            option.clientRoleType = 1;
            java.lang.Boolean bTrue = java.lang.Boolean.TRUE;
            option.autoSubscribeAudio = bTrue;
            option.publishMicrophoneTrack = bTrue;
            this.agoraEngine.getClass();
            this.agoraEngine.enableLocalAudio(true);
            this.micMuted = false;
            this.agoraEngine.muteLocalAudio(false);
            if (this.backButton != null) {
                this.backButton.setImageResource(DrawableIds.party_mic_unmute_icon);
            }

            HashMap<String, Object> body = new HashMap<>();
            body.put("room_id", this.roomData.roomId);
            // The server index is one less than the mic number: mic 1 is sent as 0.
            body.put("seat_index", seat.getMicNumber() - 1);
            body.put("user_id", myId);

            String roomId = this.roomData.roomId;
            seat.getMicNumber();

            this.apiService.takeSeat(body).o(
                   new SeatTakenCallback(this, seat, myId, participantInfo));
        } else {
            this.pendingSeat = seat;
            PermissionChecker.requestPermissions(this, new String[] {"android.permission.RECORD_AUDIO"}, 22);
        }
    }

    /**
     * Returns the list position of the current user's seat, or -1 when not logged in, when there
     * are no seats, or when no occupied seat has an id exactly equal to the current user's id.
     */
    public final int findMySeatIndex() {
        String myId = ParticipantInfo.getInstance(this).getUserId();
        if (myId == null || this.seats == null) return -1;
        for (int i = 0; i < this.seats.size(); i++) {
            MicSeat seat = (MicSeat) this.seats.get(i);
            if (!seat.isOccupied() || seat.getUserId() == null || !seat.getUserId().equals(myId)) continue;
            return i;
        }
        return -1;
    }

    /**
     * Does nothing without a room id. The action text is sent as given and passed to the callback.
     */
    public final void toggleFollow(String action) {
        if (this.roomData == null || this.roomData.roomId == null) return;
        ApiService service = ApiClient.getInstance(this.activityContext).getApiService();
        HashMap<String, Object> body = new HashMap<>();
        body.put("room_id", this.roomData.roomId);
        body.put("action", action);
        service.toggleRoomFollow(body).o(new SocialActionCallback(this, action));
    }

}
