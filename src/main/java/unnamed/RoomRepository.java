package unnamed;

/** The voice room's RoomRepository field; the room holds one but calls nothing on it. */
public final class RoomRepository {
}
