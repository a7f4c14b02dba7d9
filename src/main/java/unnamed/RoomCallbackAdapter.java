/*
 * Handles the outcome of a room join for the activity. Success records the room id and starts
 * media, and failure shows the error and finishes the activity.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

// Stores the joined room on the activity and its controller; on error shows the message and closes the activity.
public final class RoomCallbackAdapter implements RoomCallback {
    public final String roomTag;
    public final LiveStreaming activity;

    public RoomCallbackAdapter(LiveStreaming activity, String roomTag) {
        this.activity = activity;
        this.roomTag = roomTag;
    }

    @Override
    public final void onSuccess(Object result) {
        // Any result that is not a RoomSession throws ClassCastException here.
        RoomModels.RoomSession session = (RoomModels.RoomSession) result;
        this.activity.roomId = session.room.id;
        // roomId is set on the activity before startMediaSession runs, then copied to room before
        // the session is applied.
        this.activity.startMediaSession(this.roomTag);
        this.activity.room.roomId = session.room.id;
        this.activity.room.applyRoomSession(session);
    }

    @Override
    public final void onError(String message) {
        LiveStreaming liveStreaming = this.activity;
        liveStreaming.toast(message);
        liveStreaming.finish();
    }
}
