package unnamed;

/** The voice room's RoomAudioManager field; the room holds one but calls nothing on it. */
public final class RoomAudioManager {
}
