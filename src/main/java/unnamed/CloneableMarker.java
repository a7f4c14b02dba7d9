/*
 * Marker type that joins `Flow` with `Cloneable` and adds no members of its own.
 */
package unnamed;

public interface CloneableMarker extends Flow, Cloneable {
}
