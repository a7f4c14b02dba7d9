package unnamed;

/** The voice room's RoomViewBinder field; the room holds one but calls nothing on it. */
public final class RoomViewBinder {
}
