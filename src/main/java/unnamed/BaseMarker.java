/*
 * Marker interface that adds no members to Flow.
 */
package unnamed;

public interface BaseMarker extends Flow {
}
