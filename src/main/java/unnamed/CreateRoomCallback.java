package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Create_Voice_Room_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.model.RoomModels;

/**
 * Handles the create-room reply for the creating screen. Both paths end by finishing that screen.
 */
public final class CreateRoomCallback implements RoomCallback {
    public final Create_Voice_Room_Activity activity;

    public CreateRoomCallback(Create_Voice_Room_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        String roomId = null;
        RoomModels.RoomSession session = (RoomModels.RoomSession) data;
        if (session != null && session.room != null) {
            roomId = session.room.id;
        }
        // An empty id counts as missing, so the local fallback below runs.
        if (roomId != null && !roomId.isEmpty()) {
            String str = roomId;
            Voice_room_Activity.start2(activity, str);
        } else {
            // No room id came back: open the room screen as host with the locally chosen settings
            String str2 = activity.defaultRoomTitle();
            byte b = activity.seatIconSize;
            String str3 = activity.pendingTitle;
            // The same byte sets both the default seat count and SEAT_COUNT. Zero or a negative
            // value gives a default of 12, but SEAT_COUNT still gets the raw value.
            Voice_room_Activity.defaultSeatCount = b > 0 ? (int) b : 12;
            Intent intent = new Intent(activity, Voice_room_Activity.class);
            intent.putExtra("ROOM_ID", "");
            intent.putExtra("IS_HOST", true);
            intent.putExtra("ROOM_NAME", str2);
            intent.putExtra("SEAT_COUNT", (int) b);
            intent.putExtra("COVER_URL", str3);
            Intent intent2 = intent;
            activity.startActivity(intent2);
        }
        // Runs on both paths, so the creating screen closes even after the fallback opens.
        activity.finish();
    }

    @Override
    public final void onError(String msg) {
        // Only failure resets isCreating. The screen stays open here, unlike on success.
        activity.isCreating = false;
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
