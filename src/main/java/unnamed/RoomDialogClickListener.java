package unnamed;

import android.app.Dialog;
import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomRequest;

/**
 * Confirm button of the voice room's unlock dialog (kind 1): the room is saved as public with no
 * password; RoomUnlockCallback tells the room and closes the dialog once the server takes it.
 */
public final class RoomDialogClickListener implements View.OnClickListener {
    public final Voice_room_Activity activity;
    public final Dialog dialog;
    public final byte kind;

    public RoomDialogClickListener(Voice_room_Activity activity, Dialog dialog, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VoiceRoomRequest request = new VoiceRoomRequest();
        request.roomId = activity.roomData != null ? activity.roomData.roomId : activity.roomId;
        request.roomType = "public";
        request.roomPassword = "";
        activity.apiService.updateVoiceRoom(request).enqueue(new RoomUnlockCallback(activity, dialog));
    }
}
