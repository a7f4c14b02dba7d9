package unnamed;

/**
 * Marker2 implementation with no members; it adds no behaviour.
 */
public final class NoOpStub implements Marker2 {
}
