package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Hands server events to the room screen on the main thread. */
public final class EventBus {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Takes a room_ended push for the room on screen. */
    public interface RoomEndedListener {
        void onRoomEnded(String roomId, String reason);
    }

    /** The open room's listener, or null when no room is open. */
    public static volatile RoomEndedListener roomListener;
}
