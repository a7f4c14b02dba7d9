/*
 * Adds no members of its own and only extends EventSource.
 */
package unnamed;

public interface RoomEventListener extends EventSource {
}
