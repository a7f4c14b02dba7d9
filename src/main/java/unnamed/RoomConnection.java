package unnamed;

/** The voice room's RoomConnection field; the room holds one but calls nothing on it. */
public final class RoomConnection {
}
