package unnamed;

import android.app.Dialog;
import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;

import java.util.HashMap;

/**
 * The confirm button of the voice room's set/remove administrator dialog: the seat's user is
 * removed from the room admins when isAdmin, else made one (AdminActionCallback 0 and 1 answer).
 */
public final class AdminChangeConfirmListener implements View.OnClickListener {
    public final Voice_room_Activity activity;
    public final Dialog dialog;
    public final String userId;
    public final boolean isAdmin;
    public final String userName;

    public AdminChangeConfirmListener(Voice_room_Activity activity, Dialog dialog, String userId, boolean isAdmin, String userName) {
        this.activity = activity;
        this.dialog = dialog;
        this.userId = userId;
        this.isAdmin = isAdmin;
        this.userName = userName;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Voice_room_Activity a = activity;
        // Nothing to change without a room or a user.
        if (a.roomData == null || a.roomData.roomId == null || userId == null) return;
        HashMap<String, Object> body = new HashMap<>();
        body.put("room_id", a.roomData.roomId);
        body.put("user_id", userId);
        (isAdmin ? a.apiService.removeRoomAdmin(body) : a.apiService.addRoomAdmin(body))
                .enqueue(new AdminActionCallback(a, userId, userName, isAdmin ? (byte) 0 : (byte) 1));
    }
}
