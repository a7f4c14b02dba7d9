package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Create_Voice_Room_Activity;
import com.calbetro.probasilive.activity.Go_Live_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.model.RoomModels;

/**
 * The go-live screen's answer to "my voice room": a host with a room opens it, a host without one
 * creates it first. The go-live screen closes once a room screen is on its way.
 */
public final class MyVoiceRoomCallback implements RoomCallback {
    public final Go_Live_Activity activity;

    public MyVoiceRoomCallback(Go_Live_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        RoomModels.MyVoiceRoom room = (RoomModels.MyVoiceRoom) data;
        Intent intent;
        if (room.exists && room.publicId != null && !room.publicId.isEmpty()) {
            intent = new Intent(activity, Voice_room_Activity.class);
            intent.putExtra("ROOM_ID", room.publicId);
        } else {
            intent = new Intent(activity, Create_Voice_Room_Activity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
