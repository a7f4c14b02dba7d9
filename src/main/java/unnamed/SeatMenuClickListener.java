/*
 * Handles taps in one voice-room seat's options sheet, and kind chooses the action. The actions
 * are: open an invite-to-mic sheet, lock the seat, remove its user, unlock it, or by default
 * reopen the seat options. Every branch dismisses the current dialog first. The lock, unlock and
 * leave actions send a request through the activity's API service and pass the response to a
 * callback specific to that action. The invite branch builds its list from the activity's seats,
 * audience list and room data at the moment of the tap.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class SeatMenuClickListener implements View.OnClickListener {

    public final byte kind;
    public final Voice_room_Activity activity;
    public final BottomSheetDialog dialog;
    public final MicSeat seat;

    public SeatMenuClickListener(Voice_room_Activity activity, BottomSheetDialog dialog, MicSeat seat, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.seat = seat;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                BottomSheetDialog sheetDialog = new BottomSheetDialog(this.activity, AppResourceIds.BottomSheetDialogTheme);
                View sheetView = LayoutInflater.from(this.activity).inflate(LayoutRes.bottom_sheet_invite_to_open_mic, null);
                sheetDialog.setContentView(sheetView);
                ImageView imageView = (ImageView) sheetView.findViewById(IdRes.imageView52);
                if (imageView != null) {
                    // The close icon dismisses only the new invite sheet.
                    imageView.setOnClickListener(new DialogDismissClickListener(sheetDialog, (byte) 9));
                }
                ArrayList audience = new ArrayList();
                VoiceRoomResponse.VoiceRoomData voiceRoomData = this.activity.roomData;
                // When room data is null, roomUserId is null. equalsIgnoreCase(null) is false, so
                // no audience member is then dropped as the room user.
                String roomUserId = voiceRoomData != null ? voiceRoomData.userId : null;
                HashSet seatedUserIds = new HashSet();
                ArrayList seatList = this.activity.seats;
                if (seatList != null) {
                    Iterator it = seatList.iterator();
                    while (it.hasNext()) {
                        MicSeat micSeat = (MicSeat) it.next();
                        // Only occupied seats that have a user id count as seated.
                        if (micSeat.isOccupied() && micSeat.getUserId() != null) {
                            seatedUserIds.add(micSeat.getUserId());
                        }
                    }
                }
                ArrayList audienceIds = this.activity.audienceList;
                if (audienceIds != null) {
                    Iterator it2 = audienceIds.iterator();
                    while (it2.hasNext()) {
                        String userId = (String) it2.next();
                        // Drops null ids, the room user (matched ignoring case) and anyone already
                        // seated (matched exactly), and keeps duplicates. For example, with
                        // audience [u1, U1, u2], room user u1 and seated u2, nothing remains.
                        if (userId != null && !userId.equalsIgnoreCase(roomUserId) && !seatedUserIds.contains(userId)) {
                            audience.add(userId);
                        }
                    }
                }
                TextView textView = (TextView) sheetView.findViewById(IdRes.tvRoomAudienceTitle);
                if (textView != null) {
                    // Shows the filtered count. For example, audience [A, B, C] with A as the room
                    // user and B seated shows "Room audience (1)".
                    textView.setText("Room audience (" + audience.size() + ")");
                }
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(IdRes.rvInviteAudience);
                View emptyView = sheetView.findViewById(IdRes.notDataId);
                // Shows either the list or the empty view, never both.
                if (!audience.isEmpty()) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                        Voice_room_Activity roomActivity = this.activity;
                        InviteUserToMicAdapter inviteUserToMicAdapter = new InviteUserToMicAdapter(roomActivity, roomActivity, audience, this.seat);
                        // Replaces any adapter the activity kept from an earlier invite sheet.
                        this.activity.inviteMicAdapter = inviteUserToMicAdapter;
                        recyclerView.setAdapter(inviteUserToMicAdapter);
                    }
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                sheetDialog.show();
                return;
            case 1:
                this.dialog.dismiss();
                HashMap lockParams = new HashMap();
                lockParams.put("room_id", this.activity.roomData.roomId);
                // The mic number is reduced by one, so mic 3 is sent as seat_index 2.
                lockParams.put("seat_index", Integer.valueOf(this.seat.getMicNumber() - 1));
                lockParams.put("is_locked", Boolean.TRUE);
                // enqueue runs the request asynchronously, and the callback handles the outcome
                // after this sheet has already closed.
                this.activity.apiService.toggleLockSeat(lockParams).enqueue(new MultiTypeHolder(this.activity, this.seat, (byte) 29));
                return;
            case 2:
                this.dialog.dismiss();
                HashMap leaveParams = new HashMap();
                leaveParams.put("room_id", this.activity.roomData.roomId);
                leaveParams.put("user_id", this.seat.getUserId());
                leaveParams.put("reason", "manual");
                // Any HTTP response, including an error status, makes SyncSeatsCallback broadcast
                // a sync_seats message.
                this.activity.apiService.leaveSeat(leaveParams).enqueue(new SyncSeatsCallback(this.activity, (byte) 0));
                return;
            case 3:
                this.dialog.dismiss();
                HashMap unlockParams = new HashMap();
                unlockParams.put("room_id", this.activity.roomData.roomId);
                // Same payload as the lock branch except that is_locked is false.
                unlockParams.put("seat_index", Integer.valueOf(this.seat.getMicNumber() - 1));
                unlockParams.put("is_locked", Boolean.FALSE);
                this.activity.apiService.toggleLockSeat(unlockParams).enqueue(new SecondFactorInfo((byte) 20, this.activity, this.seat, false));
                return;
            default:
                this.dialog.dismiss();
                // Reopens the options for the same seat after closing this sheet.
                this.activity.showSeatOptions(this.seat);
                return;
        }
    }
}
