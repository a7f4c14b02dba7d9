package unnamed;

/** A room_ended push, delivered to the open room's listener (kind 0). */
public final class RoomEndedEvent implements Runnable {
    public final String roomId, reason;
    public final byte kind;

    public RoomEndedEvent(String roomId, String reason, byte kind) {
        this.roomId = roomId;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        EventBus.RoomEndedListener l = EventBus.roomListener;
        if (l != null) l.onRoomEnded(roomId, reason);
    }
}
