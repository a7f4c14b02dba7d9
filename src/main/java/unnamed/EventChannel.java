/*
 * Marker interface that adds no members to EventSource.
 */
package unnamed;

public interface EventChannel extends EventSource {
}
