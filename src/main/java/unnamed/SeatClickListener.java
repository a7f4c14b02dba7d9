/*
 * Click handler for a seat option in a bottom-sheet dialog of the voice room. It closes the dialog
 * and then takes one of three paths: it reports a seat that is already booked, it clears the
 * chosen seat and switches the RTC engine to stop sending audio, or it puts the current user on
 * the chosen seat. In host mode it first empties the host seat, or the seat at seatIndex, before
 * the new seat is filled. Each seat change is made locally, redrawn through the seat adapter, and
 * then passed to the leaveSeat request or to takeSeat.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;

import io.agora.rtc2.ChannelMediaOptions;

import java.util.HashMap;

import org.json.JSONObject;

public final class SeatClickListener implements View.OnClickListener {
    public final boolean alreadyBooked;
    public final Voice_room_Activity activity;
    public final BottomSheetDialog dialog;
    public final MicSeat seat;
    public final boolean clearSeat;
    public final boolean hostMode;
    public final boolean hostOccupied;
    /**
     * Index into activity.seats of a seat to empty in host mode, or -1 for none.
     */
    public final int seatIndex;

    public SeatClickListener(Voice_room_Activity activity, BottomSheetDialog dialog, boolean alreadyBooked, MicSeat seat, boolean clearSeat, boolean hostMode, boolean hostOccupied, int seatIndex) {
        this.activity = activity;
        this.dialog = dialog;
        this.alreadyBooked = alreadyBooked;
        this.seat = seat;
        this.clearSeat = clearSeat;
        this.hostMode = hostMode;
        this.hostOccupied = hostOccupied;
        this.seatIndex = seatIndex;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first on every path, including the booked-seat toast.
        this.dialog.dismiss();

        var activity = this.activity;
        if (this.alreadyBooked) {
            // Falls back to "User" when the seat's name is null or empty.
            var name = this.seat.getUserName() != null && !this.seat.getUserName().isEmpty() ? this.seat.getUserName() : "User";
            Toast.makeText(activity.activityContext, name + " already booked this seat!", Toast.LENGTH_SHORT).show();
            return;
        }

        var participantInfo = PrefsHolder.getInstance(activity);
        String currentUserId = participantInfo.getUserId();

        // The seat is reset and the list redrawn at once, even when the engine or the room data is
        // missing. The server is called only when the engine, a user ID and the room data all
        // exist.
        if (this.clearSeat) {
            this.seat.setOccupied(false);
            this.seat.setUserId(null);
            this.seat.setUserName(null);
            this.seat.setUserImage(null);
            this.seat.setLastLocalUpdateTime(System.currentTimeMillis());
            activity.seatAdapter.notifyDataSetChanged();

            if (activity.agoraEngine != null) {
                String userId = PrefsHolder.getInstance(activity).getUserId();
                if (userId != null && activity.roomData != null) {
                    this.seat.setOccupied(false);
                    this.seat.setUserId(null);
                    this.seat.setUserName(null);
                    this.seat.setUserImage(null);
                    this.seat.setLastLocalUpdateTime(System.currentTimeMillis());
                    if (activity.seatAdapter != null) {
                        activity.seatAdapter.notifyDataSetChanged();
                    }
                    // Sets role value 2 and both disables and mutes local audio; micMuted and the
                    // button icon are set to match.
                    activity.agoraEngine.setClientRole(2);
                    ChannelMediaOptions options = new ChannelMediaOptions();
                    options.clientRoleType = 2;
                    options.publishMicrophoneTrack = false;    // ✅ stop sending audio
                    options.autoSubscribeAudio = true;
                    activity.agoraEngine.getClass();
                    activity.agoraEngine.enableLocalAudio(false);
                    activity.agoraEngine.muteLocalAudio(true);
                    activity.micMuted = true;
                    if (activity.backButton != null) {
                        activity.backButton.setImageResource(DrawableIds.party_mic_mute_icon);
                    }
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("room_id", activity.roomData.roomId);
                    map.put("user_id", userId);
                    // The leave request carries room_id and user_id, and its response goes to
                    // SyncSeatsCallback with kind 1.
                    activity.apiService.leaveSeat(map).enqueue(new SyncSeatsCallback(activity, (byte) 1));
                }

            }
            return;
        }
        if (this.hostMode) {
            // An occupied host seat is released here: host state is cleared, the host views are
            // hidden, the flag is shown, and a host_seat_state message with occupied false is
            // broadcast.
            if (this.hostOccupied) {
                activity.hasJoinedAsHost = false;
                activity.hostSeatUserId = null;
                if (activity.cornerImage != null) {
                    activity.cornerImage.setVisibility(View.GONE);
                }
                if (activity.flagView != null) {
                    activity.flagView.setVisibility(View.VISIBLE);
                }
                if (activity.frameAnimation != null) {
                    activity.frameAnimation.setVisibility(View.GONE);
                }
                if (activity.avatarView != null) {
                    activity.avatarView.setVisibility(View.GONE);
                }
                try {
                    JSONObject object = new JSONObject();
                    object.put("type", "host_seat_state");
                    object.put("occupied", false);
                    activity.broadcastMessage(object.toString());
                }
                catch (Exception exception) {
                    // A JSON failure is only logged, so the seat change below still goes ahead.
                    exception.printStackTrace();
                }
            } else if (this.seatIndex != -1) {
                // Empties the earlier seat at seatIndex; an index outside the list throws
                // IndexOutOfBoundsException.
                MicSeat micSeat = activity.seats.get(this.seatIndex);
                micSeat.setOccupied(false);
                micSeat.setUserId(null);
                micSeat.setUserName(null);
                micSeat.setUserImage(null);
                micSeat.setLastLocalUpdateTime(System.currentTimeMillis());
            }
        }
        // Reached in host mode and in the plain case. The seat takes the current user's ID, name
        // ("Me" if there is none) and image, and is stamped with the local update time.
        this.seat.setOccupied(true);
        this.seat.setUserId(currentUserId);
        String userName = participantInfo.getUserName();
        this.seat.setUserName(userName != null ? userName : "Me");
        this.seat.setLastLocalUpdateTime(System.currentTimeMillis());
        this.seat.setUserImage(participantInfo.getUserImage());

        activity.seatAdapter.notifyDataSetChanged();
        // takeSeat receives the seat already updated, after the adapter has been refreshed.
        activity.takeSeat(this.seat);
    }
}
