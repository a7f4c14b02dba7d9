/*
 * Click handler that asks the server to seat a user in a voice room. It cancels the PK timer if
 * one is set, dismisses the PK dialog, and stops with a toast when the current user already holds
 * a seat or is the joined host; otherwise it enqueues a takeSeat call with room id, seat index and
 * user id.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;

import java.util.HashMap;

/**
 * Both actions send the same seat request, whose reply TakeSeatResultCallback handles.
 */
public final class TakeSeatClickListener implements View.OnClickListener {
    public final byte action;
    public final Voice_room_Activity activity;
    public final String roomId;
    public final int seatIndex;
    public final String userId;

    public TakeSeatClickListener(Voice_room_Activity activity, String roomId, int seatIndex, String userId,
            byte action) {
        this.action = action;
        this.activity = activity;
        this.roomId = roomId;
        this.seatIndex = seatIndex;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched exactly; any other action byte takes the default branch.
        switch (action) {
            case 0:
                // Timer and dialog are closed before the seated check, so they close even when the
                // request is refused.
                if (activity.pkTimer != null) {
                    activity.pkTimer.cancel();
                }
                activity.pkDialog.dismiss();
                // The current user comes from saved preferences, not from userId, which is only
                // the id sent in the request.
                String currentUserId = PrefsHolder.getInstance(activity).getUserId();
                // Counts as host only when joined as host and the host seat user id is set and
                // equals the current user.
                boolean isHost = activity.hasJoinedAsHost && activity.hostSeatUserId != null && activity.hostSeatUserId.equals(currentUserId);
                // findMySeatIndex returns -1 when no seat is held; any other value blocks a second
                // seat.
                if (activity.findMySeatIndex() != -1 || isHost) {
                    Toast.makeText(activity, "You are already seated!", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("room_id", roomId);
                // seat_index goes into the map as a boxed Integer.
                hashMap.put("seat_index", seatIndex);
                hashMap.put("user_id", userId);
                activity.apiService.takeSeat(hashMap).enqueue(new TakeSeatResultCallback(activity, userId, seatIndex));
                return;
            default:
                if (activity.pkTimer != null) {
                    activity.pkTimer.cancel();
                }
                activity.pkDialog.dismiss();
                String currentUserId2 = PrefsHolder.getInstance(activity).getUserId();
                boolean isHost2 = activity.hasJoinedAsHost && activity.hostSeatUserId != null && activity.hostSeatUserId.equals(currentUserId2);
                if (activity.findMySeatIndex() != -1 || isHost2) {
                    Toast.makeText(activity, "You are already seated!", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, Object> hashMap2 = new HashMap<>();
                hashMap2.put("room_id", roomId);
                hashMap2.put("seat_index", seatIndex);
                hashMap2.put("user_id", userId);
                // Same steps as action 0.
                activity.apiService.takeSeat(hashMap2).enqueue(new TakeSeatResultCallback(activity, userId, seatIndex));
                return;
        }
    }
}
