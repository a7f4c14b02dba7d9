package unnamed;

/** Marker supertype of the message and sink types that implement it; it has no members. */
public interface Flow {
}
