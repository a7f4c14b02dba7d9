package unnamed;

/** Marker supertype of the event and callback interfaces that extend it; it has no members. */
public interface EventSource {
}
