package unnamed;

/**
 * Adds no members to Flow; it only gives Flow a narrower type.
 */
public interface SeatEventSink extends Flow {
}
