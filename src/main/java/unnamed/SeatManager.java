package unnamed;

/** The voice room's SeatManager field; the room holds one but calls nothing on it. */
public final class SeatManager {
}
